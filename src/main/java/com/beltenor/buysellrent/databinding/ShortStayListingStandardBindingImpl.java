/*
 * Binds a short-stay listing card to a ShortTermListingViewModel. The constructor unpacks the
 * inflated views into the parent's fields. setShortStayListing or invalidateAll marks the binding
 * dirty and asks for a rebind. executeBindings then copies the view model's strings into text
 * views, image URLs and three visibility states. The only state shared between these steps is
 * mDirtyFlags, read and written while synchronized on this: bit 0x1 means a new listing was set
 * and 0x2 means a full redraw was requested. Nothing inside the view model is observed, so the
 * card changes only when the listing is set again or the binding is invalidated.
 */
package com.beltenor.buysellrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltenor.buysellrent.R;

public class ShortStayListingStandardBindingImpl extends ShortStayListingStandardBinding  {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the bindings array, and each slot number matches an index
     * cast in the private constructor. For example, R.id.card_view goes to slot 16, which becomes
     * the CardView argument, and R.id.rv_tags goes to slot 26, the RecyclerView. Slots 0 to 15 are
     * not in this map.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card_view, 16);
        sViewsWithIds.put(R.id.cl_main, 17);
        sViewsWithIds.put(R.id.guide_40, 18);
        sViewsWithIds.put(R.id.iv_favourite, 19);
        sViewsWithIds.put(R.id.cl_features, 20);
        sViewsWithIds.put(R.id.iv_bathroom, 21);
        sViewsWithIds.put(R.id.iv_bedroom, 22);
        sViewsWithIds.put(R.id.iv_carpark, 23);
        sViewsWithIds.put(R.id.iv_sqft, 24);
        sViewsWithIds.put(R.id.iv_location, 25);
        sViewsWithIds.put(R.id.rv_tags, 26);
        sViewsWithIds.put(R.id.tv_agent_info, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the hierarchy under root and returns an array of 28 slots, indices 0 to
     * 27, which the private constructor unpacks. Every index used below must stay within that
     * range.
     */
    public ShortStayListingStandardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count, which is why onFieldChange has nothing to report. Each
     * slot is cast to the type the parent expects, in the parent's parameter order. If a layout
     * change moves a view to a different type, the cast fails with ClassCastException when the
     * binding is created.
     */
    private ShortStayListingStandardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears the tags of the views this binding writes to, now that mapBindings has located
        // them.
        this.clShoutoutGreen.setTag(null);
        this.clShoutoutRed.setTag(null);
        this.ivAgentProfile.setTag(null);
        this.ivMain.setTag(null);
        // The root ConstraintLayout sits in slot 0 and is held only in this class, because the
        // parent has no field for it.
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
        // setRootTag records this binding on the root view, and invalidateAll then schedules the
        // first full bind. Because this runs after field initialisation, it replaces the all-ones
        // starting value of mDirtyFlags with 0x2.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of OR-ing it, so a pending 0x1 is overwritten. Nothing is lost, because
     * executeBindings treats both bits through the same 0x3 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, meaning a rebind has been requested but executeBindings has
     * not yet consumed it.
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
     * Generic setter keyed by variable id. Only 9 is accepted, and it is routed to
     * setShortStayListing. Any other id leaves the state untouched and returns false. A non-null
     * object of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setShortStayListing((com.beltenor.buysellrent.viewmodel.ShortTermListingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model first, then sets bit 0x1 under the lock, notifies listeners of property 9
     * and requests a rebind. The views are only written later, in executeBindings, not during this
     * call. Null is accepted and blanks the card on the next pass.
     */
    @Override
    public void setShortStayListing(@Nullable com.beltenor.buysellrent.viewmodel.ShortTermListingViewModel ShortStayListing) {
        this.mShortStayListing = ShortStayListing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Always false, because the constructor declared zero observed fields, so property changes
     * inside the view model never trigger a rebind on their own.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Performs the pending update in four steps: take and clear the dirty bits, read every getter
     * once, derive three visibilities, then write all views in one block.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a setter call that arrives during
        // this pass sets a fresh bit and gets its own rebind, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local, so every value in this pass comes from the same view
        // model even if the setter runs concurrently.
        com.beltenor.buysellrent.viewmodel.ShortTermListingViewModel shortStayListing = mShortStayListing;
        java.lang.String shortStayListingAgentMessageTextViewAndroidStringSubtitle1 = null;
        java.lang.String shortStayListingAgentProfileImageImageAndroidAttrSrcNull = null;
        java.lang.String shortStayListingTitleTextViewAndroidTextAndroidStringTitle = null;
        java.lang.String shortStayListingBedroomsTextViewAndroidStringBed = null;
        java.lang.String shortStayListingGreenShoutoutTextViewAndroidStringExclusive = null;
        java.lang.String shortStayListingRedShoutoutTextViewAndroidStringOnSale = null;
        java.lang.String shortStayListingGreenShoutout = null;
        java.lang.String shortStayListingRedShoutout = null;
        boolean shortStayListingAgentMessageTextViewBooleanIsEmpty1 = false;
        java.lang.String shortStayListingImageImageAndroidAttrSrcNull = null;
        java.lang.String shortStayListingBathroomsTextViewAndroidStringBath = null;
        boolean shortStayListingGreenShoutoutTextViewBooleanIsEmpty = false;
        int shortStayListingGreenShoutoutTextViewBooleanIsEmptyViewGONEViewVISIBLE = 0;
        int shortStayListingAgentMessageTextViewBooleanIsEmptyViewGONEViewVISIBLE = 0;
        int shortStayListingRedShoutoutTextViewBooleanIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String shortStayListingPricePriceTextViewAndroidStringPrice = null;
        java.lang.String shortStayListingCarparksTextViewAndroidStringCarPark = null;
        java.lang.String shortStayListingLocationTextViewAndroidTextAndroidStringSubtitle = null;
        boolean shortStayListingRedShoutoutTextViewBooleanIsEmpty = false;
        java.lang.String shortStayListingPropertyPostedTimeTextViewAndroidStringDaysAgo = null;
        java.lang.String shortStayListingSqftTextViewAndroidStringSqft = null;

        // Either 0x1 (listing set) or 0x2 (invalidated) leads to the same full recompute, because
        // no property is tracked separately.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null listing every string stays null: all texts and both image URLs are
                // set to null, and TextUtils.isEmpty returns true for all three checks.
                if (shortStayListing != null) {
                    // read ShortStayListing.title
                    shortStayListingTitleTextViewAndroidTextAndroidStringTitle = shortStayListing.getTitle();
                    // read ShortStayListing.location
                    shortStayListingLocationTextViewAndroidTextAndroidStringSubtitle = shortStayListing.getLocation();
                    // read ShortStayListing.agentMessage
                    shortStayListingAgentMessageTextViewAndroidStringSubtitle1 = shortStayListing.getAgentMessage();
                    // read ShortStayListing.bedrooms
                    shortStayListingBedroomsTextViewAndroidStringBed = shortStayListing.getBedrooms();
                    // read ShortStayListing.agentProfileImage
                    shortStayListingAgentProfileImageImageAndroidAttrSrcNull = shortStayListing.getAgentProfileImage();
                    // read ShortStayListing.propertyPostedTime
                    shortStayListingPropertyPostedTimeTextViewAndroidStringDaysAgo = shortStayListing.getPropertyPostedTime();
                    // read ShortStayListing.carparks
                    shortStayListingCarparksTextViewAndroidStringCarPark = shortStayListing.getCarparks();
                    // read ShortStayListing.sqft
                    shortStayListingSqftTextViewAndroidStringSqft = shortStayListing.getSqft();
                    // read ShortStayListing.bathrooms
                    shortStayListingBathroomsTextViewAndroidStringBath = shortStayListing.getBathrooms();
                    // read ShortStayListing.price
                    shortStayListingPricePriceTextViewAndroidStringPrice = shortStayListing.getPrice();
                    // read ShortStayListing.greenShoutOut
                    shortStayListingGreenShoutoutTextViewAndroidStringExclusive = shortStayListing.getGreenShoutOut();
                    // read ShortStayListing.redShoutOut
                    shortStayListingRedShoutoutTextViewAndroidStringOnSale = shortStayListing.getRedShoutOut();
                    // read ShortStayListing.image
                    shortStayListingImageImageAndroidAttrSrcNull = shortStayListing.getImage();
                    // read ShortStayListing.greenShoutout
                    shortStayListingGreenShoutout = shortStayListing.getGreenShoutout();
                    // read ShortStayListing.redShoutout
                    shortStayListingRedShoutout = shortStayListing.getRedShoutout();
                }


                    // read TextUtils.isEmpty(ShortStayListing.agentMessage)
                    shortStayListingAgentMessageTextViewBooleanIsEmpty1 = android.text.TextUtils.isEmpty(shortStayListingAgentMessageTextViewAndroidStringSubtitle1);
                    // read TextUtils.isEmpty(ShortStayListing.greenShoutout)
                    shortStayListingGreenShoutoutTextViewBooleanIsEmpty = android.text.TextUtils.isEmpty(shortStayListingGreenShoutout);
                    // read TextUtils.isEmpty(ShortStayListing.redShoutout)
                    shortStayListingRedShoutoutTextViewBooleanIsEmpty = android.text.TextUtils.isEmpty(shortStayListingRedShoutout);
                // Each empty check also records one of two bits in the local dirtyFlags: 0x80 or
                // 0x40 for the agent message, 0x8 or 0x4 for the green shoutout, and 0x20 or 0x10
                // for the red one. These bits are not written back to mDirtyFlags.
                if((dirtyFlags & 0x3L) != 0) {
                    if(shortStayListingAgentMessageTextViewBooleanIsEmpty1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(shortStayListingGreenShoutoutTextViewBooleanIsEmpty) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(shortStayListingRedShoutoutTextViewBooleanIsEmpty) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
            // read TextUtils.isEmpty(ShortStayListing.agentMessage) ? View.GONE : View.VISIBLE
            shortStayListingAgentMessageTextViewBooleanIsEmptyViewGONEViewVISIBLE = ((shortStayListingAgentMessageTextViewBooleanIsEmpty1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read TextUtils.isEmpty(ShortStayListing.greenShoutout) ? View.GONE : View.VISIBLE
            shortStayListingGreenShoutoutTextViewBooleanIsEmptyViewGONEViewVISIBLE = ((shortStayListingGreenShoutoutTextViewBooleanIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read TextUtils.isEmpty(ShortStayListing.redShoutout) ? View.GONE : View.VISIBLE
            shortStayListingRedShoutoutTextViewBooleanIsEmptyViewGONEViewVISIBLE = ((shortStayListingRedShoutoutTextViewBooleanIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Worked example: an agentMessage of null or "" makes isEmpty true, so tvChat becomes
        // View.GONE, while "Hi" gives View.VISIBLE plus that text. The green and red containers
        // follow the same rule. Their visibility comes from getGreenShoutout and getRedShoutout,
        // while their text comes from getGreenShoutOut and getRedShoutOut, which are separate
        // getters.
        if ((dirtyFlags & 0x3L) != 0) {

            this.clShoutoutGreen.setVisibility(shortStayListingGreenShoutoutTextViewBooleanIsEmptyViewGONEViewVISIBLE);
            this.clShoutoutRed.setVisibility(shortStayListingRedShoutoutTextViewBooleanIsEmptyViewGONEViewVISIBLE);
            // Both the agent avatar and the main image go through
            // PropertyImageBindingAdapter.setImageUrl with the raw URL string, null included.
            com.beltenor.buysellrent.viewmodel.PropertyImageBindingAdapter.setImageUrl(this.ivAgentProfile, shortStayListingAgentProfileImageImageAndroidAttrSrcNull);
            com.beltenor.buysellrent.viewmodel.PropertyImageBindingAdapter.setImageUrl(this.ivMain, shortStayListingImageImageAndroidAttrSrcNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBathroom, shortStayListingBathroomsTextViewAndroidStringBath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBedroom, shortStayListingBedroomsTextViewAndroidStringBed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarpark, shortStayListingCarparksTextViewAndroidStringCarPark);
            // tvChat gets both its visibility and its text from agentMessage, so a hidden chat
            // view still receives the null or empty text.
            this.tvChat.setVisibility(shortStayListingAgentMessageTextViewBooleanIsEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChat, shortStayListingAgentMessageTextViewAndroidStringSubtitle1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, shortStayListingPricePriceTextViewAndroidStringPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShoutoutGreen, shortStayListingGreenShoutoutTextViewAndroidStringExclusive);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShoutoutRed, shortStayListingRedShoutoutTextViewAndroidStringOnSale);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSqft, shortStayListingSqftTextViewAndroidStringSqft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubPostedTime, shortStayListingPropertyPostedTimeTextViewAndroidStringDaysAgo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, shortStayListingLocationTextViewAndroidTextAndroidStringSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, shortStayListingTitleTextViewAndroidTextAndroidStringTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
