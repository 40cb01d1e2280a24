/*
 * Holds the views of the item_property_detail_nearby layout and one NearbyLocationViewModel
 * variable named nearby. The static inflate and bind overloads all resolve to that layout id and
 * use DataBindingUtil.getDefaultComponent() when no component is given. Callers create an instance
 * through one of these factories and then call setNearby. The subclass writes the model's icon and
 * text into the views on the next rebind. clContent, guideIcon and ivNext are exposed for direct
 * use, and the model does not set them.
 */
package com.beltenor.buysellrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltenor.buysellrent.R;
import com.beltenor.buysellrent.viewmodel.NearbyLocationViewModel;

public abstract class PropertyDetailNearbyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final Guideline guideIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the last model passed to setNearby and stays null until one is set. The subclass writes
   * it before flagging a rebind.
   */
  @Bindable
  protected NearbyLocationViewModel mNearby;

  /**
   * The subclass passes in the six views it has already located, and this constructor keeps them
   * as final fields.
   */
  protected PropertyDetailNearbyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, Guideline guideIcon, ImageView ivIcon,
      ImageView ivNext, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.guideIcon = guideIcon;
    this.ivIcon = ivIcon;
    this.ivNext = ivNext;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * Implementations store the model and request a rebind rather than updating views immediately,
   * and null is accepted.
   */
  public abstract void setNearby(@Nullable NearbyLocationViewModel nearby);

  @Nullable
  public NearbyLocationViewModel getNearby() {
    return mNearby;
  }

  @NonNull
  public static PropertyDetailNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PropertyDetailNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only provides layout parameters. With true, the view is also
    // added to root.
    return DataBindingUtil.<PropertyDetailNearbyBinding>inflate(inflater, R.layout.item_property_detail_nearby, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PropertyDetailNearbyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PropertyDetailNearbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the view is not attached and gets no layout parameters from a parent.
    return DataBindingUtil.<PropertyDetailNearbyBinding>inflate(inflater, R.layout.item_property_detail_nearby, null, false, bindingComponent);
  }

  public static PropertyDetailNearbyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PropertyDetailNearbyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Passes this layout's id so the lookup can match the view to this binding type before the
    // cast.
    return (PropertyDetailNearbyBinding)bind(bindingComponent, view, R.layout.item_property_detail_nearby);
  }
}
