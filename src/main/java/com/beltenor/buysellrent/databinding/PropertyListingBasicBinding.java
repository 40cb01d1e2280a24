/*
 * Declares the typed view fields and factory methods for the item_listing_basic layout, which
 * holds one PropertyListingViewModel. The inflate overloads inflate that layout through
 * DataBindingUtil and cast the result, while the bind overloads attach to a view that is already
 * inflated. Overloads that take no component use DataBindingUtil's default component. A subclass
 * passes every view to the constructor; the model is set through the abstract setter and read back
 * with getPropertyListing.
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
import androidx.recyclerview.widget.RecyclerView;

import com.beltenor.buysellrent.R;
import com.beltenor.buysellrent.view.custom.ControlledRoundedImageView;
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel;

/**
 * Abstract, so the object that inflate or bind returns is a subclass that implements
 * setPropertyListing and the binding pass.
 */
public abstract class PropertyListingBasicBinding extends ViewDataBinding {

    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout clFeatures;
    @NonNull
    public final ConstraintLayout clMain;
    @NonNull
    public final Guideline guide40;
    @NonNull
    public final ImageView ivBathroom;
    @NonNull
    public final ImageView ivBedroom;
    @NonNull
    public final ImageView ivCarpark;
    @NonNull
    public final ImageView ivExclusive;
    @NonNull
    public final ImageView ivFavourite;
    @NonNull
    public final ImageView ivLocation;
    @NonNull
    public final ControlledRoundedImageView ivMain;
    @NonNull
    public final ImageView ivSqft;
    @NonNull
    public final ImageView ivUrgentSales;
    @NonNull
    public final RecyclerView rvTags;
    @NonNull
    public final TextView tvBathroom;
    @NonNull
    public final TextView tvBedroom;
    @NonNull
    public final TextView tvCarpark;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSqft;
    @NonNull
    public final TextView tvSubPostedTime;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected PropertyListingViewModel mPropertyListing;

    /**
     * Called by a subclass with views already located in the layout; each is stored unchanged in
     * its final field, so the argument order must match this parameter list.
     */
    protected PropertyListingBasicBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            CardView cardView, ConstraintLayout clFeatures, ConstraintLayout clMain,
            Guideline guide40, ImageView ivBathroom, ImageView ivBedroom, ImageView ivCarpark,
            ImageView ivExclusive, ImageView ivFavourite, ImageView ivLocation,
            ControlledRoundedImageView ivMain, ImageView ivSqft, ImageView ivUrgentSales, RecyclerView rvTags,
            TextView tvBathroom, TextView tvBedroom, TextView tvCarpark, TextView tvPrice,
            TextView tvSqft, TextView tvSubPostedTime, TextView tvSubTitle, TextView tvTitle) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track for this
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.clFeatures = clFeatures;
        this.clMain = clMain;
        this.guide40 = guide40;
        this.ivBathroom = ivBathroom;
        this.ivBedroom = ivBedroom;
        this.ivCarpark = ivCarpark;
        this.ivExclusive = ivExclusive;
        this.ivFavourite = ivFavourite;
        this.ivLocation = ivLocation;
        this.ivMain = ivMain;
        this.ivSqft = ivSqft;
        this.ivUrgentSales = ivUrgentSales;
        this.rvTags = rvTags;
        this.tvBathroom = tvBathroom;
        this.tvBedroom = tvBedroom;
        this.tvCarpark = tvCarpark;
        this.tvPrice = tvPrice;
        this.tvSqft = tvSqft;
        this.tvSubPostedTime = tvSubPostedTime;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    public abstract void setPropertyListing(             @Nullable
             PropertyListingViewModel propertyListing);

    /**
     * Returns the stored model as is, or null before one is set.
     */
    @Nullable
    public PropertyListingViewModel getPropertyListing() {
        return mPropertyListing;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout params.
     */
    @NonNull
    public static PropertyListingBasicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PropertyListingBasicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast throws ClassCastException if the binding created for item_listing_basic is not
        // a PropertyListingBasicBinding.
        return (PropertyListingBasicBinding) DataBindingUtil.inflate(inflater, R.layout.item_listing_basic, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and no attach, so the root's layout params from XML are not applied
     * until it is added to a parent.
     */
    @NonNull
    public static PropertyListingBasicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PropertyListingBasicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        return (PropertyListingBasicBinding) DataBindingUtil.inflate(inflater, R.layout.item_listing_basic, null, false, component);
    }
    /**
     * For a view already inflated from item_listing_basic, using the default component.
     */
    public static PropertyListingBasicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PropertyListingBasicBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // If the view already has a binding, DataBindingUtil returns that one instead of creating
        // a new one.
        return (PropertyListingBasicBinding)bind(component, view, R.layout.item_listing_basic);
    }
}
