/*
 * Fills one search-history row from a SearchHistoryViewModel. Seven text views get strings from
 * the model, and five of them are hidden with View.GONE when their value is empty. Setting the
 * model or calling invalidateAll sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears those bits under the lock, reads the model once, and applies text and
 * visibility together. Bathroom, bedroom and car-park emptiness comes from the model's own
 * predicates, while price and term emptiness is tested on the strings with TextUtils.isEmpty.
 */
package com.beltenor.buysellrent.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchHistoryDataBindingImpl extends SearchHistoryDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null: there are no included layouts, and all eight views, root included,
        // are located through binding tags rather than ids.
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SearchHistoryDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: slot 0 is the root and slots 1 to 7 are the bound text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SearchHistoryDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot-to-field mapping is positional: slot 5 becomes tvSearchBathroom, slot 1
        // tvSearchHistoryDate, slot 4 tvSearchHistoryType, and so on.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags mapBindings used to find each view, once all eight are captured.
        this.mboundView0.setTag(null);
        this.tvSearchBathroom.setTag(null);
        this.tvSearchBedroom.setTag(null);
        this.tvSearchCarpark.setTag(null);
        this.tvSearchHistoryDate.setTag(null);
        this.tvSearchHistoryPrice.setTag(null);
        this.tvSearchHistoryTerm.setTag(null);
        this.tvSearchHistoryType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, which still passes the 0x3 test and forces every view's text
                // and visibility to be recomputed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from the moment a setter or invalidateAll sets a bit until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the variable id for searchhistory. Other ids return false, and a value of the
        // wrong type throws ClassCastException.
        if (15 == variableId) {
            setSearchhistory((com.beltenor.buysellrent.viewmodel.SearchHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSearchhistory(@Nullable com.beltenor.buysellrent.viewmodel.SearchHistoryViewModel Searchhistory) {
        // Stores the model before setting bit 0x1, so the rebind that follows reads the new value.
        this.mSearchhistory = Searchhistory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock lets a concurrent setter mark a new bit for
        // the next rebind instead of being overwritten.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.beltenor.buysellrent.viewmodel.SearchHistoryViewModel searchhistory = mSearchhistory;
        java.lang.String searchhistoryBathroom = null;
        java.lang.String searchhistoryPriceRange = null;
        int bedroomViewVISIBLEViewGONE = 0;
        boolean searchhistoryBedroomIsEmpty = false;
        java.lang.String searchhistoryType = null;
        int carParkViewVISIBLEViewGONE = 0;
        boolean isBathroomEmptySearchhistory = false;
        boolean searchhistoryCarParkIsEmpty = false;
        int priceRangeViewVISIBLEViewGONE = 0;
        int termViewVISIBLEViewGONE = 0;
        int bathroomViewVISIBLEViewGONE = 0;
        java.lang.String searchhistoryTerm = null;
        java.lang.String searchhistoryBedroom = null;
        java.lang.String searchhistoryCarPark = null;
        boolean searchhistoryPriceRangeIsEmpty = false;
        boolean searchhistoryTermIsEmpty = false;
        java.lang.String searchhistoryFullDate = null;

        // The mask 0x3 covers both the variable bit and the invalidateAll bit, so either one
        // recomputes every view.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the three boolean predicates stay false and all strings stay
                // null. Bathroom, bedroom and car park then end up VISIBLE with null text, while
                // price and term test as empty and become GONE.
                if (searchhistory != null) {
                    // read searchhistory.bathroomIsEmpty
                    isBathroomEmptySearchhistory = searchhistory.isBathroomEmpty();
                    // read searchhistory.priceRange
                    searchhistoryPriceRange = searchhistory.getPriceRange();
                    // read searchhistory.type
                    searchhistoryType = searchhistory.getType();
                    // read searchhistory.bathroom
                    searchhistoryBathroom = searchhistory.getBathroom();
                    // read searchhistory.bedroom
                    searchhistoryBedroom = searchhistory.getBedroom();
                    // read searchhistory.carParkIsEmpty()
                    searchhistoryCarParkIsEmpty = searchhistory.isCarParkEmpty();
                    // read searchhistory.bedroomIsEmpty
                    searchhistoryBedroomIsEmpty = searchhistory.isBedroomEmpty();
                    // read searchhistory.propertyName
                    searchhistoryTerm = searchhistory.getPropertyName();
                    // read searchhistory.carPark
                    searchhistoryCarPark = searchhistory.getCarPark();
                    // read searchhistory.fullDate
                    searchhistoryFullDate = searchhistory.getFullDate();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(isBathroomEmptySearchhistory) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(searchhistoryCarParkIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(searchhistoryBedroomIsEmpty) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                // These three visibilities follow the model's predicates: a true result gives
                // View.GONE and a false result gives View.VISIBLE.
                bedroomViewVISIBLEViewGONE = (searchhistoryBedroomIsEmpty) ? View.GONE : View.VISIBLE;
                // TextUtils.isEmpty is true for both null and "". For example, a price range of ""
                // hides the price view, while any non-empty string shows it.
                searchhistoryPriceRangeIsEmpty = TextUtils.isEmpty(searchhistoryPriceRange);
                carParkViewVISIBLEViewGONE = (searchhistoryCarParkIsEmpty) ? View.GONE : View.VISIBLE;
                searchhistoryTermIsEmpty = TextUtils.isEmpty(searchhistoryTerm);
                bathroomViewVISIBLEViewGONE = (isBathroomEmptySearchhistory) ? View.GONE : View.VISIBLE;
            if ((dirtyFlags & 0x3L) != 0) {
                if (searchhistoryPriceRangeIsEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(searchhistoryTermIsEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // The term check uses the string from getPropertyName, so a row with no property
                // name hides tvSearchHistoryTerm.
                termViewVISIBLEViewGONE = (searchhistoryTermIsEmpty) ? View.GONE : View.VISIBLE;
                priceRangeViewVISIBLEViewGONE = (searchhistoryPriceRangeIsEmpty) ? View.GONE : View.VISIBLE;
        }
        // Only tvSearchHistoryDate and tvSearchHistoryType keep whatever visibility the layout
        // gave them; the other five views get a computed visibility on every pass.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchBathroom, searchhistoryBathroom);
            this.tvSearchBathroom.setVisibility(bathroomViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchBedroom, searchhistoryBedroom);
            this.tvSearchBedroom.setVisibility(bedroomViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchCarpark, searchhistoryCarPark);
            this.tvSearchCarpark.setVisibility(carParkViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchHistoryDate, searchhistoryFullDate);
            // The price view's visibility is set before its text, unlike the other views, which
            // are filled text first. Both values come from the same computed pass.
            this.tvSearchHistoryPrice.setVisibility(priceRangeViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchHistoryPrice, searchhistoryPriceRange);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchHistoryTerm, searchhistoryTerm);
            this.tvSearchHistoryTerm.setVisibility(termViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSearchHistoryType, searchhistoryType);
        }
    }

    /**
     * Always false, because no observable fields were registered (the local field count passed to
     * the base is 0).
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): searchhistory
        flag 1 (0x2L): null
    flag mapping end*/
}
