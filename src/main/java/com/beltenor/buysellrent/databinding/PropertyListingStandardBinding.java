/*
 * Declares the typed handle for the standard listing row. It holds one final field per view,
 * filled once by the concrete subclass's constructor, plus the PropertyListingViewModel being
 * shown. Every static inflate and bind overload resolves to R.layout.item_listing_standard through
 * DataBindingUtil and casts the result to this type. Overloads without a DataBindingComponent fall
 * back to DataBindingUtil.getDefaultComponent().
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
import com.beltenor.buysellrent.view.custom.RoundedImageView;
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel;

public abstract class PropertyListingStandardBinding extends ViewDataBinding {
  /**
   * Views with no binding expression, such as cardView and guide40, are exposed like the bound
   * ones so callers can use them directly.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clFeatures;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clShoutoutGreen;

  @NonNull
  public final ConstraintLayout clShoutoutRed;

  @NonNull
  public final Guideline guide40;

  @NonNull
  public final RoundedImageView ivAgentProfile;

  @NonNull
  public final ImageView ivBathroom;

  @NonNull
  public final ImageView ivBedroom;

  @NonNull
  public final ImageView ivCarpark;

  @NonNull
  public final ImageView ivFavourite;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ControlledRoundedImageView ivMain;

  @NonNull
  public final ImageView ivSqft;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvAgentInfo;

  @NonNull
  public final TextView tvBathroom;

  @NonNull
  public final TextView tvBedroom;

  @NonNull
  public final TextView tvCarpark;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShoutoutGreen;

  @NonNull
  public final TextView tvShoutoutRed;

  @NonNull
  public final TextView tvSqft;

  @NonNull
  public final TextView tvSubPostedTime;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected PropertyListingViewModel mPropertyListing;

  /**
   * Views arrive in the exact order the subclass casts its bindings array. Swapping two arguments
   * of the same type, such as two TextViews, still compiles but wires the wrong view.
   * _localFieldCount is the number of observable fields the parent tracks.
   */
  protected PropertyListingStandardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout clFeatures, ConstraintLayout clMain,
      ConstraintLayout clShoutoutGreen, ConstraintLayout clShoutoutRed, Guideline guide40,
      RoundedImageView ivAgentProfile, ImageView ivBathroom, ImageView ivBedroom,
      ImageView ivCarpark, ImageView ivFavourite, ImageView ivLocation,
      ControlledRoundedImageView ivMain, ImageView ivSqft, RecyclerView rvTags, TextView tvAgentInfo,
      TextView tvBathroom, TextView tvBedroom, TextView tvCarpark, TextView tvChat,
      TextView tvPrice, TextView tvShoutoutGreen, TextView tvShoutoutRed, TextView tvSqft,
      TextView tvSubPostedTime, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.clFeatures = clFeatures;
    this.clMain = clMain;
    this.clShoutoutGreen = clShoutoutGreen;
    this.clShoutoutRed = clShoutoutRed;
    this.guide40 = guide40;
    this.ivAgentProfile = ivAgentProfile;
    this.ivBathroom = ivBathroom;
    this.ivBedroom = ivBedroom;
    this.ivCarpark = ivCarpark;
    this.ivFavourite = ivFavourite;
    this.ivLocation = ivLocation;
    this.ivMain = ivMain;
    this.ivSqft = ivSqft;
    this.rvTags = rvTags;
    this.tvAgentInfo = tvAgentInfo;
    this.tvBathroom = tvBathroom;
    this.tvBedroom = tvBedroom;
    this.tvCarpark = tvCarpark;
    this.tvChat = tvChat;
    this.tvPrice = tvPrice;
    this.tvShoutoutGreen = tvShoutoutGreen;
    this.tvShoutoutRed = tvShoutoutRed;
    this.tvSqft = tvSqft;
    this.tvSubPostedTime = tvSubPostedTime;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Implemented by the concrete binding; callers use it or setVariable to hand over a model.
   */
  public abstract void setPropertyListing(@Nullable PropertyListingViewModel propertyListing);

  @Nullable
  public PropertyListingViewModel getPropertyListing() {
    return mPropertyListing;
  }

  /**
   * Forwards the parent and attach flag to the four-argument overload with the default component.
   */
  @NonNull
  public static PropertyListingStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PropertyListingStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflating through DataBindingUtil rather than a plain LayoutInflater is what builds the
    // binding object. The cast throws ClassCastException if the layout yields another binding
    // type.
    return (PropertyListingStandardBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_listing_standard, root, attachToRoot, component);
  }

  @NonNull
  public static PropertyListingStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PropertyListingStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and attachToRoot false, so the returned root is unattached and its layout
    // parameters from the XML are not applied; the caller must add it to a parent.
    return (PropertyListingStandardBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_listing_standard, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one.
   */
  public static PropertyListingStandardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PropertyListingStandardBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds against item_listing_standard's layout id and casts the result to this type.
    return (PropertyListingStandardBinding)bind(component, view, R.layout.item_listing_standard);
  }
}
