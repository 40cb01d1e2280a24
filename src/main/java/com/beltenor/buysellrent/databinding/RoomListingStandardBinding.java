/*
 * Gives typed access to the views of the item_room_listing_standard row and to the
 * RoomListingViewModel shown in them. Callers obtain instances through the static inflate and bind
 * methods, which pass the layout id to DataBindingUtil; the concrete subclass it builds fills the
 * view fields through the constructor and implements setRoomListing. The view fields are final, so
 * a binding stays tied to the one view tree it was made for, while the bound model can be replaced
 * any number of times.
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

import com.beltenor.buysellrent.R;
import com.beltenor.buysellrent.view.custom.ControlledRoundedImageView;
import com.beltenor.buysellrent.view.custom.RoundedImageView;
import com.beltenor.buysellrent.viewmodel.RoomListingViewModel;

/**
 * Holds the views of item_room_listing_standard. ivFavourite is the bookmark button of the row
 * (the view with id iv_share).
 */
public abstract class RoomListingStandardBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clFeatures;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final Guideline guide40;

  @NonNull
  public final Guideline guide80;

  @NonNull
  public final RoundedImageView ivAgent;

  @NonNull
  public final ImageView ivFavourite;

  @NonNull
  public final ControlledRoundedImageView ivMain;

  @NonNull
  public final TextView tvAgentInfo;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvBedroom;

  @NonNull
  public final TextView tvGroupies;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubPostedTime;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViews;

  @NonNull
  public final View vAgent;

  @Bindable
  protected RoomListingViewModel mRoomListing;

  /**
   * Hands the binding component, root and local field count to ViewDataBinding, then stores each
   * view in the field of the same name. The view arguments are positional and many share a type,
   * so a subclass that passes two TextViews in the wrong order still compiles but puts text in the
   * wrong view.
   */
  protected RoomListingStandardBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ConstraintLayout clFeatures, ConstraintLayout clMain,
      Guideline guide40, Guideline guide80, RoundedImageView ivAgent, ImageView ivFavourite,
      ControlledRoundedImageView ivMain, TextView tvAgentInfo, TextView tvAgentName,
      TextView tvBedroom, TextView tvGroupies, TextView tvPrice, TextView tvSubPostedTime,
      TextView tvSubTitle, TextView tvTitle, TextView tvViews, View vAgent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.clFeatures = clFeatures;
    this.clMain = clMain;
    this.guide40 = guide40;
    this.guide80 = guide80;
    this.ivAgent = ivAgent;
    this.ivFavourite = ivFavourite;
    this.ivMain = ivMain;
    this.tvAgentInfo = tvAgentInfo;
    this.tvAgentName = tvAgentName;
    this.tvBedroom = tvBedroom;
    this.tvGroupies = tvGroupies;
    this.tvPrice = tvPrice;
    this.tvSubPostedTime = tvSubPostedTime;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvViews = tvViews;
    this.vAgent = vAgent;
  }

  /**
   * Left to the concrete binding, which decides how a new model reaches the views; the parameter
   * may be null.
   */
  public abstract void setRoomListing(@Nullable RoomListingViewModel roomListing);

  @Nullable
  public RoomListingViewModel getRoomListing() {
    return mRoomListing;
  }

  /**
   * Uses the default DataBindingComponent, which is null unless the app set one. With attachToRoot
   * false, root only supplies layout parameters and the row is not added to it.
   */
  @NonNull
  public static RoomListingStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoomListingStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<RoomListingStandardBinding>inflate(inflater, R.layout.item_room_listing_standard, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout_ attributes on the layout's root are ignored, because there is no
   * container to build layout parameters for.
   */
  @NonNull
  public static RoomListingStandardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoomListingStandardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<RoomListingStandardBinding>inflate(inflater, R.layout.item_room_listing_standard, null, false, component);
  }

  /**
   * For a view already inflated from item_room_listing_standard by other means; it must be that
   * layout's root, since the layout id, not the view, decides which binding class is built.
   */
  public static RoomListingStandardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RoomListingStandardBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (RoomListingStandardBinding)bind(component, view, R.layout.item_room_listing_standard);
  }
}
