/*
 * Binds the item_property_detail_nearby layout by locating seven views and filling an icon and two
 * texts from a NearbyLocationViewModel. mDirtyFlags, guarded by synchronized(this), tracks pending
 * work: setNearby sets 0x1 and invalidateAll sets 0x2. executeBindings takes and clears the flags,
 * then rewrites the icon and both texts if either bit was set. The content container, guideline
 * and next arrow are located only, and no model value reaches them.
 */
package com.beltenor.buysellrent.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.beltenor.buysellrent.R;

public class PropertyDetailNearbyBindingImpl extends PropertyDetailNearbyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Maps ids to slots of the bindings array: guide_icon goes to 4, cl_content to 5 and iv_next
    // to 6.
    sViewsWithIds.put(R.id.guide_icon, 4);
    sViewsWithIds.put(R.id.cl_content, 5);
    sViewsWithIds.put(R.id.iv_next, 6);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1, which sets every bit, so the binding counts as pending from construction.
   */
  private long mDirtyFlags = -1;
  public PropertyDetailNearbyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the length of the bindings array, which holds slots 0 through 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private PropertyDetailNearbyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 5 is clContent, 4 is guideIcon, 1 is ivIcon, 6 is ivNext, 3 is tvSubTitle and 2 is
    // tvTitle.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.ivIcon.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvSubTitle.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Forces the first full update, so with no model the texts get null and the icon gets 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns 0x2 and so drops a pending 0x1 bit. Nothing is lost, because both bits cause the
      // same full update.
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
    // 11 is the variable id for nearby here. Any other id returns false.
    if (11 == variableId) {
      setNearby((com.beltenor.buysellrent.viewmodel.NearbyLocationViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setNearby(@Nullable com.beltenor.buysellrent.viewmodel.NearbyLocationViewModel Nearby) {
    // The model is stored before the flag is raised, so the following rebind reads it.
    this.mNearby = Nearby;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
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
      // The flags are copied and cleared under the lock, so a setNearby arriving during the update
      // schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Stays 0 when nearby is null, so the image adapter then receives 0.
    int nearbyImage = 0;
    java.lang.String nearbySubTitle = null;
    java.lang.String nearbyTitle = null;
    com.beltenor.buysellrent.viewmodel.NearbyLocationViewModel nearby = mNearby;

    if ((dirtyFlags & 0x3L) != 0) {



        // Reached when dirtyFlags has bit 0x1 or 0x2. For example, 0x1 & 0x3 = 1, so the getters
        // are called unless the model is null.
        if (nearby != null) {
          // read Nearby.subTitle
          nearbySubTitle = nearby.getSubTitle();
          // read Nearby.title
          nearbyTitle = nearby.getTitle();
          // read Nearby.image
          nearbyImage = nearby.getImage();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The int from getImage is passed to NearbyBindingAdapter.setImageUrl for ivIcon, and the
      // texts go to tvSubTitle and tvTitle.
      com.beltenor.buysellrent.viewmodel.NearbyBindingAdapter.setImageUrl(this.ivIcon, nearbyImage);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, nearbySubTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, nearbyTitle);
    }
  }
}
