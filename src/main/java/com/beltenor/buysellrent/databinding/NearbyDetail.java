/*
 * Binds the item_nearby_detail layout. This class holds the layout's two text views and the
 * NearbyLocationViewModel they show, and leaves writing values to those views to its concrete
 * subclass. The inflate overloads build a new view tree from the layout. The bind overloads attach
 * to a view already inflated from it. Every overload without a component argument passes
 * DataBindingUtil's default component. Callers hand over the model through setNearby, which the
 * subclass implements so that the views get refreshed.
 */
package com.beltenor.buysellrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltenor.buysellrent.R;
import com.beltenor.buysellrent.viewmodel.NearbyLocationViewModel;

public abstract class NearbyDetail extends ViewDataBinding {
    @NonNull
    public final TextView tvNearbyDetailSubtitle;
    @NonNull
    public final TextView tvNearbyDetailTitle;
    /**
     * Marked bindable so a change can be announced. Only the subclass's setNearby writes it, and
     * it may be null, in which case getNearby returns null.
     */
    @Bindable
    protected NearbyLocationViewModel mNearby;

    protected NearbyDetail(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                           TextView tvNearbyDetailSubtitle, TextView tvNearbyDetailTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNearbyDetailSubtitle = tvNearbyDetailSubtitle;
        this.tvNearbyDetailTitle = tvNearbyDetailTitle;
    }

    /**
     * Implementations must store the model in mNearby and schedule a rebind; passing null clears
     * what the views show.
     */
    public abstract void setNearby(@Nullable NearbyLocationViewModel nearby);

    @Nullable
    public NearbyLocationViewModel getNearby() {
        return mNearby;
    }

    @NonNull
    public static NearbyDetail inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                       boolean attachToRoot) {
        // Delegates to the four-argument form with the default component, so both paths inflate
        // the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NearbyDetail inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                       boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The root and attachToRoot flag are passed through unchanged, so attaching follows the
        // usual LayoutInflater rules for these two arguments.
        return DataBindingUtil.<NearbyDetail>inflate(inflater, R.layout.item_nearby_detail, root, attachToRoot,
                bindingComponent);
    }

    @NonNull
    public static NearbyDetail inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NearbyDetail inflate(@NonNull LayoutInflater inflater,
                                       @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the returned tree is not attached
        // anywhere and the caller must add it.
        return DataBindingUtil.<NearbyDetail>inflate(inflater, R.layout.item_nearby_detail, null, false,
                bindingComponent);
    }

    public static NearbyDetail bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NearbyDetail bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells the library which binding to build; the cast assumes the view was
        // inflated from item_nearby_detail.
        return (NearbyDetail)bind(bindingComponent, view, R.layout.item_nearby_detail);
    }
}
