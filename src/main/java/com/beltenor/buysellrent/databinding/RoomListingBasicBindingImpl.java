/*
 * Binds a RoomListingViewModel to the basic room-listing card. The constructor finds every view,
 * and setRoomListing stores the model and marks it dirty. Later, executeBindings copies eight
 * string properties into one image view and seven text views. The state these methods share is
 * mRoomListing and the mDirtyFlags bit set, and the flags are guarded by synchronizing on this.
 * Setting the model or calling invalidateAll only schedules work through requestRebind; the views
 * change when executeBindings runs and uses up the flags.
 */
package com.beltenor.buysellrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltenor.buysellrent.R;

public class RoomListingBasicBindingImpl extends RoomListingBasicBinding  {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 9 to 13 are views reached by id
        // only; slots 0 to 8 hold the root and the views that carry binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 9);
        sViewsWithIds.put(R.id.cl_main, 10);
        sViewsWithIds.put(R.id.guide_40, 11);
        sViewsWithIds.put(R.id.iv_favourite, 12);
        sViewsWithIds.put(R.id.cl_features, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RoomListingBasicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns 14 slots, indexes 0 to 13, which
        // the private constructor casts into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private RoomListingBasicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so only setRoomListing
        // or invalidateAll can start a rebind. The casts must follow the superclass parameter
        // order exactly, because most parameters are TextViews and a swapped slot would still
        // compile.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (com.beltenor.buysellrent.view.custom.ControlledRoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are cleared on each bound view after mapBindings has used them to find that view.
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
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first full bind, so the bound views are filled even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x2 alone marks a full refresh, and it
                // replaces the all-ones initial value during construction.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether it comes from a new model (0x1) or a full
            // refresh (0x2).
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
            // A non-null variable of another type makes this cast throw ClassCastException. A null
            // variable is passed through and later sets every bound view to null.
            setRoomListing((com.beltenor.buysellrent.viewmodel.RoomListingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoomListing(@Nullable com.beltenor.buysellrent.viewmodel.RoomListingViewModel RoomListing) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mRoomListing = RoomListing;
        synchronized(this) {
            // After construction the flags are 0x2, so setting the model makes them 0x3. Once
            // executeBindings has zeroed them, another call makes them 0x1, which still passes the
            // 0x3 test.
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners on this binding about the new model before the rebind is
        // scheduled.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is never a change here to act on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed as one step, so a setRoomListing that runs during this
        // pass sets a fresh bit and schedules its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String roomListingRental = null;
        // Reading the model once into a local keeps all eight reads on the same object even if
        // setRoomListing swaps it meanwhile.
        com.beltenor.buysellrent.viewmodel.RoomListingViewModel roomListing = mRoomListing;
        java.lang.String roomListingCoverPhoto = null;
        java.lang.String roomListingViews = null;
        java.lang.String roomListingRoomLocation = null;
        java.lang.String roomListingPreferences = null;
        java.lang.String roomListingPublishedAt = null;
        java.lang.String roomListingRoomType = null;
        java.lang.String roomListingTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every string stays null and each view below is given null.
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
                }
        }
        // Uses the same mask as the read block, so views are only updated in a pass that just
        // recomputed their values.
        if ((dirtyFlags & 0x3L) != 0) {

            // The cover photo string goes to PropertyImageBindingAdapter as an image URL. Title
            // goes to tvTitle, location to tvSubTitle, published time to tvSubPostedTime and
            // rental to tvPrice.
            com.beltenor.buysellrent.viewmodel.PropertyImageBindingAdapter.setImageUrl(this.ivMain, roomListingCoverPhoto);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBedroom, roomListingRoomType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGroupies, roomListingPreferences);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, roomListingRental);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubPostedTime, roomListingPublishedAt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, roomListingRoomLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, roomListingTitle);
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
