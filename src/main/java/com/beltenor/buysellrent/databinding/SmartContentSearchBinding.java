/*
 * Declares the binding type for one smart-content search list item. It exposes an ImageView and a
 * title TextView, and holds the SmartContentSearchViewModel in mSmartcontentsearch. Each static
 * inflate and bind overload resolves through DataBindingUtil with
 * R.layout.item_smart_content_search_list. The abstract setSmartcontentsearch is left for a
 * concrete subclass to store the model and schedule the rebind.
 */
package com.beltenor.buysellrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltenor.buysellrent.R;
import com.beltenor.buysellrent.viewmodel.SmartContentSearchViewModel;

public abstract class SmartContentSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSmartSearchList;

  @NonNull
  public final TextView tvSmartSearchListTitle;

  @Bindable
  protected SmartContentSearchViewModel mSmartcontentsearch;

  /**
   * Receives views the subclass has already resolved, so both public fields are final and fixed
   * once construction ends.
   */
  protected SmartContentSearchBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSmartSearchList, TextView tvSmartSearchListTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSmartSearchList = ivSmartSearchList;
    this.tvSmartSearchListTitle = tvSmartSearchListTitle;
  }

  public abstract void setSmartcontentsearch(@Nullable SmartContentSearchViewModel smartcontentsearch);

  @Nullable
  public SmartContentSearchViewModel getSmartcontentsearch() {
    return mSmartcontentsearch;
  }

  /**
   * Without a component this overload uses DataBindingUtil.getDefaultComponent(), then inflates
   * with the caller's parent and attach flag.
   */
  @NonNull
  public static SmartContentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmartContentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (SmartContentSearchBinding) DataBindingUtil.inflate(inflater, R.layout.item_smart_content_search_list, root, attachToRoot, component);
  }

  @NonNull
  public static SmartContentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the item's root must be added to a list
   * or container by the caller.
   */
  @NonNull
  public static SmartContentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (SmartContentSearchBinding) DataBindingUtil.inflate(inflater, R.layout.item_smart_content_search_list, null, false, component);
  }

  public static SmartContentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view, passing item_smart_content_search_list so that DataBindingUtil builds
   * this binding type for it.
   */
  public static SmartContentSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (SmartContentSearchBinding)bind(component, view, R.layout.item_smart_content_search_list);
  }
}
