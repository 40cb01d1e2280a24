/*
 * Fills the two text views of the nearby-detail item from a NearbyLocationViewModel. A long of
 * dirty bits records what needs redrawing: setNearby sets bit 0x1, invalidateAll sets bit 0x2, and
 * either bit causes a rebind to be requested. When the rebind runs, executeBindings takes and
 * clears the bits under the lock, reads the subtitle and title from the model, and writes them to
 * the views. No observable fields are watched, so only these two calls mark the binding dirty.
 */
package com.beltenor.buysellrent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beltenor.buysellrent.viewmodel.NearbyLocationViewModel;

public class NearbyDetailImpl extends NearbyDetail {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * Starts with every bit set, but the constructor's call to invalidateAll replaces it with 2
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public NearbyDetailImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the layout's views, with no included layouts
        // and no id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private NearbyDetailImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the subtitle view and slot 1 the title view, in the order the parent
        // constructor takes them; slot 0 is the card root.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[1]);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tags on the bound views after mapping, then the root receives the binding's
        // own tag through setRootTag.
        this.mboundView0.setTag(null);
        this.tvNearbyDetailSubtitle.setTag(null);
        this.tvNearbyDetailTitle.setTag(null);
        setRootTag(root);
        // Schedules a first pass so the views are written even if setNearby is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 11, the id setNearby announces, is accepted; any other id returns false
        // and changes nothing.
        if (11 == variableId) {
            setNearby((NearbyLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNearby(@Nullable NearbyLocationViewModel Nearby) {
        this.mNearby = Nearby;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because the local field count is zero, so there is no observed
        // field to react to.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a setNearby arriving during this
        // pass sets a bit again and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String propSubtitle = null;
        com.beltenor.buysellrent.viewmodel.NearbyLocationViewModel nearby = mNearby;
        java.lang.String propTitle = null;

        // Example: right after construction the flags are 2, and 2 & 0x3 is 2, so the views are
        // written; with flags 0 the pass writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null model both strings stay null, and both text views are then set from
                // null.
                if (nearby != null) {
                    // read nearby.subTitle
                    propSubtitle = nearby.getSubTitle();
                    // read nearby.title
                    propTitle = nearby.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvNearbyDetailSubtitle, propSubtitle);
            TextViewBindingAdapter.setText(this.tvNearbyDetailTitle, propTitle);
        }
    }
}
