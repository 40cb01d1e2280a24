/*
 * Wires up the views of a layout that has no bound variables. A static table maps each view id to
 * a slot in a nine-element array, and the private constructor hands those slots to the base class
 * as typed views. The dirty-flag methods keep the normal rebind cycle running even though there
 * are no expressions to apply.
 */
package com.beltenor.buysellrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.qiscus.sdk.chat.core.R;

public class ActivitySmartContentDetailBindingImpl extends ActivitySmartContentDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is taken by the root view, so ids are numbered 1 to 8, and the count of 9 passed
        // to mapBindings must cover the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        // view ids mapped to their index in the bindings array
        sViewsWithIds.put(2131362730, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(2131362449, 3);
        sViewsWithIds.put(2131362054, 4);
        sViewsWithIds.put(2131362444, 5);
        sViewsWithIds.put(2131363235, 6);
        sViewsWithIds.put(2131363232, 7);
        sViewsWithIds.put(2131363390, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySmartContentDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySmartContentDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields are matched to slots by index, not by table order. For example, the id stored at
        // slot 2 (R.id.tv_title) becomes tvTitle, while slot 1 becomes smartIvBack, so any change
        // to the table needs the same change here. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.webkit.WebView) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the marker tag read while mapping the root, and setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough with no variables to track, and it replaces the all-ones start
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs, since both the field's
            // start value and invalidateAll leave the flags non-zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting the flags under the same lock as invalidateAll means a concurrent
        // invalidation is either consumed now or left for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
