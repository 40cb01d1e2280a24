/*
 * Binds a PropertyListingViewModel to the deluxe listing layout. It places the layout's views into
 * a 29-slot array, hands them to PropertyListingDeluxBinding, and on each rebind writes the
 * model's texts and image string into the views. The title, agent message, red shoutout and green
 * shoutout each decide, by being empty or not, whether one view is shown. setPropertyListing and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object's lock, and writes every view whenever bit 0x1 or 0x2 was
 * set.
 */
package com.beltenor.buysellrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltenor.buysellrent.R;

public class PropertyListingDeluxBindingImpl extends PropertyListingDeluxBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts, so no nested bindings are created.
        sIncludes = null;
        // Slots 16 to 28 hold views with ids but no expressions. Slots 0 to 15 are the root
        // ConstraintLayout and the fifteen views that get written to, and all sixteen have their
        // tags cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        // Unlike the basic card, cardView is not the root here but an inner view in slot 16.
        sViewsWithIds.put(R.id.card_view, 16);
        sViewsWithIds.put(R.id.cl_main, 17);
        sViewsWithIds.put(2131362366, 18);
        sViewsWithIds.put(R.id.cl_features, 19);
        sViewsWithIds.put(R.id.iv_bathroom, 20);
        sViewsWithIds.put(R.id.iv_bedroom, 21);
        sViewsWithIds.put(R.id.iv_carpark, 22);
        sViewsWithIds.put(R.id.iv_sqft, 23);
        sViewsWithIds.put(R.id.iv_location, 24);
        sViewsWithIds.put(2131362681, 25);
        sViewsWithIds.put(2131362315, 26);
        sViewsWithIds.put(2131362378, 27);
        sViewsWithIds.put(2131362426, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PropertyListingDeluxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is one past the highest slot used (28); adding a view with an id means raising it
        // along with the map and the casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private PropertyListingDeluxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument follows the base constructor's parameter order, not slot order; for
        // example clShoutoutGreen comes from slot 12 and tvShoutoutGreen from 13. A misplaced line
        // therefore gives a field the wrong view or fails its cast.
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
        // The tags only served to locate the bound views while mapping; they are cleared once the
        // references are held.
        this.clShoutoutGreen.setTag(null);
        this.clShoutoutRed.setTag(null);
        this.ivMain.setTag(null);
        // The root ConstraintLayout has no field in the base class, so it is kept here, and it is
        // used only to clear its tag.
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
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Requests the first full pass. With no model set yet, it clears the texts and hides
        // tvChat, both shoutout containers and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 test in executeBindings and so forces every view to
                // be rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, for example the 0x2 left right after
            // construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the same id that setPropertyListing reports through notifyPropertyChanged; a
        // non-null value of another type throws ClassCastException.
        if (16 == variableId) {
            setPropertyListing((com.beltenor.buysellrent.viewmodel.PropertyListingViewModel) variable);
        }
        else {
            // False tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPropertyListing(@Nullable com.beltenor.buysellrent.viewmodel.PropertyListingViewModel PropertyListing) {
        this.mPropertyListing = PropertyListing;
        synchronized(this) {
            // Bit 0x1 records the model change; OR keeps a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        // Observers hear of the change first, and the rebind is then scheduled, so several calls
        // before the next frame give one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the base got a count of 0), so this always reports no
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing under the lock means a setter running during the pass sets bits
            // that survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String propertyListingCarparks = null;
        java.lang.String propertyListingAgentMessage = null;
        java.lang.String propertyListingRedShoutout = null;
        java.lang.String propertyListingBathrooms = null;
        java.lang.String propertyListingSqft = null;
        boolean propertyListingAgentMessageEmpty = false;
        java.lang.String propertyListingGreenShoutout = null;
        boolean propertyListingRedShoutoutEmpty = false;
        boolean propertyListingGreenShoutoutEmpty = false;
        boolean propertyListingTitleEmpty = false;
        java.lang.String propertyListingImage = null;
        java.lang.String propertyListingAgentInformation = null;
        java.lang.String propertyListingPropertyPostedTime = null;
        java.lang.String propertyListingLocation = null;
        com.beltenor.buysellrent.viewmodel.PropertyListingViewModel propertyListing = mPropertyListing;
        java.lang.String propertyListingPrice = null;
        java.lang.String propertyListingBedrooms = null;
        java.lang.String propertyListingTitle = null;
        int clShoutoutGreenAndroidVisibleGone = 0;
        int clShoutoutRedAndroidVisibleGone = 0;
        int tvChatAndroidVisibleGone = 0;
        int tvTitleAndroidVisibleGone = 0;

        // 0x3 is a model change or a full invalidation; with neither bit set, the views keep their
        // current content.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves every string null, so all texts clear and all four empty
                // checks come out true.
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
                propertyListingAgentMessageEmpty = android.text.TextUtils.isEmpty(propertyListingAgentMessage);
                // read TextUtils.isEmpty(propertyListing.redShoutout)
                propertyListingRedShoutoutEmpty = android.text.TextUtils.isEmpty(propertyListingRedShoutout);
                // read TextUtils.isEmpty(propertyListing.greenShoutout)
                propertyListingGreenShoutoutEmpty = android.text.TextUtils.isEmpty(propertyListingGreenShoutout);
                // read TextUtils.isEmpty(propertyListing.title)
                propertyListingTitleEmpty = android.text.TextUtils.isEmpty(propertyListingTitle);
            // Each empty check records its branch in the local flags as a pair: 0x200/0x100 for
            // the agent message, 0x20/0x10 for the red shoutout, 0x80/0x40 for the green shoutout
            // and 0x8/0x4 for the title. The higher bit of each pair marks empty, as the flag
            // mapping lists.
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
                tvChatAndroidVisibleGone = ((propertyListingAgentMessageEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(propertyListing.redShoutout) ? View.GONE : View.VISIBLE
                clShoutoutRedAndroidVisibleGone = ((propertyListingRedShoutoutEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(propertyListing.greenShoutout) ? View.GONE : View.VISIBLE
                clShoutoutGreenAndroidVisibleGone = ((propertyListingGreenShoutoutEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(propertyListing.title) ? View.GONE : View.VISIBLE
                tvTitleAndroidVisibleGone = ((propertyListingTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: redShoutout "Price cut" with greenShoutout "" makes clShoutoutRed VISIBLE and
        // clShoutoutGreen GONE, and an agentMessage of null hides tvChat and sets its text to
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

            // Visibility goes to the shoutout containers while the text goes to the TextViews
            // inside them, so an empty shoutout hides the whole container, not just its text.
            this.clShoutoutGreen.setVisibility(clShoutoutGreenAndroidVisibleGone);
            this.clShoutoutRed.setVisibility(clShoutoutRedAndroidVisibleGone);
            // The image string, null included, is passed unchanged to
            // PropertyImageBindingAdapter.setImageUrl.
            com.beltenor.buysellrent.viewmodel.PropertyImageBindingAdapter.setImageUrl(this.ivMain, propertyListingImage);
            // Agent information has no empty check, so tvAgentInfo keeps its visibility even when
            // its text is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAgentInfo, propertyListingAgentInformation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBathroom, propertyListingBathrooms);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBedroom, propertyListingBedrooms);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarpark, propertyListingCarparks);
            // tvChat's visibility and its text both come from agentMessage, so the view shows only
            // when it has text.
            this.tvChat.setVisibility(tvChatAndroidVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChat, propertyListingAgentMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, propertyListingPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShoutoutGreen, propertyListingGreenShoutout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShoutoutRed, propertyListingRedShoutout);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSqft, propertyListingSqft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubPostedTime, propertyListingPropertyPostedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, propertyListingLocation);
            // The title is written even when hidden, so it stays current if its visibility is
            // changed by other code.
            this.tvTitle.setVisibility(tvTitleAndroidVisibleGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, propertyListingTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): propertyListing
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(propertyListing.title) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): TextUtils.isEmpty(propertyListing.title) ? View.GONE : View.VISIBLE
        flag 4 (0x10L): TextUtils.isEmpty(propertyListing.redShoutout) ? View.GONE : View.VISIBLE
        flag 5 (0x20L): TextUtils.isEmpty(propertyListing.redShoutout) ? View.GONE : View.VISIBLE
        flag 6 (0x40L): TextUtils.isEmpty(propertyListing.greenShoutout) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): TextUtils.isEmpty(propertyListing.greenShoutout) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): TextUtils.isEmpty(propertyListing.agentMessage) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): TextUtils.isEmpty(propertyListing.agentMessage) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
