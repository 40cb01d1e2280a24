/*
 * Declares the typed view holder for the item_listing_deluxe_two layout: one final field for each
 * view with an id, plus the single PropertyListingViewModel variable that drives them. Callers get
 * an instance from the inflate overloads, which inflate the layout through DataBindingUtil, or
 * from bind, which wraps a view that was already inflated; either way the result is cast to this
 * type. The concrete subclass PropertyListingDeluxeTwoBindingImpl finds the views, fills these
 * fields, and writes the model's values into them. The values appear on the next binding pass
 * after setPropertyListing, not during the call.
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
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel;

/**
 * Abstract, so only the subclass decides how the variable maps onto views; the view fields are
 * final and set once in the constructor, so they keep pointing at the same views for the life of
 * the binding.
 */
public abstract class PropertyListingDeluxeTwoBinding extends ViewDataBinding {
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
   * Holds the bound view model. The subclass setter writes it before scheduling a rebind, and
   * executeBindings reads it once per pass. Null is allowed and blanks the text and hides the
   * optional views.
   */
  @Bindable
  protected PropertyListingViewModel mPropertyListing;

  /**
   * Receives every view the subclass has already found in the inflated tree, in this parameter
   * order; _localFieldCount is the number of observable fields the binding tracks, and the
   * subclass passes 0.
   */
  protected PropertyListingDeluxeTwoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, ConstraintLayout clFeatures, ConstraintLayout clMain,
      ConstraintLayout clShoutoutGreen, ConstraintLayout clShoutoutRed, RoundedImageView ivAgentProfile,
      ImageView ivBathroom, ImageView ivBedroom, ImageView ivCarpark, ImageView ivFavourite,
      ImageView ivGreen2Background, ImageView ivLocation, ControlledRoundedImageView ivMain,
      ImageView ivRed2Background, ImageView ivSqft, RecyclerView rvTags, TextView tvAgentInfo,
      TextView tvBathroom, TextView tvBedroom, TextView tvCarpark, TextView tvChat, TextView tvPrice,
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
   * The subclass implementation stores the model, sets a dirty bit and requests a rebind, so the
   * views change on the following pass rather than inside this call.
   */
  public abstract void setPropertyListing(@Nullable PropertyListingViewModel propertyListing);

  /**
   * Returns the model last passed to the setter, or null if none has been set yet.
   */
  @Nullable
  public PropertyListingViewModel getPropertyListing() {
    return mPropertyListing;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true the inflated item is added to
   * root; with false, root only supplies layout params.
   */
  @NonNull
  public static PropertyListingDeluxeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PropertyListingDeluxeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (PropertyListingDeluxeTwoBinding)DataBindingUtil.inflate(inflater, R.layout.item_listing_deluxe_two, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root view gets no layout params from a
   * container.
   */
  @NonNull
  public static PropertyListingDeluxeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PropertyListingDeluxeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (PropertyListingDeluxeTwoBinding)DataBindingUtil.inflate(inflater, R.layout.item_listing_deluxe_two, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating a new one; the cast assumes the view is the root
   * of an item_listing_deluxe_two inflation.
   */
  public static PropertyListingDeluxeTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The explicit component lets a caller supply its own binding adapters instead of the default
   * ones.
   */
  public static PropertyListingDeluxeTwoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (PropertyListingDeluxeTwoBinding)bind(component, view, R.layout.item_listing_deluxe_two);
  }
}
