/*
 * Declares the view holder for one bookmarked listing card. A subclass constructor hands in the
 * card, main image, address and title views, which are kept as final fields, and the bound
 * BookMarkedThumbnailViewModel is held in mBookmark. The inflate overloads create
 * item_intelligent_bookmark through DataBindingUtil, and the bind overloads wrap a view already
 * inflated from it. Overloads that take no component fall back to
 * DataBindingUtil.getDefaultComponent(). A model reaches the views only through the abstract
 * setBookmark, which lets the subclass schedule a rebind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.beltenor.buysellrent.R;
import com.beltenor.buysellrent.viewmodel.BookMarkedThumbnailViewModel;

/**
 * Holds the views of item_intelligent_bookmark: one bookmarked listing with its image, title
 * and address.
 */
public abstract class BookmarkBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivBookmarkMain;

  @NonNull
  public final TextView tvBookmarkAddress;

  @NonNull
  public final TextView tvBookmarkTitle;

  /**
   * Written by the subclass's setBookmark, which also raises the dirty flag. Assigning it directly
   * raises no flag, so no pass is scheduled and the views keep their old values until some other
   * rebind.
   */
  @Bindable
  protected BookMarkedThumbnailViewModel mBookmark;

  protected BookmarkBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, ImageView ivBookmarkMain, TextView tvBookmarkAddress,
      TextView tvBookmarkTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivBookmarkMain = ivBookmarkMain;
    this.tvBookmarkAddress = tvBookmarkAddress;
    this.tvBookmarkTitle = tvBookmarkTitle;
  }

  public abstract void setBookmark(@Nullable BookMarkedThumbnailViewModel bookmark);

  @Nullable
  public BookMarkedThumbnailViewModel getBookmark() {
    return mBookmark;
  }

  @NonNull
  public static BookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return DataBindingUtil.<BookmarkBinding>inflate(inflater, R.layout.item_intelligent_bookmark, root, attachToRoot, component);
  }

  @NonNull
  public static BookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the layout_ attributes on the layout's root element are not resolved
    // against a container.
    return DataBindingUtil.<BookmarkBinding>inflate(inflater, R.layout.item_intelligent_bookmark, null, false, component);
  }

  public static BookmarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BookmarkBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only if the view came from item_intelligent_bookmark, because bind looks up
    // the binding by that layout id.
    return (BookmarkBinding)bind(component, view, R.layout.item_intelligent_bookmark);
  }
}
