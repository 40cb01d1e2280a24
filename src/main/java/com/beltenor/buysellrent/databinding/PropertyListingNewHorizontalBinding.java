/*
 * Declares the typed view holder for the item_listing_new_property_horizontal layout: final fields
 * for its eight views with ids, and one PropertyListingViewModel variable named
 * propertyNewHorizontalListing. Instances come from the inflate overloads, which inflate the
 * layout through DataBindingUtil, or from bind, which wraps a view that was already inflated;
 * either way the result is cast to this type. It uses the same view model type as the deluxe item
 * binding, under a different variable name.
 */
package com.beltenor.buysellrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.buysellrent.R;
import com.beltenor.buysellrent.view.custom.RoundedImageView;
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel;

public abstract class PropertyListingNewHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivDeveloperLogo;

  @NonNull
  public final RoundedImageView ivMain;

  @NonNull
  public final ImageView ivNewPropertyFavourite;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the model last given to the setter; the getter returns it, and null is allowed.
   */
  @Bindable
  protected PropertyListingViewModel mPropertyNewHorizontalListing;

  /**
   * Stores the views the subclass has already found in the inflated tree; the parameter order must
   * match the order in which the subclass passes them.
   */
  protected PropertyListingNewHorizontalBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMain, ImageView ivDeveloperLogo, RoundedImageView ivMain,
      ImageView ivNewPropertyFavourite, RecyclerView rvTags, TextView tvPrice, TextView tvSubTitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.ivDeveloperLogo = ivDeveloperLogo;
    this.ivMain = ivMain;
    this.ivNewPropertyFavourite = ivNewPropertyFavourite;
    this.rvTags = rvTags;
    this.tvPrice = tvPrice;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * A concrete subclass supplies the storing and rebinding. The variable name differs from the
   * deluxe binding's propertyListing, so code that binds both layouts has to call the matching
   * setter on each.
   */
  public abstract void setPropertyNewHorizontalListing(
      @Nullable PropertyListingViewModel propertyNewHorizontalListing);

  @Nullable
  public PropertyListingViewModel getPropertyNewHorizontalListing() {
    return mPropertyNewHorizontalListing;
  }

  @NonNull
  public static PropertyListingNewHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout params to the inflated item; with true, the
   * item is also added to root.
   */
  @NonNull
  public static PropertyListingNewHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (PropertyListingNewHorizontalBinding)DataBindingUtil.inflate(inflater, R.layout.item_listing_new_property_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static PropertyListingNewHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the root view gets no layout params from a container.
   */
  @NonNull
  public static PropertyListingNewHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (PropertyListingNewHorizontalBinding)DataBindingUtil.inflate(inflater, R.layout.item_listing_new_property_horizontal, null, false, component);
  }

  public static PropertyListingNewHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view is the root of an item_listing_new_property_horizontal inflation.
   */
  public static PropertyListingNewHorizontalBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (PropertyListingNewHorizontalBinding)bind(component, view, R.layout.item_listing_new_property_horizontal);
  }
}
