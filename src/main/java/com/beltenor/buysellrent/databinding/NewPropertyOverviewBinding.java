/*
 * Declares the views and the NewPropertyDetailsViewModel variable of the
 * fragment_new_property_detail_tab_overview layout. It also offers static ways to inflate that
 * layout or bind an existing view to it. A concrete subclass supplies setOverview, which is how a
 * model reaches the views.
 */
package com.beltenor.buysellrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltenor.buysellrent.R;
import com.beltenor.buysellrent.viewmodel.newpropertydetail.NewPropertyDetailsViewModel;

public abstract class NewPropertyOverviewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTabFeaturesTitles;

  @NonNull
  public final TextView tvNewPropertDetailTabBathrooms;

  @NonNull
  public final TextView tvNewPropertDetailTabBedrooms;

  @NonNull
  public final TextView tvNewPropertDetailTabBuiltup;

  @NonNull
  public final TextView tvNewPropertDetailTabCompletedate;

  @NonNull
  public final TextView tvNewPropertDetailTabNounits;

  @NonNull
  public final TextView tvNewPropertDetailTabTenure;

  @NonNull
  public final TextView tvNewPropertDetailTabType;

  @Bindable
  protected NewPropertyDetailsViewModel mOverview;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. Each view argument is
   * kept in its public final field.
   */
  protected NewPropertyOverviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTabFeaturesTitles, TextView tvNewPropertDetailTabBathrooms,
      TextView tvNewPropertDetailTabBedrooms, TextView tvNewPropertDetailTabBuiltup,
      TextView tvNewPropertDetailTabCompletedate, TextView tvNewPropertDetailTabNounits,
      TextView tvNewPropertDetailTabTenure, TextView tvNewPropertDetailTabType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTabFeaturesTitles = llTabFeaturesTitles;
    this.tvNewPropertDetailTabBathrooms = tvNewPropertDetailTabBathrooms;
    this.tvNewPropertDetailTabBedrooms = tvNewPropertDetailTabBedrooms;
    this.tvNewPropertDetailTabBuiltup = tvNewPropertDetailTabBuiltup;
    this.tvNewPropertDetailTabCompletedate = tvNewPropertDetailTabCompletedate;
    this.tvNewPropertDetailTabNounits = tvNewPropertDetailTabNounits;
    this.tvNewPropertDetailTabTenure = tvNewPropertDetailTabTenure;
    this.tvNewPropertDetailTabType = tvNewPropertDetailTabType;
  }

  public abstract void setOverview(@Nullable NewPropertyDetailsViewModel overview);

  @Nullable
  public NewPropertyDetailsViewModel getOverview() {
    return mOverview;
  }

  @NonNull
  public static NewPropertyOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewPropertyOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil picks the binding class for this layout id, and the cast assumes that class
    // extends this one.
    return (NewPropertyOverviewBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_new_property_detail_tab_overview, root, attachToRoot, component);
  }

  @NonNull
  public static NewPropertyOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewPropertyOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null parent and false, so the returned root view is detached and its layout
    // params are not resolved against any container.
    return (NewPropertyOverviewBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_new_property_detail_tab_overview, null, false, component);
  }

  public static NewPropertyOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NewPropertyOverviewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view that is already inflated with this layout rather than creating new views.
    return (NewPropertyOverviewBinding)bind(component, view, R.layout.fragment_new_property_detail_tab_overview);
  }
}
