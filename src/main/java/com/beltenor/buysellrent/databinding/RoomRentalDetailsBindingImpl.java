/*
 * Binds a room-rental details screen by locating 57 views into one bindings array, handing them to
 * the superclass fields, and keeping eight text views in step with one RoomDetailsViewModel
 * variable. Setting that variable or calling invalidateAll sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings later copies and clears those bits under the object lock, reads eight
 * strings from the view model and writes them into the text views. No observable fields are
 * registered here, so a fresh setRoomdetails or invalidateAll is what pushes new view-model values
 * to the screen.
 */
package com.beltenor.buysellrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Inherits the view fields it assigns and the mRoomdetails field it reads, and adds the dirty-flag
 * bookkeeping that drives the eight bound text views.
 */
public class RoomRentalDetailsBindingImpl extends RoomRentalDetailsBinding  {

    /**
     * Null because no included layouts are mapped into the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each key is a view id searched for in the inflated tree, and each value is the slot in
        // the bindings array that view lands in, covering slots 9 to 56. Slots 1 to 8, the bound
        // text views, are absent here; mapBindings fills them from the views' binding tags
        // instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362362, 9);
        sViewsWithIds.put(2131362726, 10);
        sViewsWithIds.put(2131362296, 11);
        sViewsWithIds.put(2131362317, 12);
        sViewsWithIds.put(com.beltenor.buysellrent.R.id.guide_image, 13);
        sViewsWithIds.put(com.beltenor.buysellrent.R.id.guide_heading, 14);
        sViewsWithIds.put(com.beltenor.buysellrent.R.id.guide_main_content, 15);
        sViewsWithIds.put(com.beltenor.buysellrent.R.id.cl_header, 16);
        sViewsWithIds.put(com.beltenor.buysellrent.R.id.guide_v_50, 17);
        sViewsWithIds.put(com.qiscus.sdk.chat.core.R.id.tv_title, 18);
        sViewsWithIds.put(com.beltenor.buysellrent.R.id.linear_property_icons, 19);
        sViewsWithIds.put(com.beltenor.buysellrent.R.id.guide_25, 20);
        sViewsWithIds.put(com.beltenor.buysellrent.R.id.guide_50, 21);
        sViewsWithIds.put(com.beltenor.buysellrent.R.id.guide_75, 22);
        sViewsWithIds.put(2131362645, 23);
        sViewsWithIds.put(com.beltenor.buysellrent.R.id.v_badges, 24);
        sViewsWithIds.put(2131362863, 25);
        sViewsWithIds.put(com.beltenor.buysellrent.R.id.v_about, 26);
        sViewsWithIds.put(com.beltenor.buysellrent.R.id.tv_guarantee, 27);
        sViewsWithIds.put(com.beltenor.buysellrent.R.id.cl_warning, 28);
        sViewsWithIds.put(com.beltenor.buysellrent.R.id.iv_warning, 29);
        sViewsWithIds.put(com.beltenor.buysellrent.R.id.tv_warning, 30);
        sViewsWithIds.put(com.beltenor.buysellrent.R.id.constraintLayout2, 31);
        sViewsWithIds.put(2131362810, 32);
        sViewsWithIds.put(2131362563, 33);
        sViewsWithIds.put(com.beltenor.buysellrent.R.id.v_accommodation, 34);
        sViewsWithIds.put(2131362479, 35);
        sViewsWithIds.put(com.beltenor.buysellrent.R.id.tv_nearby, 36);
        sViewsWithIds.put(com.beltenor.buysellrent.R.id.tv_related_listings, 37);
        sViewsWithIds.put(com.beltenor.buysellrent.R.id.rv_related_listings, 38);
        sViewsWithIds.put(2131362438, 39);
        sViewsWithIds.put(com.beltenor.buysellrent.R.id.tv_tell_a_friend, 40);
        sViewsWithIds.put(com.beltenor.buysellrent.R.id.guide_30, 41);
        sViewsWithIds.put(com.beltenor.buysellrent.R.id.guide_60, 42);
        sViewsWithIds.put(2131362428, 43);
        sViewsWithIds.put(com.beltenor.buysellrent.R.id.tv_report_problem, 44);
        sViewsWithIds.put(com.beltenor.buysellrent.R.id.cl_float_agent, 45);
        sViewsWithIds.put(com.beltenor.buysellrent.R.id.guidebackground, 46);
        sViewsWithIds.put(com.beltenor.buysellrent.R.id.guideagentimage, 47);
        sViewsWithIds.put(2131362315, 48);
        sViewsWithIds.put(2131362340, 49);
        sViewsWithIds.put(com.beltenor.buysellrent.R.id.guide_agent_options, 50);
        sViewsWithIds.put(2131362314, 51);
        sViewsWithIds.put(com.beltenor.buysellrent.R.id.guide_80, 52);
        sViewsWithIds.put(2131362459, 53);
        sViewsWithIds.put(com.beltenor.buysellrent.R.id.v_white, 54);
        sViewsWithIds.put(com.beltenor.buysellrent.R.id.name_divider, 55);
        sViewsWithIds.put(2131362779, 56);
    }
    /**
     * Root ConstraintLayout taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RoomRentalDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 57 covers slot 0 (the root) through slot 56, which is the highest value
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, sIncludes, sViewsWithIds));
    }
    private RoomRentalDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, so no observable fields are tracked. The casts that
        // follow must keep the exact order of the superclass constructor's parameters. Each index
        // refers to a slot filled by mapBindings, for example slot 45 for the first
        // ConstraintLayout and slot 1 for the last TextView.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (androidx.constraintlayout.widget.Guideline) bindings[52]
            , (androidx.constraintlayout.widget.Guideline) bindings[50]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[47]
            , (androidx.constraintlayout.widget.Guideline) bindings[46]
            , (com.glide.slider.library.SliderLayout) bindings[11]
            , (android.widget.TextView) bindings[51]
            , (com.beltenor.buysellrent.view.custom.RoundedImageView) bindings[48]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[49]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[35]
            , (android.view.View) bindings[55]
            , (androidx.viewpager.widget.ViewPager) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.view.View) bindings[10]
            , (android.widget.FrameLayout) bindings[56]
            , (com.google.android.material.tabs.TabLayout) bindings[32]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[54]
            );
        // Tags on the root and the eight tagged text views are cleared after mapping, so later
        // binding lookups do not treat these views as unclaimed tagged views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAgentName.setTag(null);
        this.tvDescription.setTag(null);
        this.tvGuestNumber.setTag(null);
        this.tvJoinedDate.setTag(null);
        this.tvPropertyLocation.setTag(null);
        this.tvPropertyName.setTag(null);
        this.tvRoomType.setTag(null);
        this.tvTitleValue.setTag(null);
        // Links the root view to this binding so later lookups from the root return this object.
        setRootTag(root);
        // Schedules the first full bind, so the text views are filled even before any view model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. This replaces the initial all-ones value with bit
                // 0x2, which still passes the 0x3 test in executeBindings and forces every text
                // view to be rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, including the window between a setter call and the
            // scheduled executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the variable id this layout uses for roomdetails. Any other id returns false so
        // generic callers can tell it was not accepted, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (14 == variableId) {
            setRoomdetails((com.beltenor.buysellrent.viewmodel.RoomDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRoomdetails(@Nullable com.beltenor.buysellrent.viewmodel.RoomDetailsViewModel Roomdetails) {
        // The field is written before the flag, so by the time bit 0x1 is visible under the lock
        // the new view model is already stored.
        this.mRoomdetails = Roomdetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that property 14 changed, then requests a rebind to
        // consume bit 0x1.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setter call that lands during this method
        // sets a fresh bit and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.beltenor.buysellrent.viewmodel.RoomDetailsViewModel roomdetails = mRoomdetails;
        java.lang.String roomdetailsRental = null;
        java.lang.String roomdetailsRoomLocationWithParent = null;
        java.lang.String roomdetailsRoomType = null;
        java.lang.String roomdetailsPreference = null;
        java.lang.String roomdetailsUserJoinedDate = null;
        java.lang.String roomdetailsUserName = null;
        java.lang.String roomdetailsDescription = null;
        java.lang.String roomdetailsTitle = null;

        // The mask 0x3 accepts either bit. For example, after setRoomdetails alone the flags are
        // 0x1, and 0x1 & 0x3 = 1, so all eight strings are re-read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model every string stays null, and null is passed to each
                // setText below, clearing the previously shown text.
                if (roomdetails != null) {
                    // read roomdetails.rental
                    roomdetailsRental = roomdetails.getRental();
                    // read roomdetails.roomLocationWithParent
                    roomdetailsRoomLocationWithParent = roomdetails.getRoomLocationWithParent();
                    // read roomdetails.roomType
                    roomdetailsRoomType = roomdetails.getRoomType();
                    // read roomdetails.preference
                    roomdetailsPreference = roomdetails.getPreference();
                    // read roomdetails.userJoinedDate
                    roomdetailsUserJoinedDate = roomdetails.getUserJoinedDate();
                    // read roomdetails.userName
                    roomdetailsUserName = roomdetails.getUserName();
                    // read roomdetails.description
                    roomdetailsDescription = roomdetails.getDescription();
                    // read roomdetails.title
                    roomdetailsTitle = roomdetails.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text views are not matched to getters by name: tvGuestNumber gets getPreference
            // and tvTitleValue gets getRental. The adapter compares each value with the view's
            // current text before setting it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgentName, roomdetailsUserName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, roomdetailsDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGuestNumber, roomdetailsPreference);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJoinedDate, roomdetailsUserJoinedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPropertyLocation, roomdetailsRoomLocationWithParent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPropertyName, roomdetailsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoomType, roomdetailsRoomType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleValue, roomdetailsRental);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): roomdetails
        flag 1 (0x2L): null
    flag mapping end*/
}
