/*
 * Fills a featured-project card from a PropertyThumbnailViewModel: the rounded image receives the
 * image string through PropertyImageBindingAdapter, and three text views receive the title,
 * address and price. Dirty tracking matches NearbyDetailImpl: setNewProperty sets bit 0x1,
 * invalidateAll sets bit 0x2, and executeBindings reads and clears both under the lock before
 * reading the model. The featured label and the favourite icon are kept as fields but are never
 * written by this class.
 */
package com.beltenor.buysellrent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.beltenor.buysellrent.R;
import com.beltenor.buysellrent.viewmodel.PropertyImageBindingAdapter;
import com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel;

public class NewPropertyBindingImpl extends NewPropertyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps the ids of the featured label and the favourite icon to slots 5 and 6 so
        // mapBindings can place them, although no value is bound to either.
        sViewsWithIds.put(R.id.tv_featured, 5);
        sViewsWithIds.put(R.id.iv_favourite, 6);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;

    public NewPropertyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 is the root, slots 1 to 4 are the bound views, and slots 5 and 6
        // come from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private NewPropertyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from field order: slot 1 is the image, slot 2 goes to tvTitle, 3 to
        // tvFirstName and 4 to tvLocation, so any change to the slots must keep this list in step.
        super(bindingComponent, root, 0, (com.beltenor.buysellrent.view.custom.RoundedImageView) bindings[1],
                (android.widget.ImageView) bindings[6], (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[2]);
        // Tags are cleared only on the root and the four views that receive values; tvFeatured and
        // ivFavourite are left as they are.
        this.imgMain.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFirstName.setTag(null);
        this.tvLocation.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass writes the views even before any model arrives.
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
        // Only variable id 5, the id setNewProperty announces, is accepted; other ids return
        // false.
        if (5 == variableId) {
            setNewProperty((PropertyThumbnailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setNewProperty(@Nullable PropertyThumbnailViewModel NewProperty) {
        this.mNewProperty = NewProperty;
        synchronized(this) {
            // The bit is set under the lock so a concurrent executeBindings either sees it or
            // leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, since the local field count is zero, so every call returns
        // false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together so that a model set while this pass runs marks the
        // binding dirty again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String propAddress = null;
        com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel newProperty = mNewProperty;
        java.lang.String propTitle = null;
        java.lang.String propImage = null;
        java.lang.String propPrice = null;

        // Example: after construction the flags are 2, and 2 & 0x3 is 2, so all four values are
        // read; with flags 0 nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null model leaves all four strings null, and those nulls are passed on to the
                // image adapter and the text views.
                if (newProperty != null) {
                    // read newProperty.propAddress
                    propAddress = newProperty.getPropAddress();
                    // read newProperty.propTitle
                    propTitle = newProperty.getPropTitle();
                    // read newProperty.propImage
                    propImage = newProperty.getPropImage();
                    // read newProperty.propPrice
                    propPrice = newProperty.getPropPrice();
                }
        }
        // The pairing is by field, not by name: tvFirstName receives propTitle, tvLocation
        // receives propAddress and tvTitle receives propPrice.
        if ((dirtyFlags & 0x3L) != 0) {

            PropertyImageBindingAdapter.setImageUrl(this.imgMain, propImage);
            TextViewBindingAdapter.setText(this.tvFirstName, propTitle);
            TextViewBindingAdapter.setText(this.tvLocation, propAddress);
            TextViewBindingAdapter.setText(this.tvTitle, propPrice);
        }
    }
}
