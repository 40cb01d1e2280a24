/*
 * Binds the item_dashboard_featured_projects layout, a featured-project card. This class keeps
 * references to six of the layout's views: a rounded main image, a favourite icon and four text
 * views. It also holds the PropertyThumbnailViewModel they show, while its concrete subclass
 * writes the values. The inflate overloads create a new view tree from that layout, and the bind
 * overloads attach to a view already inflated from it. Each overload that takes no component uses
 * DataBindingUtil's default one. A model is supplied through setNewProperty, which subclasses
 * implement so that a rebind is scheduled.
 */
package com.beltenor.buysellrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltenor.buysellrent.R;
import com.beltenor.buysellrent.view.custom.RoundedImageView;
import com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel;

public abstract class NewPropertyBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView imgMain;
    @NonNull
    public final ImageView ivFavourite;
    @NonNull
    public final TextView tvFeatured;
    @NonNull
    public final TextView tvFirstName;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvTitle;
    /**
     * Marked bindable so changes can be announced. Only setNewProperty in the subclass assigns it,
     * and getNewProperty returns it as is, possibly null.
     */
    @Bindable
    protected PropertyThumbnailViewModel mNewProperty;

    /**
     * Only stores the view references in the order given; the subclass decides which slot of the
     * mapped layout feeds which field.
     */
    protected NewPropertyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                 RoundedImageView imgMain, ImageView ivFavourite, TextView tvFeatured, TextView tvFirstName,
                                 TextView tvLocation, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgMain = imgMain;
        this.ivFavourite = ivFavourite;
        this.tvFeatured = tvFeatured;
        this.tvFirstName = tvFirstName;
        this.tvLocation = tvLocation;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations store the model and request a rebind; null is allowed and clears the shown
     * values.
     */
    public abstract void setNewProperty(@Nullable PropertyThumbnailViewModel newProperty);

    @Nullable
    public PropertyThumbnailViewModel getNewProperty() {
        return mNewProperty;
    }

    @NonNull
    public static NewPropertyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot) {
        // Uses the default component and otherwise behaves like the four-argument form below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewPropertyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The root and attach flag go straight to the inflater, so whether the card is attached
        // depends on those two arguments.
        return DataBindingUtil.<NewPropertyBinding>inflate(inflater, R.layout.item_dashboard_featured_projects, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static NewPropertyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NewPropertyBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable DataBindingComponent bindingComponent) {
        // No parent is given and attachToRoot is false, so the caller must add the returned root
        // to a container.
        return DataBindingUtil.<NewPropertyBinding>inflate(inflater, R.layout.item_dashboard_featured_projects, null, false,
                bindingComponent);
    }

    public static NewPropertyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NewPropertyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id selects the binding to build; the cast holds only for a view inflated from
        // item_dashboard_featured_projects.
        return (NewPropertyBinding)bind(bindingComponent, view, R.layout.item_dashboard_featured_projects);
    }
}
