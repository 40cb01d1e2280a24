/*
 * Declares the binding type for the smart-content category layout. It exposes a RecyclerView and a
 * title TextView, and holds the SmartContentViewModel in mSmartBinding. The static inflate and
 * bind overloads all resolve through DataBindingUtil with
 * R.layout.layout_smart_content_categories. setSmartBinding is abstract, and the concrete subclass
 * stores the model and schedules the rebind.
 */
package com.beltenor.buysellrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.buysellrent.R;
import com.beltenor.buysellrent.viewmodel.SmartContentViewModel;

public abstract class SmartContentCatsDataBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSmartContentCategory;

  @NonNull
  public final TextView tvSmartContentTitle;

  @Bindable
  protected SmartContentViewModel mSmartBinding;

  /**
   * Receives views the subclass has already located, so both public fields are final and set for
   * the whole life of the binding.
   */
  protected SmartContentCatsDataBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvSmartContentCategory, TextView tvSmartContentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSmartContentCategory = rvSmartContentCategory;
    this.tvSmartContentTitle = tvSmartContentTitle;
  }

  public abstract void setSmartBinding(@Nullable SmartContentViewModel smartBinding);

  @Nullable
  public SmartContentViewModel getSmartBinding() {
    return mSmartBinding;
  }

  /**
   * The overloads without a component pass DataBindingUtil.getDefaultComponent(), so every inflate
   * ends in one of the two DataBindingUtil.inflate calls below.
   */
  @NonNull
  public static SmartContentCatsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmartContentCatsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (SmartContentCatsDataBinding) DataBindingUtil.inflate(inflater, R.layout.layout_smart_content_categories, root, attachToRoot, component);
  }

  @NonNull
  public static SmartContentCatsDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static SmartContentCatsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (SmartContentCatsDataBinding) DataBindingUtil.inflate(inflater, R.layout.layout_smart_content_categories, null, false, component);
  }

  public static SmartContentCatsDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated. The layout id is passed so that DataBindingUtil builds
   * the binding for layout_smart_content_categories.
   */
  public static SmartContentCatsDataBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (SmartContentCatsDataBinding)bind(component, view, R.layout.layout_smart_content_categories);
  }
}
