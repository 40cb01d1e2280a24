/*
 * Gives typed access to the views of item_short_stay_listing_deluxe and holds the
 * ShortTermListingViewModel bound to them. Callers get an instance through the static inflate or
 * bind methods, each of which passes this layout id to DataBindingUtil so it builds the matching
 * concrete subclass. That subclass supplies all 28 views to the constructor and implements
 * setShortStayListing, while getShortStayListing reads back whatever sits in mShortStayListing.
 * Compared with the basic layout it adds agent, chat and green and red shout-out views.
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

/**
 * Holds every view of item_short_stay_listing_deluxe and the short-stay listing bound to them.
 */
public abstract class ShortStayListingDeluxeBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clFeatures;

  @NonNull
  public final ConstraintLayout clMain;

  /**
   * The green and red shout-out sets each consist of a ConstraintLayout, a background ImageView
   * and a TextView, held in separate fields.
   */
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
  public final ImageView ivGreenBackground;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ControlledRoundedImageView ivMain;

  @NonNull
  public final ImageView ivRedBackground;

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
   * Never assigned by this class; getShortStayListing returns null until the concrete binding
   * stores a model.
   */
  @Bindable
  protected ShortTermListingViewModel mShortStayListing;

  /**
   * Stores each of the 28 views in its same-named field after ViewDataBinding takes the component,
   * root and local field count. The arguments are positional and many share a type, so two
   * TextViews passed in the wrong order compile but swap the data shown.
   */
  protected ShortStayListingDeluxeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ConstraintLayout clFeatures, ConstraintLayout clMain,
      ConstraintLayout clShoutoutGreen, ConstraintLayout clShoutoutRed,
      RoundedImageView ivAgentProfile, ImageView ivBathroom, ImageView ivBedroom,
      ImageView ivCarpark, ImageView ivFavourite, ImageView ivGreenBackground, ImageView ivLocation,
      ControlledRoundedImageView ivMain, ImageView ivRedBackground, ImageView ivSqft,
      RecyclerView rvTags, TextView tvAgentInfo, TextView tvBathroom, TextView tvBedroom,
      TextView tvCarpark, TextView tvChat, TextView tvPrice, TextView tvShoutoutGreen,
      TextView tvShoutoutRed, TextView tvSqft, TextView tvSubPostedTime, TextView tvSubTitle,
      TextView tvTitle) {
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
    this.ivGreenBackground = ivGreenBackground;
    this.ivLocation = ivLocation;
    this.ivMain = ivMain;
    this.ivRedBackground = ivRedBackground;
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
   * Implemented by the concrete binding, which decides when and how the views pick up the new
   * model; null is accepted.
   */
  public abstract void setShortStayListing(@Nullable ShortTermListingViewModel shortStayListing);

  @Nullable
  public ShortTermListingViewModel getShortStayListing() {
    return mShortStayListing;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless the app installed one.
   */
  @NonNull
  public static ShortStayListingDeluxeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only provides layout parameters; with true the row is added to
   * root at once.
   */
  @NonNull
  public static ShortStayListingDeluxeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ShortStayListingDeluxeBinding>inflate(inflater, R.layout.item_short_stay_listing_deluxe, root, attachToRoot, component);
  }

  @NonNull
  public static ShortStayListingDeluxeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the layout_ attributes on the layout's root are ignored, because no layout
   * parameters can be built.
   */
  @NonNull
  public static ShortStayListingDeluxeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ShortStayListingDeluxeBinding>inflate(inflater, R.layout.item_short_stay_listing_deluxe, null, false, component);
  }

  /**
   * view must be the root of a tree inflated from item_short_stay_listing_deluxe; the layout id,
   * not the view, selects the binding class.
   */
  public static ShortStayListingDeluxeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast is needed because the ViewDataBinding helper returns the base ViewDataBinding type.
   */
  public static ShortStayListingDeluxeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ShortStayListingDeluxeBinding)bind(component, view, R.layout.item_short_stay_listing_deluxe);
  }
}
