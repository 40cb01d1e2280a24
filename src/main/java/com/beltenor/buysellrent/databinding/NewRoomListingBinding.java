/*
 * Declares the seventeen views and the RoomListingViewModel variable of the
 * item_room_listing_new_property layout. It also gives static helpers to inflate that layout or
 * bind an existing view. The view fields have the same types and order as those
 * NewPropertyListingBindingImpl passes to its superclass: a card, two constraint containers, seven
 * image views, a tag RecyclerView and six text views. Assigning the model goes through the
 * abstract setRoomListing.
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
import com.beltenor.buysellrent.viewmodel.RoomListingViewModel;

public abstract class NewRoomListingBinding extends ViewDataBinding {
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

  @Bindable
  protected RoomListingViewModel mRoomListing;

  /**
   * Views arrive in a fixed order and are kept in public final fields, so callers reach them
   * directly instead of looking them up by id.
   */
  protected NewRoomListingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout clFeatures, ConstraintLayout clMain, ImageView ivBuilding,
      ImageView ivDeveloperLogo, ImageView ivFavourite, ControlledRoundedImageView ivMain,
      ImageView ivPropertyCount, ImageView ivPropertyType, ImageView ivVerified,
      RecyclerView rvTags, TextView tvBuilding, TextView tvPrice, TextView tvPropertyCount,
      TextView tvPropertyType, TextView tvSubTitle, TextView tvTitle) {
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
   * Abstract, so the implementing class decides how a new model reaches the views.
   */
  public abstract void setRoomListing(@Nullable RoomListingViewModel roomListing);

  @Nullable
  public RoomListingViewModel getRoomListing() {
    // Returns whatever mRoomListing holds, which may be null.
    return mRoomListing;
  }

  @NonNull
  public static NewRoomListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set app-wide through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewRoomListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast assumes DataBindingUtil returns a subclass of this type for this layout id.
    return (NewRoomListingBinding) DataBindingUtil.inflate(inflater, R.layout.item_room_listing_new_property, root, attachToRoot, component);
  }

  @NonNull
  public static NewRoomListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewRoomListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so the returned root is not attached to any container.
    return (NewRoomListingBinding) DataBindingUtil.inflate(inflater, R.layout.item_room_listing_new_property, null, false, component);
  }

  public static NewRoomListingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NewRoomListingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return (NewRoomListingBinding)bind(component, view, R.layout.item_room_listing_new_property);
  }
}
