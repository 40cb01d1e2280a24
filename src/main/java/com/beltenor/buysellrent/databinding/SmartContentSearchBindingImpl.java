/*
 * Binds a SmartContentSearchViewModel to a layout whose root is a ConstraintLayout holding an
 * image view and a title text view. Setting the view model, directly or through setVariable, marks
 * a dirty bit and requests a rebind. executeBindings later snapshots and clears the bits under the
 * object lock, reads the title and image URL, and pushes them to the two views. Only reassigning
 * the view model or calling invalidateAll triggers a refresh, because no observable fields are
 * tracked.
 */
package com.beltenor.buysellrent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltenor.buysellrent.viewmodel.SmartContentSearchViewModel;

public class SmartContentSearchBindingImpl extends SmartContentSearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SmartContentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the root for 3 views: index 0 is the root layout, 1 the image and 2
        // the title, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SmartContentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, consistent with onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivSmartSearchList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSmartSearchListTitle.setTag(null);
        setRootTag(root);
        // Sets the initial dirty state so the first executeBindings fills both views even before a
        // view model is assigned, in that case with nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces any pending bits with flag 1,
                // which the 0x3 mask in executeBindings still catches.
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
        // 21 is the generated id of the "smartcontentsearch" variable
        if (21 == variableId) {
            // A variable of another type fails this cast with ClassCastException, while any other
            // id returns false and changes nothing.
            setSmartcontentsearch((SmartContentSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSmartcontentsearch(@Nullable SmartContentSearchViewModel Smartcontentsearch) {
        this.mSmartcontentsearch = Smartcontentsearch;
        synchronized(this) {
            // Sets flag 0 under the lock shared with executeBindings, so a change that arrives
            // mid-bind is kept for the next pass instead of being wiped by the reset.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear in one locked step: for example, flags 0x3 become the local 0x3 and the
        // field becomes 0, so later setter calls start a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String smartcontentsearchTitle = null;
        java.lang.String smartcontentsearchImageUrl = null;
        com.beltenor.buysellrent.viewmodel.SmartContentSearchViewModel smartcontentsearch = mSmartcontentsearch;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model both strings stay null, and those nulls are passed on to
                // the two adapters.
                if (smartcontentsearch != null) {
                    // read smartcontentsearch.title
                    smartcontentsearchTitle = smartcontentsearch.getTitle();
                    // read smartcontentsearch.imageUrl
                    smartcontentsearchImageUrl = smartcontentsearch.getImageUrl();
                }
        }
        // Both flags share one mask, so any change rebinds the image and the title together.
        if ((dirtyFlags & 0x3L) != 0) {

            com.beltenor.buysellrent.viewmodel.PropertyImageBindingAdapter.setImageUrl(this.ivSmartSearchList, smartcontentsearchImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSmartSearchListTitle, smartcontentsearchTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): smartcontentsearch
        flag 1 (0x2L): null
    flag mapping end*/
}
