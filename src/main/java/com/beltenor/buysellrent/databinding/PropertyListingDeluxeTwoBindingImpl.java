/*
 * Connects a PropertyListingViewModel to the deluxe-two listing item. setPropertyListing stores
 * the model and sets a dirty bit, requestRebind schedules executeBindings, and that method reads
 * the model's strings and writes them into the views together with the visibilities derived from
 * them. One long, mDirtyFlags, is the state shared by the setter, invalidateAll,
 * hasPendingBindings and executeBindings, and each of those methods touches it only inside
 * synchronized(this). The constructor finds all 29 views through mapBindings and sViewsWithIds,
 * passes them to the parent constructor, then calls invalidateAll so that the first pass runs even
 * before any model is set.
 */
package com.beltenor.buysellrent.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltenor.buysellrent.R;

public class PropertyListingDeluxeTwoBindingImpl extends PropertyListingDeluxeTwoBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for the views found by id. Slots 0 to 15 are
     * filled from the views' binding tags instead, so the ids here use slots 16 to 28, which gives
     * the array size of 29 passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 16);
        sViewsWithIds.put(R.id.cl_main, 17);
        sViewsWithIds.put(R.id.iv_favourite, 18);
        sViewsWithIds.put(R.id.cl_features, 19);
        sViewsWithIds.put(R.id.iv_bathroom, 20);
        sViewsWithIds.put(R.id.iv_bedroom, 21);
        sViewsWithIds.put(R.id.iv_carpark, 22);
        sViewsWithIds.put(R.id.iv_sqft, 23);
        sViewsWithIds.put(R.id.iv_location, 24);
        sViewsWithIds.put(R.id.rv_tags, 25);
        sViewsWithIds.put(R.id.iv_agent_profile, 26);
        // These two entries use raw numeric ids; the constructor casts slots 27 and 28 to
        // ivGreen2Background and ivRed2Background.
        sViewsWithIds.put(2131362377, 27);
        sViewsWithIds.put(2131362425, 28);
    }
    /**
     * Root ConstraintLayout from slot 0; the parent declares no public field for it, and the
     * constructor only clears its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Runs mapBindings once over the view tree to fill a 29-slot array, then passes that array to
     * the private constructor.
     */
    public PropertyListingDeluxeTwoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * The casts map array slots onto the parent's parameters in order; for example slot 16 becomes
     * cardView, slot 1 ivMain and slot 3 tvTitle. If the layout or sViewsWithIds changes, these
     * indices must change with it. A local field count of 0 means no observable fields are
     * tracked.
     */
    private PropertyListingDeluxeTwoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.beltenor.buysellrent.view.custom.RoundedImageView) bindings[26]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[24]
            , (com.beltenor.buysellrent.view.custom.ControlledRoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Resets the tags through which mapBindings found the views in slots 0 to 15; once the
        // references are held in fields the binding no longer needs them.
        this.clShoutoutGreen.setTag(null);
        this.clShoutoutRed.setTag(null);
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
        // Records this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Makes the first executeBindings write every bound view, with null values if no model has
        // been set yet.
        invalidateAll();
    }

    /**
     * Assigns instead of ORing: bit 0x2 alone passes the 0x3 mask in executeBindings, so a full
     * pass runs whether or not the model changed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from construction, because the flags start as all ones, until the first executeBindings
     * clears them, and true again after any setter or invalidateAll call.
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
     * Generic setter for code that knows only variable ids; 16 is the same id this class passes to
     * notifyPropertyChanged for the listing. Any other id is ignored and reported by returning
     * false. A value of another type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setPropertyListing((com.beltenor.buysellrent.viewmodel.PropertyListingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit, so a pass triggered by that bit reads the new
     * model. Bit 0x1 marks the variable as changed, and requestRebind schedules executeBindings
     * instead of running it now. Because bits are ORed, several sets before the scheduled pass run
     * together in a single pass with the last model.
     */
    @Override
    public void setPropertyListing(@Nullable com.beltenor.buysellrent.viewmodel.PropertyListingViewModel PropertyListing) {
        this.mPropertyListing = PropertyListing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever causes a rebind; only
     * setPropertyListing and invalidateAll do.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setter running at the same time marks
        // bits for the next pass instead of having them wiped after this one reads them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int propertyListingGreenShoutoutVisibility = 0;
        java.lang.String propertyListingRedShoutout = null;
        java.lang.String propertyListingImage = null;
        java.lang.String propertyListingAgentMessage = null;
        boolean propertyListingRedShoutoutEmpty = false;
        java.lang.String propertyListingSqft = null;
        int propertyListingAgentMessageVisibility = 0;
        java.lang.String propertyListingAgentInformation = null;
        java.lang.String propertyListingTitle = null;
        java.lang.String propertyListingGreenShoutout = null;
        java.lang.String propertyListingBathrooms = null;
        boolean propertyListingGreenShoutoutEmpty = false;
        // Reads the model field once, so all values in this pass come from the same model even if
        // the setter runs in the meantime.
        com.beltenor.buysellrent.viewmodel.PropertyListingViewModel propertyListing = mPropertyListing;
        int propertyListingTitleVisibility = 0;
        int propertyListingRedShoutoutVisibility = 0;
        java.lang.String propertyListingCarparks = null;
        java.lang.String propertyListingPrice = null;
        boolean propertyListingAgentMessageEmpty = false;
        boolean propertyListingTitleEmpty = false;
        java.lang.String propertyListingPropertyPostedTime = null;
        java.lang.String propertyListingLocation = null;
        java.lang.String propertyListingBedrooms = null;

        // 0x3 covers both triggers: 0x1 after setPropertyListing and 0x2 after invalidateAll. With
        // a null model every string stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                // Each getter is called once per pass, and its result feeds both the text and,
                // where relevant, the visibility.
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
                    // read propertyListing.image
                    propertyListingImage = propertyListing.getImage();
                    // read propertyListing.agentInformation
                    propertyListingAgentInformation = propertyListing.getAgentInformation();
                    // read propertyListing.propertyPostedTime
                    propertyListingPropertyPostedTime = propertyListing.getPropertyPostedTime();
                    // read propertyListing.location
                    propertyListingLocation = propertyListing.getLocation();
                    // read propertyListing.price
                    propertyListingPrice = propertyListing.getPrice();
                    // read propertyListing.bedrooms
                    propertyListingBedrooms = propertyListing.getBedrooms();
                    // read propertyListing.title
                    propertyListingTitle = propertyListing.getTitle();
                }


                // read TextUtils.isEmpty(propertyListing.agentMessage)
                propertyListingAgentMessageEmpty = TextUtils.isEmpty(propertyListingAgentMessage);
                // read TextUtils.isEmpty(propertyListing.redShoutout)
                propertyListingRedShoutoutEmpty = TextUtils.isEmpty(propertyListingRedShoutout);
                // read TextUtils.isEmpty(propertyListing.greenShoutout)
                propertyListingGreenShoutoutEmpty = TextUtils.isEmpty(propertyListingGreenShoutout);
                // read TextUtils.isEmpty(propertyListing.title)
                propertyListingTitleEmpty = TextUtils.isEmpty(propertyListingTitle);
            // Records in the local flag copy which side of each emptiness test was taken, one pair
            // of bits per value as in the flag mapping; for example an empty agent message sets
            // 0x200 and a non-empty one sets 0x100.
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
                if(propertyListingGreenShoutoutEmpty) {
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


                // read TextUtils.isEmpty(propertyListing.agentMessage) ? View.GONE : View.VISIBLE
                propertyListingAgentMessageVisibility = ((propertyListingAgentMessageEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(propertyListing.redShoutout) ? View.GONE : View.VISIBLE
                propertyListingRedShoutoutVisibility = ((propertyListingRedShoutoutEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(propertyListing.greenShoutout) ? View.GONE : View.VISIBLE
                propertyListingGreenShoutoutVisibility = ((propertyListingGreenShoutoutEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(propertyListing.title) ? View.GONE : View.VISIBLE
                propertyListingTitleVisibility = ((propertyListingTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: greenShoutout "Hot deal" with redShoutout null makes clShoutoutGreen VISIBLE
        // and clShoutoutRed GONE. A null model makes clShoutoutGreen, clShoutoutRed, tvChat and
        // tvTitle all GONE, because TextUtils.isEmpty treats null as empty. Views found only by
        // id, such as rvTags and ivFavourite, are not written here.
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility is set on the shoutout containers while the text goes to the inner
            // tvShoutoutGreen and tvShoutoutRed, so a hidden container still gets its null or
            // empty text.
            this.clShoutoutGreen.setVisibility(propertyListingGreenShoutoutVisibility);
            this.clShoutoutRed.setVisibility(propertyListingRedShoutoutVisibility);
            // The image URL goes through PropertyImageBindingAdapter instead of a direct ImageView
            // call; a null URL is passed on unchanged.
            com.beltenor.buysellrent.viewmodel.PropertyImageBindingAdapter.setImageUrl(this.ivMain, propertyListingImage);
            // TextViewBindingAdapter.setText skips the update when the new text equals the current
            // text, so repeated passes with the same model do not reset unchanged views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgentInfo, propertyListingAgentInformation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBathroom, propertyListingBathrooms);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBedroom, propertyListingBedrooms);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarpark, propertyListingCarparks);
            // tvChat both shows the agent message and hides itself when that message is null or
            // empty.
            this.tvChat.setVisibility(propertyListingAgentMessageVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChat, propertyListingAgentMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, propertyListingPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShoutoutGreen, propertyListingGreenShoutout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShoutoutRed, propertyListingRedShoutout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSqft, propertyListingSqft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubPostedTime, propertyListingPropertyPostedTime);
            // tvSubTitle shows the model's location, not a subtitle value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, propertyListingLocation);
            // The title view hides itself when the title is null or empty, in the same way as
            // tvChat.
            this.tvTitle.setVisibility(propertyListingTitleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, propertyListingTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: propertyListing
        0x2L: null
        0x4L: TextUtils.isEmpty(propertyListing.title) is false
        0x8L: TextUtils.isEmpty(propertyListing.title) is true
        0x10L: TextUtils.isEmpty(propertyListing.redShoutout) is false
        0x20L: TextUtils.isEmpty(propertyListing.redShoutout) is true
        0x40L: TextUtils.isEmpty(propertyListing.greenShoutout) is false
        0x80L: TextUtils.isEmpty(propertyListing.greenShoutout) is true
        0x100L: TextUtils.isEmpty(propertyListing.agentMessage) is false
        0x200L: TextUtils.isEmpty(propertyListing.agentMessage) is true
    flag mapping end*/
}
