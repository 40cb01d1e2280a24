/*
 * Binds the item_featured_content_property_detail layout by locating four views and copying a
 * story's title and subtitle into two text views. mDirtyFlags, guarded by synchronized(this),
 * records pending work: setStory sets 0x1 and invalidateAll sets 0x2. executeBindings takes and
 * clears the flags, then rewrites both texts whenever either bit was set. ivMain is located but
 * receives no value from the story.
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

public class PropertyDetailFeaturedBindingImpl extends PropertyDetailFeaturedBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only iv_main is mapped by id, to slot 3 of the bindings array.
    sViewsWithIds.put(R.id.iv_main, 3);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts at -1, which sets every bit, so the binding reports pending work from construction
   * onward.
   */
  private long mDirtyFlags = -1;
  public PropertyDetailFeaturedBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 is the length of the bindings array, which holds slots 0 through 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private PropertyDetailFeaturedBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 3 is ivMain, 2 is tvLocation and 1 is tvTitle. With 0 local fields, onFieldChange has
    // nothing to observe and returns false.
    super(bindingComponent, root, 0
        , (com.beltenor.buysellrent.view.custom.RoundedImageView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvLocation.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    // Forces a first full update, so both texts are set, to null if no story has been assigned
    // yet.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns 0x2 and replaces a pending 0x1 bit. This is harmless, because either bit triggers
      // the same full update.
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
    // 23 is the variable id for story here. Any other id returns false.
    if (23 == variableId) {
      setStory((com.beltenor.buysellrent.viewmodel.NewsStoriesThumbnailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setStory(@Nullable com.beltenor.buysellrent.viewmodel.NewsStoriesThumbnailViewModel Story) {
    // The story is stored before the dirty bit is set, so the rebind that follows reads the new
    // value.
    this.mStory = Story;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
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
      // The flags are copied and cleared under the lock, so a setStory arriving mid-update raises
      // a new bit and schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String storyTitle = null;
    java.lang.String storySubTitle = null;
    com.beltenor.buysellrent.viewmodel.NewsStoriesThumbnailViewModel story = mStory;

    // 0x3 tests both bits. After invalidateAll, dirtyFlags is 0x2, and 0x2 & 0x3 = 2, so the story
    // is read.
    if ((dirtyFlags & 0x3L) != 0) {



        if (story != null) {
          // read Story.title
          storyTitle = story.getTitle();
          // read Story.subTitle
          storySubTitle = story.getSubTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The subtitle goes into tvLocation and the title into tvTitle.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLocation, storySubTitle);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, storyTitle);
    }
  }
}
