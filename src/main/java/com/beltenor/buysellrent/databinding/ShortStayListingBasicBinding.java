/*
 * Gives typed access to every view of item_short_stay_listing_basic, plus the
 * ShortTermListingViewModel shown in them. The static inflate and bind methods hand the layout id
 * to DataBindingUtil; ShortStayListingBasicBindingImpl in this package passes the looked-up views
 * to the constructor and implements setShortStayListing by marking itself dirty and requesting a
 * rebind. Its executeBindings then reads mShortStayListing and writes ivMain and eight text views,
 * so the remaining views keep their layout defaults unless changed through these fields.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.buysellrent.R;
import com.beltenor.buysellrent.view.custom.ControlledRoundedImageView;
import com.beltenor.buysellrent.viewmodel.ShortTermListingViewModel;

/**
 * Holds the views of item_short_stay_listing_basic, whose root is the CardView.
 */
public abstract class ShortStayListingBasicBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clFeatures;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final Guideline guide40;

  /**
   * ivBathroom, ivBedroom, ivCarpark, ivSqft, ivLocation, ivExclusive, ivUrgentSales and
   * ivFavourite are never written by executeBindings in the Impl; they show what the layout sets
   * unless changed here.
   */
  @NonNull
  public final ImageView ivBathroom;

  @NonNull
  public final ImageView ivBedroom;

  @NonNull
  public final ImageView ivCarpark;

  @NonNull
  public final ImageView ivExclusive;

  @NonNull
  public final ImageView ivFavourite;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ControlledRoundedImageView ivMain;

  @NonNull
  public final ImageView ivSqft;

  @NonNull
  public final ImageView ivUrgentSales;

  /**
   * The binding attaches no adapter, so this list shows nothing until a caller sets one.
   */
  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvBathroom;

  @NonNull
  public final TextView tvBedroom;

  @NonNull
  public final TextView tvCarpark;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSqft;

  @NonNull
  public final TextView tvSubPostedTime;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by executeBindings on each pass; while it is null, every bound text is set to null and
   * the main image is cleared.
   */
  @Bindable
  protected ShortTermListingViewModel mShortStayListing;

  /**
   * Stores each view in its same-named field after ViewDataBinding takes the component, root and
   * local field count. The Impl passes 0 for the count and the root CardView as cardView; the many
   * ImageView and TextView arguments are positional, so two of them swapped still compile but show
   * data in the wrong place.
   */
  protected ShortStayListingBasicBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ConstraintLayout clFeatures, ConstraintLayout clMain,
      Guideline guide40, ImageView ivBathroom, ImageView ivBedroom, ImageView ivCarpark,
      ImageView ivExclusive, ImageView ivFavourite, ImageView ivLocation,
      ControlledRoundedImageView ivMain, ImageView ivSqft, ImageView ivUrgentSales,
      RecyclerView rvTags, TextView tvBathroom, TextView tvBedroom, TextView tvCarpark,
      TextView tvPrice, TextView tvSqft, TextView tvSubPostedTime, TextView tvSubTitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.clFeatures = clFeatures;
    this.clMain = clMain;
    this.guide40 = guide40;
    this.ivBathroom = ivBathroom;
    this.ivBedroom = ivBedroom;
    this.ivCarpark = ivCarpark;
    this.ivExclusive = ivExclusive;
    this.ivFavourite = ivFavourite;
    this.ivLocation = ivLocation;
    this.ivMain = ivMain;
    this.ivSqft = ivSqft;
    this.ivUrgentSales = ivUrgentSales;
    this.rvTags = rvTags;
    this.tvBathroom = tvBathroom;
    this.tvBedroom = tvBedroom;
    this.tvCarpark = tvCarpark;
    this.tvPrice = tvPrice;
    this.tvSqft = tvSqft;
    this.tvSubPostedTime = tvSubPostedTime;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * The Impl stores the model, sets dirty bit 0x1 and requests a rebind, so the views change on
   * the next binding pass rather than inside this call; executePendingBindings forces that pass at
   * once.
   */
  public abstract void setShortStayListing(@Nullable ShortTermListingViewModel shortStayListing);

  @Nullable
  public ShortTermListingViewModel getShortStayListing() {
    return mShortStayListing;
  }

  @NonNull
  public static ShortStayListingBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root may be null; with attachToRoot false it is used only to build layout parameters.
   */
  @NonNull
  public static ShortStayListingBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ShortStayListingBasicBinding>inflate(inflater, R.layout.item_short_stay_listing_basic, root, attachToRoot, component);
  }

  @NonNull
  public static ShortStayListingBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Without a parent, the layout_ attributes on the CardView root are ignored, since there is no
   * container to build layout parameters for.
   */
  @NonNull
  public static ShortStayListingBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ShortStayListingBasicBinding>inflate(inflater, R.layout.item_short_stay_listing_basic, null, false, component);
  }

  public static ShortStayListingBasicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root CardView of this layout; the layout id picks the binding class.
   */
  public static ShortStayListingBasicBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ShortStayListingBasicBinding)bind(component, view, R.layout.item_short_stay_listing_basic);
  }
}
