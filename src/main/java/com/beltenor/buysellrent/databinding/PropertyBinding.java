/*
 * Holds the views of the item_dashboard_new_projects layout together with one
 * PropertyThumbnailViewModel variable. It also offers static factories that either inflate that
 * layout or attach to a view that already exists. The overloads without a DataBindingComponent
 * pass DataBindingUtil.getDefaultComponent(). Every path ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with the same layout id, so a concrete subclass supplies the view lookups
 * and setProperty. Callers obtain an instance and then call setProperty, and the subclass pushes
 * the model's values into the views.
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
import com.beltenor.buysellrent.view.custom.RoundedImageView;
import com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel;

public abstract class PropertyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFavourite;

  @NonNull
  public final RoundedImageView ivMain;

  @NonNull
  public final TextView tvFeatured;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last model passed to setProperty and stays null until one is set. The subclass
   * stores it before marking the binding dirty, so the next rebind reads the new value.
   */
  @Bindable
  protected PropertyThumbnailViewModel mProperty;

  /**
   * The subclass has already located the views, so this constructor only stores them. Each view
   * field is final and fixed for the binding's lifetime.
   */
  protected PropertyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFavourite, RoundedImageView ivMain, TextView tvFeatured, TextView tvFirstName,
      TextView tvLocation, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFavourite = ivFavourite;
    this.ivMain = ivMain;
    this.tvFeatured = tvFeatured;
    this.tvFirstName = tvFirstName;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model and schedule a rebind instead of writing the views at once,
   * and null is accepted.
   */
  public abstract void setProperty(@Nullable PropertyThumbnailViewModel property);

  @Nullable
  public PropertyThumbnailViewModel getProperty() {
    return mProperty;
  }

  @NonNull
  public static PropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters, following LayoutInflater's usual contract.
    return DataBindingUtil.<PropertyBinding>inflate(inflater, R.layout.item_dashboard_new_projects, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The parent is null and attachToRoot is false, so the view is neither attached nor given
    // layout parameters from a parent.
    return DataBindingUtil.<PropertyBinding>inflate(inflater, R.layout.item_dashboard_new_projects, null, false, bindingComponent);
  }

  public static PropertyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PropertyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes this layout's id so the lookup can match the view to this binding type before the
    // cast.
    return (PropertyBinding)bind(bindingComponent, view, R.layout.item_dashboard_new_projects);
  }
}
