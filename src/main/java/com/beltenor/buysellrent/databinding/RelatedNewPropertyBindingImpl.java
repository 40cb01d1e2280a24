/*
 * Pushes a NewPropertyRelatedViewModel into one RoundedImageView and three TextViews under a root
 * ConstraintLayout. setRelated, or setVariable with id 17, stores the model, sets dirty bit 0x1
 * and asks for a rebind, while invalidateAll replaces the flags with 0x2. executeBindings later
 * takes and clears the flags, reads title, address, thumbnail and price from the model, and hands
 * them to the image URL adapter and TextViewBindingAdapter. mDirtyFlags is the state shared
 * between the setters and the binding pass, and each access to it here is synchronized on this.
 */
package com.beltenor.buysellrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RelatedNewPropertyBindingImpl extends RelatedNewPropertyBinding {

    /**
     * Both tables are null, so the layout has no included layouts and no id-only views for
     * mapBindings to handle.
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

    public RelatedNewPropertyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree from root and fills an array of 5 slots, slot 0 being the
        // root ConstraintLayout and 1 to 4 the bound children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RelatedNewPropertyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, so no observable field is ever registered, which is why
        // onFieldChange can return false.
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
        // Schedules the first pass, so the views get null text and a null image even if setRelated
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is replaced; executeBindings tests
                // 0x3, so either bit still rebinds all four views.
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
        // 17 is the binding id of the "related" variable
        if (17 == variableId) {
            setRelated((com.beltenor.buysellrent.viewmodel.newpropertydetail.NewPropertyRelatedViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRelated(@Nullable com.beltenor.buysellrent.viewmodel.newpropertydetail.NewPropertyRelatedViewModel Related) {
        this.mRelated = Related;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        // The rebind is deferred, so several setRelated calls before the next pass collapse into
        // one executeBindings that uses the last model.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing in one locked step means a setter running mid-pass sets a fresh bit
        // and earns another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mRelatedMRelatedTitle = null;
        java.lang.String mRelatedRelatedImageThumb = null;
        java.lang.String mRelatedMRelatedAddress = null;
        // Reads mRelated once so all four values come from the same model even if it is replaced
        // during the pass.
        com.beltenor.buysellrent.viewmodel.newpropertydetail.NewPropertyRelatedViewModel Related = mRelated;
        java.lang.String mRelatedRelatedPrice = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all four locals stay null, so the image adapter gets null and
                // the text views are emptied.
                if (Related != null) {
                    // read Related.mRelatedTitle
                    mRelatedMRelatedTitle = Related.getMRelatedTitle();
                    // read Related.mRelatedAddress
                    mRelatedMRelatedAddress = Related.getMRelatedAddress();
                    // read Related.relatedImageThumb
                    mRelatedRelatedImageThumb = Related.getRelatedImageThumb();
                    // read Related.relatedPrice
                    mRelatedRelatedPrice = Related.getRelatedPrice();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.beltenor.buysellrent.viewmodel.PropertyImageBindingAdapter.setImageUrl(this.ivMain, mRelatedRelatedImageThumb);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, mRelatedMRelatedAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, mRelatedMRelatedTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, mRelatedRelatedPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): related
        flag 1 (0x2L): null
    flag mapping end*/
}
