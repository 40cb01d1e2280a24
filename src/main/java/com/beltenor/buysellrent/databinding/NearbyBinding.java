/*
 * Declares the typed handle for the item_nearby_location row. It holds final references to the
 * row's container, guideline, icon, arrow image and two TextViews, plus the bindable
 * NearbyLocationViewModel, and leaves setNearby to a subclass. The inflate overloads build a new
 * tree from that layout, and the bind overloads wrap an existing tree. Both go through
 * DataBindingUtil and fill in the default component when none is given.
 */
package com.beltenor.buysellrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltenor.buysellrent.R;
import com.beltenor.buysellrent.viewmodel.NearbyLocationViewModel;

public abstract class NearbyBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final Guideline guideIcon;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivNext;
    @NonNull
    public final TextView tvSubTitle;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected NearbyLocationViewModel mNearby;

    /**
     * View arguments come in alphabetical field order, which the subclass must match when it picks
     * slots.
     */
    protected NearbyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clContent, Guideline guideIcon, ImageView ivIcon, ImageView ivNext, TextView tvSubTitle, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.guideIcon = guideIcon;
        this.ivIcon = ivIcon;
        this.ivNext = ivNext;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    /**
     * The implementation stores the model and schedules a rebind, so the views update on the next
     * pass.
     */
    public abstract void setNearby(@Nullable NearbyLocationViewModel nearby);

    @Nullable
    public NearbyLocationViewModel getNearby() {
        return mNearby;
    }

    @NonNull
    public static NearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot decides whether the new row is added to root, or only takes layout
        // parameters from it.
        return (NearbyBinding) DataBindingUtil.<NearbyBinding>inflate(inflater, R.layout.item_nearby_location, root, attachToRoot, component);
    }

    @NonNull
    public static NearbyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NearbyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given, so the row is neither attached nor given a container's layout
        // parameters.
        return (NearbyBinding) DataBindingUtil.<NearbyBinding>inflate(inflater, R.layout.item_nearby_location, null, false, component);
    }

    public static NearbyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NearbyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast relies on DataBindingUtil returning the binding registered for
        // item_nearby_location.
        return (NearbyBinding) bind(component, view, R.layout.item_nearby_location);
    }
}
