/*
 * Concrete binding for the header layout. The constructor maps three slots, setSmartBinding stores
 * the model and requests a rebind, and executeBindings writes the model's smartContentTitle into
 * tvSmartContentTitle. mDirtyFlags, guarded by synchronized(this), uses 0x1 for a new model and
 * 0x2 for a full invalidate. The SliderLayout is handed to the parent's field but receives no data
 * from this class.
 */
package com.beltenor.buysellrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltenor.buysellrent.R;

public class SmartContentHeaderDataBindingImpl extends SmartContentHeaderDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the slider is mapped by id, to slot 2. Slot 0 is the root and slot 1 is the title view,
     * whose tag the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image_slider, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings returns 3 slots, indices 0 to 2, matching the casts in the private constructor.
     */
    public SmartContentHeaderDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SmartContentHeaderDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.glide.slider.library.SliderLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSmartContentTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x2 and overwrites any pending 0x1. Both trigger the same work because
     * executeBindings tests 0x3.
     */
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

    /**
     * Only id 18 is accepted and is routed to setSmartBinding. Other ids return false with no
     * state change.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (18 == variableId) {
            setSmartBinding((com.beltenor.buysellrent.viewmodel.SmartContentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, sets 0x1 under the lock, notifies property 18 and schedules a rebind. The
     * title updates in the next executeBindings, not here.
     */
    @Override
    public void setSmartBinding(@Nullable com.beltenor.buysellrent.viewmodel.SmartContentViewModel smartBinding) {
        this.mSmartBinding = smartBinding;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    /**
     * There are no observed fields, so changes inside the model do not reach the view until the
     * model is set again or the binding is invalidated.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags while holding the lock, so a concurrent setter schedules a new pass instead
     * of being lost. A null model yields a null title.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.beltenor.buysellrent.viewmodel.SmartContentViewModel smartBinding = mSmartBinding;
        java.lang.String smartBindingSmartContentTitleTextViewAndroidTextAndroidStringSmartContentTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (smartBinding != null) {
                    // read smartBinding.smartContentTitle
                    smartBindingSmartContentTitleTextViewAndroidTextAndroidStringSmartContentTitle = smartBinding.getSmartContentTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSmartContentTitle, smartBindingSmartContentTitleTextViewAndroidTextAndroidStringSmartContentTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
