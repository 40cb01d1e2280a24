/*
 * Binds one room listing view model to item_room_listing_deluxe_two: the cover photo, rental,
 * title, location, preferences, room type, views, published date, accommodations, owner name and
 * two shoutouts. The constructor maps 25 slots and then calls invalidateAll, so the first frame
 * binds everything. A setter or invalidateAll sets bits in mDirtyFlags and requests a rebind.
 * executeBindings takes a snapshot of the flags under the lock, reads twelve getters and works out
 * each shoutout container's visibility from its text. It then writes the views.
 */
package com.beltenor.buysellrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltenor.buysellrent.BR;
import com.beltenor.buysellrent.R;

/**
 * Binds one RoomListingViewModel to item_room_listing_deluxe_two: the deluxe row plus the
 * owner's name and the two shoutouts, each hidden when its text is empty.
 */
public class RoomListingDeluxeTwoBindingImpl extends RoomListingDeluxeTwoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 15–24 hold views that no expression writes to, such as the card, the slider and
        // the agent profile views. Slots 1–14 are the bound views, and slot 0 is the root.
        sViewsWithIds.put(R.id.card_view, 15);
        sViewsWithIds.put(R.id.cl_main, 16);
        sViewsWithIds.put(R.id.slider_subsale, 17);
        sViewsWithIds.put(R.id.iv_favourite, 18);
        sViewsWithIds.put(R.id.cl_features, 19);
        sViewsWithIds.put(R.id.iv_agent_profile, 20);
        sViewsWithIds.put(R.id.v_agent, 21);
        sViewsWithIds.put(R.id.tv_agent_info, 22);
        sViewsWithIds.put(R.id.iv_green_background, 23);
        sViewsWithIds.put(R.id.iv_red_background, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public RoomListingDeluxeTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots, indices 0–24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private RoomListingDeluxeTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's parameter order, not the slot order.
        // Slots 11 and 13 are the two shoutout containers whose visibility is set later. A local
        // field count of 0 means that nothing observable is tracked.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.beltenor.buysellrent.view.custom.RoundedImageView) bindings[20]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (com.beltenor.buysellrent.view.custom.ControlledRoundedImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[21]
            );
        // Clears the binding tags from the fourteen tag-mapped views and from the root now that
        // mapping is done.
        this.clShoutoutGreen.setTag(null);
        this.clShoutoutRed.setTag(null);
        this.ivSliderCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAgentName.setTag(null);
        this.tvBedroom.setTag(null);
        this.tvDescription.setTag(null);
        this.tvGroupies.setTag(null);
        this.tvJoined.setTag(null);
        this.tvLocation.setTag(null);
        this.tvPrice.setTag(null);
        this.tvShoutoutGreen.setTag(null);
        this.tvShoutoutRed.setTag(null);
        this.tvTitles.setTag(null);
        this.tvViews.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Sets flag 1 (0x2) and drops other pending bits. It stays inside the 0x3 mask, so the next
     * pass rewrites every bound view.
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
     * Only BR.roomListing is recognised, and other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        this.mRoomListing = RoomListing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.roomListing);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock, so a setRoomListing call made during the
     * pass keeps its bit for the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String roomListingMCoverPhoto = null;
        java.lang.String roomListingMRental = null;
        java.lang.String roomListingMTitle = null;
        java.lang.String roomListingMRoomLocation = null;
        java.lang.String roomListingMPreferences = null;
        java.lang.String roomListingMRoomType = null;
        java.lang.String roomListingMViews = null;
        java.lang.String roomListingMPublishedAt = null;
        java.lang.String roomListingMAccommodations = null;
        java.lang.String roomListingMUseName = null;
        java.lang.String roomListingGreenShoutout = null;
        java.lang.String roomListingRedShoutout = null;
        int roomListingGreenShoutoutVisibility = 0;
        int roomListingRedShoutoutVisibility = 0;
        com.beltenor.buysellrent.viewmodel.RoomListingViewModel roomListing = mRoomListing;

        // Besides reading the getters, this block turns each shoutout text into a visibility. For
        // example, null or "" gives View.GONE (8) and "Hot deal" gives View.VISIBLE (0). A null
        // roomListing therefore hides both containers.
        if ((dirtyFlags & 0x3L) != 0) {



                // When roomListing is null all twelve strings stay null, so every text view is set
                // to null.
                if (roomListing != null) {
                    // read roomListing.mCoverPhoto
                    roomListingMCoverPhoto = roomListing.getMCoverPhoto();
                    // read roomListing.mRental
                    roomListingMRental = roomListing.getMRental();
                    // read roomListing.mTitle
                    roomListingMTitle = roomListing.getMTitle();
                    // read roomListing.mRoomLocation
                    roomListingMRoomLocation = roomListing.getMRoomLocation();
                    // read roomListing.mPreferences
                    roomListingMPreferences = roomListing.getMPreferences();
                    // read roomListing.mRoomType
                    roomListingMRoomType = roomListing.getMRoomType();
                    // read roomListing.mViews
                    roomListingMViews = roomListing.getMViews();
                    // read roomListing.mPublishedAt
                    roomListingMPublishedAt = roomListing.getMPublishedAt();
                    // read roomListing.mAccommodations
                    roomListingMAccommodations = roomListing.getMAccommodations();
                    // read roomListing.mUseName
                    roomListingMUseName = roomListing.getMUseName();
                    // read roomListing.greenShoutout
                    roomListingGreenShoutout = roomListing.getGreenShoutout();
                    // read roomListing.redShoutout
                    roomListingRedShoutout = roomListing.getRedShoutout();
                }

                // read TextUtils.isEmpty(roomListingGreenShoutout) ? View.GONE : View.VISIBLE
                roomListingGreenShoutoutVisibility = ((android.text.TextUtils.isEmpty(roomListingGreenShoutout)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

                // read TextUtils.isEmpty(roomListingRedShoutout) ? View.GONE : View.VISIBLE
                roomListingRedShoutoutVisibility = ((android.text.TextUtils.isEmpty(roomListingRedShoutout)) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.clShoutoutGreen.setVisibility(roomListingGreenShoutoutVisibility);
            // The green container's visibility is set just above. Each container follows only its
            // own text, so one can show while the other is gone.
            this.clShoutoutRed.setVisibility(roomListingRedShoutoutVisibility);
            // The cover photo goes through the PropertyImageBindingAdapter only when it is
            // non-null. Otherwise ivSliderCover is left as it was.
            if (roomListingMCoverPhoto != null) {
                com.beltenor.buysellrent.viewmodel.PropertyImageBindingAdapter.setImageUrl(this.ivSliderCover, roomListingMCoverPhoto);
            }
            // mUseName goes to tvAgentName, mRoomType to tvBedroom and mAccommodations to
            // tvDescription. The shoutout texts are written even when their containers are GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgentName, roomListingMUseName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBedroom, roomListingMRoomType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, roomListingMAccommodations);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupies, roomListingMPreferences);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJoined, roomListingMPublishedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, roomListingMRoomLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, roomListingMRental);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShoutoutGreen, roomListingGreenShoutout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShoutoutRed, roomListingRedShoutout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitles, roomListingMTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvViews, roomListingMViews);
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
