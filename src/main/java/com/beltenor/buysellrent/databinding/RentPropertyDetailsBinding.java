/*
 * Abstract base for the activity_rent_property_details layout: it exposes the layout's views as
 * public final fields, from containers and guidelines to the image slider, agent contact views,
 * RecyclerViews and the many property detail text views, and keeps a bindable
 * PropertyDetailsViewModel in mRentproperty. A subclass hands the views to the constructor and
 * implements setRentproperty, while getRentproperty reads the field back. The inflate and bind
 * overloads mirror each other, with the component-less ones supplying
 * DataBindingUtil.getDefaultComponent() before delegating to the versions that call
 * DataBindingUtil.
 */
package com.beltenor.buysellrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.glide.slider.library.SliderLayout;
import com.beltenor.buysellrent.R;
import com.beltenor.buysellrent.view.custom.RoundedImageView;
import com.beltenor.buysellrent.viewmodel.PropertyDetailsViewModel;

public abstract class RentPropertyDetailsBinding extends ViewDataBinding {
  /**
   * Container fields; like every view field here they are final and set once in the constructor,
   * so they cannot be replaced after inflation.
   */
  @NonNull
  public final ConstraintLayout clBasiInfo;

  @NonNull
  public final ConstraintLayout clFloatAgent;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ConstraintLayout clPropertyDetails;

  @NonNull
  public final ConstraintLayout clSubHeading;

  /**
   * Guidelines draw nothing; changing one through its field, for example with setGuidelinePercent,
   * moves every view constrained to it.
   */
  @NonNull
  public final Guideline guide25;

  @NonNull
  public final Guideline guide30;

  @NonNull
  public final Guideline guide40;

  @NonNull
  public final Guideline guide50;

  @NonNull
  public final Guideline guide60;

  @NonNull
  public final Guideline guide75;

  @NonNull
  public final Guideline guide80;

  @NonNull
  public final Guideline guideAgentOptions;

  @NonNull
  public final Guideline guideHeading;

  @NonNull
  public final Guideline guideImage;

  @NonNull
  public final Guideline guideMainContent;

  @NonNull
  public final Guideline guideagentimage;

  @NonNull
  public final Guideline guidebackground;

  /**
   * SliderLayout from the com.glide.slider library, the only slider view in this binding.
   */
  @NonNull
  public final SliderLayout imageSlider;

  /**
   * Typed TextView despite the iv prefix, as is ivChat, so callers must use TextView methods on
   * both.
   */
  @NonNull
  public final TextView ivAgentCall;

  /**
   * The app's RoundedImageView is used here rather than a plain ImageView, and ivMain in the
   * related rows uses the same type.
   */
  @NonNull
  public final RoundedImageView ivAgentProfile;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBank;

  @NonNull
  public final TextView ivChat;

  @NonNull
  public final ImageView ivEventDetail;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShortlist;

  @NonNull
  public final ImageView ivUpRate;

  @NonNull
  public final ImageView ivWishlist;

  @NonNull
  public final LinearLayout linearPropertydetailsMapLayout;

  @NonNull
  public final ProgressBar pbBank;

  /**
   * Neither RecyclerView gets an adapter in this class; whoever holds the binding must supply one
   * before items appear.
   */
  @NonNull
  public final RecyclerView rvFacilities;

  @NonNull
  public final RecyclerView rvFeaturedContent;

  /**
   * This field, vAbout, vBadges and vWhite are plain Views, so only base View methods such as
   * visibility and background are available on them.
   */
  @NonNull
  public final View sliderBackround;

  /**
   * A FrameLayout, so children added to it stack over one another.
   */
  @NonNull
  public final FrameLayout subContainer;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvAgentCompany;

  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvAgentNumber;

  @NonNull
  public final TextView tvAgentRen;

  @NonNull
  public final TextView tvBankRate;

  @NonNull
  public final TextView tvBathroom;

  @NonNull
  public final TextView tvBedroom;

  @NonNull
  public final TextView tvCarpark;

  @NonNull
  public final TextView tvFeaturedContent;

  @NonNull
  public final TextView tvNearby;

  @NonNull
  public final TextView tvPriceSf;

  /**
   * Label and value views come in name pairs: each tvPropertyX has a tvPropertyXValue for
   * completion, developer, tenure, type and units.
   */
  @NonNull
  public final TextView tvPropertyCompletion;

  @NonNull
  public final TextView tvPropertyCompletionValue;

  @NonNull
  public final TextView tvPropertyDeveloper;

  @NonNull
  public final TextView tvPropertyDeveloperValue;

  @NonNull
  public final TextView tvPropertyLocation;

  @NonNull
  public final TextView tvPropertyName;

  @NonNull
  public final TextView tvPropertyTenure;

  @NonNull
  public final TextView tvPropertyTenureValue;

  @NonNull
  public final TextView tvPropertyType;

  @NonNull
  public final TextView tvPropertyTypeValue;

  @NonNull
  public final TextView tvPropertyUnits;

  @NonNull
  public final TextView tvPropertyUnitsValue;

  @NonNull
  public final TextView tvReportProblem;

  @NonNull
  public final TextView tvShortlist;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTellAFriend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpRate;

  @NonNull
  public final View vAbout;

  @NonNull
  public final View vBadges;

  @NonNull
  public final View vWhite;

  /**
   * Protected so the subclass setter can assign it; it stays null until setRentproperty runs.
   */
  @Bindable
  protected PropertyDetailsViewModel mRentproperty;

  /**
   * All views arrive by position and many parameters share a type (TextView, Guideline,
   * ImageView), so a swapped pair in the subclass call compiles and binds the wrong view.
   */
  protected RentPropertyDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clBasiInfo, ConstraintLayout clFloatAgent, ConstraintLayout clHeader,
      ConstraintLayout clPropertyDetails, ConstraintLayout clSubHeading, Guideline guide25,
      Guideline guide30, Guideline guide40, Guideline guide50, Guideline guide60,
      Guideline guide75, Guideline guide80, Guideline guideAgentOptions, Guideline guideHeading,
      Guideline guideImage, Guideline guideMainContent, Guideline guideagentimage,
      Guideline guidebackground, SliderLayout imageSlider, TextView ivAgentCall,
      RoundedImageView ivAgentProfile, ImageView ivBack, ImageView ivBank, TextView ivChat,
      ImageView ivEventDetail, ImageView ivInfo, ImageView ivReport, ImageView ivShare,
      ImageView ivShortlist, ImageView ivUpRate, ImageView ivWishlist,
      LinearLayout linearPropertydetailsMapLayout, ProgressBar pbBank, RecyclerView rvFacilities,
      RecyclerView rvFeaturedContent, View sliderBackround, FrameLayout subContainer, TextView tvAbout,
      TextView tvAgentCompany, TextView tvAgentName, TextView tvAgentNumber, TextView tvAgentRen,
      TextView tvBankRate, TextView tvBathroom, TextView tvBedroom, TextView tvCarpark,
      TextView tvFeaturedContent, TextView tvNearby, TextView tvPriceSf,
      TextView tvPropertyCompletion, TextView tvPropertyCompletionValue, TextView tvPropertyDeveloper,
      TextView tvPropertyDeveloperValue, TextView tvPropertyLocation, TextView tvPropertyName,
      TextView tvPropertyTenure, TextView tvPropertyTenureValue, TextView tvPropertyType,
      TextView tvPropertyTypeValue, TextView tvPropertyUnits, TextView tvPropertyUnitsValue,
      TextView tvReportProblem, TextView tvShortlist, TextView tvSize, TextView tvTellAFriend,
      TextView tvTitle, TextView tvUpRate, View vAbout, View vBadges, View vWhite) {
    // The superclass is built first; the local field count tells it how many observable fields the
    // subclass may track.
    super(_bindingComponent, _root, _localFieldCount);
    this.clBasiInfo = clBasiInfo;
    this.clFloatAgent = clFloatAgent;
    this.clHeader = clHeader;
    this.clPropertyDetails = clPropertyDetails;
    this.clSubHeading = clSubHeading;
    this.guide25 = guide25;
    this.guide30 = guide30;
    this.guide40 = guide40;
    this.guide50 = guide50;
    this.guide60 = guide60;
    this.guide75 = guide75;
    this.guide80 = guide80;
    this.guideAgentOptions = guideAgentOptions;
    this.guideHeading = guideHeading;
    this.guideImage = guideImage;
    this.guideMainContent = guideMainContent;
    this.guideagentimage = guideagentimage;
    this.guidebackground = guidebackground;
    this.imageSlider = imageSlider;
    this.ivAgentCall = ivAgentCall;
    this.ivAgentProfile = ivAgentProfile;
    this.ivBack = ivBack;
    this.ivBank = ivBank;
    this.ivChat = ivChat;
    this.ivEventDetail = ivEventDetail;
    this.ivInfo = ivInfo;
    this.ivReport = ivReport;
    this.ivShare = ivShare;
    this.ivShortlist = ivShortlist;
    this.ivUpRate = ivUpRate;
    this.ivWishlist = ivWishlist;
    this.linearPropertydetailsMapLayout = linearPropertydetailsMapLayout;
    this.pbBank = pbBank;
    this.rvFacilities = rvFacilities;
    this.rvFeaturedContent = rvFeaturedContent;
    this.sliderBackround = sliderBackround;
    this.subContainer = subContainer;
    this.tvAbout = tvAbout;
    this.tvAgentCompany = tvAgentCompany;
    this.tvAgentName = tvAgentName;
    this.tvAgentNumber = tvAgentNumber;
    this.tvAgentRen = tvAgentRen;
    this.tvBankRate = tvBankRate;
    this.tvBathroom = tvBathroom;
    this.tvBedroom = tvBedroom;
    this.tvCarpark = tvCarpark;
    this.tvFeaturedContent = tvFeaturedContent;
    this.tvNearby = tvNearby;
    this.tvPriceSf = tvPriceSf;
    this.tvPropertyCompletion = tvPropertyCompletion;
    this.tvPropertyCompletionValue = tvPropertyCompletionValue;
    this.tvPropertyDeveloper = tvPropertyDeveloper;
    this.tvPropertyDeveloperValue = tvPropertyDeveloperValue;
    this.tvPropertyLocation = tvPropertyLocation;
    this.tvPropertyName = tvPropertyName;
    this.tvPropertyTenure = tvPropertyTenure;
    this.tvPropertyTenureValue = tvPropertyTenureValue;
    this.tvPropertyType = tvPropertyType;
    this.tvPropertyTypeValue = tvPropertyTypeValue;
    this.tvPropertyUnits = tvPropertyUnits;
    this.tvPropertyUnitsValue = tvPropertyUnitsValue;
    this.tvReportProblem = tvReportProblem;
    this.tvShortlist = tvShortlist;
    this.tvSize = tvSize;
    this.tvTellAFriend = tvTellAFriend;
    this.tvTitle = tvTitle;
    this.tvUpRate = tvUpRate;
    this.vAbout = vAbout;
    this.vBadges = vBadges;
    this.vWhite = vWhite;
  }

  /**
   * The subclass decides how the model reaches the views.
   */
  public abstract void setRentproperty(@Nullable PropertyDetailsViewModel rentproperty);

  @Nullable
  public PropertyDetailsViewModel getRentproperty() {
    // Returns the stored reference, or null if no model has been set.
    return mRentproperty;
  }

  @NonNull
  public static RentPropertyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RentPropertyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast assumes this layout's binding class extends this type; a mismatch throws
    // ClassCastException.
    return (RentPropertyDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_rent_property_details, root, attachToRoot, component);
  }

  @NonNull
  public static RentPropertyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RentPropertyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false for attach, so the root's layout params are not resolved
    // against any parent and the caller must attach the root itself.
    return (RentPropertyDetailsBinding) DataBindingUtil.inflate(inflater, R.layout.activity_rent_property_details, null, false, component);
  }

  public static RentPropertyDetailsBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RentPropertyDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Delegates to ViewDataBinding's static bind with this layout id; the cast relies on that
    // layout producing this type.
    return (RentPropertyDetailsBinding)bind(component, view, R.layout.activity_rent_property_details);
  }
}
