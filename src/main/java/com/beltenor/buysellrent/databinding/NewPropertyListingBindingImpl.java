/*
 * Binds a PropertyListingViewModel to the views of one new-property listing item. The constructor
 * resolves nineteen views from the inflated layout. Setting the model sets dirty bit 0x1 and a
 * full invalidation sets bit 0x2; both only request a rebind. A later executeBindings pass takes
 * those bits under a lock, reads eight strings from the model and loads two image URLs through
 * PropertyImageBindingAdapter. It also fills six text views and shows the overlay only when the
 * price range is non-empty. Either bit triggers the same complete update.
 */
package com.beltenor.buysellrent.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.beltenor.buysellrent.R;

public class NewPropertyListingBindingImpl extends NewPropertyListingBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each entry puts the view with that id into the given slot of the array mapBindings
        // returns. The constructor reads slots 10 to 18 as plain layout views that never receive
        // data.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 10);
        sViewsWithIds.put(R.id.cl_main, 11);
        sViewsWithIds.put(R.id.iv_favourite, 12);
        sViewsWithIds.put(R.id.iv_verified, 13);
        sViewsWithIds.put(R.id.cl_features, 14);
        sViewsWithIds.put(R.id.iv_property_type, 15);
        sViewsWithIds.put(R.id.iv_building, 16);
        sViewsWithIds.put(R.id.iv_property_count, 17);
        sViewsWithIds.put(R.id.rv_tags, 18);
    }

    /**
     * Layout root from slot 0, held only so its tag can be reset.
     */
    private final @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Overlay image from slot 2, whose visibility follows whether the price range is empty.
     */
    private final @androidx.annotation.NonNull com.beltenor.buysellrent.view.custom.ControlledRoundedImageView ivOverlay;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public NewPropertyListingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // A length of 19 covers slots 0 through 18, the highest slot listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private NewPropertyListingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass constructor, and each cast picks the slot
        // holding that view. If the layout's slot numbers change, these indices must change with
        // them. The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[12]
                , (com.beltenor.buysellrent.view.custom.ControlledRoundedImageView) bindings[1]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[18]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[4]
                );
        // Resets the tag on each view that receives data, and on the root, once the views have
        // been mapped.
        this.ivDeveloperLogo.setTag(null);
        this.ivMain.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ivOverlay = (com.beltenor.buysellrent.view.custom.ControlledRoundedImageView) bindings[2];
        this.ivOverlay.setTag(null);
        this.tvBuilding.setTag(null);
        this.tvPrice.setTag(null);
        this.tvPropertyCount.setTag(null);
        this.tvPropertyType.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so a later bind of the same view can find it.
        setRootTag(root);
        // Forces one pass even if no model is ever set. With a null model every text becomes null
        // and the overlay is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. Because executeBindings tests both bits together,
                // the effect is the same as a model change.
                mDirtyFlags = 0x2L;
        }
        // This schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the bits left from the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, so the caller knows this layout has no such variable.
        boolean variableSet = true;
        // 16 is the generated id of the propertyListing variable
        if (16 == variableId) {
            // The cast throws ClassCastException if an object of another type is passed for id 16.
            setPropertyListing((com.beltenor.buysellrent.viewmodel.PropertyListingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPropertyListing(@Nullable com.beltenor.buysellrent.viewmodel.PropertyListingViewModel PropertyListing) {
        // The model is written before the lock, which guards only the dirty bits.
        this.mPropertyListing = PropertyListing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells this binding's property-change listeners that variable 16 changed, before the
        // views are updated.
        notifyPropertyChanged(16);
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
        // Copies and clears the flags under the lock. A change arriving during this pass then sets
        // fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every value in this pass comes from the same object.
        com.beltenor.buysellrent.viewmodel.PropertyListingViewModel propertyListing = mPropertyListing;
        java.lang.String name = null;
        java.lang.String thumbnailUrl = null;
        java.lang.String firstCategory = null;
        java.lang.String builtYear = null;
        java.lang.String newPropertyAddress = null;
        java.lang.String priceRange = null;
        java.lang.String developerLogo = null;
        java.lang.String noOfUnits = null;
        // 0 equals View.VISIBLE; the value is overwritten whenever the dirty test passes.
        int ivOverlayVisibility = 0;

        // After setPropertyListing the flags are 0x1, and 0x1 & 0x3 = 1, so all values are read.
        // After invalidateAll alone, 0x2 & 0x3 = 2 leads to the same path.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model all eight strings stay null and are written to the views as
                // null.
                if (propertyListing != null) {
                    // read PropertyListing.priceRange
                    priceRange = propertyListing.getPriceRange();
                    // read PropertyListing.firstCategory
                    firstCategory = propertyListing.getFirstCategory();
                    // read PropertyListing.thumbnail_url
                    thumbnailUrl = propertyListing.getThumbnail_url();
                    // read PropertyListing.newPropertyAddress
                    newPropertyAddress = propertyListing.getNewPropertyAddress();
                    // read PropertyListing.name
                    name = propertyListing.getName();
                    // read PropertyListing.mDeveloperLogo
                    developerLogo = propertyListing.getMDeveloperLogo();
                    // read PropertyListing.no_of_units
                    noOfUnits = propertyListing.getNo_of_units();
                    // read PropertyListing.builtYear
                    builtYear = propertyListing.getBuiltYear();
                }

            // read TextUtils.isEmpty(PropertyListing.priceRange)
            boolean ivOverlayPriceRangeIsEmpty = android.text.TextUtils.isEmpty(priceRange);
            // Records in the local copy which branch was taken: 0x8 for an empty price range, 0x4
            // otherwise. The local copy is not stored back into mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(ivOverlayPriceRangeIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read TextUtils.isEmpty(PropertyListing.priceRange) ? View.GONE : View.VISIBLE
                ivOverlayVisibility = ((ivOverlayPriceRangeIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null URL is passed straight to PropertyImageBindingAdapter.setImageUrl.
            com.beltenor.buysellrent.viewmodel.PropertyImageBindingAdapter.setImageUrl(this.ivDeveloperLogo, developerLogo);
            com.beltenor.buysellrent.viewmodel.PropertyImageBindingAdapter.setImageUrl(this.ivMain, thumbnailUrl);
            // A null or empty price range gives GONE, so the overlay takes no layout space; text
            // such as "1M - 2M" gives VISIBLE.
            this.ivOverlay.setVisibility(ivOverlayVisibility);
            // TextViewBindingAdapter.setText skips the write when the shown text already matches.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuilding, builtYear);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, priceRange);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPropertyCount, noOfUnits);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPropertyType, firstCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, newPropertyAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, name);
        }
    }
}
