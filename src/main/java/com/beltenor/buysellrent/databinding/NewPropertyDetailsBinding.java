/*
 * Holds typed references to the views of the activity_new_property_details layout, together with
 * the NewPropertyDetailsViewModel bound to them. Callers get an instance from one of the static
 * inflate overloads, which inflate that layout through DataBindingUtil. They can also use bind,
 * which wraps a view that was already inflated from the same layout. The view fields are final and
 * are filled once by the protected constructor, so callers read them directly instead of searching
 * the hierarchy. The view model is handed in afterwards through setProperty and read back through
 * getProperty.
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

import com.github.mikephil.charting.charts.PieChart;
import com.glide.slider.library.SliderLayout;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.beltenor.buysellrent.R;
import com.beltenor.buysellrent.view.custom.expandabletextview.ExpandableTextview;
import com.beltenor.buysellrent.viewmodel.newpropertydetail.NewPropertyDetailsViewModel;

/**
 * Abstract, so every instance is a subclass object that provides setProperty. The public fields
 * carry each view's concrete widget type, such as PieChart, SliderLayout, TabLayout or
 * YouTubePlayerView, so callers need no casts before using widget-specific methods.
 */
public abstract class NewPropertyDetailsBinding extends ViewDataBinding {
  @NonNull
  public final PieChart chartMortgage;

  @NonNull
  public final ConstraintLayout clBasiInfo;

  @NonNull
  public final ConstraintLayout clDeveloperInfo;

  @NonNull
  public final ConstraintLayout clEnquire;

  @NonNull
  public final ConstraintLayout clTabs;

  @NonNull
  public final ConstraintLayout constraintFirst;

  @NonNull
  public final ConstraintLayout constraintSecond;

  @NonNull
  public final FrameLayout flExclusive;

  @NonNull
  public final FrameLayout flHighloan;

  @NonNull
  public final FrameLayout flViewscore;

  @NonNull
  public final Guideline guide20;

  @NonNull
  public final Guideline guide201;

  @NonNull
  public final Guideline guide25;

  @NonNull
  public final Guideline guide30;

  @NonNull
  public final Guideline guide50;

  @NonNull
  public final Guideline guide55;

  @NonNull
  public final Guideline guide60;

  @NonNull
  public final Guideline guide75;

  @NonNull
  public final Guideline guideHeading;

  @NonNull
  public final Guideline guideImage;

  @NonNull
  public final Guideline guideMainContent;

  @NonNull
  public final SliderLayout imageSlider;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEventDetail;

  /**
   * Typed as TextView despite its iv prefix, so text methods apply to it and image methods do not.
   */
  @NonNull
  public final TextView ivExclusive;

  @NonNull
  public final ImageView ivNewPropertyDetailDeveloper;

  @NonNull
  public final ImageView ivReport;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivShortlist;

  /**
   * Typed as FrameLayout despite its iv prefix; treat it as a container when changing what it
   * shows.
   */
  @NonNull
  public final FrameLayout ivVerified;

  @NonNull
  public final ImageView ivWishlist;

  @NonNull
  public final LinearLayout linearPropertydetailsMapLayout;

  @NonNull
  public final LinearLayout llBadges;

  @NonNull
  public final TabLayout newpropertyTabs;

  @NonNull
  public final ViewPager newpropertyViewpager;

  @NonNull
  public final RecyclerView rvFeaturedContent;

  @NonNull
  public final RecyclerView rvGallery;

  @NonNull
  public final RecyclerView rvRelatedNewProperties;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final View sliderBackround;

  @NonNull
  public final FrameLayout subContainer;

  /**
   * These three TabItem fields correspond to the tabs declared inside newpropertyTabs. Tab state
   * such as selection is read and changed through the TabLayout field rather than through these
   * references.
   */
  @NonNull
  public final TabItem tabNewdetailDeveloper;

  @NonNull
  public final TabItem tabNewdetailFacilities;

  @NonNull
  public final TabItem tabNewdetailFeatures;

  @NonNull
  public final TextView tvAboutDeveloper;

  @NonNull
  public final TextView tvBuilt;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvEnquire;

  @NonNull
  public final TextView tvFeaturedContent;

  @NonNull
  public final TextView tvFinancialCheck;

  @NonNull
  public final TextView tvGallery;

  @NonNull
  public final TextView tvHighloan;

  /**
   * ExpandableTextview rather than a plain TextView, like tvReview further down, so any expand or
   * collapse behaviour comes from that custom class.
   */
  @NonNull
  public final ExpandableTextview tvIntroduction;

  @NonNull
  public final TextView tvMortagageEstimation;

  @NonNull
  public final TextView tvMortgageCalculation;

  @NonNull
  public final TextView tvNearby;

  @NonNull
  public final TextView tvNoUnits;

  @NonNull
  public final TextView tvPropertyLocation;

  @NonNull
  public final TextView tvPropertyName;

  @NonNull
  public final TextView tvRelatedProperties;

  @NonNull
  public final TextView tvReportProblem;

  @NonNull
  public final ExpandableTextview tvReview;

  @NonNull
  public final TextView tvReviewTitle;

  @NonNull
  public final TextView tvShortlist;

  @NonNull
  public final TextView tvShowMore;

  @NonNull
  public final TextView tvShowMoreReview;

  @NonNull
  public final TextView tvTellAFriend;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVerifed;

  @NonNull
  public final TextView tvVideoView;

  @NonNull
  public final TextView tvViewscore;

  @NonNull
  public final View vAbout;

  @NonNull
  public final View vAboutProperty;

  @NonNull
  public final View vBadges;

  @NonNull
  public final View vChartSale;

  @NonNull
  public final View vFinancialCheck;

  @NonNull
  public final View vGallery;

  @NonNull
  public final View vMortgageCalculator;

  @NonNull
  public final View vReview;

  @NonNull
  public final View vVideo;

  /**
   * Last parameter of the constructor and last field assigned there. A new view field has to be
   * added in the same relative place in the field list, the parameter list and the assignment
   * list.
   */
  @NonNull
  public final YouTubePlayerView ytpVideo;

  @Bindable
  protected NewPropertyDetailsViewModel mProperty;

  /**
   * Receives every view already resolved from the layout and pairs each argument with the field of
   * the same name. The arguments are positional, so a caller passing two views of the same type in
   * the wrong order would compile but would swap them.
   */
  protected NewPropertyDetailsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, PieChart chartMortgage, ConstraintLayout clBasiInfo,
      ConstraintLayout clDeveloperInfo, ConstraintLayout clEnquire, ConstraintLayout clTabs,
      ConstraintLayout constraintFirst, ConstraintLayout constraintSecond, FrameLayout flExclusive,
      FrameLayout flHighloan, FrameLayout flViewscore, Guideline guide20, Guideline guide201,
      Guideline guide25, Guideline guide30, Guideline guide50, Guideline guide55,
      Guideline guide60, Guideline guide75, Guideline guideHeading, Guideline guideImage,
      Guideline guideMainContent, SliderLayout imageSlider, ImageView ivBack,
      ImageView ivEventDetail, TextView ivExclusive, ImageView ivNewPropertyDetailDeveloper,
      ImageView ivReport, ImageView ivShare, ImageView ivShortlist, FrameLayout ivVerified,
      ImageView ivWishlist, LinearLayout linearPropertydetailsMapLayout, LinearLayout llBadges,
      TabLayout newpropertyTabs, ViewPager newpropertyViewpager, RecyclerView rvFeaturedContent,
      RecyclerView rvGallery, RecyclerView rvRelatedNewProperties, RecyclerView rvTags,
      View sliderBackround, FrameLayout subContainer, TabItem tabNewdetailDeveloper,
      TabItem tabNewdetailFacilities, TabItem tabNewdetailFeatures, TextView tvAboutDeveloper,
      TextView tvBuilt, TextView tvCategory, TextView tvEnquire, TextView tvFeaturedContent,
      TextView tvFinancialCheck, TextView tvGallery, TextView tvHighloan,
      ExpandableTextview tvIntroduction, TextView tvMortagageEstimation,
      TextView tvMortgageCalculation, TextView tvNearby, TextView tvNoUnits,
      TextView tvPropertyLocation, TextView tvPropertyName, TextView tvRelatedProperties,
      TextView tvReportProblem, ExpandableTextview tvReview, TextView tvReviewTitle,
      TextView tvShortlist, TextView tvShowMore, TextView tvShowMoreReview, TextView tvTellAFriend,
      TextView tvTitle, TextView tvVerifed, TextView tvVideoView, TextView tvViewscore, View vAbout,
      View vAboutProperty, View vBadges, View vChartSale, View vFinancialCheck, View vGallery,
      View vMortgageCalculator, View vReview, View vVideo, YouTubePlayerView ytpVideo) {
    // Must be the first statement, as Java requires. It hands the binding component, the root view
    // and the count of locally observed fields to ViewDataBinding, which uses that count to size
    // its change tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.chartMortgage = chartMortgage;
    this.clBasiInfo = clBasiInfo;
    this.clDeveloperInfo = clDeveloperInfo;
    this.clEnquire = clEnquire;
    this.clTabs = clTabs;
    this.constraintFirst = constraintFirst;
    this.constraintSecond = constraintSecond;
    this.flExclusive = flExclusive;
    this.flHighloan = flHighloan;
    this.flViewscore = flViewscore;
    this.guide20 = guide20;
    this.guide201 = guide201;
    this.guide25 = guide25;
    this.guide30 = guide30;
    this.guide50 = guide50;
    this.guide55 = guide55;
    this.guide60 = guide60;
    this.guide75 = guide75;
    this.guideHeading = guideHeading;
    this.guideImage = guideImage;
    this.guideMainContent = guideMainContent;
    this.imageSlider = imageSlider;
    this.ivBack = ivBack;
    this.ivEventDetail = ivEventDetail;
    this.ivExclusive = ivExclusive;
    this.ivNewPropertyDetailDeveloper = ivNewPropertyDetailDeveloper;
    this.ivReport = ivReport;
    this.ivShare = ivShare;
    this.ivShortlist = ivShortlist;
    this.ivVerified = ivVerified;
    this.ivWishlist = ivWishlist;
    this.linearPropertydetailsMapLayout = linearPropertydetailsMapLayout;
    this.llBadges = llBadges;
    this.newpropertyTabs = newpropertyTabs;
    this.newpropertyViewpager = newpropertyViewpager;
    this.rvFeaturedContent = rvFeaturedContent;
    this.rvGallery = rvGallery;
    this.rvRelatedNewProperties = rvRelatedNewProperties;
    this.rvTags = rvTags;
    this.sliderBackround = sliderBackround;
    this.subContainer = subContainer;
    this.tabNewdetailDeveloper = tabNewdetailDeveloper;
    this.tabNewdetailFacilities = tabNewdetailFacilities;
    this.tabNewdetailFeatures = tabNewdetailFeatures;
    this.tvAboutDeveloper = tvAboutDeveloper;
    this.tvBuilt = tvBuilt;
    this.tvCategory = tvCategory;
    this.tvEnquire = tvEnquire;
    this.tvFeaturedContent = tvFeaturedContent;
    this.tvFinancialCheck = tvFinancialCheck;
    this.tvGallery = tvGallery;
    this.tvHighloan = tvHighloan;
    this.tvIntroduction = tvIntroduction;
    this.tvMortagageEstimation = tvMortagageEstimation;
    this.tvMortgageCalculation = tvMortgageCalculation;
    this.tvNearby = tvNearby;
    this.tvNoUnits = tvNoUnits;
    this.tvPropertyLocation = tvPropertyLocation;
    this.tvPropertyName = tvPropertyName;
    this.tvRelatedProperties = tvRelatedProperties;
    this.tvReportProblem = tvReportProblem;
    this.tvReview = tvReview;
    this.tvReviewTitle = tvReviewTitle;
    this.tvShortlist = tvShortlist;
    this.tvShowMore = tvShowMore;
    this.tvShowMoreReview = tvShowMoreReview;
    this.tvTellAFriend = tvTellAFriend;
    this.tvTitle = tvTitle;
    this.tvVerifed = tvVerifed;
    this.tvVideoView = tvVideoView;
    this.tvViewscore = tvViewscore;
    this.vAbout = vAbout;
    this.vAboutProperty = vAboutProperty;
    this.vBadges = vBadges;
    this.vChartSale = vChartSale;
    this.vFinancialCheck = vFinancialCheck;
    this.vGallery = vGallery;
    this.vMortgageCalculator = vMortgageCalculator;
    this.vReview = vReview;
    this.vVideo = vVideo;
    this.ytpVideo = ytpVideo;
  }

  /**
   * Takes a possibly null view model. The concrete subclass decides how storing it updates
   * mProperty and the bound views, so call it after inflate or bind has returned the binding.
   */
  public abstract void setProperty(@Nullable NewPropertyDetailsViewModel property);

  /**
   * Nullable because setProperty accepts null, and because mProperty holds only what has been
   * stored there so far.
   */
  @Nullable
  public NewPropertyDetailsViewModel getProperty() {
    return mProperty;
  }

  /**
   * Convenience overload that fills in DataBindingUtil's default component. With attachToRoot
   * true, the inflated view is added as a child of root. With attachToRoot false, root is used
   * only to resolve the layout parameters of the top-level view.
   */
  @NonNull
  public static NewPropertyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewPropertyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast is needed because DataBindingUtil.inflate is generic over ViewDataBinding. It is
    // valid only because the resource passed is activity_new_property_details, the layout this
    // class describes.
    return (NewPropertyDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_property_details, root, attachToRoot, component);
  }

  /**
   * Convenience overload for inflating without a parent, for example when the root view will be
   * passed to setContentView.
   */
  @NonNull
  public static NewPropertyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload with the default component. That overload supplies a
    // null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewPropertyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent, the layout parameters declared on the layout's top-level element cannot
    // be checked against a parent type. The caller must therefore set suitable parameters if the
    // view is later added to a ViewGroup.
    return (NewPropertyDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_new_property_details, null, false, component);
  }

  /**
   * Wraps a view that was inflated without this class, using DataBindingUtil's default component.
   */
  public static NewPropertyDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NewPropertyDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Passes the layout id along with the view so the matching binding for
    // activity_new_property_details is created. The view should therefore be the root of an
    // inflated copy of that layout, and the result is cast back to this type.
    return (NewPropertyDetailsBinding)bind(component, view, R.layout.activity_new_property_details);
  }
}
