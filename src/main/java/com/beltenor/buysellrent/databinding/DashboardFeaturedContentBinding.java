/*
 * Declares the view holder for one featured dashboard story. A subclass constructor supplies the
 * rounded main image, subtitle and title views, which are kept as final fields, and the bound
 * DashboardFeaturedContentViewModel is held in mStory. inflate creates
 * item_dashboard_featured_content through DataBindingUtil, and bind wraps a view already inflated
 * from that layout. Overloads without a component use DataBindingUtil.getDefaultComponent(). The
 * model reaches the views only through the abstract setStory, which lets the subclass schedule a
 * rebind.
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
import com.beltenor.buysellrent.viewmodel.DashboardFeaturedContentViewModel;

/**
 * Holds the views of item_dashboard_featured_content: one featured article (image, title and
 * post info).
 */
public abstract class DashboardFeaturedContentBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivMain;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Read by getStory and by the subclass during a rebind. Setting it through setStory is what
   * marks the views as stale; a direct write does not.
   */
  @Bindable
  protected DashboardFeaturedContentViewModel mStory;

  protected DashboardFeaturedContentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView ivMain, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMain = ivMain;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setStory(@Nullable DashboardFeaturedContentViewModel story);

  @Nullable
  public DashboardFeaturedContentViewModel getStory() {
    return mStory;
  }

  @NonNull
  public static DashboardFeaturedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DashboardFeaturedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned view is not
    // yet in any parent.
    return DataBindingUtil.<DashboardFeaturedContentBinding>inflate(inflater, R.layout.item_dashboard_featured_content, root, attachToRoot, component);
  }

  @NonNull
  public static DashboardFeaturedContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DashboardFeaturedContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Without a parent, the layout_ attributes on the layout's root element are not applied.
    return DataBindingUtil.<DashboardFeaturedContentBinding>inflate(inflater, R.layout.item_dashboard_featured_content, null, false, component);
  }

  public static DashboardFeaturedContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DashboardFeaturedContentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only if the view came from item_dashboard_featured_content, because bind
    // resolves the binding by that layout id.
    return (DashboardFeaturedContentBinding)bind(component, view, R.layout.item_dashboard_featured_content);
  }
}
