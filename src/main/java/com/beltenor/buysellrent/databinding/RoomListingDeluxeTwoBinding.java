/*
 * Holds the views of the item_room_listing_deluxe_two layout as public final fields and keeps the
 * bindable RoomListingViewModel. Static inflate and bind factories route through DataBindingUtil
 * with that layout id. Its fields and constructor match the deluxe binding view for view, but
 * every factory here inflates or wraps the deluxe_two layout. A subclass supplies setRoomListing,
 * which must store the model so getRoomListing can return it.
 */
package com.beltenor.buysellrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.beltenor.buysellrent.R;
import com.beltenor.buysellrent.view.custom.ControlledRoundedImageView;
import com.beltenor.buysellrent.view.custom.RoundedImageView;
import com.beltenor.buysellrent.viewmodel.RoomListingViewModel;

/**
 * Subclasses supply the model setter and the bind logic; this type holds only view references, the
 * model field and the factories.
 */
public abstract class RoomListingDeluxeTwoBinding extends ViewDataBinding {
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
  public final RoundedImageView ivAgentProfile;

  @NonNull
  public final ImageView ivFavourite;

  @NonNull
  public final ImageView ivGreenBackground;

  @NonNull
  public final ImageView ivRedBackground;

  @NonNull
  public final ControlledRoundedImageView ivSliderCover;

  @NonNull
  public final FrameLayout sliderSubsale;

  @NonNull
  public final TextView tvAgentInfo;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvBedroom;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGroupies;

  @NonNull
  public final TextView tvJoined;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvShoutoutGreen;

  @NonNull
  public final TextView tvShoutoutRed;

  @NonNull
  public final TextView tvTitles;

  @NonNull
  public final TextView tvViews;

  @NonNull
  public final View vAgent;

  @Bindable
  protected RoomListingViewModel mRoomListing;

  /**
   * Views come in alphabetical order of their field names. A subclass must keep this order
   * exactly, since many parameters are TextViews or ConstraintLayouts and a swap would go
   * unnoticed at compile time.
   */
  protected RoomListingDeluxeTwoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ConstraintLayout clFeatures,
      ConstraintLayout clMain, ConstraintLayout clShoutoutGreen,
      ConstraintLayout clShoutoutRed, RoundedImageView ivAgentProfile,
      ImageView ivFavourite, ImageView ivGreenBackground, ImageView ivRedBackground,
      ControlledRoundedImageView ivSliderCover, FrameLayout sliderSubsale, TextView tvAgentInfo,
      TextView tvAgentName, TextView tvBedroom, TextView tvDescription, TextView tvGroupies,
      TextView tvJoined, TextView tvLocation, TextView tvPrice, TextView tvShoutoutGreen,
      TextView tvShoutoutRed, TextView tvTitles, TextView tvViews, View vAgent) {
    // _localFieldCount is the number of observable fields the superclass tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.clFeatures = clFeatures;
    this.clMain = clMain;
    this.clShoutoutGreen = clShoutoutGreen;
    this.clShoutoutRed = clShoutoutRed;
    this.ivAgentProfile = ivAgentProfile;
    this.ivFavourite = ivFavourite;
    this.ivGreenBackground = ivGreenBackground;
    this.ivRedBackground = ivRedBackground;
    this.ivSliderCover = ivSliderCover;
    this.sliderSubsale = sliderSubsale;
    this.tvAgentInfo = tvAgentInfo;
    this.tvAgentName = tvAgentName;
    this.tvBedroom = tvBedroom;
    this.tvDescription = tvDescription;
    this.tvGroupies = tvGroupies;
    this.tvJoined = tvJoined;
    this.tvLocation = tvLocation;
    this.tvPrice = tvPrice;
    this.tvShoutoutGreen = tvShoutoutGreen;
    this.tvShoutoutRed = tvShoutoutRed;
    this.tvTitles = tvTitles;
    this.tvViews = tvViews;
    this.vAgent = vAgent;
  }

  /**
   * An implementation stores the model in mRoomListing and schedules a rebind.
   */
  public abstract void setRoomListing(@Nullable RoomListingViewModel roomListing);

  @Nullable
  public RoomListingViewModel getRoomListing() {
    // Null until a model has been set, or after null is set.
    return mRoomListing;
  }

  @NonNull
  public static RoomListingDeluxeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the app-wide default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoomListingDeluxeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the inflated view is added to root; root also supplies layout
    // params.
    return DataBindingUtil.<RoomListingDeluxeTwoBinding>inflate(inflater, R.layout.item_room_listing_deluxe_two, root, attachToRoot, component);
  }

  @NonNull
  public static RoomListingDeluxeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so no parent layout params are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoomListingDeluxeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null root and false, so the caller must add the returned root view to a parent.
    return DataBindingUtil.<RoomListingDeluxeTwoBinding>inflate(inflater, R.layout.item_room_listing_deluxe_two, null, false, component);
  }

  public static RoomListingDeluxeTwoBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RoomListingDeluxeTwoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id tells the superclass which binding to create; the cast assumes the view came
    // from item_room_listing_deluxe_two.
    return (RoomListingDeluxeTwoBinding)bind(component, view, R.layout.item_room_listing_deluxe_two);
  }
}
