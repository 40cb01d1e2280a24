/*
 * Fills the standard listing row from a PropertyListingViewModel. The constructor captures 28
 * views, 16 found by tag and 12 by id, and passes them to the parent's typed fields before
 * scheduling a first pass. setPropertyListing and invalidateAll only set bits in mDirtyFlags and
 * request a rebind; the bits are consumed by the locked snapshot at the start of executeBindings.
 * That pass copies fifteen strings from the model and tests four of them for emptiness to pick
 * GONE or VISIBLE. It then writes images through PropertyImageBindingAdapter, text through
 * TextViewBindingAdapter and visibility straight to the views.
 */
package com.beltenor.buysellrent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltenor.buysellrent.R;

public class PropertyListingStandardBindingImpl extends PropertyListingStandardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 16 to 27 are looked up by view id. The two raw numeric ids map to slot 19, cast to
        // ivFavourite, and slot 26, cast to rvTags. executeBindings writes to none of these twelve
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 16);
        sViewsWithIds.put(R.id.cl_main, 17);
        sViewsWithIds.put(R.id.guide_40, 18);
        sViewsWithIds.put(2131362366, 19);
        sViewsWithIds.put(R.id.cl_features, 20);
        sViewsWithIds.put(R.id.iv_bathroom, 21);
        sViewsWithIds.put(R.id.iv_bedroom, 22);
        sViewsWithIds.put(R.id.iv_carpark, 23);
        sViewsWithIds.put(R.id.iv_sqft, 24);
        sViewsWithIds.put(R.id.iv_location, 25);
        sViewsWithIds.put(2131362681, 26);
        sViewsWithIds.put(R.id.tv_agent_info, 27);
    }
    /**
     * The root ConstraintLayout from slot 0 is held privately here. clMain is a different view, in
     * slot 17.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PropertyListingStandardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: index 0 is the root, 1 to 15 are tagged views that receive values, and 16 to
        // 27 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private PropertyListingStandardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must line up with the parent's parameter order. For example, slot 10 becomes
        // clShoutoutGreen, slot 11 tvShoutoutGreen, and slot 1 ivMain, a
        // ControlledRoundedImageView.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (com.beltenor.buysellrent.view.custom.RoundedImageView) bindings[14]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[25]
            , (com.beltenor.buysellrent.view.custom.ControlledRoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag on every slot from 0 to 15, the views found by tag; the id-found views in
        // slots 16 to 27 are left alone.
        this.clShoutoutGreen.setTag(null);
        this.clShoutoutRed.setTag(null);
        this.ivAgentProfile.setTag(null);
        this.ivMain.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBathroom.setTag(null);
        this.tvBedroom.setTag(null);
        this.tvCarpark.setTag(null);
        this.tvChat.setTag(null);
        this.tvPrice.setTag(null);
        this.tvShoutoutGreen.setTag(null);
        this.tvShoutoutRed.setTag(null);
        this.tvSqft.setTag(null);
        this.tvSubPostedTime.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Only bit 1 is set, so the first pass runs with a null model. TextUtils.isEmpty(null) is
        // true, so the two shoutout containers, tvChat and tvTitle all start out GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of OR-ing them, which drops a pending bit 0; the
                // pass still runs because both bits pass the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until the next executeBindings snapshot
            // clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 16 is recognised, the same id setPropertyListing sends through
        // notifyPropertyChanged. Others return false, and a model of the wrong type makes the cast
        // throw.
        if (16 == variableId) {
            setPropertyListing((com.beltenor.buysellrent.viewmodel.PropertyListingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPropertyListing(@Nullable com.beltenor.buysellrent.viewmodel.PropertyListingViewModel propertyListing) {
        // The model is stored before bit 0 is set under the lock, so the pass that sees the bit
        // reads the new model. No view is touched here.
        this.mPropertyListing = propertyListing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the parent was given zero observable local fields. Changes inside
        // the model show only after another setPropertyListing or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear in one locked step, so a setter racing with this pass sets a new bit
        // and gets its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String propertyListingAgentMessage = null;
        java.lang.String propertyListingCarparks = null;
        int propertyListingRedShoutoutEmptyViewGone = 0;
        boolean propertyListingRedShoutoutEmpty = false;
        java.lang.String propertyListingRedShoutout = null;
        java.lang.String propertyListingBathrooms = null;
        boolean propertyListingAgentMessageEmpty = false;
        java.lang.String propertyListingSqft = null;
        com.beltenor.buysellrent.viewmodel.PropertyListingViewModel propertyListing = mPropertyListing;
        java.lang.String propertyListingGreenShoutout = null;
        boolean propertyListingShoutoutGreenEmpty = false;
        java.lang.String propertyListingAgentProfileImage = null;
        java.lang.String propertyListingRedShoutOut = null;
        java.lang.String propertyListingImage = null;
        java.lang.String propertyListingPropertyPostedTime = null;
        int propertyListingTitleEmptyViewGone = 0;
        int propertyListingAgentMessageEmptyViewGone = 0;
        java.lang.String propertyListingLocation = null;
        java.lang.String propertyListingPrice = null;
        java.lang.String propertyListingBedrooms = null;
        boolean propertyListingTitleEmpty = false;
        java.lang.String propertyListingGreenShoutOut = null;
        java.lang.String propertyListingTitle = null;
        int propertyListingShoutoutGreenEmptyViewGone = 0;

        // Either bit 0 or bit 1 triggers a full re-read. With a null model all fifteen strings
        // stay null, and the four emptiness tests that follow all come out true.
        if ((dirtyFlags & 0x3L) != 0) {


            if (propertyListing != null) {
                // read propertyListing.carparks
                propertyListingCarparks = propertyListing.getCarparks();
                // read propertyListing.agentMessage
                propertyListingAgentMessage = propertyListing.getAgentMessage();
                // read propertyListing.redShoutout
                propertyListingRedShoutout = propertyListing.getRedShoutout();
                // read propertyListing.bathrooms
                propertyListingBathrooms = propertyListing.getBathrooms();
                // read propertyListing.sqft
                propertyListingSqft = propertyListing.getSqft();
                // read propertyListing.greenShoutout
                propertyListingGreenShoutout = propertyListing.getGreenShoutout();
                // read propertyListing.agentProfileImage
                propertyListingAgentProfileImage = propertyListing.getAgentProfileImage();
                // read propertyListing.redShoutOut
                propertyListingRedShoutOut = propertyListing.getRedShoutOut();
                // read propertyListing.image
                propertyListingImage = propertyListing.getImage();
                // read propertyListing.propertyPostedTime
                propertyListingPropertyPostedTime = propertyListing.getPropertyPostedTime();
                // read propertyListing.location
                propertyListingLocation = propertyListing.getLocation();
                // read propertyListing.price
                propertyListingPrice = propertyListing.getPrice();
                // read propertyListing.greenShoutOut
                propertyListingGreenShoutOut = propertyListing.getGreenShoutOut();
                // read propertyListing.bedrooms
                propertyListingBedrooms = propertyListing.getBedrooms();
                // read propertyListing.title
                propertyListingTitle = propertyListing.getTitle();
            }


            // read TextUtils.isEmpty(propertyListing.agentMessage)
            propertyListingAgentMessageEmpty = android.text.TextUtils.isEmpty(propertyListingAgentMessage);
            // read TextUtils.isEmpty(propertyListing.redShoutout)
            propertyListingRedShoutoutEmpty = android.text.TextUtils.isEmpty(propertyListingRedShoutout);
            // read TextUtils.isEmpty(propertyListing.greenShoutout)
            propertyListingShoutoutGreenEmpty = android.text.TextUtils.isEmpty(propertyListingGreenShoutout);
            // read TextUtils.isEmpty(propertyListing.title)
            propertyListingTitleEmpty = android.text.TextUtils.isEmpty(propertyListingTitle);
        // Each emptiness result sets one bit of a pair in the local dirtyFlags copy, following the
        // flag mapping; an empty title sets 0x8 and a non-empty one sets 0x4. mDirtyFlags itself
        // is not touched, so these bits last only for this pass.
        if((dirtyFlags & 0x3L) != 0) {
            if(propertyListingAgentMessageEmpty) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(propertyListingRedShoutoutEmpty) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(propertyListingShoutoutGreenEmpty) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(propertyListingTitleEmpty) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }

                // read TextUtils.isEmpty(propertyListing.redShoutout) ? View.GONE : View.VISIBLE
                propertyListingRedShoutoutEmptyViewGone = ((propertyListingRedShoutoutEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(propertyListing.greenShoutout) ? View.GONE : View.VISIBLE
                propertyListingShoutoutGreenEmptyViewGone = ((propertyListingShoutoutGreenEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(propertyListing.title) ? View.GONE : View.VISIBLE
                propertyListingTitleEmptyViewGone = ((propertyListingTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(propertyListing.agentMessage) ? View.GONE : View.VISIBLE
                propertyListingAgentMessageEmptyViewGone = ((propertyListingAgentMessageEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Visibility was resolved above: a null or empty string gives View.GONE and anything else
        // gives View.VISIBLE. For example, an agent message of "" hides tvChat, while "Hi" shows
        // it with that text.
        if ((dirtyFlags & 0x3L) != 0) {

            // The green container's visibility follows getGreenShoutout, but tvShoutoutGreen's
            // text below comes from getGreenShoutOut, a separate getter. The red pair splits the
            // same way between getRedShoutout and getRedShoutOut.
            this.clShoutoutGreen.setVisibility(propertyListingShoutoutGreenEmptyViewGone);
            this.clShoutoutRed.setVisibility(propertyListingRedShoutoutEmptyViewGone);
            // With a null model, both image calls receive a null URL.
            com.beltenor.buysellrent.viewmodel.PropertyImageBindingAdapter.setImageUrl(this.ivAgentProfile, propertyListingAgentProfileImage);
            com.beltenor.buysellrent.viewmodel.PropertyImageBindingAdapter.setImageUrl(this.ivMain, propertyListingImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBathroom, propertyListingBathrooms);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBedroom, propertyListingBedrooms);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarpark, propertyListingCarparks);
            // tvChat and tvTitle are the only TextViews whose visibility and text come from the
            // same string.
            this.tvChat.setVisibility(propertyListingAgentMessageEmptyViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChat, propertyListingAgentMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, propertyListingPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShoutoutGreen, propertyListingGreenShoutOut);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShoutoutRed, propertyListingRedShoutOut);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSqft, propertyListingSqft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubPostedTime, propertyListingPropertyPostedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, propertyListingLocation);
            this.tvTitle.setVisibility(propertyListingTitleEmptyViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, propertyListingTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): propertyListing
        flag 1 (0x2L): null
        flag 2 (0x4L): !TextUtils.isEmpty(propertyListing.title)
        flag 3 (0x8L): TextUtils.isEmpty(propertyListing.title)
        flag 4 (0x10L): !TextUtils.isEmpty(propertyListing.redShoutout)
        flag 5 (0x20L): TextUtils.isEmpty(propertyListing.redShoutout)
        flag 6 (0x40L): !TextUtils.isEmpty(propertyListing.greenShoutout)
        flag 7 (0x80L): TextUtils.isEmpty(propertyListing.greenShoutout)
        flag 8 (0x100L): !TextUtils.isEmpty(propertyListing.agentMessage)
        flag 9 (0x200L): TextUtils.isEmpty(propertyListing.agentMessage)
    flag mapping end*/
}
