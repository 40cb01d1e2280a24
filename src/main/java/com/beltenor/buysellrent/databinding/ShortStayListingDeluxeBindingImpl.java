/*
 * Binds one ShortTermListingViewModel onto a listing card. The constructor resolves 29 view slots
 * from the root, clears their tags and marks everything dirty. setShortStayListing and setVariable
 * store the model and flag it. executeBindings then copies the model's strings into the text and
 * image views, and hides the shoutout containers and the chat view when their text is empty. The
 * mDirtyFlags field is the state shared between the setters and the binding pass and is guarded by
 * synchronizing on the instance: bit 0x1 means the model changed and bit 0x2 means a full refresh.
 */
package com.beltenor.buysellrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.beltenor.buysellrent.R;
import com.beltenor.buysellrent.viewmodel.ShortTermListingViewModel;

public class ShortStayListingDeluxeBindingImpl extends ShortStayListingDeluxeBinding {

    /**
     * The layout includes no other binding layouts, so mapBindings receives null for the
     * included-layout table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots in the bindings array, filling slots 17 to 28 by id lookup;
     * slots 0 to 16 hold the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 17);
        sViewsWithIds.put(R.id.cl_main, 18);
        sViewsWithIds.put(R.id.iv_favourite, 19);
        sViewsWithIds.put(R.id.cl_features, 20);
        sViewsWithIds.put(R.id.iv_bathroom, 21);
        sViewsWithIds.put(R.id.iv_bedroom, 22);
        sViewsWithIds.put(R.id.iv_carpark, 23);
        sViewsWithIds.put(R.id.iv_sqft, 24);
        sViewsWithIds.put(R.id.iv_location, 25);
        sViewsWithIds.put(R.id.rv_tags, 26);
        sViewsWithIds.put(2131362378, 27);
        sViewsWithIds.put(2131362426, 28);
    }
    /**
     * The root ConstraintLayout from slot 0 is kept only in this class, because the superclass
     * constructor is not given it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the root and fills an array of 29 slots, indexed 0 to 28, which the
     * private constructor then casts and hands to the superclass.
     */
    public ShortStayListingDeluxeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ShortStayListingDeluxeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange can always return false. Each cast index must line up with the superclass
        // parameter order: a wrong index either throws ClassCastException here or quietly wires
        // the wrong view to a field.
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
        // Each view that an expression writes to has its tag cleared after mapping, and setRootTag
        // then attaches this binding to the root so it can be found from that view.
        this.clShoutoutGreen.setTag(null);
        this.clShoutoutRed.setTag(null);
        this.ivAgentProfile.setTag(null);
        this.ivMain.setTag(null);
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
        setRootTag(root);
        // This runs last so the first binding pass covers every view; it sets the refresh bit and
        // schedules a rebind.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it in, and does so under the lock. Because 0x2 falls inside
     * the 0x3 mask in executeBindings, every view is rewritten on the next pass even when no model
     * has been set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from the time a setter or invalidateAll raises a bit until executeBindings
     * takes the flags and zeroes them.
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
     * Only id 9 is accepted. For example, setVariable(9, model) stores the model and returns true,
     * while setVariable(3, x) changes nothing and returns false. A non-null value under id 9 that
     * is not a ShortTermListingViewModel throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setShortStayListing((ShortTermListingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The model is stored before the bit is raised, so a pass triggered by requestRebind reads the
     * new reference. notifyPropertyChanged(9) reports the same id that setVariable accepts.
     */
    @Override
    public void setShortStayListing(@Nullable ShortTermListingViewModel ShortStayListing) {
        this.mShortStayListing = ShortStayListing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads every string from the model once, derives three GONE/VISIBLE values from empty checks,
     * and then writes all the views in one block. Views are written only when bit 0x1 or 0x2 was
     * pending.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A setter that runs during the pass
        // therefore raises fresh bits that schedule another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String shortStayListingGreenShoutout = null;
        java.lang.String shortStayListingBedrooms = null;
        java.lang.String shortStayListingPrice = null;
        java.lang.String shortStayListingAgentProfileImage = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxShortStayListingAgentMessageClSho = false;
        java.lang.String shortStayListingSqft = null;
        int androidxDatabindingViewDataBindingSafeUnboxShortStayListingRedShoutoutClShou = 0;
        java.lang.String shortStayListingTitle = null;
        java.lang.String shortStayListingLocation = null;
        java.lang.String shortStayListingAgentInformation = null;
        java.lang.String shortStayListingImage = null;
        int androidxDatabindingViewDataBindingSafeUnboxShortStayListingGreenShoutoutClShout = 0;
        java.lang.String shortStayListingBathrooms = null;
        int androidxDatabindingViewDataBindingSafeUnboxShortStayListingAgentMessageTvChatA = 0;
        boolean textUtilsIsEmptyShortStayListingGreenShoutout = false;
        boolean textUtilsIsEmptyShortStayListingRedShoutout = false;
        // The model is read into a local once, so the whole pass works from a single reference
        // even if the setter runs meanwhile.
        com.beltenor.buysellrent.viewmodel.ShortTermListingViewModel shortStayListing = mShortStayListing;
        java.lang.String shortStayListingAgentMessage = null;
        java.lang.String shortStayListingRedShoutout = null;
        java.lang.String shortStayListingPropertyPostedTime = null;
        java.lang.String shortStayListingCarparks = null;


        // The mask 0x3 matches either the model-changed bit (0x1) or the refresh bit (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every string stays null. TextUtils.isEmpty(null) is true, so
                // both shoutout containers and the chat view end up GONE.
                if (shortStayListing != null) {
                    // read shortStayListing.greenShoutout
                    shortStayListingGreenShoutout = shortStayListing.getGreenShoutout();
                    // read shortStayListing.bedrooms
                    shortStayListingBedrooms = shortStayListing.getBedrooms();
                    // read shortStayListing.price
                    shortStayListingPrice = shortStayListing.getPrice();
                    // read shortStayListing.agentProfileImage
                    shortStayListingAgentProfileImage = shortStayListing.getAgentProfileImage();
                    // read shortStayListing.sqft
                    shortStayListingSqft = shortStayListing.getSqft();
                    // read shortStayListing.title
                    shortStayListingTitle = shortStayListing.getTitle();
                    // read shortStayListing.location
                    shortStayListingLocation = shortStayListing.getLocation();
                    // read shortStayListing.agentInformation
                    shortStayListingAgentInformation = shortStayListing.getAgentInformation();
                    // read shortStayListing.image
                    shortStayListingImage = shortStayListing.getImage();
                    // read shortStayListing.bathrooms
                    shortStayListingBathrooms = shortStayListing.getBathrooms();
                    // read shortStayListing.agentMessage
                    shortStayListingAgentMessage = shortStayListing.getAgentMessage();
                    // read shortStayListing.redShoutout
                    shortStayListingRedShoutout = shortStayListing.getRedShoutout();
                    // read shortStayListing.propertyPostedTime
                    shortStayListingPropertyPostedTime = shortStayListing.getPropertyPostedTime();
                    // read shortStayListing.carparks
                    shortStayListingCarparks = shortStayListing.getCarparks();
                }


                // read TextUtils.isEmpty(shortStayListing.agentMessage)
                androidxDatabindingViewDataBindingSafeUnboxShortStayListingAgentMessageClSho = android.text.TextUtils.isEmpty(shortStayListingAgentMessage);
                // read TextUtils.isEmpty(shortStayListing.greenShoutout)
                textUtilsIsEmptyShortStayListingGreenShoutout = android.text.TextUtils.isEmpty(shortStayListingGreenShoutout);
                // read TextUtils.isEmpty(shortStayListing.redShoutout)
                textUtilsIsEmptyShortStayListingRedShoutout = android.text.TextUtils.isEmpty(shortStayListingRedShoutout);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShortStayListingAgentMessageClSho) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(textUtilsIsEmptyShortStayListingGreenShoutout) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(textUtilsIsEmptyShortStayListingRedShoutout) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read TextUtils.isEmpty(shortStayListing.agentMessage) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxShortStayListingAgentMessageTvChatA = ((androidxDatabindingViewDataBindingSafeUnboxShortStayListingAgentMessageClSho) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(shortStayListing.greenShoutout) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxShortStayListingGreenShoutoutClShout = ((textUtilsIsEmptyShortStayListingGreenShoutout) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(shortStayListing.redShoutout) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxShortStayListingRedShoutoutClShou = ((textUtilsIsEmptyShortStayListingRedShoutout) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Worked case: with greenShoutout "" and redShoutout "Sale", clShoutoutGreen gets GONE and
        // clShoutoutRed gets VISIBLE. Both TextViews still receive their strings.
        if ((dirtyFlags & 0x3L) != 0) {

            this.clShoutoutGreen.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShortStayListingGreenShoutoutClShout);
            this.clShoutoutRed.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShortStayListingRedShoutoutClShou);
            // Both images go through the app's PropertyImageBindingAdapter with a possibly null
            // URL string; every text field goes through TextViewBindingAdapter.setText.
            com.beltenor.buysellrent.viewmodel.PropertyImageBindingAdapter.setImageUrl(this.ivAgentProfile, shortStayListingAgentProfileImage);
            com.beltenor.buysellrent.viewmodel.PropertyImageBindingAdapter.setImageUrl(this.ivMain, shortStayListingImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgentInfo, shortStayListingAgentInformation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBathroom, shortStayListingBathrooms);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBedroom, shortStayListingBedrooms);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarpark, shortStayListingCarparks);
            // The chat view is hidden or shown by the same empty check on agentMessage, and its
            // text is set in either case.
            this.tvChat.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShortStayListingAgentMessageTvChatA);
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
    /**
     * This starts with all bits set, but the constructor's invalidateAll replaces it with 0x2
     * before the first pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
