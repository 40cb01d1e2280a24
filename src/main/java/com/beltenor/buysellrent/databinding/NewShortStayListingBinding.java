/*
 * Declares the view holder for a short-stay listing card. A subclass constructor hands in
 * seventeen views, which are kept as final fields: the card and its two containers, seven image
 * views, the tag list and six text views. The bound ShortTermListingViewModel sits in
 * mShortStayListing. The inflate overloads create item_short_stay_listing_new_property through
 * DataBindingUtil, and the bind overloads wrap a view already inflated from it; overloads without
 * a component use DataBindingUtil.getDefaultComponent(). The model reaches the views through the
 * abstract setShortStayListing.
 */
package com.beltenor.buysellrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.buysellrent.R;
import com.beltenor.buysellrent.view.custom.ControlledRoundedImageView;
import com.beltenor.buysellrent.viewmodel.ShortTermListingViewModel;

/**
 * Holds the views of item_short_stay_listing_new_property and the short-stay listing bound to
 * them.
 */
public abstract class NewShortStayListingBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clFeatures;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivBuilding;

  @NonNull
  public final ImageView ivDeveloperLogo;

  @NonNull
  public final ImageView ivFavourite;

  /**
   * Typed as ControlledRoundedImageView rather than ImageView, so callers can use that view's own
   * methods without a cast.
   */
  @NonNull
  public final ControlledRoundedImageView ivMain;

  @NonNull
  public final ImageView ivPropertyCount;

  @NonNull
  public final ImageView ivPropertyType;

  @NonNull
  public final ImageView ivVerified;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvBuilding;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPropertyCount;

  @NonNull
  public final TextView tvPropertyType;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Returned by getShortStayListing. Only setShortStayListing in the subclass can pair a write
   * with a rebind request.
   */
  @Bindable
  protected ShortTermListingViewModel mShortStayListing;

  /**
   * Several parameters share a type, so a subclass passing two ImageViews or TextViews in swapped
   * order would still compile but show data in the wrong view.
   */
  protected NewShortStayListingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ConstraintLayout clFeatures, ConstraintLayout clMain,
      ImageView ivBuilding, ImageView ivDeveloperLogo, ImageView ivFavourite,
      ControlledRoundedImageView ivMain, ImageView ivPropertyCount, ImageView ivPropertyType,
      ImageView ivVerified, RecyclerView rvTags, TextView tvBuilding, TextView tvPrice,
      TextView tvPropertyCount, TextView tvPropertyType, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.clFeatures = clFeatures;
    this.clMain = clMain;
    this.ivBuilding = ivBuilding;
    this.ivDeveloperLogo = ivDeveloperLogo;
    this.ivFavourite = ivFavourite;
    this.ivMain = ivMain;
    this.ivPropertyCount = ivPropertyCount;
    this.ivPropertyType = ivPropertyType;
    this.ivVerified = ivVerified;
    this.rvTags = rvTags;
    this.tvBuilding = tvBuilding;
    this.tvPrice = tvPrice;
    this.tvPropertyCount = tvPropertyCount;
    this.tvPropertyType = tvPropertyType;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Abstract because this class only stores and returns the model; pushing it into the views is
   * the subclass's job.
   */
  public abstract void setShortStayListing(@Nullable ShortTermListingViewModel shortStayListing);

  @Nullable
  public ShortTermListingViewModel getShortStayListing() {
    return mShortStayListing;
  }

  @NonNull
  public static NewShortStayListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewShortStayListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root supplies layout parameters only, and the card is returned
    // detached.
    return DataBindingUtil.<NewShortStayListingBinding>inflate(inflater, R.layout.item_short_stay_listing_new_property, root, attachToRoot, component);
  }

  @NonNull
  public static NewShortStayListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewShortStayListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the layout_ attributes on the layout's root element go unused.
    return DataBindingUtil.<NewShortStayListingBinding>inflate(inflater, R.layout.item_short_stay_listing_new_property, null, false, component);
  }

  public static NewShortStayListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NewShortStayListingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only for a view inflated from item_short_stay_listing_new_property, since
    // bind resolves the binding by that layout id.
    return (NewShortStayListingBinding)bind(component, view, R.layout.item_short_stay_listing_new_property);
  }
}
