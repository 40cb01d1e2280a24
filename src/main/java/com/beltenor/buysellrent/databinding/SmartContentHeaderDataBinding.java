/*
 * Declares the binding type for the smart-content header layout. It exposes a SliderLayout named
 * imageSlider and a title TextView, and holds the SmartContentViewModel in mSmartBinding. Every
 * static inflate and bind overload resolves through DataBindingUtil with
 * R.layout.layout_smart_content_header. The concrete subclass implements setSmartBinding.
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

import com.glide.slider.library.SliderLayout;
import com.beltenor.buysellrent.R;
import com.beltenor.buysellrent.viewmodel.SmartContentViewModel;

public abstract class SmartContentHeaderDataBinding extends ViewDataBinding {
  @NonNull
  public final SliderLayout imageSlider;

  @NonNull
  public final TextView tvSmartContentTitle;

  @Bindable
  protected SmartContentViewModel mSmartBinding;

  /**
   * Takes views already found by the subclass, so imageSlider and tvSmartContentTitle are final
   * from construction.
   */
  protected SmartContentHeaderDataBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SliderLayout imageSlider, TextView tvSmartContentTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSlider = imageSlider;
    this.tvSmartContentTitle = tvSmartContentTitle;
  }

  public abstract void setSmartBinding(@Nullable SmartContentViewModel smartBinding);

  @Nullable
  public SmartContentViewModel getSmartBinding() {
    return mSmartBinding;
  }

  /**
   * Delegates with DataBindingUtil.getDefaultComponent() when no component is given.
   */
  @NonNull
  public static SmartContentHeaderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SmartContentHeaderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    return (SmartContentHeaderDataBinding) DataBindingUtil.inflate(inflater, R.layout.layout_smart_content_header, root, attachToRoot, component);
  }

  @NonNull
  public static SmartContentHeaderDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and attachToRoot false, leaving the caller to attach getRoot().
   */
  @NonNull
  public static SmartContentHeaderDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (SmartContentHeaderDataBinding) DataBindingUtil.inflate(inflater, R.layout.layout_smart_content_header, null, false, component);
  }

  public static SmartContentHeaderDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view, passing layout_smart_content_header so that DataBindingUtil
   * builds this binding type.
   */
  public static SmartContentHeaderDataBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (SmartContentHeaderDataBinding)bind(component, view, R.layout.layout_smart_content_header);
  }
}
