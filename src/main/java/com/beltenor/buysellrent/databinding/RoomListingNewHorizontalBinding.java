/*
 * Abstract holder for the views of item_room_listing_new_property_horizontal and the room listing
 * view model bound to them. Its subclass implements the setter and the binding pass. The static
 * inflate and bind methods build or attach an instance through DataBindingUtil for that layout.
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
import com.beltenor.buysellrent.viewmodel.RoomListingViewModel;

/**
 * Holds the views of item_room_listing_new_property_horizontal, whose root is clMain.
 */
public abstract class RoomListingNewHorizontalBinding extends ViewDataBinding {
  /**
   * The layout's root view, which is also exposed as a named field.
   */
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
   * Bindable so that observers can follow it. It is assigned only through the subclass's
   * setRoomNewHorizontalListing and returned by the getter below.
   */
  @Bindable
  protected RoomListingViewModel mRoomNewHorizontalListing;

  /**
   * Stores the eight views in final fields. The subclass passes them after mapping the layout,
   * with clMain taken from slot 0.
   */
  protected RoomListingNewHorizontalBinding(DataBindingComponent _bindingComponent, View _root,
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
   * Implemented by the subclass, which stores the model and schedules a rebind.
   */
  public abstract void setRoomNewHorizontalListing(@Nullable RoomListingViewModel roomNewHorizontalListing);

  @Nullable
  public RoomListingViewModel getRoomNewHorizontalListing() {
    return mRoomNewHorizontalListing;
  }

  /**
   * Uses DataBindingUtil's default component. The four-argument form below accepts an explicit
   * one.
   */
  @NonNull
  public static RoomListingNewHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoomListingNewHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<RoomListingNewHorizontalBinding>inflate(inflater, R.layout.item_room_listing_new_property_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static RoomListingNewHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoomListingNewHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root to
    // a container.
    return DataBindingUtil.<RoomListingNewHorizontalBinding>inflate(inflater, R.layout.item_room_listing_new_property_horizontal, null, false, component);
  }

  public static RoomListingNewHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static RoomListingNewHorizontalBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (RoomListingNewHorizontalBinding)bind(component, view, R.layout.item_room_listing_new_property_horizontal);
  }
}
