/*
 * Binds a RoomListingViewModel to the deluxe room-listing card. The constructor finds all views,
 * setRoomListing stores the model and marks it dirty, and executeBindings copies nine string
 * properties into ivSliderCover and eight text views. The agent, shoutout, slider and favourite
 * views are found by id but get no values here, so callers set them through the fields. The state
 * these methods share is mRoomListing and mDirtyFlags, with the flags guarded by synchronizing on
 * this. Changes reach the views only when executeBindings runs after requestRebind.
 */
package com.beltenor.buysellrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltenor.buysellrent.R;

public class RoomListingDeluxeBindingImpl extends RoomListingDeluxeBinding  {

    /**
     * No included layouts exist here, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 10 to 24 are views found by id only. Slots 0 to 9 hold the root and the nine views
        // that carry binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 10);
        sViewsWithIds.put(R.id.cl_main, 11);
        sViewsWithIds.put(R.id.slider_subsale, 12);
        sViewsWithIds.put(R.id.iv_favourite, 13);
        sViewsWithIds.put(R.id.cl_features, 14);
        sViewsWithIds.put(R.id.iv_agent_profile, 15);
        sViewsWithIds.put(R.id.tv_agent_name, 16);
        sViewsWithIds.put(R.id.v_agent, 17);
        sViewsWithIds.put(R.id.tv_agent_info, 18);
        sViewsWithIds.put(R.id.cl_shoutout_green, 19);
        sViewsWithIds.put(R.id.iv_green_background, 20);
        sViewsWithIds.put(R.id.tv_shoutout_green, 21);
        sViewsWithIds.put(R.id.cl_shoutout_red, 22);
        sViewsWithIds.put(R.id.iv_red_background, 23);
        sViewsWithIds.put(R.id.tv_shoutout_red, 24);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RoomListingDeluxeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 25 slots, indexes 0 to 24. Adding a view to the layout changes this
        // count and the slot numbers used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private RoomListingDeluxeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched. Each cast must line up
        // with the superclass parameter order; for example, tvBedroom is slot 6 and tvTitles is
        // slot 3.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (com.beltenor.buysellrent.view.custom.RoundedImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (com.beltenor.buysellrent.view.custom.ControlledRoundedImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[17]
            );
        // Clears the tags on the root and the nine bound views once mapBindings has used them;
        // views found by id keep their tags.
        this.ivSliderCover.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBedroom.setTag(null);
        this.tvDescription.setTag(null);
        this.tvGroupies.setTag(null);
        this.tvJoined.setTag(null);
        this.tvLocation.setTag(null);
        this.tvPrice.setTag(null);
        this.tvTitles.setTag(null);
        this.tvViews.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind; with no model yet, it sets every bound view to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. The lone 0x2 bit means a full refresh, and it
                // replaces the all-ones initial field value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while either flag bit is set, until executeBindings zeroes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id of the roomListing variable
        if (7 == variableId) {
            // Other variable ids return false, which lets a caller see the id doesn't belong to
            // this layout. A non-null value of the wrong type throws ClassCastException.
            setRoomListing((com.beltenor.buysellrent.viewmodel.RoomListingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoomListing(@Nullable com.beltenor.buysellrent.viewmodel.RoomListingViewModel RoomListing) {
        // Only the flag update below is synchronized; the model field is written without the lock.
        this.mRoomListing = RoomListing;
        synchronized(this) {
            // Taking the flags from 0x2 to 0x3, or from 0 to 0x1 after a bind, is enough to pass
            // the 0x3 mask in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding hear of the new model before the rebind is scheduled.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no field change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under one lock means a setRoomListing call during this
        // pass sets a new bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String roomListingRental = null;
        // A single read of the model keeps all nine getters on one object even if the field is
        // replaced meanwhile.
        com.beltenor.buysellrent.viewmodel.RoomListingViewModel roomListing = mRoomListing;
        java.lang.String roomListingCoverPhoto = null;
        java.lang.String roomListingViews = null;
        java.lang.String roomListingRoomLocation = null;
        java.lang.String roomListingPreferences = null;
        java.lang.String roomListingAccommodations = null;
        java.lang.String roomListingPublishedAt = null;
        java.lang.String roomListingRoomType = null;
        java.lang.String roomListingTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all nine strings null, which empties the bound views.
                if (roomListing != null) {
                    // read roomListing.rental
                    roomListingRental = roomListing.getMRental();
                    // read roomListing.coverPhoto
                    roomListingCoverPhoto = roomListing.getMCoverPhoto();
                    // read roomListing.views
                    roomListingViews = roomListing.getMViews();
                    // read roomListing.roomLocation
                    roomListingRoomLocation = roomListing.getMRoomLocation();
                    // read roomListing.preferences
                    roomListingPreferences = roomListing.getMPreferences();
                    // read roomListing.publishedAt
                    roomListingPublishedAt = roomListing.getMPublishedAt();
                    // read roomListing.roomType
                    roomListingRoomType = roomListing.getMRoomType();
                    // read roomListing.title
                    roomListingTitle = roomListing.getMTitle();
                    // read roomListing.accommodations
                    roomListingAccommodations = roomListing.getMAccommodations();
                }
        }
        // The same 0x3 mask as above, so views are written only in a pass that just computed their
        // values.
        if ((dirtyFlags & 0x3L) != 0) {

            // The cover photo string is handed to PropertyImageBindingAdapter as the image URL for
            // the slider cover.
            com.beltenor.buysellrent.viewmodel.PropertyImageBindingAdapter.setImageUrl(this.ivSliderCover, roomListingCoverPhoto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBedroom, roomListingRoomType);
            // Accommodations fill tvDescription, published time fills tvJoined, room location
            // fills tvLocation and title fills tvTitles.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, roomListingAccommodations);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupies, roomListingPreferences);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJoined, roomListingPublishedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, roomListingRoomLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, roomListingRental);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitles, roomListingTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvViews, roomListingViews);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): roomListing
        flag 1 (0x2L): null
    flag mapping end*/
}
