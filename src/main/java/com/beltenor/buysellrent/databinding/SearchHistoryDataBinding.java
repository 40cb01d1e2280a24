/*
 * Declares the binding type for the item_intelligent_search layout. It holds seven text view
 * fields, the search-history view-model slot, and static factories that inflate or bind that
 * layout and cast the result to this type. Subclasses fill the fields through the protected
 * constructor and implement setSearchhistory. The factory overloads without a component argument
 * use DataBindingUtil's default component.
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

import com.beltenor.buysellrent.viewmodel.SearchHistoryViewModel;

public abstract class SearchHistoryDataBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvSearchBathroom;
    @NonNull
    public final TextView tvSearchBedroom;
    @NonNull
    public final TextView tvSearchCarpark;
    @NonNull
    public final TextView tvSearchHistoryDate;
    @NonNull
    public final TextView tvSearchHistoryPrice;
    @NonNull
    public final TextView tvSearchHistoryTerm;
    @NonNull
    public final TextView tvSearchHistoryType;

    @Bindable
    protected SearchHistoryViewModel mSearchhistory;

    /**
     * Forwards _localFieldCount to ViewDataBinding. The seven views must arrive in this parameter
     * order, because a subclass passes them positionally from its bindings array.
     */
    protected SearchHistoryDataBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView tvSearchBathroom
        , TextView tvSearchBedroom
        , TextView tvSearchCarpark
        , TextView tvSearchHistoryDate
        , TextView tvSearchHistoryPrice
        , TextView tvSearchHistoryTerm
        , TextView tvSearchHistoryType
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSearchBathroom = tvSearchBathroom;
        this.tvSearchBedroom = tvSearchBedroom;
        this.tvSearchCarpark = tvSearchCarpark;
        this.tvSearchHistoryDate = tvSearchHistoryDate;
        this.tvSearchHistoryPrice = tvSearchHistoryPrice;
        this.tvSearchHistoryTerm = tvSearchHistoryTerm;
        this.tvSearchHistoryType = tvSearchHistoryType;
    }
    public abstract void setSearchhistory(@Nullable SearchHistoryViewModel searchhistory);
    @Nullable
    public SearchHistoryViewModel getSearchhistory() {
        return mSearchhistory;
    }

    @NonNull
    public static SearchHistoryDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchHistoryDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates under root and attaches to it only when attachToRoot is true. The cast relies
        // on the layout producing a binding of this type.
        return (SearchHistoryDataBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.beltenor.buysellrent.R.layout.item_intelligent_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SearchHistoryDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SearchHistoryDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view somewhere itself.
        return (SearchHistoryDataBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.beltenor.buysellrent.R.layout.item_intelligent_search, null, false, bindingComponent);
    }
    public static SearchHistoryDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SearchHistoryDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view that is already inflated from item_intelligent_search instead of inflating
        // a new one.
        return (SearchHistoryDataBinding)bind(bindingComponent, view, com.beltenor.buysellrent.R.layout.item_intelligent_search);
    }
}
