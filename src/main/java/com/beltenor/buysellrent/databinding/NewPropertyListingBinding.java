/*
 * Holds a reference to each view of the item_listing_new_property layout, plus the
 * PropertyListingViewModel bound to it, and leaves the binding logic to a subclass through
 * setPropertyListing. Each inflate overload ends in DataBindingUtil.inflate with this layout,
 * using the default binding component when none is given. bind attaches to a view that is already
 * inflated. The constructor passes the component, root and local field count to ViewDataBinding,
 * then stores each view it receives.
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
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel;

public abstract class NewPropertyListingBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout clFeatures;
    @NonNull
    public final ConstraintLayout clMain;
    @NonNull
    public final ImageView ivBuilding;
    @NonNull
    public final ImageView ivDeveloperLogo;
    @NonNull
    public final ImageView ivFavourite;
    @NonNull
    public final ControlledRoundedImageView ivMain;
    @NonNull
    public final ImageView ivPropertyCount;
    @NonNull
    public final ImageView ivPropertyType;
    @NonNull
    public final ImageView ivVerified;
    @NonNull
    public final RecyclerView rvTags;
    @NonNull
    public final TextView tvBuilding;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvPropertyCount;
    @NonNull
    public final TextView tvPropertyType;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected PropertyListingViewModel mPropertyListing;

    protected NewPropertyListingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        CardView cardView, ConstraintLayout clFeatures, ConstraintLayout clMain, ImageView ivBuilding,
        ImageView ivDeveloperLogo, ImageView ivFavourite, ControlledRoundedImageView ivMain,
        ImageView ivPropertyCount, ImageView ivPropertyType, ImageView ivVerified,
        RecyclerView rvTags, TextView tvBuilding, TextView tvPrice, TextView tvPropertyCount,
        TextView tvPropertyType, TextView tvSubTitle, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.clFeatures = clFeatures;
        this.clMain = clMain;
        this.ivBuilding = ivBuilding;
        this.ivDeveloperLogo = ivDeveloperLogo;
        this.ivFavourite = ivFavourite;
        this.ivMain = ivMain;
        this.ivPropertyCount = ivPropertyCount;
        this.ivPropertyType = ivPropertyType;
        this.ivVerified = ivVerified;
        this.rvTags = rvTags;
        this.tvBuilding = tvBuilding;
        this.tvPrice = tvPrice;
        this.tvPropertyCount = tvPropertyCount;
        this.tvPropertyType = tvPropertyType;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Implemented by the concrete binding, which decides how the view model reaches the views.
     */
    public abstract void setPropertyListing(@Nullable PropertyListingViewModel propertyListing);

    @Nullable
    public PropertyListingViewModel getPropertyListing() {
        return mPropertyListing;
    }

    /**
     * Uses the default DataBindingComponent; when attachToRoot is true, the new view is added to
     * root.
     */
    @NonNull
    public static NewPropertyListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

    }
    @NonNull
    public static NewPropertyListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<NewPropertyListingBinding>inflate(inflater, R.layout.item_listing_new_property, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the parent-dependent layout params of the
     * root view are not applied.
     */
    @NonNull
    public static NewPropertyListingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NewPropertyListingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.<NewPropertyListingBinding>inflate(inflater, R.layout.item_listing_new_property, null, false, component);
    }
    /**
     * The view must come from item_listing_new_property, since that layout id is passed to the
     * lookup along with the default component.
     */
    public static NewPropertyListingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static NewPropertyListingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (NewPropertyListingBinding)bind(component, view, R.layout.item_listing_new_property);
    }
}
