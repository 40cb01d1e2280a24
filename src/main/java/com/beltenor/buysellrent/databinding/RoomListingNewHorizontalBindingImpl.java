/*
 * Binds one room listing view model to item_room_listing_new_property_horizontal: the cover photo,
 * rental, title and location. The root is clMain, so there is no separate root field. The
 * constructor maps eight slots and then calls invalidateAll, so the first frame binds everything.
 * A setter or invalidateAll sets bits in mDirtyFlags and requests a rebind. executeBindings takes
 * a snapshot of the flags under the lock, reads four getters and writes ivMain and the three text
 * views.
 */
package com.beltenor.buysellrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltenor.buysellrent.BR;
import com.beltenor.buysellrent.R;

/**
 * Binds one RoomListingViewModel to item_room_listing_new_property_horizontal, whose root is
 * clMain: cover photo, rental, title and location.
 */
public class RoomListingNewHorizontalBindingImpl extends RoomListingNewHorizontalBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 5–7 hold the developer logo, the favourite icon and the tag list. They are exposed
        // but no expression writes to them.
        sViewsWithIds.put(R.id.iv_developer_logo, 5);
        sViewsWithIds.put(R.id.iv_new_property_favourite, 6);
        sViewsWithIds.put(R.id.rv_tags, 7);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RoomListingNewHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root clMain at 0, the four bound views at 1–4 and the id-mapped views
        // at 5–7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RoomListingNewHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to ConstraintLayout and passed as clMain, so the root itself is a named
        // field. The other arguments follow the superclass's parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (com.beltenor.buysellrent.view.custom.RoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.ivMain.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        // The root's binding tag is cleared too, before setRootTag marks it with this binding.
        this.clMain.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets flag 1 (0x2), which falls inside the 0x3 mask, so all four bound views are rewritten.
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
     * Accepts only BR.roomNewHorizontalListing and returns false for any other id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.roomNewHorizontalListing == variableId) {
            setRoomNewHorizontalListing((com.beltenor.buysellrent.viewmodel.RoomListingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoomNewHorizontalListing(@Nullable com.beltenor.buysellrent.viewmodel.RoomListingViewModel RoomNewHorizontalListing) {
        this.mRoomNewHorizontalListing = RoomNewHorizontalListing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.roomNewHorizontalListing);
        super.requestRebind();
    }

    /**
     * No local fields are observed, so this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter called during this pass
        // keeps its bit for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String roomNewHorizontalListingMCoverPhoto = null;
        java.lang.String roomNewHorizontalListingMRental = null;
        java.lang.String roomNewHorizontalListingMTitle = null;
        java.lang.String roomNewHorizontalListingMRoomLocation = null;
        com.beltenor.buysellrent.viewmodel.RoomListingViewModel roomNewHorizontalListing = mRoomNewHorizontalListing;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all four locals null. ivMain is then cleared and the three
                // texts are set to null.
                if (roomNewHorizontalListing != null) {
                    // read roomNewHorizontalListing.mCoverPhoto
                    roomNewHorizontalListingMCoverPhoto = roomNewHorizontalListing.getMCoverPhoto();
                    // read roomNewHorizontalListing.mRental
                    roomNewHorizontalListingMRental = roomNewHorizontalListing.getMRental();
                    // read roomNewHorizontalListing.mTitle
                    roomNewHorizontalListingMTitle = roomNewHorizontalListing.getMTitle();
                    // read roomNewHorizontalListing.mRoomLocation
                    roomNewHorizontalListingMRoomLocation = roomNewHorizontalListing.getMRoomLocation();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            if (roomNewHorizontalListingMCoverPhoto != null) {
                // A non-null cover photo goes through the PropertyImageBindingAdapter. A null one
                // clears the drawable, so a reused row shows no earlier image.
                com.beltenor.buysellrent.viewmodel.PropertyImageBindingAdapter.setImageUrl(this.ivMain, roomNewHorizontalListingMCoverPhoto);
            }
            else {
                this.ivMain.setImageDrawable(null);
            }
            // Rental goes to tvPrice, location to tvSubTitle and title to tvTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, roomNewHorizontalListingMRental);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, roomNewHorizontalListingMRoomLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, roomNewHorizontalListingMTitle);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): roomNewHorizontalListing
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
