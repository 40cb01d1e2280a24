/*
 * Declares the typed binding for the activity_property_details layout. It holds one final field
 * per referenced view, a bindable slot for a PropertyDetailsViewModel, and static entry points
 * that either inflate the layout or attach to a view that is already inflated. Callers get an
 * instance through inflate or bind rather than the constructor, because each entry point casts the
 * result of the data binding library's lookup for this layout to this type. A concrete subclass
 * supplies the views to the constructor and implements setProperty, which is the only public way
 * to change the model that getProperty reads back. Every overload that takes no component falls
 * back to DataBindingUtil's default component, so setting a default there affects all of them at
 * once.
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

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.glide.slider.library.SliderLayout;
import com.beltenor.buysellrent.R;
import com.beltenor.buysellrent.view.custom.RoundedImageView;
import com.beltenor.buysellrent.viewmodel.PropertyDetailsViewModel;

/**
 * Abstract because setProperty has no body here, so a concrete subclass must supply it along with
 * the views. This class fixes only the field names and types that callers program against.
 */
public abstract class PropertyDetailsBinding extends ViewDataBinding {

    /**
     * Chart views are typed to the charting library's own classes, so callers can set data and
     * styling on them without casting.
     */
    @NonNull
    public final PieChart chartMortgage;

    @NonNull
    public final LineChart chartSaleTransaction;

    /**
     * Every view field is final and marked NonNull, so the layout is expected to contain each of
     * these views in every configuration the binding covers.
     */
    @NonNull
    public final ConstraintLayout clBasiInfo;

    @NonNull
    public final ConstraintLayout clFirst;

    @NonNull
    public final ConstraintLayout clFloatAgent;

    @NonNull
    public final ConstraintLayout clHeader;

    @NonNull
    public final ConstraintLayout clPropertyDetails;

    @NonNull
    public final ConstraintLayout clSubHeading;

    /**
     * Guidelines draw nothing on screen. They are exposed so code can move layout splits at
     * runtime, for example through setGuidelinePercent, instead of only through XML.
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
    public final Guideline guide55;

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
     * Image carousel from the glide slider library. This class adds no slides to it; callers fill
     * it.
     */
    @NonNull
    public final SliderLayout imageSlider;

    /**
     * Despite its iv prefix, this field is declared as a TextView, and so is ivChat. Only TextView
     * methods apply to them without a cast.
     */
    @NonNull
    public final TextView ivAgentCall;

    /**
     * Typed as the app's RoundedImageView, so callers can reach that class's own methods directly.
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
    public final TextView myr;

    @NonNull
    public final ProgressBar pbBank;

    /**
     * This class sets no adapter or layout manager on any of the three RecyclerViews; that is left
     * to callers.
     */
    @NonNull
    public final RecyclerView rvFacilities;

    @NonNull
    public final RecyclerView rvFeaturedContent;

    @NonNull
    public final RecyclerView rvRelatedPropertiesPropertyDetail;

    @NonNull
    public final View sliderBackround;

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
    public final TextView tvAvgPerSqFeet;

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
    public final TextView tvFinancialCheckPropertyDetail;

    @NonNull
    public final TextView tvInterest;

    @NonNull
    public final TextView tvInterestAmount;

    @NonNull
    public final TextView tvMortagageEstimation;

    @NonNull
    public final TextView tvMortgageCalculationPropertyDetail;

    @NonNull
    public final TextView tvNearby;

    @NonNull
    public final TextView tvPriceProperty;

    @NonNull
    public final TextView tvPriceSf;

    @NonNull
    public final TextView tvPrincipal;

    @NonNull
    public final TextView tvPrincipalAmount;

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
    public final TextView tvRange;

    @NonNull
    public final TextView tvRelatedPropertiesPropertyDetail;

    @NonNull
    public final TextView tvReportProblem;

    @NonNull
    public final TextView tvSalesTransactions;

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

    /**
     * These fields are typed only as View, so code that needs a more specific view class has to
     * cast them.
     */
    @NonNull
    public final View vAbout;

    @NonNull
    public final View vBadges;

    @NonNull
    public final View vBlankAreaGraphPropertyDetail;

    @NonNull
    public final View vChartSalePropertyDetail;

    @NonNull
    public final View vFinancialCheckPropertyDetail;

    @NonNull
    public final View vMortgageCalculationPropertyDetail;

    @NonNull
    public final View vMortgageCalculator;

    @NonNull
    public final View vWhite;

    /**
     * Model the layout reads from. Nothing in this class assigns it, so it stays null until
     * something such as a subclass's setProperty stores one. The Bindable annotation marks it as
     * an observable data binding property.
     */
    @Bindable
    protected PropertyDetailsViewModel mProperty;

    /**
     * Parameters follow field declaration order, and many share a type. Swapping two TextView
     * arguments still compiles but wires the wrong view to a field, so argument order must track
     * the field list exactly.
     */
    protected PropertyDetailsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        PieChart chartMortgage, LineChart chartSaleTransaction, ConstraintLayout clBasiInfo,
        ConstraintLayout clFirst, ConstraintLayout clFloatAgent, ConstraintLayout clHeader,
        ConstraintLayout clPropertyDetails, ConstraintLayout clSubHeading, Guideline guide25,
        Guideline guide30, Guideline guide40, Guideline guide50, Guideline guide55, Guideline guide60,
        Guideline guide75, Guideline guide80, Guideline guideAgentOptions, Guideline guideHeading,
        Guideline guideImage, Guideline guideMainContent, Guideline guideagentimage,
        Guideline guidebackground, SliderLayout imageSlider, TextView ivAgentCall,
        RoundedImageView ivAgentProfile, ImageView ivBack, ImageView ivBank, TextView ivChat,
        ImageView ivEventDetail, ImageView ivInfo, ImageView ivReport, ImageView ivShare,
        ImageView ivShortlist, ImageView ivUpRate, ImageView ivWishlist,
        LinearLayout linearPropertydetailsMapLayout, TextView myr, ProgressBar pbBank,
        RecyclerView rvFacilities, RecyclerView rvFeaturedContent,
        RecyclerView rvRelatedPropertiesPropertyDetail, View sliderBackround,
        FrameLayout subContainer, TextView tvAbout, TextView tvAgentCompany, TextView tvAgentName,
        TextView tvAgentNumber, TextView tvAgentRen, TextView tvAvgPerSqFeet, TextView tvBankRate,
        TextView tvBathroom, TextView tvBedroom, TextView tvCarpark, TextView tvFeaturedContent,
        TextView tvFinancialCheckPropertyDetail, TextView tvInterest, TextView tvInterestAmount,
        TextView tvMortagageEstimation, TextView tvMortgageCalculationPropertyDetail,
        TextView tvNearby, TextView tvPriceProperty, TextView tvPriceSf, TextView tvPrincipal,
        TextView tvPrincipalAmount, TextView tvPropertyCompletion, TextView tvPropertyCompletionValue,
        TextView tvPropertyDeveloper, TextView tvPropertyDeveloperValue, TextView tvPropertyLocation,
        TextView tvPropertyName, TextView tvPropertyTenure, TextView tvPropertyTenureValue,
        TextView tvPropertyType, TextView tvPropertyTypeValue, TextView tvPropertyUnits,
        TextView tvPropertyUnitsValue, TextView tvRange, TextView tvRelatedPropertiesPropertyDetail,
        TextView tvReportProblem, TextView tvSalesTransactions, TextView tvShortlist, TextView tvSize,
        TextView tvTellAFriend, TextView tvTitle, TextView tvUpRate, View vAbout, View vBadges,
        View vBlankAreaGraphPropertyDetail, View vChartSalePropertyDetail,
        View vFinancialCheckPropertyDetail, View vMortgageCalculationPropertyDetail,
        View vMortgageCalculator, View vWhite) {
        // Hands the component, the root view and the count of locally observed fields to
        // ViewDataBinding, which keeps them for later rebinding. Java requires this call before
        // any field assignment.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field is assigned exactly once below. The constructor would not compile if
        // any of them were left unassigned.
        this.chartMortgage = chartMortgage;
        this.chartSaleTransaction = chartSaleTransaction;
        this.clBasiInfo = clBasiInfo;
        this.clFirst = clFirst;
        this.clFloatAgent = clFloatAgent;
        this.clHeader = clHeader;
        this.clPropertyDetails = clPropertyDetails;
        this.clSubHeading = clSubHeading;
        this.guide25 = guide25;
        this.guide30 = guide30;
        this.guide40 = guide40;
        this.guide50 = guide50;
        this.guide55 = guide55;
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
        this.myr = myr;
        this.pbBank = pbBank;
        this.rvFacilities = rvFacilities;
        this.rvFeaturedContent = rvFeaturedContent;
        this.rvRelatedPropertiesPropertyDetail = rvRelatedPropertiesPropertyDetail;
        this.sliderBackround = sliderBackround;
        this.subContainer = subContainer;
        this.tvAbout = tvAbout;
        this.tvAgentCompany = tvAgentCompany;
        this.tvAgentName = tvAgentName;
        this.tvAgentNumber = tvAgentNumber;
        this.tvAgentRen = tvAgentRen;
        this.tvAvgPerSqFeet = tvAvgPerSqFeet;
        this.tvBankRate = tvBankRate;
        this.tvBathroom = tvBathroom;
        this.tvBedroom = tvBedroom;
        this.tvCarpark = tvCarpark;
        this.tvFeaturedContent = tvFeaturedContent;
        this.tvFinancialCheckPropertyDetail = tvFinancialCheckPropertyDetail;
        this.tvInterest = tvInterest;
        this.tvInterestAmount = tvInterestAmount;
        this.tvMortagageEstimation = tvMortagageEstimation;
        this.tvMortgageCalculationPropertyDetail = tvMortgageCalculationPropertyDetail;
        this.tvNearby = tvNearby;
        this.tvPriceProperty = tvPriceProperty;
        this.tvPriceSf = tvPriceSf;
        this.tvPrincipal = tvPrincipal;
        this.tvPrincipalAmount = tvPrincipalAmount;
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
        this.tvRange = tvRange;
        this.tvRelatedPropertiesPropertyDetail = tvRelatedPropertiesPropertyDetail;
        this.tvReportProblem = tvReportProblem;
        this.tvSalesTransactions = tvSalesTransactions;
        this.tvShortlist = tvShortlist;
        this.tvSize = tvSize;
        this.tvTellAFriend = tvTellAFriend;
        this.tvTitle = tvTitle;
        this.tvUpRate = tvUpRate;
        this.vAbout = vAbout;
        this.vBadges = vBadges;
        this.vBlankAreaGraphPropertyDetail = vBlankAreaGraphPropertyDetail;
        this.vChartSalePropertyDetail = vChartSalePropertyDetail;
        this.vFinancialCheckPropertyDetail = vFinancialCheckPropertyDetail;
        this.vMortgageCalculationPropertyDetail = vMortgageCalculationPropertyDetail;
        this.vMortgageCalculator = vMortgageCalculator;
        this.vWhite = vWhite;
    }

    /**
     * Abstract setter, so how the new model is stored and when the views refresh are decided by
     * the concrete binding. The Nullable annotation allows passing null to clear the model.
     */
    public abstract void setProperty(@Nullable PropertyDetailsViewModel property);

    /**
     * Returns whatever mProperty currently holds, which is null if no model has been stored yet.
     */
    @Nullable
    public PropertyDetailsViewModel getProperty() {
        return mProperty;
    }

    /**
     * Same as the four-argument overload, with DataBindingUtil's default component passed in. That
     * default may itself be null if none was ever set.
     */
    @NonNull
    public static PropertyDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Root supplies the layout parameters for the inflated view, following LayoutInflater rules;
     * with attachToRoot true the view is also added to root. For example, calling
     * inflate(inflater, parent, false) gives the view parameters suited to parent but leaves
     * adding it to the caller.
     */
    @NonNull
    public static PropertyDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast relies on DataBindingUtil returning the binding registered for
        // R.layout.activity_property_details, which has to be a subtype of this class for the call
        // to succeed.
        return (PropertyDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_property_details, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and with the default component, so the root view gets no
     * parent-derived layout parameters.
     */
    @NonNull
    public static PropertyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PropertyDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // A null root and false for attach mean the returned root view is detached. The caller
        // must place binding.getRoot() into a view hierarchy, for example with setContentView,
        // before it can appear.
        return (PropertyDetailsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_property_details, null, false, component);
    }

    /**
     * Binds to a view that was already inflated from activity_property_details, using the default
     * component instead of inflating anything new.
     */
    public static PropertyDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PropertyDetailsBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // Delegates to ViewDataBinding's static bind helper together with this layout's id, so the
        // view passed in is expected to be the root of this layout.
        return (PropertyDetailsBinding)bind(component, view, R.layout.activity_property_details);
    }
}
