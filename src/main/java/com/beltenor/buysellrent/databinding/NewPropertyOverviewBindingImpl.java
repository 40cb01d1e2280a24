/*
 * Connects a NewPropertyDetailsViewModel to the overview tab, where six text views show the bath,
 * bedroom, built year, completion date, unit count and tenure strings read from the model.
 * setOverview or invalidateAll sets a dirty bit and requests a rebind. executeBindings later takes
 * the bits under a lock and rewrites all six texts whenever bit 0x1 or 0x2 is set. Nine views are
 * resolved from the layout, with slot 0 holding the NestedScrollView root.
 */
package com.beltenor.buysellrent.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.beltenor.buysellrent.R;

public class NewPropertyOverviewBindingImpl extends NewPropertyOverviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the features title row (slot 7) and the type text view (slot 8) are found by id
        // here, and neither receives a value in executeBindings.
        sViewsWithIds.put(R.id.ll_tab_features_titles, 7);
        sViewsWithIds.put(R.id.tv_new_propert_detail_tab_type, 8);
    }

    /**
     * Root NestedScrollView, kept only so its tag can be reset.
     */
    private final @androidx.annotation.NonNull androidx.core.widget.NestedScrollView mboundView0;

    /**
     * All bits start set, so a pending rebind is reported before the constructor runs
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public NewPropertyOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Nine slots, numbered 0 through 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private NewPropertyOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the superclass constructor: 7 title row, 5 bathrooms, 4 bedrooms,
        // 2 built-up, 6 completion date, 3 units, 1 tenure, 8 type.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[8]
                );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are reset only on the root and the six views that receive data.
        this.tvNewPropertDetailTabBathrooms.setTag(null);
        this.tvNewPropertDetailTabBedrooms.setTag(null);
        this.tvNewPropertDetailTabBuiltup.setTag(null);
        this.tvNewPropertDetailTabCompletedate.setTag(null);
        this.tvNewPropertDetailTabNounits.setTag(null);
        this.tvNewPropertDetailTabTenure.setTag(null);
        setRootTag(root);
        // Guarantees one binding pass, which with no model sets all six texts to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind, which executeBindings treats the same as a model
                // change.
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
        // 2 is the generated id of the overview variable
        if (2 == variableId) {
            setOverview((com.beltenor.buysellrent.viewmodel.newpropertydetail.NewPropertyDetailsViewModel) variable);
        }
        else {
            // Unknown ids return false and leave the binding unchanged.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOverview(@Nullable com.beltenor.buysellrent.viewmodel.newpropertydetail.NewPropertyDetailsViewModel Overview) {
        // The model is stored first. Then bit 0x1 is set under the lock, and id 2 listeners are
        // notified before the rebind is requested.
        this.mOverview = Overview;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setters can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags to 0 under the lock lets an update that arrives during this pass
            // schedule a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String overviewBuiltYear = null;
        com.beltenor.buysellrent.viewmodel.newpropertydetail.NewPropertyDetailsViewModel overview = mOverview;
        java.lang.String overviewBath = null;
        java.lang.String overviewCompletionDate = null;
        java.lang.String overviewBedroom = null;
        java.lang.String overviewNumberOfUnits = null;
        java.lang.String overviewTenure = null;

        // After setOverview the flags are 0x1, and 0x1 & 0x3 = 1, so the values are read. Flags of
        // 0 skip both blocks and leave the views untouched.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves all six strings null, which clears the texts.
                if (overview != null) {
                    // read Overview.builtYear
                    overviewBuiltYear = overview.getBuiltYear();
                    // read Overview.bath
                    overviewBath = overview.getBath();
                    // read Overview.completionDate
                    overviewCompletionDate = overview.getCompletionDate();
                    // read Overview.bedroom
                    overviewBedroom = overview.getBedroom();
                    // read Overview.numberOfUnits
                    overviewNumberOfUnits = overview.getNumberOfUnits();
                    // read Overview.tenure
                    overviewTenure = overview.getTenure();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewPropertDetailTabBathrooms, overviewBath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewPropertDetailTabBedrooms, overviewBedroom);
            // The builtYear value goes to the built-up view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewPropertDetailTabBuiltup, overviewBuiltYear);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewPropertDetailTabCompletedate, overviewCompletionDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewPropertDetailTabNounits, overviewNumberOfUnits);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewPropertDetailTabTenure, overviewTenure);
        }
    }
}
