/*
 * Exposes the eight views of the activity_smart_content_detail layout as final fields and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Each
 * inflate variant ends in DataBindingUtil.inflate with the same layout id, and each bind variant
 * ends in the ViewDataBinding bind lookup. The concrete subclass that fills the fields is
 * therefore produced by the data binding library, not by callers.
 */
package com.beltenor.buysellrent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltenor.buysellrent.R;

public abstract class ActivitySmartContentDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clSmart;

  @NonNull
  public final ImageView ivSmartDetailMain;

  @NonNull
  public final ImageView ivSmartShare;

  @NonNull
  public final ImageView smartIvBack;

  @NonNull
  public final TextView tvSmartDateAuthor;

  @NonNull
  public final TextView tvSmartTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView wvSmartContent;

  /**
   * Subclasses pass each view already located in the inflated hierarchy, and _localFieldCount
   * tells the base class how many observable fields it must track for this binding.
   */
  protected ActivitySmartContentDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clSmart, ImageView ivSmartDetailMain,
      ImageView ivSmartShare, ImageView smartIvBack, TextView tvSmartDateAuthor,
      TextView tvSmartTitle, TextView tvTitle, WebView wvSmartContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clSmart = clSmart;
    this.ivSmartDetailMain = ivSmartDetailMain;
    this.ivSmartShare = ivSmartShare;
    this.smartIvBack = smartIvBack;
    this.tvSmartDateAuthor = tvSmartDateAuthor;
    this.tvSmartTitle = tvSmartTitle;
    this.tvTitle = tvTitle;
    this.wvSmartContent = wvSmartContent;
  }

  @NonNull
  public static ActivitySmartContentDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so any binding adapters registered there apply; the actual
    // inflation happens in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySmartContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only lends its layout params and the caller must add the
    // returned view to a container itself.
    return DataBindingUtil.<ActivitySmartContentDetailBinding>inflate(inflater, R.layout.activity_smart_content_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySmartContentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySmartContentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false mean the returned root is not attached, and its own layout params
    // are not resolved against any container.
    return DataBindingUtil.<ActivitySmartContentDetailBinding>inflate(inflater, R.layout.activity_smart_content_detail, null, false, component);
  }

  public static ActivitySmartContentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySmartContentDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from activity_smart_content_detail, since the lookup
    // is keyed by that layout id.
    return (ActivitySmartContentDetailBinding)bind(component, view, R.layout.activity_smart_content_detail);
  }
}
