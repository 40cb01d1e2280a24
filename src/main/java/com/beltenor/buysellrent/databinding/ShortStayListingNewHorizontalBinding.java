/*
 * Declares the view references and the single bindable ShortTermListingViewModel for the
 * item_short_stay_listing_new_property_horizontal layout, leaving the binding logic to a concrete
 * subclass. The static inflate and bind methods ask DataBindingUtil to inflate or bind that layout
 * and cast the result to this type. The subclass's setter stores the model in
 * mShortStayNewHorizontalListing, which the getter returns.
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
import com.beltenor.buysellrent.viewmodel.ShortTermListingViewModel;

public abstract class ShortStayListingNewHorizontalBinding extends ViewDataBinding {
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
   * Holds the last model given to the setter; it stays null until one is set.
   */
  @Bindable
  protected ShortTermListingViewModel mShortStayNewHorizontalListing;

  /**
   * The subclass passes in views already found in the inflated layout and the number of observable
   * fields it tracks; the references are final, so they stay fixed for the binding's lifetime.
   */
  protected ShortStayListingNewHorizontalBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMain, ImageView ivDeveloperLogo,
      RoundedImageView ivMain, ImageView ivNewPropertyFavourite, RecyclerView rvTags,
      TextView tvPrice, TextView tvSubTitle, TextView tvTitle) {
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
   * The concrete subclass decides how a new or null model reaches the views.
   */
  public abstract void setShortStayNewHorizontalListing(
      @Nullable ShortTermListingViewModel shortStayNewHorizontalListing);

  @Nullable
  public ShortTermListingViewModel getShortStayNewHorizontalListing() {
    return mShortStayNewHorizontalListing;
  }

  /**
   * Uses DataBindingUtil's default component; when attachToRoot is true the inflated layout is
   * added to root.
   */
  @NonNull
  public static ShortStayListingNewHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding class registered for this layout extends this one; otherwise it
   * throws ClassCastException.
   */
  @NonNull
  public static ShortStayListingNewHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ShortStayListingNewHorizontalBinding) DataBindingUtil.inflate(inflater, R.layout.item_short_stay_listing_new_property_horizontal, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the binding's root view
   * to a hierarchy itself.
   */
  @NonNull
  public static ShortStayListingNewHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShortStayListingNewHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ShortStayListingNewHorizontalBinding) DataBindingUtil.inflate(inflater, R.layout.item_short_stay_listing_new_property_horizontal, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static ShortStayListingNewHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ShortStayListingNewHorizontalBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ShortStayListingNewHorizontalBinding)bind(component, view, R.layout.item_short_stay_listing_new_property_horizontal);
  }
}
