/*
 * Binds the item_dashboard_new_projects layout by locating seven views and then copying title,
 * address, image and price from a PropertyThumbnailViewModel into four of them. State is shared
 * through mDirtyFlags, guarded by synchronized(this). setProperty sets bit 0x1, invalidateAll sets
 * 0x2, and executeBindings takes and clears the flags before writing any view. Either bit leads to
 * the same full update, so every rebind rewrites the image and all three bound texts.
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

public class PropertyBindingImpl extends PropertyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Maps view ids to slots in the bindings array: tv_featured goes to slot 5 and iv_favourite to
    // slot 6. Neither view is touched by executeBindings.
    sViewsWithIds.put(R.id.tv_featured, 5);
    sViewsWithIds.put(R.id.iv_favourite, 6);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1, which sets every bit, so the binding counts as pending even before the
   * constructor's invalidateAll runs.
   */
  private long mDirtyFlags = -1;
  public PropertyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the length of the bindings array, which holds slots 0 through 6 that the private
    // constructor casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private PropertyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable objects are tracked, which is why onFieldChange
    // returns false. Slot 1 is ivMain, 2 is tvTitle, 3 is tvLocation and 4 is tvFirstName.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[6]
        , (com.beltenor.buysellrent.view.custom.RoundedImageView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.ivMain.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvFirstName.setTag(null);
    this.tvLocation.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills all views even with no model set.
    // In that case each text and the image receive null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs, so any pending 0x1 bit is replaced. Nothing is lost, because both
      // bits drive the same full update.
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
    // 19 is the variable id for property here. Any other id returns false so the caller knows the
    // variable does not belong to this layout.
    if (19 == variableId) {
      setProperty((com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setProperty(@Nullable com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel Property) {
    // The field is written before the flag is raised, so executeBindings reads the new model after
    // it clears the flags.
    this.mProperty = Property;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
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
      // The flags are copied and reset under the lock. If setProperty runs during the update, it
      // sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String propTitle = null;
    java.lang.String propAddress = null;
    java.lang.String propImage = null;
    java.lang.String propPrice = null;
    com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel property = mProperty;

    // 0x3 covers both bits. For example, after setProperty alone dirtyFlags is 0x1, and 0x1 & 0x3
    // = 1, so the model is read.
    if ((dirtyFlags & 0x3L) != 0) {



        if (property != null) {
          // read Property.propTitle
          propTitle = property.getPropTitle();
          // read Property.propAddress
          propAddress = property.getPropAddress();
          // read Property.propImage
          propImage = property.getPropImage();
          // read Property.propPrice
          propPrice = property.getPropPrice();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // propTitle is shown in tvFirstName and propPrice in tvTitle, so the view names do not match
      // the values they display.
      com.beltenor.buysellrent.viewmodel.PropertyImageBindingAdapter.setImageUrl(this.ivMain, propImage);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstName, propTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, propAddress);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, propPrice);
    }
  }
}
