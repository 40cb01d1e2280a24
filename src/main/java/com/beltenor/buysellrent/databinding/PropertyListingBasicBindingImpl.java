/*
 * Binds one PropertyListingViewModel to the basic listing card. It finds the card's views in a
 * flat array, hands them to the PropertyListingBasicBinding base class, and on each rebind copies
 * the model's strings into the text views and its image string into the main image, hiding the
 * title when that string is empty. Setting the model or invalidating only sets bits in mDirtyFlags
 * and requests a rebind. executeBindings later takes and clears those bits under the object's
 * lock, and it writes the views only when bit 0x1 or 0x2 was set.
 */
package com.beltenor.buysellrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltenor.buysellrent.R;

public class PropertyListingBasicBindingImpl extends PropertyListingBasicBinding {

    /**
     * No included layouts, so this stays null and mapBindings finds no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to fixed slots in the bindings array. Slots 10 to 21 hold views that have
        // ids but no expression. Slots 0 to 9 are the card and the nine views that get written to,
        // each of which has its tag cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_exclusive, 10);
        sViewsWithIds.put(R.id.iv_urgent_sales, 11);
        sViewsWithIds.put(R.id.cl_main, 12);
        sViewsWithIds.put(R.id.guide_40, 13);
        sViewsWithIds.put(2131362366, 14);
        sViewsWithIds.put(R.id.cl_features, 15);
        sViewsWithIds.put(R.id.iv_bathroom, 16);
        sViewsWithIds.put(R.id.iv_bedroom, 17);
        sViewsWithIds.put(R.id.iv_carpark, 18);
        sViewsWithIds.put(R.id.iv_sqft, 19);
        sViewsWithIds.put(R.id.iv_location, 20);
        sViewsWithIds.put(2131362681, 21);
    }

    public PropertyListingBasicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size, one past the highest slot used above (21), so adding a view with
        // an id means raising it together with the map and the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private PropertyListingBasicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes a slot in the order of the base constructor's parameters, so moving a
        // line hands the wrong view to a field or throws ClassCastException. The root CardView
        // sits in slot 0. The 0 is the count of observed fields, which matches onFieldChange
        // tracking none.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (com.beltenor.buysellrent.view.custom.ControlledRoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The tags only served to locate these views while mapping; they are cleared once the
        // references are held in fields.
        this.cardView.setTag(null);
        this.ivMain.setTag(null);
        this.tvBathroom.setTag(null);
        this.tvBedroom.setTag(null);
        this.tvCarpark.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSqft.setTag(null);
        this.tvSubPostedTime.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        // Attaches this binding to the root view so it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first full pass; with no model set yet, it clears every text and hides the
        // title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 test in executeBindings, so the next pass rewrites
                // every view even when no model was set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, for example the 0x2 left by the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the same id that setPropertyListing reports through notifyPropertyChanged. A
        // non-null value of another type throws ClassCastException on the cast, while null is
        // passed through.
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
            // Bit 0x1 marks the model as changed; OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        // The rebind is scheduled rather than run here, so several setter calls before the next
        // frame lead to one executeBindings pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed to the base is 0), so there is
        // never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // bits that survive for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String propertyListingCarparks = null;
        java.lang.String propertyListingBathrooms = null;
        java.lang.String propertyListingSqft = null;
        java.lang.String propertyListingImage = null;
        java.lang.String propertyListingPropertyPostedTime = null;
        java.lang.String propertyListingLocation = null;
        com.beltenor.buysellrent.viewmodel.PropertyListingViewModel propertyListing = mPropertyListing;
        java.lang.String propertyListingPrice = null;
        java.lang.String propertyListingBedrooms = null;
        boolean propertyListingTitleEmpty = false;
        java.lang.String propertyListingTitle = null;
        int tvTitleAndroidVisibleGone = 0;

        // 0x3 covers a changed model (0x1) and a full invalidation (0x2); with neither bit set,
        // nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every string stays null, which clears each text view and,
                // through the empty check below, hides the title.
                if (propertyListing != null) {
                    // read propertyListing.carparks
                    propertyListingCarparks = propertyListing.getCarparks();
                    // read propertyListing.bathrooms
                    propertyListingBathrooms = propertyListing.getBathrooms();
                    // read propertyListing.sqft
                    propertyListingSqft = propertyListing.getSqft();
                    // read propertyListing.image
                    propertyListingImage = propertyListing.getImage();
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


                // read TextUtils.isEmpty(propertyListing.title)
                propertyListingTitleEmpty = android.text.TextUtils.isEmpty(propertyListingTitle);
            // The local copy records the branch taken: 0x8 for an empty title and 0x4 for a
            // non-empty one, as the flag mapping at the end of the class lists.
            if((dirtyFlags & 0x3L) != 0) {
                if(propertyListingTitleEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read TextUtils.isEmpty(propertyListing.title) ? View.GONE : View.VISIBLE
                tvTitleAndroidVisibleGone = ((propertyListingTitleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: title "Sea view condo" is written and made VISIBLE; title "" or null is written
        // and made GONE, so the title takes no space in the layout.
        if ((dirtyFlags & 0x3L) != 0) {

            // The image string, null included, is passed unchanged to
            // PropertyImageBindingAdapter.setImageUrl.
            com.beltenor.buysellrent.viewmodel.PropertyImageBindingAdapter.setImageUrl(this.ivMain, propertyListingImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBathroom, propertyListingBathrooms);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBedroom, propertyListingBedrooms);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarpark, propertyListingCarparks);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, propertyListingPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSqft, propertyListingSqft);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubPostedTime, propertyListingPropertyPostedTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, propertyListingLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, propertyListingTitle);
            this.tvTitle.setVisibility(tvTitleAndroidVisibleGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): propertyListing
        flag 1 (0x2L): null
        flag 2 (0x4L): TextUtils.isEmpty(propertyListing.title) ? View.GONE : View.VISIBLE
        flag 3 (0x8L): TextUtils.isEmpty(propertyListing.title) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
