/*
 * Holds the views of the item_featured_content_property_detail layout and one
 * NewsStoriesThumbnailViewModel variable named story. Static inflate and bind overloads create the
 * binding for that layout id, filling in DataBindingUtil.getDefaultComponent() when no component
 * is passed. Callers get an instance from one of these factories and then call setStory. The
 * subclass copies the story's text into the views on the next rebind.
 */
package com.beltenor.buysellrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltenor.buysellrent.R;
import com.beltenor.buysellrent.view.custom.RoundedImageView;
import com.beltenor.buysellrent.viewmodel.NewsStoriesThumbnailViewModel;

public abstract class PropertyDetailFeaturedBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivMain;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last story passed to setStory and stays null until one is set. The subclass writes
   * it before marking the binding dirty.
   */
  @Bindable
  protected NewsStoriesThumbnailViewModel mStory;

  /**
   * The subclass passes in the views it has already located, and this constructor stores them as
   * final fields.
   */
  protected PropertyDetailFeaturedBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView ivMain, TextView tvLocation, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMain = ivMain;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the story and request a rebind instead of writing the views at once, and
   * null is accepted.
   */
  public abstract void setStory(@Nullable NewsStoriesThumbnailViewModel story);

  @Nullable
  public NewsStoriesThumbnailViewModel getStory() {
    return mStory;
  }

  @NonNull
  public static PropertyDetailFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PropertyDetailFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters. With true, the inflated view
    // is also added to root.
    return DataBindingUtil.<PropertyDetailFeaturedBinding>inflate(inflater, R.layout.item_featured_content_property_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PropertyDetailFeaturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PropertyDetailFeaturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the view is not attached and gets no parent layout parameters.
    return DataBindingUtil.<PropertyDetailFeaturedBinding>inflate(inflater, R.layout.item_featured_content_property_detail, null, false, bindingComponent);
  }

  public static PropertyDetailFeaturedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PropertyDetailFeaturedBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes this layout's id so the lookup can match the view to this binding type before the
    // cast.
    return (PropertyDetailFeaturedBinding)bind(bindingComponent, view, R.layout.item_featured_content_property_detail);
  }
}
