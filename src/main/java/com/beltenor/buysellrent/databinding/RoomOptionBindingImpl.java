/*
 * Binds a RoomOptionsViewModel to the toggle button of the selectable-option layout by copying the
 * view model's title into the button. setRoomoptions sets bit 0x1 and requests a rebind, and
 * invalidateAll sets 0x2. executeBindings pushes the title when either bit falls in the 0x3 mask.
 */
package com.beltenor.buysellrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoomOptionBindingImpl extends RoomOptionBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Null because the layout has no id-only views, so both views are found as bound views.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public RoomOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Two slots: the root ConstraintLayout at 0 and the toggle button at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private RoomOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (me.rishabhkhanna.customtogglebutton.CustomToggleButton) bindings[1]
    );
    this.chRoomOptions.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 3 matches the id passed to notifyPropertyChanged in setRoomoptions; other ids return false.
    if (3 == variableId) {
      setRoomoptions((com.beltenor.buysellrent.viewmodel.RoomOptionsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setRoomoptions(
      @Nullable com.beltenor.buysellrent.viewmodel.RoomOptionsViewModel Roomoptions) {
    this.mRoomoptions = Roomoptions;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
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
      dirtyFlags = mDirtyFlags;
      // Cleared under the lock, so a setRoomoptions during this pass leaves its bit for the next
      // one.
      mDirtyFlags = 0;
    }
    java.lang.String roomoptionsTitle = null;
    com.beltenor.buysellrent.viewmodel.RoomOptionsViewModel roomoptions = mRoomoptions;

    if ((dirtyFlags & 0x3L) != 0) {


      // With a null view model the title stays null, and both labels of the button are set to
      // null.
      if (roomoptions != null) {
        // read roomoptions.mTitle
        roomoptionsTitle = roomoptions.getMTitle();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The same title is used for the on and off states, so the label does not change when the
      // button toggles.
      this.chRoomOptions.setTextOn(roomoptionsTitle);
      this.chRoomOptions.setTextOff(roomoptionsTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
