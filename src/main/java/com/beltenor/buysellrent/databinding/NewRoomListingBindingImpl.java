/*
 * Binds a RoomListingViewModel to the new-property room card by copying seven string fields into
 * one image view and six text views. The setters and executeBindings share a dirty-flag mask.
 * setRoomListing, also reached through setVariable, sets 0x1 and requests a rebind, and
 * invalidateAll sets 0x2. executeBindings takes and clears the mask under the lock, reads the
 * model once and writes every bound view. Ten more views have ids but no expressions; the id table
 * locates them, and they are handed to the superclass constructor so callers can reach them.
 */
package com.beltenor.buysellrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltenor.buysellrent.BR;
import com.beltenor.buysellrent.R;

/**
 * Binds one RoomListingViewModel to item_room_listing_new_property: cover photo, rental, title,
 * location, room type, accommodations and views.
 */
public class NewRoomListingBindingImpl extends NewRoomListingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no binding expression get slots 8 to 17. These come after the root
        // at 0 and the seven bound views at 1 to 7, and mapBindings stores each view at its
        // number.
        sViewsWithIds.put(R.id.card_view, 8);
        sViewsWithIds.put(R.id.cl_main, 9);
        sViewsWithIds.put(R.id.iv_favourite, 10);
        sViewsWithIds.put(R.id.iv_verified, 11);
        sViewsWithIds.put(R.id.cl_features, 12);
        sViewsWithIds.put(R.id.iv_property_type, 13);
        sViewsWithIds.put(R.id.iv_building, 14);
        sViewsWithIds.put(R.id.iv_property_count, 15);
        sViewsWithIds.put(R.id.rv_tags, 16);
        sViewsWithIds.put(R.id.iv_developer_logo, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public NewRoomListingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 = 8 tagged slots (0 to 7) plus 10 id-only slots (8 to 17), so every index in the id
        // table fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private NewRoomListingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot must hold the type it is cast to here, or construction fails with
        // ClassCastException. The argument order must match the superclass constructor's
        // parameters, not the slot order.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (com.beltenor.buysellrent.view.custom.ControlledRoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Only the root and the seven views with expressions have their binding tags cleared; the
        // id-only views are left alone.
        this.ivMain.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBuilding.setTag(null);
        this.tvPrice.setTag(null);
        this.tvPropertyCount.setTag(null);
        this.tvPropertyType.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        // Links the root view to this binding, so a later bind on it returns this instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a full pass rereads every field, so a pending 0x1 need not
                // be kept.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means executeBindings still has work. This stays true from
            // construction until the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id and changes nothing.
        if (BR.roomListing == variableId) {
            setRoomListing((com.beltenor.buysellrent.viewmodel.RoomListingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoomListing(@Nullable com.beltenor.buysellrent.viewmodel.RoomListingViewModel RoomListing) {
        // Null is accepted. The next pass clears the six text views and leaves the cover image as
        // it was.
        this.mRoomListing = RoomListing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners on this binding know the roomListing property changed.
        notifyPropertyChanged(BR.roomListing);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so no observed field exists to trigger this.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock; a setRoomListing arriving
            // mid-pass sets a new bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String roomListingMCoverPhoto = null;
        java.lang.String roomListingMRental = null;
        java.lang.String roomListingMTitle = null;
        java.lang.String roomListingMRoomLocation = null;
        java.lang.String roomListingMRoomType = null;
        java.lang.String roomListingMAccommodations = null;
        java.lang.String roomListingMViews = null;
        com.beltenor.buysellrent.viewmodel.RoomListingViewModel roomListing = mRoomListing;

        // Either bit selects the same work. For example, a fresh binding has mask 0x2, 0x2 & 0x3 =
        // 2, so all seven fields are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null listing leaves all seven locals null.
                if (roomListing != null) {
                    // read roomListing.mCoverPhoto
                    roomListingMCoverPhoto = roomListing.getMCoverPhoto();
                    // read roomListing.mRental
                    roomListingMRental = roomListing.getMRental();
                    // read roomListing.mTitle
                    roomListingMTitle = roomListing.getMTitle();
                    // read roomListing.mRoomLocation
                    roomListingMRoomLocation = roomListing.getMRoomLocation();
                    // read roomListing.mRoomType
                    roomListingMRoomType = roomListing.getMRoomType();
                    // read roomListing.mAccommodations
                    roomListingMAccommodations = roomListing.getMAccommodations();
                    // read roomListing.mViews
                    roomListingMViews = roomListing.getMViews();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            if (roomListingMCoverPhoto != null) {
                // Only a non-null cover photo URL reaches the adapter, so the image view keeps an
                // earlier picture when the new listing has none.
                com.beltenor.buysellrent.viewmodel.PropertyImageBindingAdapter.setImageUrl(this.ivMain, roomListingMCoverPhoto);
            }
            // The pairs do not follow the view names: accommodations go to tvBuilding, rental to
            // tvPrice, views to tvPropertyCount, room type to tvPropertyType and location to
            // tvSubTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBuilding, roomListingMAccommodations);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, roomListingMRental);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPropertyCount, roomListingMViews);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPropertyType, roomListingMRoomType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, roomListingMRoomLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, roomListingMTitle);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): roomListing
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
