/*
 * Binds a ShortTermListingViewModel to a listing card layout whose views are gathered once by
 * mapBindings into a 29-slot array and passed to the superclass constructor. Setting the model
 * through setVariable or setShortStayListing raises dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2 instead. executeBindings later takes and clears the dirty bits under
 * the object lock, reads the model's strings, and writes text, image URLs and visibility into the
 * views. Every read or write of mDirtyFlags happens inside synchronized(this), so a setter on one
 * thread and a rebind on another cannot lose bits.
 */
package com.beltenor.buysellrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltenor.buysellrent.R;

public class ShortStayListingDeluxeTwoBindingImpl extends ShortStayListingDeluxeTwoBinding {

    /**
     * No included sub-layouts, so null is what mapBindings receives for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 0 to 16 are filled from the layout's binding tags; this map adds views that carry
        // only an id and puts them in slots 17 to 28, none of which executeBindings writes to.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 17);
        sViewsWithIds.put(R.id.cl_main, 18);
        sViewsWithIds.put(2131362366, 19);
        sViewsWithIds.put(R.id.cl_features, 20);
        sViewsWithIds.put(R.id.iv_bathroom, 21);
        sViewsWithIds.put(R.id.iv_bedroom, 22);
        sViewsWithIds.put(R.id.iv_carpark, 23);
        sViewsWithIds.put(R.id.iv_sqft, 24);
        sViewsWithIds.put(R.id.iv_location, 25);
        sViewsWithIds.put(2131362681, 26);
        sViewsWithIds.put(2131362377, 27);
        sViewsWithIds.put(2131362425, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ShortStayListingDeluxeTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is one more than the highest slot index, 28, used in the id map; mapBindings walks
        // the root's view tree once and returns the filled array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ShortStayListingDeluxeTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable model fields are watched, which is why
        // onFieldChange has no cases. Each array element is cast to the type the superclass
        // expects, so a slot holding a different view type fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.beltenor.buysellrent.view.custom.RoundedImageView) bindings[10]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[25]
            , (com.beltenor.buysellrent.view.custom.ControlledRoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the mapping tags on the bound views once the array is built, so the tags used to
        // find them do not stay on the views.
        this.clShoutoutGreen.setTag(null);
        this.clShoutoutRed.setTag(null);
        this.ivAgentProfile.setTag(null);
        this.ivMain.setTag(null);
        // Slot 0 is the layout root; it is kept only in this class and gets its tag cleared like
        // the other bound views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAgentInfo.setTag(null);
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
        // Stores this binding on the root view, then invalidateAll replaces the all-ones initial
        // dirty value with 0x2 and schedules the first bind, so the views are filled even if no
        // model is ever set.
        setRootTag(root);
        invalidateAll();
    }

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

    @Override
    public void setShortStayListing(@Nullable com.beltenor.buysellrent.viewmodel.ShortTermListingViewModel ShortStayListing) {
        this.mShortStayListing = ShortStayListing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setter call that arrives during
        // binding sets fresh bits and gets its own pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.beltenor.buysellrent.viewmodel.ShortTermListingViewModel shortStayListing = mShortStayListing;
        java.lang.String shortStayListingGreenShoutout = null;
        java.lang.String shortStayListingRedShoutout = null;
        java.lang.String shortStayListingTitle = null;
        java.lang.String shortStayListingAgentInformation = null;
        java.lang.String shortStayListingBathrooms = null;
        java.lang.String shortStayListingBedrooms = null;
        java.lang.String shortStayListingCarparks = null;
        java.lang.String shortStayListingSqft = null;
        java.lang.String shortStayListingPropertyPostedTime = null;
        java.lang.String shortStayListingAgentProfileImage = null;
        java.lang.String shortStayListingPrice = null;
        java.lang.String shortStayListingLocation = null;
        java.lang.String shortStayListingImage = null;
        java.lang.String shortStayListingAgentMessage = null;
        boolean shortStayListingGreenShoutoutEmpty = false;
        boolean shortStayListingRedShoutoutEmpty = false;
        boolean shortStayListingAgentMessageEmpty = false;
        int shortStayListingAgentMessageEmptyViewGONEViewVISIBLE = 0;
        int shortStayListingRedShoutoutEmptyViewGONEViewVISIBLE = 0;
        int shortStayListingGreenShoutoutEmptyViewGONEViewVISIBLE = 0;

        // Mask 0x3 covers both a new model (0x1) and a full invalidation (0x2); either one
        // recomputes every value below.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every string stays null, and TextUtils.isEmpty(null) is true,
                // so both shoutout containers and tvChat end up GONE and every text view is set to
                // null.
                if (shortStayListing != null) {
                    // read shortStayListing.greenShoutout
                    shortStayListingGreenShoutout = shortStayListing.getGreenShoutout();
                    // read shortStayListing.redShoutout
                    shortStayListingRedShoutout = shortStayListing.getRedShoutout();
                    // read shortStayListing.title
                    shortStayListingTitle = shortStayListing.getTitle();
                    // read shortStayListing.agentInformation
                    shortStayListingAgentInformation = shortStayListing.getAgentInformation();
                    // read shortStayListing.bathrooms
                    shortStayListingBathrooms = shortStayListing.getBathrooms();
                    // read shortStayListing.bedrooms
                    shortStayListingBedrooms = shortStayListing.getBedrooms();
                    // read shortStayListing.carparks
                    shortStayListingCarparks = shortStayListing.getCarparks();
                    // read shortStayListing.sqft
                    shortStayListingSqft = shortStayListing.getSqft();
                    // read shortStayListing.propertyPostedTime
                    shortStayListingPropertyPostedTime = shortStayListing.getPropertyPostedTime();
                    // read shortStayListing.agentProfileImage
                    shortStayListingAgentProfileImage = shortStayListing.getAgentProfileImage();
                    // read shortStayListing.price
                    shortStayListingPrice = shortStayListing.getPrice();
                    // read shortStayListing.location
                    shortStayListingLocation = shortStayListing.getLocation();
                    // read shortStayListing.image
                    shortStayListingImage = shortStayListing.getImage();
                    // read shortStayListing.agentMessage
                    shortStayListingAgentMessage = shortStayListing.getAgentMessage();
                }


                // read shortStayListing.greenShoutout.empty
                shortStayListingGreenShoutoutEmpty = android.text.TextUtils.isEmpty(shortStayListingGreenShoutout);
                // read shortStayListing.redShoutout.empty
                shortStayListingRedShoutoutEmpty = android.text.TextUtils.isEmpty(shortStayListingRedShoutout);
                // read shortStayListing.agentMessage.empty
                shortStayListingAgentMessageEmpty = android.text.TextUtils.isEmpty(shortStayListingAgentMessage);
            // Records in the local copy which branch each visibility choice took, following the
            // flag mapping at the end of the class: an empty green shoutout adds 0x8, a non-empty
            // one 0x4, and the red shoutout and agent message use 0x20/0x10 and 0x80/0x40 the same
            // way.
            if((dirtyFlags & 0x3L) != 0) {
                if(shortStayListingGreenShoutoutEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(shortStayListingRedShoutoutEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= shortStayListingAgentMessageEmpty ? 0x80L : 0x40L;
            }
                // read shortStayListing.greenShoutout.empty ? View.GONE : View.VISIBLE
                shortStayListingGreenShoutoutEmptyViewGONEViewVISIBLE = shortStayListingGreenShoutoutEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read shortStayListing.redShoutout.empty ? View.GONE : View.VISIBLE
                shortStayListingRedShoutoutEmptyViewGONEViewVISIBLE = shortStayListingRedShoutoutEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read shortStayListing.agentMessage.empty ? View.GONE : View.VISIBLE
                shortStayListingAgentMessageEmptyViewGONEViewVISIBLE = shortStayListingAgentMessageEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // The same mask guards the writes, so a pass with no dirty bits touches no view. Example:
        // redShoutout "Sold" gives isEmpty false, so clShoutoutRed is VISIBLE and tvShoutoutRed
        // shows "Sold"; redShoutout "" makes the whole red container GONE while tvShoutoutRed
        // still receives the empty text.
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility is set on the shoutout containers, not on their text views, so hiding one
            // hides the container and everything inside it together.
            this.clShoutoutGreen.setVisibility(shortStayListingGreenShoutoutEmptyViewGONEViewVISIBLE);
            this.clShoutoutRed.setVisibility(shortStayListingRedShoutoutEmptyViewGONEViewVISIBLE);
            // Image URLs, null included, are handed to PropertyImageBindingAdapter.setImageUrl;
            // below, the location string fills tvSubTitle and the posted time fills
            // tvSubPostedTime.
            com.beltenor.buysellrent.viewmodel.PropertyImageBindingAdapter.setImageUrl(this.ivAgentProfile, shortStayListingAgentProfileImage);
            com.beltenor.buysellrent.viewmodel.PropertyImageBindingAdapter.setImageUrl(this.ivMain, shortStayListingImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgentInfo, shortStayListingAgentInformation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBathroom, shortStayListingBathrooms);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBedroom, shortStayListingBedrooms);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarpark, shortStayListingCarparks);
            // tvChat is the only text view whose own visibility follows its text: it is hidden
            // when agentMessage is null or empty and shown otherwise, and its text is still
            // written in both cases.
            this.tvChat.setVisibility(shortStayListingAgentMessageEmptyViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChat, shortStayListingAgentMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, shortStayListingPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShoutoutGreen, shortStayListingGreenShoutout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShoutoutRed, shortStayListingRedShoutout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSqft, shortStayListingSqft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubPostedTime, shortStayListingPropertyPostedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, shortStayListingLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, shortStayListingTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): shortStayListing
        flag 1 (0x2L): null
        flag 2 (0x4L): shortStayListing.greenShoutout.empty ? View.GONE : View.VISIBLE
        flag 3 (0x8L): shortStayListing.greenShoutout.empty ? View.GONE : View.VISIBLE
        flag 4 (0x10L): shortStayListing.redShoutout.empty ? View.GONE : View.VISIBLE
        flag 5 (0x20L): shortStayListing.redShoutout.empty ? View.GONE : View.VISIBLE
        flag 6 (0x40L): shortStayListing.agentMessage.empty ? View.GONE : View.VISIBLE
        flag 7 (0x80L): shortStayListing.agentMessage.empty ? View.GONE : View.VISIBLE
    flag mapping end*/
}
