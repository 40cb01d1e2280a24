/*
 * Declares the typed access to the deluxe listing layout: one public final field per view with an
 * id, the bound PropertyListingViewModel, and static factories that inflate
 * R.layout.item_listing_deluxe or attach to a view already built from it. The overloads without a
 * component pass the default DataBindingComponent to the ones that take one. Those in turn hand
 * the work to DataBindingUtil or ViewDataBinding.bind and return the result cast to this type.
 * PropertyListingDeluxBindingImpl fills the fields through the protected constructor and decides
 * how a new model reaches the views.
 */
package com.beltenor.buysellrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Holds state only; a concrete subclass must implement setPropertyListing and the binding steps
 * that ViewDataBinding leaves abstract.
 */
public abstract class PropertyListingDeluxBinding extends androidx.databinding.ViewDataBinding {

    // views
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clFeatures;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clMain;
    /**
     * PropertyListingDeluxBindingImpl shows or hides this whole container by whether the green
     * shoutout text is empty.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clShoutoutGreen;
    /**
     * Shown or hidden as a whole by whether the red shoutout text is empty.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clShoutoutRed;
    @NonNull
    public final com.beltenor.buysellrent.view.custom.RoundedImageView ivAgentProfile;
    @NonNull
    public final android.widget.ImageView ivBathroom;
    @NonNull
    public final android.widget.ImageView ivBedroom;
    @NonNull
    public final android.widget.ImageView ivCarpark;
    @NonNull
    public final android.widget.ImageView ivFavourite;
    @NonNull
    public final android.widget.ImageView ivGreenBackground;
    @NonNull
    public final android.widget.ImageView ivLocation;
    /**
     * A ControlledRoundedImageView rather than a plain ImageView, so the subclass's cast for this
     * slot must name that type.
     */
    @NonNull
    public final com.beltenor.buysellrent.view.custom.ControlledRoundedImageView ivMain;
    @NonNull
    public final android.widget.ImageView ivRedBackground;
    @NonNull
    public final android.widget.ImageView ivSqft;
    /**
     * PropertyListingDeluxBindingImpl never writes to this list, so its adapter and items must be
     * set by the code that holds the binding.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTags;
    @NonNull
    public final android.widget.TextView tvAgentInfo;
    @NonNull
    public final android.widget.TextView tvBathroom;
    @NonNull
    public final android.widget.TextView tvBedroom;
    @NonNull
    public final android.widget.TextView tvCarpark;
    /**
     * Receives the agent message text, and is hidden when that text is empty.
     */
    @NonNull
    public final android.widget.TextView tvChat;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvShoutoutGreen;
    @NonNull
    public final android.widget.TextView tvShoutoutRed;
    @NonNull
    public final android.widget.TextView tvSqft;
    @NonNull
    public final android.widget.TextView tvSubPostedTime;
    @NonNull
    public final android.widget.TextView tvSubTitle;
    @NonNull
    public final android.widget.TextView tvTitle;
    // variables
    @Bindable
    protected com.beltenor.buysellrent.viewmodel.PropertyListingViewModel mPropertyListing;

    /**
     * Parameters arrive in field order, and the subclass's casts must follow that same order or a
     * field gets the wrong view.
     */
    protected PropertyListingDeluxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , androidx.cardview.widget.CardView cardView
        , androidx.constraintlayout.widget.ConstraintLayout clFeatures
        , androidx.constraintlayout.widget.ConstraintLayout clMain
        , androidx.constraintlayout.widget.ConstraintLayout clShoutoutGreen
        , androidx.constraintlayout.widget.ConstraintLayout clShoutoutRed
        , com.beltenor.buysellrent.view.custom.RoundedImageView ivAgentProfile
        , android.widget.ImageView ivBathroom
        , android.widget.ImageView ivBedroom
        , android.widget.ImageView ivCarpark
        , android.widget.ImageView ivFavourite
        , android.widget.ImageView ivGreenBackground
        , android.widget.ImageView ivLocation
        , com.beltenor.buysellrent.view.custom.ControlledRoundedImageView ivMain
        , android.widget.ImageView ivRedBackground
        , android.widget.ImageView ivSqft
        , androidx.recyclerview.widget.RecyclerView rvTags
        , android.widget.TextView tvAgentInfo
        , android.widget.TextView tvBathroom
        , android.widget.TextView tvBedroom
        , android.widget.TextView tvCarpark
        , android.widget.TextView tvChat
        , android.widget.TextView tvPrice
        , android.widget.TextView tvShoutoutGreen
        , android.widget.TextView tvShoutoutRed
        , android.widget.TextView tvSqft
        , android.widget.TextView tvSubPostedTime
        , android.widget.TextView tvSubTitle
        , android.widget.TextView tvTitle
        ) {
        // localFieldCount sizes the base class's table of observed fields;
        // PropertyListingDeluxBindingImpl passes 0, so none are tracked.
        super(bindingComponent, root, localFieldCount);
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
     * PropertyListingDeluxBindingImpl stores the model, sets its dirty bit and requests a rebind;
     * null is accepted and clears the views.
     */
    public abstract void setPropertyListing(@Nullable com.beltenor.buysellrent.viewmodel.PropertyListingViewModel PropertyListing);
    /**
     * Returns the model last passed to setPropertyListing, or null before any call.
     */
    @Nullable
    public com.beltenor.buysellrent.viewmodel.PropertyListingViewModel getPropertyListing() {
        return mPropertyListing;
    }

    /**
     * Uses the default component, which is null unless the app has set one through
     * DataBindingUtil.setDefaultComponent.
     */
    @NonNull
    public static PropertyListingDeluxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PropertyListingDeluxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot false, the parent only supplies layout params, which suits list rows
        // that the list itself attaches.
        return androidx.databinding.DataBindingUtil.<PropertyListingDeluxBinding>inflate(inflater, com.beltenor.buysellrent.R.layout.item_listing_deluxe, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PropertyListingDeluxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PropertyListingDeluxBinding inflate(@NonNull LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the root view gets no layout params from a container, so use the
        // overload with root for rows placed in a list.
        return androidx.databinding.DataBindingUtil.<PropertyListingDeluxBinding>inflate(inflater, com.beltenor.buysellrent.R.layout.item_listing_deluxe, null, false, bindingComponent);
    }
    /**
     * Wraps a view that was already inflated from item_listing_deluxe, using the default
     * component.
     */
    public static PropertyListingDeluxBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PropertyListingDeluxBinding bind(@NonNull View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from this layout, so the returned binding is of
        // this type.
        return (PropertyListingDeluxBinding)bind(bindingComponent, view, com.beltenor.buysellrent.R.layout.item_listing_deluxe);
    }

}
