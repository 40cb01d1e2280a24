/*
 * Binds a PropertyListingViewModel to a horizontal listing row. The constructor captures eight
 * views into the parent's typed fields. The setter and invalidateAll only set dirty bits and
 * request a rebind. executeBindings then takes and clears those bits under the lock, reads five
 * strings from the model, and writes the two image URLs through PropertyImageBindingAdapter and
 * the three texts into TextViews. mDirtyFlags is the state shared between setter calls and the
 * binding pass, so every access to it is synchronized.
 */
package com.beltenor.buysellrent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PropertyListingNewHorizontalBindingImpl extends PropertyListingNewHorizontalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 and 7 of the bindings array are found by view id, not by tag; the constructor
        // casts them to an ImageView and a RecyclerView that executeBindings never writes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362400, 6);
        sViewsWithIds.put(2131362681, 7);
    }

    public PropertyListingNewHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 (clMain) is the root, 1 to 5 are tagged views, and 6 to 7 come from
        // sViewsWithIds. Each index must match its cast in the parent constructor's parameter
        // order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PropertyListingNewHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (com.beltenor.buysellrent.view.custom.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags on slots 0 to 5, the views found by tag; the two views found by id keep
        // theirs.
        this.clMain.setTag(null);
        this.ivDeveloperLogo.setTag(null);
        this.ivMain.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Leaves only bit 1 set, so the first pass runs before any model is assigned and fills the
        // views with null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2L;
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
        if (22 == variableId) {
            setPropertyNewHorizontalListing((com.beltenor.buysellrent.viewmodel.PropertyListingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPropertyNewHorizontalListing(@Nullable com.beltenor.buysellrent.viewmodel.PropertyListingViewModel PropertyNewHorizontalListing) {
        this.mPropertyNewHorizontalListing = PropertyNewHorizontalListing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step: a setter call during this pass sets a fresh bit
        // and gets its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String propertyNewHorizontalListingGetThumbnail_url = null;
        java.lang.String propertyNewHorizontalListingMDeveloperLogo = null;
        com.beltenor.buysellrent.viewmodel.PropertyListingViewModel propertyNewHorizontalListing = mPropertyNewHorizontalListing;
        java.lang.String propertyNewHorizontalListingName = null;
        java.lang.String propertyNewHorizontalListingPriceRange = null;
        java.lang.String propertyNewHorizontalListingNewPropertyAddress = null;

        // Either bit triggers a full re-read; flags 0x1, 0x2 or 0x3 all pass the mask. With a null
        // model all five strings stay null and are passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (propertyNewHorizontalListing != null) {
                    // read PropertyNewHorizontalListing.thumbnail_url
                    propertyNewHorizontalListingGetThumbnail_url = propertyNewHorizontalListing.getThumbnail_url();
                    // read PropertyNewHorizontalListing.mDeveloperLogo
                    propertyNewHorizontalListingMDeveloperLogo = propertyNewHorizontalListing.getMDeveloperLogo();
                    // read PropertyNewHorizontalListing.name
                    propertyNewHorizontalListingName = propertyNewHorizontalListing.getName();
                    // read PropertyNewHorizontalListing.priceRange
                    propertyNewHorizontalListingPriceRange = propertyNewHorizontalListing.getPriceRange();
                    // read PropertyNewHorizontalListing.newPropertyAddress
                    propertyNewHorizontalListingNewPropertyAddress = propertyNewHorizontalListing.getNewPropertyAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.beltenor.buysellrent.viewmodel.PropertyImageBindingAdapter.setImageUrl(this.ivDeveloperLogo, propertyNewHorizontalListingMDeveloperLogo);
            com.beltenor.buysellrent.viewmodel.PropertyImageBindingAdapter.setImageUrl(this.ivMain, propertyNewHorizontalListingGetThumbnail_url);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, propertyNewHorizontalListingPriceRange);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, propertyNewHorizontalListingNewPropertyAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, propertyNewHorizontalListingName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): PropertyNewHorizontalListing
        flag 1 (0x2L): null
    flag mapping end*/
}
