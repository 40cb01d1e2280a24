/*
 * Implements the new-property horizontal card binding: mapBindings gathers eight views into an
 * array, the constructor hands them to the superclass, and setShortStayNewHorizontalListing raises
 * bit 0x1 and requests a rebind. executeBindings then clears the dirty bits under the lock, reads
 * five strings from the ShortTermListingViewModel, and writes two image URLs and three texts. Bit
 * 0x2, set by invalidateAll, forces the same full pass.
 */
package com.beltenor.buysellrent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShortStayListingNewHorizontalBindingImpl extends ShortStayListingNewHorizontalBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 0 to 5 come from the layout's binding tags; this map places two id-only views in slots
    // 6 and 7, which back ivNewPropertyFavourite and rvTags and are not written by
    // executeBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131362400, 6);
    sViewsWithIds.put(2131362681, 7);
  }

  public ShortStayListingNewHorizontalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 8 slots, indexes 0 through 7, matching the highest index 7 in the id map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ShortStayListingNewHorizontalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root ConstraintLayout itself, exposed as clMain, so no separate root field is
    // kept.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[4]
        , (com.beltenor.buysellrent.view.custom.RoundedImageView) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    // Only the six tagged views have their mapping tags cleared; the two id-only views in slots 6
    // and 7 are left as they are.
    this.clMain.setTag(null);
    this.ivDeveloperLogo.setTag(null);
    this.ivMain.setTag(null);
    this.tvPrice.setTag(null);
    this.tvSubTitle.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // The first pass runs even with no model set, in which case every bound view receives null.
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
    if (10 == variableId) {
      setShortStayNewHorizontalListing((com.beltenor.buysellrent.viewmodel.ShortTermListingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShortStayNewHorizontalListing(
      @Nullable com.beltenor.buysellrent.viewmodel.ShortTermListingViewModel ShortStayNewHorizontalListing) {
    // Assigning the model before raising bit 0x1 makes sure the scheduled rebind sees this model.
    this.mShortStayNewHorizontalListing = ShortStayNewHorizontalListing;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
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
    // Takes the dirty bits and zeroes them in one locked step, so a change that arrives during
    // binding triggers another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.beltenor.buysellrent.viewmodel.ShortTermListingViewModel shortStayNewHorizontalListing = mShortStayNewHorizontalListing;
    java.lang.String shortStayNewHorizontalListingMDeveloperLogo = null;
    java.lang.String shortStayNewHorizontalListingName = null;
    java.lang.String shortStayNewHorizontalListingPriceRange = null;
    java.lang.String shortStayNewHorizontalListingThumbnail_url = null;
    java.lang.String shortStayNewHorizontalListingNewPropertyAddress = null;

    // Either bit in 0x3 recomputes all five values; a null model leaves them all null.
    if ((dirtyFlags & 0x3L) != 0) {



        if (shortStayNewHorizontalListing != null) {
          // read shortStayNewHorizontalListing.mDeveloperLogo
          shortStayNewHorizontalListingMDeveloperLogo = shortStayNewHorizontalListing.getMDeveloperLogo();
          // read shortStayNewHorizontalListing.name
          shortStayNewHorizontalListingName = shortStayNewHorizontalListing.getName();
          // read shortStayNewHorizontalListing.priceRange
          shortStayNewHorizontalListingPriceRange = shortStayNewHorizontalListing.getPriceRange();
          // read shortStayNewHorizontalListing.thumbnail_url
          shortStayNewHorizontalListingThumbnail_url = shortStayNewHorizontalListing.getThumbnail_url();
          // read shortStayNewHorizontalListing.newPropertyAddress
          shortStayNewHorizontalListingNewPropertyAddress = shortStayNewHorizontalListing.getNewPropertyAddress();
        }
    }

    // Name goes to tvTitle, newPropertyAddress to tvSubTitle and priceRange to tvPrice. Example:
    // priceRange "500 - 800" with a null thumbnail_url sets tvPrice to "500 - 800" and passes null
    // to setImageUrl for ivMain.
    if ((dirtyFlags & 0x3L) != 0) {

      com.beltenor.buysellrent.viewmodel.PropertyImageBindingAdapter.setImageUrl(this.ivDeveloperLogo, shortStayNewHorizontalListingMDeveloperLogo);
      com.beltenor.buysellrent.viewmodel.PropertyImageBindingAdapter.setImageUrl(this.ivMain, shortStayNewHorizontalListingThumbnail_url);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, shortStayNewHorizontalListingPriceRange);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, shortStayNewHorizontalListingNewPropertyAddress);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, shortStayNewHorizontalListingName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): shortStayNewHorizontalListing
      flag 1 (0x2L): null
    flag mapping end*/
}
