/*
 * Keeps a two-line place entry, a title and a subtitle TextView inside a ConstraintLayout, in step
 * with a GooglePlacesViewModel. A caller passes the model in through setPlaces or setVariable,
 * which sets a dirty bit and asks for a rebind. Later, executeBindings takes and clears the dirty
 * bits under the object's lock, reads the model's title and subtitle, and writes them to the
 * views. The setters and the rebind pass share one piece of state, mDirtyFlags, and every access
 * to it is synchronized on this.
 */
package com.beltenor.buysellrent.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltenor.buysellrent.R;

public class GooglePlacesBindingImpl extends GooglePlacesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives array slots to views that have an id but no bound expression. Slots 0 to 2 are taken
     * by the root and the two bound TextViews, so cl_main gets slot 3 and iv_next gets slot 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cl_main, 3);
        sViewsWithIds.put(R.id.iv_next, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public GooglePlacesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are needed: root, tvTitle, tvSubTitle, cl_main and iv_next.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GooglePlacesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find the bound views, so these views start with
        // no tag.
        this.mboundView0.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Forces the first rebind to write every view before any model is set. With a null model,
        // both texts become null and the subtitle is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the all-ones start value is replaced by the single
                // invalidate bit 0x2. That bit still passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (13 == variableId) {
            setPlaces((com.beltenor.buysellrent.viewmodel.GooglePlacesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaces(@Nullable com.beltenor.buysellrent.viewmodel.GooglePlacesViewModel Places) {
        this.mPlaces = Places;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners on this binding, then schedules the rebind that pushes the
        // new model's text into the views.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under one lock. A setter that runs during the pass
            // therefore sets a fresh bit and triggers another rebind, instead of having its bit
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String placesSubTitle = null;
        int tvSubTitleVISIBLEVISIBLEGONE = 0;
        java.lang.String placesTitle = null;
        com.beltenor.buysellrent.viewmodel.GooglePlacesViewModel places = mPlaces;

        // Either bit 0x1 (model replaced) or bit 0x2 (full invalidate) means the model must be
        // read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both strings null, which clears the texts and sets the
                // subtitle to GONE. A subtitle of "" also gives GONE, while any non-empty subtitle
                // gives VISIBLE.
                if (places != null) {
                    // read places.subTitle
                    placesSubTitle = places.getSubTitle();
                    // read places.title
                    placesTitle = places.getTitle();
                }


                // hide the subtitle when it is empty
                tvSubTitleVISIBLEVISIBLEGONE = ((TextUtils.isEmpty(placesSubTitle)) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, placesSubTitle);
            this.tvSubTitle.setVisibility(tvSubTitleVISIBLEVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, placesTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): places
        flag 1 (0x2L): null
    flag mapping end*/
}
