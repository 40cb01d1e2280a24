/*
 * Declares the view holder for one place-suggestion row. A subclass constructor passes in the row
 * container, the next arrow and the title and subtitle views, which are kept as final fields, and
 * the bound GooglePlacesViewModel lives in mPlaces. The inflate overloads create
 * item_google_places through DataBindingUtil, and the bind overloads wrap a view already inflated
 * from it. Those without a component fall back to DataBindingUtil.getDefaultComponent(). A model
 * is set through the abstract setPlaces, so the subclass can schedule a rebind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltenor.buysellrent.R;
import com.beltenor.buysellrent.viewmodel.GooglePlacesViewModel;

/**
 * Holds the views of item_google_places: one place suggestion with its title and subtitle.
 */
public abstract class GooglePlacesBinding extends ViewDataBinding {
  /**
   * Exposed as a field, so callers can reach the row container without a view lookup.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Returned by getPlaces. Only a write through setPlaces lets the subclass mark the views as
   * stale.
   */
  @Bindable
  protected GooglePlacesViewModel mPlaces;

  protected GooglePlacesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clMain, ImageView ivNext, TextView tvSubTitle,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMain = clMain;
    this.ivNext = ivNext;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  /**
   * This layout observes no fields, so a field change never needs a rebind. The generated
   * subclass has no override of its own, hence the definition here.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public abstract void setPlaces(@Nullable GooglePlacesViewModel places);

  @Nullable
  public GooglePlacesViewModel getPlaces() {
    return mPlaces;
  }

  @NonNull
  public static GooglePlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GooglePlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot false means root lends only layout parameters; the caller adds the row to its
    // parent.
    return DataBindingUtil.<GooglePlacesBinding>inflate(inflater, R.layout.item_google_places, root, attachToRoot, component);
  }

  @NonNull
  public static GooglePlacesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GooglePlacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the layout_ attributes on the layout's root element are not applied.
    return DataBindingUtil.<GooglePlacesBinding>inflate(inflater, R.layout.item_google_places, null, false, component);
  }

  public static GooglePlacesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GooglePlacesBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Valid only for a view inflated from item_google_places, since the binding is looked up by
    // that layout id before the cast.
    return (GooglePlacesBinding)bind(component, view, R.layout.item_google_places);
  }
}
