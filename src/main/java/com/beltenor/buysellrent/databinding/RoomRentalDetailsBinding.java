/*
 * Declares the binding type for the activity_room_rental_details layout. It keeps a final
 * reference to each view of the layout and a RoomDetailsViewModel variable whose setter a subclass
 * supplies. The constructor only stores the views it is handed and sets no text, adapter or
 * listener. The static inflate and bind overloads resolve to DataBindingUtil or ViewDataBinding
 * with that layout id, and take the default component when none is given.
 */
package com.beltenor.buysellrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import androidx.viewpager.widget.ViewPager;

import com.glide.slider.library.SliderLayout;
import com.google.android.material.tabs.TabLayout;
import com.beltenor.buysellrent.R;
import com.beltenor.buysellrent.view.custom.RoundedImageView;
import com.beltenor.buysellrent.viewmodel.RoomDetailsViewModel;

public abstract class RoomRentalDetailsBinding extends ViewDataBinding {

  @NonNull
  public final ConstraintLayout clFloatAgent;
  @NonNull
  public final ConstraintLayout clHeader;
  @NonNull
  public final ConstraintLayout clWarning;
  @NonNull
  public final ConstraintLayout constraintLayout2;
  /**
   * Guidelines are invisible ConstraintLayout helpers that other views are constrained to; they
   * hold no data.
   */
  @NonNull
  public final Guideline guide25;
  @NonNull
  public final Guideline guide30;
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
  public final Guideline guideagentimage;


  @NonNull
  public final Guideline guideMainContent;

  @NonNull
  public final Guideline guideV50;
  @NonNull
  public final Guideline guidebackground;
  /**
   * SliderLayout comes from the glide slider library; no slides are added in this type.
   */
  @NonNull
  public final SliderLayout imageSlider;
  /**
   * ivAgentCall and ivChat are typed TextView, unlike the ImageView fields beside them, so only
   * TextView methods are reachable through them.
   */
  @NonNull
  public final TextView ivAgentCall;
  @NonNull
  public final RoundedImageView ivAgentProfile;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final TextView ivChat;
  @NonNull
  public final ImageView ivEventDetail;
  @NonNull
  public final ImageView ivReport;
  @NonNull
  public final ImageView ivShare;
  @NonNull
  public final ImageView ivWarning;
  @NonNull
  public final ImageView ivWishlist;
  @NonNull
  public final LinearLayout linearPropertyIcons;
  @NonNull
  public final LinearLayout linearPropertydetailsMapLayout;
  /**
   * nameDivider, sliderBackround and the v-prefixed fields are plain Views, so only View methods
   * are reachable through them here.
   */
  @NonNull
  public final View nameDivider;
  /**
   * The pager, the tab layout and both RecyclerViews are only held here; this type sets no
   * adapter, layout manager or tab link on them.
   */
  @NonNull
  public final ViewPager pager;
  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final RecyclerView rvRelatedListings;

  @NonNull
  public final View sliderBackround;

  /**
   * A FrameLayout held as is; nothing in this type adds children to it.
   */
  @NonNull
  public final FrameLayout subContainer;

  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final TextView tvAbout;
  @NonNull
  public final TextView tvAgentName;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGuarantee;

  @NonNull
  public final TextView tvGuestNumber;

  @NonNull
  public final TextView tvJoinedDate;

  @NonNull
  public final TextView tvNearby;

  @NonNull
  public final TextView tvPropertyLocation;

  @NonNull
  public final TextView tvPropertyName;
  @NonNull
  public final TextView tvRelatedListings;
  @NonNull
  public final TextView tvReportProblem;
  @NonNull
  public final TextView tvRoomType;
  @NonNull
  public final TextView tvTellAFriend;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvTitleValue;
  @NonNull
  public final TextView tvWarning;
  @NonNull
  public final View vAbout;

  @NonNull
  public final View vAccommodation;
  @NonNull
  public final View vBadges;

  @NonNull
  public final View vWhite;


  /**
   * Written by the subclass's setRoomdetails and returned as is by getRoomdetails; null until set.
   */
  @Bindable
  protected RoomDetailsViewModel mRoomdetails;

  /**
   * The parameter order differs from the field order: guideMainContent and guideV50 come before
   * guideagentimage here, so a positional call must follow this list. Each value is assigned by
   * name below, so every field still gets its own view.
   */
  protected RoomRentalDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFloatAgent,
      ConstraintLayout clHeader,
      ConstraintLayout clWarning,
      ConstraintLayout constraintLayout2,
      Guideline guide25,
      Guideline guide30,
      Guideline guide50,
      Guideline guide60,
      Guideline guide75,
      Guideline guide80,
      Guideline guideAgentOptions,
      Guideline guideHeading,
      Guideline guideImage,
      Guideline guideMainContent,
      Guideline guideV50,
      Guideline guideagentimage,
      Guideline guidebackground,
      SliderLayout imageSlider, TextView ivAgentCall,
      RoundedImageView ivAgentProfile,
      ImageView ivBack,
      TextView ivChat,

      ImageView ivEventDetail, ImageView ivReport,

      ImageView ivShare,
      ImageView ivWarning,
      ImageView ivWishlist, LinearLayout linearPropertyIcons,
      LinearLayout linearPropertydetailsMapLayout,

      View nameDivider,

      ViewPager pager,

      RecyclerView rvDetails,
      RecyclerView rvRelatedListings,

      View sliderBackround,
      FrameLayout subContainer,

      TabLayout tabLayout,
      TextView tvAbout,
      TextView tvAgentName,
      TextView tvDescription,

      TextView tvGuarantee,
      TextView tvGuestNumber,
      TextView tvJoinedDate,
      TextView tvNearby,
      TextView tvPropertyLocation,
      TextView tvPropertyName,
      TextView tvRelatedListings,

      TextView tvReportProblem,
      TextView tvRoomType,
      TextView tvTellAFriend,
      TextView tvTitle,
      TextView tvTitleValue,

      TextView tvWarning,
      View vAbout,

      View vAccommodation,
      View vBadges,

      View vWhite

  ) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.clFloatAgent = clFloatAgent;
    this.clHeader = clHeader;
    this.clWarning = clWarning;
    this.constraintLayout2 = constraintLayout2;
    this.guide25 = guide25;
    this.guide30 = guide30;
    this.guide50 = guide50;
    this.guide60 = guide60;
    this.guide75 = guide75;
    this.guide80 = guide80;
    this.guideAgentOptions = guideAgentOptions;
    this.guideHeading = guideHeading;
    this.guideImage = guideImage;
    this.guideMainContent = guideMainContent;
    this.guideV50 = guideV50;
    this.guideagentimage = guideagentimage;
    this.guidebackground = guidebackground;
    this.imageSlider = imageSlider;
    this.ivAgentCall = ivAgentCall;
    this.ivAgentProfile = ivAgentProfile;
    this.ivBack = ivBack;
    this.ivChat = ivChat;
    this.ivEventDetail = ivEventDetail;
    this.ivReport = ivReport;
    this.ivShare = ivShare;
    this.ivWarning = ivWarning;
    this.ivWishlist = ivWishlist;
    this.linearPropertyIcons = linearPropertyIcons;
    this.linearPropertydetailsMapLayout = linearPropertydetailsMapLayout;
    this.nameDivider = nameDivider;
    this.pager = pager;
    this.rvDetails = rvDetails;
    this.rvRelatedListings = rvRelatedListings;
    this.sliderBackround = sliderBackround;
    this.subContainer = subContainer;
    this.tabLayout = tabLayout;
    this.tvAbout = tvAbout;
    this.tvAgentName = tvAgentName;
    this.tvDescription = tvDescription;
    this.tvGuarantee = tvGuarantee;
    this.tvGuestNumber = tvGuestNumber;
    this.tvJoinedDate = tvJoinedDate;
    this.tvNearby = tvNearby;
    this.tvPropertyLocation = tvPropertyLocation;
    this.tvPropertyName = tvPropertyName;
    this.tvRelatedListings = tvRelatedListings;
    this.tvReportProblem = tvReportProblem;
    this.tvRoomType = tvRoomType;
    this.tvTellAFriend = tvTellAFriend;
    this.tvTitle = tvTitle;
    this.tvTitleValue = tvTitleValue;
    this.tvWarning = tvWarning;
    this.vAbout = vAbout;
    this.vAccommodation = vAccommodation;
    this.vBadges = vBadges;
    this.vWhite = vWhite;
  }

  public abstract void setRoomdetails(@Nullable RoomDetailsViewModel roomdetails);

  @Nullable
  public RoomDetailsViewModel getRoomdetails() {
    return mRoomdetails;
  }

  /**
   * Passes the default component, which may be null when none was set.
   */
  @NonNull
  public static RoomRentalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoomRentalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // A non-null root supplies layout params for the inflated view, and attachToRoot decides
    // whether the view is also added to root right away.
    return (RoomRentalDetailsBinding) DataBindingUtil
        .inflate(inflater, R.layout.activity_room_rental_details,
            root, attachToRoot, component);
  }

  @NonNull
  public static RoomRentalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoomRentalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and not attached, so the root view's layout params are not resolved and the caller
    // must add it to a hierarchy.
    return (RoomRentalDetailsBinding) DataBindingUtil
        .inflate(inflater, R.layout.activity_room_rental_details,
            null, false, component);
  }

  /**
   * Uses the default component, as the no-component inflate overloads do.
   */
  public static RoomRentalDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RoomRentalDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from activity_room_rental_details instead of inflating a new
    // one.
    return (RoomRentalDetailsBinding) bind(component, view, R.layout.activity_room_rental_details);
  }
}
