/*
 * Binds a RoomListingViewModel to the listing card layout. A static table maps view ids to slots
 * of the bindings array, the constructor caches those views, and executeBindings copies the view
 * model's strings into the image and text views. setRoomListing and invalidateAll only set bits in
 * mDirtyFlags and request a rebind, and the values are pushed later when executeBindings runs. Bit
 * 0x1 marks a new view model and bit 0x2 a full refresh; mask 0x3 runs the bind on either.
 */
package com.beltenor.buysellrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltenor.buysellrent.R;

public class RoomListingStandardBindingImpl extends RoomListingStandardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views that have ids but no binding expressions get fixed slots 9 to 18; slots 0 to 8
        // hold the root and the eight views that are bound.
        sViewsWithIds.put(R.id.card_view, 9);
        sViewsWithIds.put(R.id.cl_main, 10);
        sViewsWithIds.put(R.id.guide_40, 11);
        sViewsWithIds.put(R.id.guide_80, 12);
        sViewsWithIds.put(R.id.iv_share, 13);
        sViewsWithIds.put(R.id.cl_features, 14);
        sViewsWithIds.put(R.id.iv_agent, 15);
        sViewsWithIds.put(R.id.tv_agent_name, 16);
        sViewsWithIds.put(R.id.v_agent, 17);
        sViewsWithIds.put(R.id.tv_agent_info, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RoomListingStandardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root at 0, the eight bound views at 1 to 8, and the ten id-only views at 9
        // to 18, so 1 + 8 + 10 = 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private RoomListingStandardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false. Each cast fixes the view type its slot must hold, so
        // a layout change needs matching indices here and in sViewsWithIds.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.beltenor.buysellrent.view.custom.RoundedImageView) bindings[15]
            , (android.widget.ImageView) bindings[13]
            , (com.beltenor.buysellrent.view.custom.ControlledRoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[17]
            );
        // Clears the tags the layout put on bound views so mapBindings could find them.
        this.ivMain.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBedroom.setTag(null);
        this.tvGroupies.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSubPostedTime.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        this.tvViews.setTag(null);
        // Stores this binding on the root view, so a later bind or DataBindingUtil.getBinding on
        // that view returns this instance.
        setRootTag(root);
        // Sets bit 0x2 and schedules the first pass, so the views are filled even before a view
        // model is set; with none set, each view gets null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending 0x1 is dropped; 0x2 alone
                // already passes the 0x3 mask.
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
        // Id 7 is the same id setRoomListing passes to notifyPropertyChanged. Any other id returns
        // false, so the caller knows this layout has no such variable. A value of the wrong type
        // throws ClassCastException.
        if (7 == variableId) {
            setRoomListing((com.beltenor.buysellrent.viewmodel.RoomListingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoomListing(@Nullable com.beltenor.buysellrent.viewmodel.RoomListingViewModel RoomListing) {
        // Written outside the lock; executeBindings reads it once into a local.
        this.mRoomListing = RoomListing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during this pass sets
            // new bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String roomListingMRental = null;
        java.lang.String roomListingMViews = null;
        java.lang.String roomListingMRoomLocation = null;
        java.lang.String roomListingMPreferences = null;
        java.lang.String roomListingMPublishedAt = null;
        java.lang.String roomListingMRoomType = null;
        com.beltenor.buysellrent.viewmodel.RoomListingViewModel roomListing = mRoomListing;
        java.lang.String roomListingMCoverPhoto = null;
        java.lang.String roomListingMTitle = null;

        // Example: after setRoomListing the flags are 0x1, and after invalidateAll they are 0x2.
        // Either one ANDed with 0x3 is nonzero, so the getters run.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no view model every local stays null, so the pass below clears all eight
                // views.
                if (roomListing != null) {
                    // read RoomListing.mRental
                    roomListingMRental = roomListing.getMRental();
                    // read RoomListing.mViews
                    roomListingMViews = roomListing.getMViews();
                    // read RoomListing.mRoomLocation
                    roomListingMRoomLocation = roomListing.getMRoomLocation();
                    // read RoomListing.mPreferences
                    roomListingMPreferences = roomListing.getMPreferences();
                    // read RoomListing.mPublishedAt
                    roomListingMPublishedAt = roomListing.getMPublishedAt();
                    // read RoomListing.mRoomType
                    roomListingMRoomType = roomListing.getMRoomType();
                    // read RoomListing.mCoverPhoto
                    roomListingMCoverPhoto = roomListing.getMCoverPhoto();
                    // read RoomListing.mTitle
                    roomListingMTitle = roomListing.getMTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The cover photo goes through the app's image adapter. The other seven strings go to
            // TextViewBindingAdapter.setText, which leaves a view alone when its text is
            // unchanged.
            com.beltenor.buysellrent.viewmodel.PropertyImageBindingAdapter.setImageUrl(this.ivMain, roomListingMCoverPhoto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBedroom, roomListingMRoomType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupies, roomListingMPreferences);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, roomListingMRental);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubPostedTime, roomListingMPublishedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, roomListingMRoomLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, roomListingMTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvViews, roomListingMViews);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
