/*
 * Abstract holder for the three views of item_dashboard_news (a rounded image and two text views)
 * and the news view model bound to them. The concrete subclass supplies setNews and the binding
 * logic. The static inflate and bind methods create or attach an instance through DataBindingUtil
 * for that layout.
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

/**
 * Holds the views of item_dashboard_news: one news story (image, title and post info).
 */
public abstract class NewsBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView ivMain;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Bindable so that observers can follow it. It is written only by the subclass's setNews and
   * read by getNews and the binding pass.
   */
  @Bindable
  protected NewsStoriesThumbnailViewModel mNews;

  /**
   * The views are stored once in final fields. The subclass passes them in after mapping the
   * layout.
   */
  protected NewsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView ivMain, TextView tvSubTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMain = ivMain;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  public abstract void setNews(@Nullable NewsStoriesThumbnailViewModel news);

  @Nullable
  public NewsStoriesThumbnailViewModel getNews() {
    return mNews;
  }

  /**
   * Like the other overloads without a component argument, this uses DataBindingUtil's default
   * component.
   */
  @NonNull
  public static NewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<NewsBinding>inflate(inflater, R.layout.item_dashboard_news, root, attachToRoot, component);
  }

  @NonNull
  public static NewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the inflated view is not added anywhere, and the
    // caller must attach it.
    return DataBindingUtil.<NewsBinding>inflate(inflater, R.layout.item_dashboard_news, null, false, component);
  }

  public static NewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches a binding to a view that is already inflated from item_dashboard_news, instead of
   * inflating a new one.
   */
  public static NewsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (NewsBinding)bind(component, view, R.layout.item_dashboard_news);
  }
}
