/*
 * Declares the view references and the model slot for the item_short_stay_listing_deluxe_two
 * layout, together with static inflate and bind entry points. Those entry points go through
 * DataBindingUtil and cast the result to this type. A concrete subclass supplies the views through
 * the constructor and implements setShortStayListing. Callers read views from the public fields
 * and the current model from getShortStayListing.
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
import com.beltenor.buysellrent.view.custom.RoundedImageView;
import com.beltenor.buysellrent.viewmodel.ShortTermListingViewModel;

public abstract class ShortStayListingDeluxeTwoBinding extends ViewDataBinding {
  /**
   * Each view field is final, marked non-null and assigned exactly once in the constructor, so
   * callers can use it directly after inflate or bind.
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
  public final ImageView ivGreen2Background;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ControlledRoundedImageView ivMain;

  @NonNull
  public final ImageView ivRed2Background;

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

  /**
   * Holds the model last passed to the subclass's setShortStayListing and stays null until then.
   * It is protected so the subclass can write it and read it during binding.
   */
  @Bindable
  protected ShortTermListingViewModel mShortStayListing;

  /**
   * Arguments arrive in the same order as the fields. _localFieldCount is forwarded unchanged to
   * ViewDataBinding, and each view is stored as given.
   */
  protected ShortStayListingDeluxeTwoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ConstraintLayout clFeatures, ConstraintLayout clMain,
      ConstraintLayout clShoutoutGreen, ConstraintLayout clShoutoutRed,
      RoundedImageView ivAgentProfile, ImageView ivBathroom, ImageView ivBedroom,
      ImageView ivCarpark, ImageView ivFavourite, ImageView ivGreen2Background,
      ImageView ivLocation, ControlledRoundedImageView ivMain, ImageView ivRed2Background,
      ImageView ivSqft, RecyclerView rvTags, TextView tvAgentInfo, TextView tvBathroom,
      TextView tvBedroom, TextView tvCarpark, TextView tvChat, TextView tvPrice,
      TextView tvShoutoutGreen, TextView tvShoutoutRed, TextView tvSqft, TextView tvSubPostedTime,
      TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.clFeatures = clFeatures;
    this.clMain = clMain;
    this.clShoutoutGreen = clShoutoutGreen;
    this.clShoutoutRed = clShoutoutRed;
    this.ivAgentProfile = ivAgentProfile;
    this.ivBathroom = ivBathroom;
    this.ivBedroom = ivBedroom;
    this.ivCarpark = ivCarpark;
    this.ivFavourite = ivFavourite;
    this.ivGreen2Background = ivGreen2Background;
    this.ivLocation = ivLocation;
    this.ivMain = ivMain;
    this.ivRed2Background = ivRed2Background;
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
   * A subclass must store the model in mShortStayListing and schedule a rebind, so that
   * getShortStayListing and the views reflect the new value.
   */
  public abstract void setShortStayListing(@Nullable ShortTermListingViewModel shortStayListing);

  /**
   * Returns null before any model has been set, or after null was set.
   */
  @Nullable
  public ShortTermListingViewModel getShortStayListing() {
    return mShortStayListing;
  }

  /**
   * Inflates with no parent and the default binding component.
   */
  @NonNull
  public static ShortStayListingDeluxeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null parent together with attachToRoot false leaves the returned root detached, so the
   * caller must add it to a container itself.
   */
  @NonNull
  public static ShortStayListingDeluxeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ShortStayListingDeluxeTwoBinding)DataBindingUtil.inflate(inflater, R.layout.item_short_stay_listing_deluxe_two, null, false, component);
  }

  @NonNull
  public static ShortStayListingDeluxeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The parent supplies layout parameters for the root, and the root is added to the parent only
   * when attachToRoot is true.
   */
  @NonNull
  public static ShortStayListingDeluxeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ShortStayListingDeluxeTwoBinding)DataBindingUtil.inflate(inflater, R.layout.item_short_stay_listing_deluxe_two, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated view using the default component instead of inflating a new one.
   */
  public static ShortStayListingDeluxeTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ShortStayListingDeluxeTwoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view came from item_short_stay_listing_deluxe_two.
    return (ShortStayListingDeluxeTwoBinding)bind(component, view, R.layout.item_short_stay_listing_deluxe_two);
  }
}
