/*
 * Binds a PropertyThumbnailViewModel onto a rounded image and three text views in a
 * ConstraintLayout row. setProperty, reached directly or through setVariable with id 19, saves the
 * model, raises bit 0x1 and requests a rebind; invalidateAll sets the flags to 0x2. The deferred
 * executeBindings swaps the flags for zero under the lock, reads price, address, title and image
 * from the model and pushes them out through the image URL adapter and TextViewBindingAdapter.
 */
package com.beltenor.buysellrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RelatedPropertyBindingImpl extends RelatedPropertyBinding {

    /**
     * With no included layouts and no id-only views, both lookup tables are null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RelatedPropertyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RelatedPropertyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes ivMain, 4 tvLocation, 3 tvName and 2 tvPrice, matching the parent
        // constructor's order; swapping two TextView slots would still compile and show text in
        // the wrong view.
        super(bindingComponent, root, 0
            , (com.beltenor.buysellrent.view.custom.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivMain.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLocation.setTag(null);
        this.tvName.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        // Forces an initial pass so the row is filled, or blanked when no model is set, before the
        // first setProperty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: setProperty leaves 0x1, a following invalidateAll leaves 0x2, and
                // executeBindings still rebinds every view because 0x2 & 0x3 is nonzero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, since the field starts as
            // all ones and invalidateAll leaves 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the binding id of the "property" variable
        if (19 == variableId) {
            setProperty((com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel) variable);
        }
        else {
            // Any id other than 19 is rejected, and the false result tells the caller the variable
            // does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProperty(@Nullable com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel Property) {
        this.mProperty = Property;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under id 19 before the rebind is even scheduled.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together so a concurrent setProperty sets a new bit and
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mPropertyPropPrice = null;
        java.lang.String mPropertyPropAddress = null;
        java.lang.String mPropertyPropTitleJavaLangString = null;
        // A single read keeps the four values consistent with one model.
        com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel Property = mProperty;
        java.lang.String mPropertyPropImage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null property leaves every local null, clearing all four views.
                if (Property != null) {
                    // read Property.propPrice
                    mPropertyPropPrice = Property.getPropPrice();
                    // read Property.propAddress
                    mPropertyPropAddress = Property.getPropAddress();
                    // read Property.propTitle
                    mPropertyPropTitleJavaLangString = Property.getPropTitle();
                    // read Property.propImage
                    mPropertyPropImage = Property.getPropImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.beltenor.buysellrent.viewmodel.PropertyImageBindingAdapter.setImageUrl(this.ivMain, mPropertyPropImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, mPropertyPropAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, mPropertyPropTitleJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, mPropertyPropPrice);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): property
        flag 1 (0x2L): null
    flag mapping end*/
}
