/*
 * Fills a nearby-location row from a NearbyLocationViewModel. An int image value goes to
 * NearbyBindingAdapter.setImageUrl for the icon, and the title and subtitle strings go to their
 * TextViews. setNearby or setVariable stores the model and sets dirty bit 0x1, and invalidateAll
 * sets bit 0x2. executeBindings takes and clears the bits under the object's lock; if either bit
 * was set, it rereads the model and rewrites all three views.
 */
package com.beltenor.buysellrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltenor.buysellrent.R;

public class NearbyBindingImpl extends NearbyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 6 hold the guideline, the content layout and the arrow, which have ids but no
     * bound values. Slots 1 to 3 are the icon, title and subtitle, and slot 0 is the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guide_icon, 4);
        sViewsWithIds.put(R.id.cl_content, 5);
        sViewsWithIds.put(R.id.iv_next, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public NearbyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover the root, three bound views and three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NearbyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivIcon.setTag(null);
        // The root ConstraintLayout has no field in NearbyBinding, so it is held here and used
        // only to clear its tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The first pass runs with no model, so the icon receives 0 and both texts are cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 11 is this binding's id for the nearby variable; any other id returns false.
        if (11 == variableId) {
            setNearby((com.beltenor.buysellrent.viewmodel.NearbyLocationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNearby(@Nullable com.beltenor.buysellrent.viewmodel.NearbyLocationViewModel Nearby) {
        this.mNearby = Nearby;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under one lock keeps a setNearby call made during the pass from
            // losing its bit.
            mDirtyFlags = 0;
        }
        // The image is an int, so with a null model it stays 0 rather than null, and 0 is what
        // setImageUrl receives.
        int nearbyImage = 0;
        java.lang.String nearbySubTitle = null;
        java.lang.String nearbyTitle = null;
        com.beltenor.buysellrent.viewmodel.NearbyLocationViewModel nearby = mNearby;

        // For example, after setNearby the bits are 0x1, and 0x1 & 0x3 = 0x1. The model is reread
        // and all three views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {



                if (nearby != null) {
                    // read nearby.image
                    nearbyImage = nearby.getImage();
                    // read nearby.subTitle
                    nearbySubTitle = nearby.getSubTitle();
                    // read nearby.title
                    nearbyTitle = nearby.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.beltenor.buysellrent.viewmodel.NearbyBindingAdapter.setImageUrl(this.ivIcon, nearbyImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, nearbySubTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, nearbyTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nearby
        flag 1 (0x2L): null
    flag mapping end*/
}
