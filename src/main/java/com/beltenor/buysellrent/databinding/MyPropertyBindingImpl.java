/*
 * Fills the property card from a PropertyThumbnailViewModel. The main image is set through
 * PropertyImageBindingAdapter.setImageUrl. Seven TextViews are set through TextViewBindingAdapter:
 * price, title, the address line under the title, location, and the bathroom, bedroom and car park
 * values. setMyProperty or setVariable stores the model and sets dirty bit 0x1, and invalidateAll
 * sets bit 0x2. Each rebind pass takes and clears the bits under the object's lock; if either bit
 * was set, it rereads every getter and rewrites every bound view. No observable fields are
 * registered, so changes inside a model are not seen until the model is set again or the binding
 * is invalidated.
 */
package com.beltenor.buysellrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltenor.buysellrent.R;

public class MyPropertyBindingImpl extends MyPropertyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 9 to 20 hold views with an id but no bound expression. Slot 0 is the root CardView and
     * slots 1 to 8 are the views that receive model data, giving 21 slots in all.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_exclusive, 9);
        sViewsWithIds.put(R.id.iv_urgent_sales, 10);
        sViewsWithIds.put(R.id.cl_main, 11);
        sViewsWithIds.put(R.id.guide_40, 12);
        sViewsWithIds.put(R.id.iv_favourite, 13);
        sViewsWithIds.put(R.id.fl_viewscore, 14);
        sViewsWithIds.put(R.id.tv_viewscore, 15);
        sViewsWithIds.put(R.id.iv_pin_verified, 16);
        sViewsWithIds.put(R.id.cl_features, 17);
        sViewsWithIds.put(R.id.iv_bathroom, 18);
        sViewsWithIds.put(R.id.iv_bedroom, 19);
        sViewsWithIds.put(R.id.iv_carpark, 20);
    }

    public MyPropertyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds the 21-slot array that the private constructor indexes. A slot number out of line
        // with sViewsWithIds or the layout would hand a field the wrong view, or fail the cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private MyPropertyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameter order, so the slot numbers jump
        // around. For example, cardView is slot 0 (the root) and tvViewscore is slot 15.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (com.beltenor.buysellrent.view.custom.ControlledRoundedImageView) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            );
        // The root view is the CardView field itself, so its tag is cleared here along with the
        // tags of the eight bound views.
        this.cardView.setTag(null);
        this.ivMain.setTag(null);
        this.tvBathroom.setTag(null);
        this.tvBedroom.setTag(null);
        this.tvCarpark.setTag(null);
        this.tvLocationAddress.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first pass, so a card shown before any model is set gets its image and
        // texts written with null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every bit with 0x2 instead of adding to them. The earlier value does
                // not matter, because a full pass rewrites all views anyway.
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
        // 6 is the id this binding uses for the myProperty variable; any other id is refused with
        // false.
        if (6 == variableId) {
            setMyProperty((com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMyProperty(@Nullable com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel MyProperty) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mMyProperty = MyProperty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one synchronized block means that a setMyProperty call during
            // the pass marks the binding again, instead of having its bit wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel myProperty = mMyProperty;
        java.lang.String myPropertyImageUrl = null;
        java.lang.String myPropertyPropPrice = null;
        java.lang.String myPropertyPropAddress = null;
        java.lang.String myPropertyPropTitle = null;
        java.lang.String myPropertyMBathrooms = null;
        java.lang.String myPropertyMBedrooms = null;
        java.lang.String myPropertyMCarParks = null;
        java.lang.String myPropertyMLocation = null;

        // For example, a fresh binding has dirty bits 0x2, and 0x2 & 0x3 is non-zero. The views
        // are therefore written even though no setter has run.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, all eight locals stay null. Every text is cleared and
                // setImageUrl receives a null URL.
                if (myProperty != null) {
                    // read myProperty.imageUrl
                    myPropertyImageUrl = myProperty.getImageUrl();
                    // read myProperty.propPrice
                    myPropertyPropPrice = myProperty.getPropPrice();
                    // read myProperty.propAddress
                    myPropertyPropAddress = myProperty.getPropAddress();
                    // read myProperty.propTitle
                    myPropertyPropTitle = myProperty.getPropTitle();
                    // read myProperty.mBedrooms
                    myPropertyMBedrooms = myProperty.getMBedrooms();
                    // read myProperty.mLocation
                    myPropertyMLocation = myProperty.getMLocation();
                    // read myProperty.mCarParks
                    myPropertyMCarParks = myProperty.getMCarParks();
                    // read myProperty.mBathrooms
                    myPropertyMBathrooms = myProperty.getMBathrooms();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.beltenor.buysellrent.viewmodel.PropertyImageBindingAdapter.setImageUrl(this.ivMain, myPropertyImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBathroom, myPropertyMBathrooms);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBedroom, myPropertyMBedrooms);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarpark, myPropertyMCarParks);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocationAddress, myPropertyMLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, myPropertyPropPrice);
            // The subtitle view shows propAddress, while tvLocationAddress shows mLocation, so the
            // two address-like views take different model values.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, myPropertyPropAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, myPropertyPropTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): myProperty
        flag 1 (0x2L): null
    flag mapping end*/
}
