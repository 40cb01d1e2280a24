/*
 * Declares the binding type for the item_room_selectable_options layout. It holds the layout's
 * CustomToggleButton and a RoomOptionsViewModel variable whose setter a subclass supplies. Every
 * inflate and bind overload resolves to DataBindingUtil or ViewDataBinding with that layout id,
 * and uses the default component when none is passed.
 */
package com.beltenor.buysellrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltenor.buysellrent.R;
import com.beltenor.buysellrent.viewmodel.RoomOptionsViewModel;

import me.rishabhkhanna.customtogglebutton.CustomToggleButton;

public abstract class RoomOptionBinding extends ViewDataBinding {
  /**
   * Final and set once by the constructor from the view the subclass maps out of the layout.
   */
  @NonNull
  public final CustomToggleButton chRoomOptions;

  /**
   * Written by the subclass's setRoomoptions and returned as is by getRoomoptions; null until set.
   */
  @Bindable
  protected RoomOptionsViewModel mRoomoptions;

  protected RoomOptionBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CustomToggleButton chRoomOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chRoomOptions = chRoomOptions;
  }

  public abstract void setRoomoptions(@Nullable RoomOptionsViewModel roomoptions);

  @Nullable
  public RoomOptionsViewModel getRoomoptions() {
    return mRoomoptions;
  }

  @NonNull
  public static RoomOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever was set with DataBindingUtil.setDefaultComponent, or
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoomOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (RoomOptionBinding) DataBindingUtil.inflate(inflater, R.layout.item_room_selectable_options, root, attachToRoot, component);
  }

  @NonNull
  public static RoomOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RoomOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflated with no parent and not attached, so the caller must add the root view to a
    // hierarchy itself.
    return (RoomOptionBinding) DataBindingUtil.inflate(inflater, R.layout.item_room_selectable_options, null, false, component);
  }

  public static RoomOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static RoomOptionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (RoomOptionBinding)bind(component, view, R.layout.item_room_selectable_options);
  }
}
