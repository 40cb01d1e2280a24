/*
 * Declares the typed handle for the property card layout item_my_property_calassify. It holds one
 * final field per view in that layout plus the bindable PropertyThumbnailViewModel, and leaves
 * pushing the model into the views to a subclass through the abstract setMyProperty. The static
 * inflate overloads create a new view tree from that layout, and the bind overloads wrap an
 * existing tree. Both resolve the concrete binding through DataBindingUtil and cast the result to
 * this type. Overloads that take no DataBindingComponent supply DataBindingUtil's default
 * component and delegate to the full form.
 */
package com.beltenor.buysellrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import com.beltenor.buysellrent.R;
import com.beltenor.buysellrent.view.custom.ControlledRoundedImageView;
import com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel;

public abstract class MyPropertyBinding extends ViewDataBinding {
    /**
     * These view references are set once at construction and annotated non-null. The subclass
     * supplies them after finding them in the inflated tree.
     */
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout clFeatures;
    @NonNull
    public final ConstraintLayout clMain;
    @NonNull
    public final FrameLayout flViewscore;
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
    public final ControlledRoundedImageView ivMain;
    @NonNull
    public final ImageView ivPinVerified;
    @NonNull
    public final ImageView ivUrgentSales;
    @NonNull
    public final TextView tvBathroom;
    @NonNull
    public final TextView tvBedroom;
    @NonNull
    public final TextView tvCarpark;
    @NonNull
    public final TextView tvLocationAddress;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvViewscore;
    @Bindable
    protected PropertyThumbnailViewModel mMyProperty;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and tells it how many observable
     * fields the binding tracks. The view arguments come in alphabetical field order, not in
     * view-tree order, so a subclass must match this order exactly.
     */
    protected MyPropertyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, CardView cardView, ConstraintLayout clFeatures, ConstraintLayout clMain, FrameLayout flViewscore, Guideline guide40, ImageView ivBathroom, ImageView ivBedroom, ImageView ivCarpark, ImageView ivExclusive, ImageView ivFavourite, ControlledRoundedImageView ivMain, ImageView ivPinVerified, ImageView ivUrgentSales, TextView tvBathroom, TextView tvBedroom, TextView tvCarpark, TextView tvLocationAddress, TextView tvPrice, TextView tvSubTitle, TextView tvTitle, TextView tvViewscore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.clFeatures = clFeatures;
        this.clMain = clMain;
        this.flViewscore = flViewscore;
        this.guide40 = guide40;
        this.ivBathroom = ivBathroom;
        this.ivBedroom = ivBedroom;
        this.ivCarpark = ivCarpark;
        this.ivExclusive = ivExclusive;
        this.ivFavourite = ivFavourite;
        this.ivMain = ivMain;
        this.ivPinVerified = ivPinVerified;
        this.ivUrgentSales = ivUrgentSales;
        this.tvBathroom = tvBathroom;
        this.tvBedroom = tvBedroom;
        this.tvCarpark = tvCarpark;
        this.tvLocationAddress = tvLocationAddress;
        this.tvPrice = tvPrice;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.tvViewscore = tvViewscore;
    }

    /**
     * MyPropertyBindingImpl stores the model and schedules a rebind. The views change on the next
     * binding pass, not during this call.
     */
    public abstract void setMyProperty(@Nullable PropertyThumbnailViewModel myProperty);

    @Nullable
    public PropertyThumbnailViewModel getMyProperty() {
        return mMyProperty;
    }

    @NonNull
    public static MyPropertyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyPropertyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The cast holds because DataBindingUtil builds the binding class registered for this
        // layout id.
        return (MyPropertyBinding) DataBindingUtil.<MyPropertyBinding>inflate(inflater, R.layout.item_my_property_calassify, root, attachToRoot, component);
    }

    @NonNull
    public static MyPropertyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyPropertyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return (MyPropertyBinding) DataBindingUtil.<MyPropertyBinding>inflate(inflater, R.layout.item_my_property_calassify, null, false, component);
    }

    /**
     * Wraps a view tree already inflated from item_my_property_calassify, using the default
     * component.
     */
    public static MyPropertyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MyPropertyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (MyPropertyBinding) bind(component, view, R.layout.item_my_property_calassify);
    }
}
