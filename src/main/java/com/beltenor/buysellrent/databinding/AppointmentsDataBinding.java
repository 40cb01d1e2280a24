/*
 * Exposes the views of the item_intelligent_appointments layout as final fields, together with one
 * bindable variable that layout expressions read: an appointment thumbnail view model. Callers
 * obtain an instance through an inflate overload, which routes to DataBindingUtil.inflate with
 * that layout, or through bind to wrap an existing item view. They then supply the model through
 * setAppointments, and getAppointments hands back the stored reference.
 */
package com.beltenor.buysellrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltenor.buysellrent.R;
import com.beltenor.buysellrent.view.custom.RoundedImageView;
import com.beltenor.buysellrent.viewmodel.MyAppointmentThumbnailViewModel;

public abstract class AppointmentsDataBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout constraintAppointment;

  @NonNull
  public final Guideline guide40;

  @NonNull
  public final RoundedImageView ivIntelligentAppointmentsAvatar;

  @NonNull
  public final ImageView ivIntelligentMyAppointments;

  @NonNull
  public final TextView tvIntelligentAppointmentsDate;

  @NonNull
  public final TextView tvIntelligentAppointmentsName;

  @NonNull
  public final TextView tvIntelligentAppointmentsPrice;

  @NonNull
  public final TextView tvIntelligentAppointmentsProperty;

  @NonNull
  public final TextView tvIntelligentAppointmentsTime;

  @Bindable
  protected MyAppointmentThumbnailViewModel mAppointments;

  /**
   * Each view argument arrives already located in the inflated item, and the guideline is kept as
   * a field alongside the visible views.
   */
  protected AppointmentsDataBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ConstraintLayout constraintAppointment,
      Guideline guide40, RoundedImageView ivIntelligentAppointmentsAvatar,
      ImageView ivIntelligentMyAppointments, TextView tvIntelligentAppointmentsDate,
      TextView tvIntelligentAppointmentsName, TextView tvIntelligentAppointmentsPrice,
      TextView tvIntelligentAppointmentsProperty, TextView tvIntelligentAppointmentsTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.constraintAppointment = constraintAppointment;
    this.guide40 = guide40;
    this.ivIntelligentAppointmentsAvatar = ivIntelligentAppointmentsAvatar;
    this.ivIntelligentMyAppointments = ivIntelligentMyAppointments;
    this.tvIntelligentAppointmentsDate = tvIntelligentAppointmentsDate;
    this.tvIntelligentAppointmentsName = tvIntelligentAppointmentsName;
    this.tvIntelligentAppointmentsPrice = tvIntelligentAppointmentsPrice;
    this.tvIntelligentAppointmentsProperty = tvIntelligentAppointmentsProperty;
    this.tvIntelligentAppointmentsTime = tvIntelligentAppointmentsTime;
  }

  /**
   * Declared abstract so each concrete binding decides how a new model is stored; null is
   * accepted, as the annotation allows.
   */
  public abstract void setAppointments(@Nullable MyAppointmentThumbnailViewModel appointments);

  @Nullable
  public MyAppointmentThumbnailViewModel getAppointments() {
    // Returns whatever model was last stored, or null before any has been set.
    return mAppointments;
  }

  @NonNull
  public static AppointmentsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; inflation itself happens in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppointmentsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the item to
    // its container itself.
    return DataBindingUtil.<AppointmentsDataBinding>inflate(inflater, R.layout.item_intelligent_appointments, root, attachToRoot, component);
  }

  @NonNull
  public static AppointmentsDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppointmentsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Without a parent, the item's root layout params are not resolved, which suits a view that is
    // added to a container by hand later.
    return DataBindingUtil.<AppointmentsDataBinding>inflate(inflater, R.layout.item_intelligent_appointments, null, false, component);
  }

  public static AppointmentsDataBinding bind(@NonNull View view) {
    // Uses the default component, matching what the inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static AppointmentsDataBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from item_intelligent_appointments.
    return (AppointmentsDataBinding)bind(component, view, R.layout.item_intelligent_appointments);
  }
}
