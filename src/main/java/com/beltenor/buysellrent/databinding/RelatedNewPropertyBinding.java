/*
 * Typed handle for the related new-property item. It holds four public view fields and the
 * NewPropertyRelatedViewModel they show, which is set through an abstract setter. Every inflate
 * and bind overload uses R.layout.item_new_property_related through DataBindingUtil, falls back to
 * the default DataBindingComponent when none is given, and casts the result to this type.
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
import com.beltenor.buysellrent.viewmodel.newpropertydetail.NewPropertyRelatedViewModel;

public abstract class RelatedNewPropertyBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivMain;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * The current model, returned unchanged by getRelated, so it reads null until a model has been
   * set.
   */
  @Bindable
  protected NewPropertyRelatedViewModel mRelated;

  /**
   * The subclass passes the views in a fixed order, so ivMain, tvLocation, tvName and tvPrice must
   * keep this order to match its casts.
   */
  protected RelatedNewPropertyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView ivMain, TextView tvLocation, TextView tvName, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMain = ivMain;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  public abstract void setRelated(@Nullable NewPropertyRelatedViewModel related);

  @Nullable
  public NewPropertyRelatedViewModel getRelated() {
    return mRelated;
  }

  @NonNull
  public static RelatedNewPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag to the four-argument overload with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RelatedNewPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast throws ClassCastException if this layout yields some other binding type.
    return (RelatedNewPropertyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_new_property_related, root, attachToRoot, component);
  }

  @NonNull
  public static RelatedNewPropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RelatedNewPropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and attachToRoot false, so the caller must add the returned root to a parent
    // itself.
    return (RelatedNewPropertyBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_new_property_related, null, false, component);
  }

  public static RelatedNewPropertyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RelatedNewPropertyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Wraps an already inflated view of item_new_property_related instead of inflating a new one,
    // then casts the result to this type.
    return (RelatedNewPropertyBinding)bind(component, view, R.layout.item_new_property_related);
  }
}
