/*
 * Abstract base for the item_related_project_details layout: it holds the rounded image and three
 * text views, plus a bindable PropertyThumbnailViewModel that subclasses store through
 * setProperty. The inflate and bind overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate, so only the component-taking versions reach
 * DataBindingUtil.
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

import com.beltenor.buysellrent.R;
import com.beltenor.buysellrent.view.custom.RoundedImageView;
import com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel;

public abstract class RelatedPropertyBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivMain;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Written by the subclass setter and returned as is by getProperty; it stays null until a model
   * is set.
   */
  @Bindable
  protected PropertyThumbnailViewModel mProperty;

  /**
   * Views are assigned in parameter order, so a subclass must pass its mapped views in exactly
   * this sequence.
   */
  protected RelatedPropertyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivMain, TextView tvLocation, TextView tvName, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMain = ivMain;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  public abstract void setProperty(@Nullable PropertyThumbnailViewModel Property);

  @Nullable
  public PropertyThumbnailViewModel getProperty() {
    return mProperty;
  }

  @NonNull
  public static RelatedPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RelatedPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only if this layout's binding class is a subtype of this one; otherwise it
    // throws ClassCastException.
    return (RelatedPropertyBinding) DataBindingUtil.inflate(inflater, R.layout.item_related_project_details, root, attachToRoot, component);
  }

  @NonNull
  public static RelatedPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RelatedPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and unattached, so the caller must add the binding's root to a
    // parent itself.
    return (RelatedPropertyBinding) DataBindingUtil.inflate(inflater, R.layout.item_related_project_details, null, false, component);
  }

  public static RelatedPropertyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RelatedPropertyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Uses ViewDataBinding's static bind with the layout id to wrap a view that is already
    // inflated.
    return (RelatedPropertyBinding)bind(component, view, R.layout.item_related_project_details);
  }
}
