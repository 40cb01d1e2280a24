/*
 * Binds a short-stay listing view model to the views of item_short_stay_listing_new_property: the
 * main image, price, title, location, developer logo, first category, built year and number of
 * units. The constructor maps the layout into an array of views and hands them to the superclass.
 * It then calls invalidateAll, so the first frame binds everything. A setter or invalidateAll sets
 * bits in mDirtyFlags and asks for a rebind, and executeBindings later reads the view model's
 * getters and writes the results into the views. The flags are read and changed only while holding
 * the lock on this binding.
 */
package com.beltenor.buysellrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltenor.buysellrent.BR;
import com.beltenor.buysellrent.R;

/**
 * Binds one ShortTermListingViewModel to item_short_stay_listing_new_property: image, price,
 * title, location, developer logo, first category, built year and number of units.
 */
public class NewShortStayListingBindingImpl extends NewShortStayListingBinding {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has nothing to resolve
     * for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the resource ids of views that no expression touches to slots 9–17 of the bindings
        // array. Slot 0 is the root and slots 1–8 are the views that executeBindings writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 9);
        sViewsWithIds.put(R.id.cl_main, 10);
        sViewsWithIds.put(R.id.iv_favourite, 11);
        sViewsWithIds.put(R.id.iv_verified, 12);
        sViewsWithIds.put(R.id.cl_features, 13);
        sViewsWithIds.put(R.id.iv_property_type, 14);
        sViewsWithIds.put(R.id.iv_building, 15);
        sViewsWithIds.put(R.id.iv_property_count, 16);
        sViewsWithIds.put(R.id.rv_tags, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public NewShortStayListingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 18 slots (indices 0–17): the ids in sViewsWithIds go to slots 9–17,
        // and the root and slots 1–8 are found through the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private NewShortStayListingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not the slot order,
        // so the slots appear shuffled. The 0 says that no observable fields are tracked, which is
        // why onFieldChange never has a case.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (com.beltenor.buysellrent.view.custom.ControlledRoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // The binding tags were only needed while mapping, so they are cleared from every view
        // that mapBindings located by tag.
        this.ivDeveloperLogo.setTag(null);
        this.ivMain.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBuilding.setTag(null);
        this.tvPrice.setTag(null);
        this.tvPropertyCount.setTag(null);
        this.tvPropertyType.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        // Marks the root so that a later bind call on the same view can find this binding instead
        // of mapping it again.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets flag 1 (0x2) and drops any other pending bits. This is still inside the 0x3 mask that
     * executeBindings tests, so every view is rewritten on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True whenever any flag is set, whether from a setter, from invalidateAll or from the
     * all-ones starting value.
     */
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
     * Only BR.shortStayListing is recognised. Any other id returns false, so a caller that sets
     * variables generically can tell that this layout does not use that one.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.shortStayListing == variableId) {
            setShortStayListing((com.beltenor.buysellrent.viewmodel.ShortTermListingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flags a rebind even when the same object is passed again. notifyPropertyChanged tells
     * observers of the bindable property, and requestRebind schedules executeBindings instead of
     * running it at once.
     */
    @Override
    public void setShortStayListing(@Nullable com.beltenor.buysellrent.viewmodel.ShortTermListingViewModel ShortStayListing) {
        this.mShortStayListing = ShortStayListing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.shortStayListing);
        super.requestRebind();
    }

    /**
     * No local fields are observed, so no field change ever triggers a rebind. Only the setter and
     * invalidateAll do.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and zeroes them under the lock. A setter that runs during this pass
        // then leaves its bit for the next pass, and that bit is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shortStayListingImage = null;
        java.lang.String shortStayListingPrice = null;
        java.lang.String shortStayListingTitle = null;
        java.lang.String shortStayListingLocation = null;
        java.lang.String shortStayListingMDeveloperLogo = null;
        java.lang.String shortStayListingFirstCategory = null;
        java.lang.String shortStayListingBuiltYear = null;
        java.lang.String shortStayListingNoOfUnits = null;
        com.beltenor.buysellrent.viewmodel.ShortTermListingViewModel shortStayListing = mShortStayListing;

        // 0x3 covers both flag 0 (variable set) and flag 1 (invalidateAll), so either cause leads
        // to the same full read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model every local stays null. The two images are then cleared
                // and all six texts are set to null.
                if (shortStayListing != null) {
                    // read shortStayListing.image
                    shortStayListingImage = shortStayListing.getImage();
                    // read shortStayListing.price
                    shortStayListingPrice = shortStayListing.getPrice();
                    // read shortStayListing.title
                    shortStayListingTitle = shortStayListing.getTitle();
                    // read shortStayListing.location
                    shortStayListingLocation = shortStayListing.getLocation();
                    // read shortStayListing.mDeveloperLogo
                    shortStayListingMDeveloperLogo = shortStayListing.getMDeveloperLogo();
                    // read shortStayListing.firstCategory
                    shortStayListingFirstCategory = shortStayListing.getFirstCategory();
                    // read shortStayListing.builtYear
                    shortStayListingBuiltYear = shortStayListing.getBuiltYear();
                    // read shortStayListing.no_of_units
                    shortStayListingNoOfUnits = shortStayListing.getNo_of_units();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            if (shortStayListingMDeveloperLogo != null) {
                // Each image goes through the PropertyImageBindingAdapter only when its URL is
                // non-null. A null URL clears the drawable, so a view reused for a listing without
                // a logo does not keep the previous one.
                com.beltenor.buysellrent.viewmodel.PropertyImageBindingAdapter.setImageUrl(this.ivDeveloperLogo, shortStayListingMDeveloperLogo);
            } else {
                this.ivDeveloperLogo.setImageDrawable(null);
            }
            if (shortStayListingImage != null) {
                com.beltenor.buysellrent.viewmodel.PropertyImageBindingAdapter.setImageUrl(this.ivMain, shortStayListingImage);
            } else {
                this.ivMain.setImageDrawable(null);
            }
            // Each text view gets its string directly; the built year goes to tvBuilding and the
            // unit count to tvPropertyCount.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuilding, shortStayListingBuiltYear);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, shortStayListingPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPropertyCount, shortStayListingNoOfUnits);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPropertyType, shortStayListingFirstCategory);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, shortStayListingLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, shortStayListingTitle);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shortStayListing
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
