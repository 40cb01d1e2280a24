/*
 * Fills item_short_stay_listing_basic from a ShortTermListingViewModel with a dirty-flag scheme.
 * The constructor lets mapBindings collect 22 views in one pass, the ten views carrying
 * expressions in slots 0 to 9 and the id-table views in slots 10 to 21, hands them to the base
 * class and calls invalidateAll. setShortStayListing and invalidateAll only set bits in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears the bits under the
 * lock, reads nine getters from the model and pushes the results into ivMain and eight TextViews.
 */
package com.beltenor.buysellrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltenor.buysellrent.BR;
import com.beltenor.buysellrent.R;

/**
 * Binds one ShortTermListingViewModel to item_short_stay_listing_basic, whose root is the
 * CardView: image, price, title, location, posted time and the four feature counts.
 */
public class ShortStayListingBasicBindingImpl extends ShortStayListingBasicBinding {

    /**
     * The layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids of views that need a field but have no expression, each with its slot in the bindings
     * array; slots 10 to 21 continue after the expression views in 0 to 9.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_exclusive, 10);
        sViewsWithIds.put(R.id.iv_urgent_sales, 11);
        sViewsWithIds.put(R.id.cl_main, 12);
        sViewsWithIds.put(R.id.guide_40, 13);
        sViewsWithIds.put(R.id.iv_favourite, 14);
        sViewsWithIds.put(R.id.cl_features, 15);
        sViewsWithIds.put(R.id.iv_bathroom, 16);
        sViewsWithIds.put(R.id.iv_bedroom, 17);
        sViewsWithIds.put(R.id.iv_carpark, 18);
        sViewsWithIds.put(R.id.iv_sqft, 19);
        sViewsWithIds.put(R.id.iv_location, 20);
        sViewsWithIds.put(R.id.rv_tags, 21);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ShortStayListingBasicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size, one more than the highest slot 21; adding a view means updating
        // this count, the id table and the casts below together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ShortStayListingBasicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable sub-objects are watched, which is why
        // onFieldChange has no cases. Arguments follow the base constructor's parameter order, not
        // slot order: for example slot 2 is tvPrice, slot 3 tvTitle, slot 4 tvSubTitle and slot 6
        // tvBathroom.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (com.beltenor.buysellrent.view.custom.ControlledRoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // mapBindings finds bound views through their tags; clearing them afterwards frees each
        // view's tag. setRootTag records this binding on the root so DataBindingUtil.getBinding on
        // that view returns this instance.
        this.ivMain.setTag(null);
        this.tvBathroom.setTag(null);
        this.tvBedroom.setTag(null);
        this.tvCarpark.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSqft.setTag(null);
        this.tvSubPostedTime.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Assigns rather than ORs: bit 0x2 alone means rebind everything, and since executeBindings
     * tests 0x3 it refreshes every view even when no listing has been set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first binding pass, because the field starts with all bits
     * set and invalidateAll leaves 0x2.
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
     * Only BR.shortStayListing is accepted; any other id returns false and changes nothing, while
     * a value of the wrong type throws ClassCastException at the cast.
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
     * The field is written before the flag so the pass triggered by requestRebind sees the new
     * model; ORing 0x1 keeps a pending 0x2 from invalidateAll. notifyPropertyChanged tells
     * listeners registered on this binding that the variable changed.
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
     * With no local fields registered, every call falls through the empty switch and returns
     * false, so no rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the same lock the setters use, so a
     * setShortStayListing arriving mid-pass sets a bit again and causes another pass instead of
     * being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shortStayListingImage = null;
        java.lang.String shortStayListingPrice = null;
        java.lang.String shortStayListingTitle = null;
        java.lang.String shortStayListingLocation = null;
        java.lang.String shortStayListingPropertyPostedTime = null;
        java.lang.String shortStayListingBathrooms = null;
        java.lang.String shortStayListingBedrooms = null;
        java.lang.String shortStayListingCarparks = null;
        java.lang.String shortStayListingSqft = null;
        com.beltenor.buysellrent.viewmodel.ShortTermListingViewModel shortStayListing = mShortStayListing;

        // 0x3 covers both bits: after invalidateAll the flags are 0x2 and 0x2 & 0x3 is 2, so the
        // block runs; with flags 0 nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all nine strings null, so the views are emptied rather than
                // keeping an earlier listing's values.
                if (shortStayListing != null) {
                    // read shortStayListing.image
                    shortStayListingImage = shortStayListing.getImage();
                    // read shortStayListing.price
                    shortStayListingPrice = shortStayListing.getPrice();
                    // read shortStayListing.title
                    shortStayListingTitle = shortStayListing.getTitle();
                    // read shortStayListing.location
                    shortStayListingLocation = shortStayListing.getLocation();
                    // read shortStayListing.propertyPostedTime
                    shortStayListingPropertyPostedTime = shortStayListing.getPropertyPostedTime();
                    // read shortStayListing.bathrooms
                    shortStayListingBathrooms = shortStayListing.getBathrooms();
                    // read shortStayListing.bedrooms
                    shortStayListingBedrooms = shortStayListing.getBedrooms();
                    // read shortStayListing.carparks
                    shortStayListingCarparks = shortStayListing.getCarparks();
                    // read shortStayListing.sqft
                    shortStayListingSqft = shortStayListing.getSqft();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            if (shortStayListingImage != null) {
                // A null URL bypasses the adapter and removes any drawable left from an earlier
                // listing.
                com.beltenor.buysellrent.viewmodel.PropertyImageBindingAdapter.setImageUrl(this.ivMain, shortStayListingImage);
            } else {
                this.ivMain.setImageDrawable(null);
            }
            // TextViewBindingAdapter.setText skips the call when the text is unchanged, so
            // repeated passes with the same values do not reset the views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBathroom, shortStayListingBathrooms);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBedroom, shortStayListingBedrooms);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarpark, shortStayListingCarparks);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, shortStayListingPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSqft, shortStayListingSqft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubPostedTime, shortStayListingPropertyPostedTime);
            // Location feeds tvSubTitle and propertyPostedTime feeds tvSubPostedTime; the view
            // names do not mirror the getters.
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
