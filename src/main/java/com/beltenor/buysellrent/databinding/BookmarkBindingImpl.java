/*
 * Keeps the bookmark card in step with mBookmark through the mDirtyFlags mask. setBookmark, also
 * reached through setVariable, stores the model, sets 0x1 and requests a rebind; invalidateAll
 * replaces the mask with 0x2. executeBindings then takes and clears the mask under the object's
 * lock, and if either bit is set it copies the image, title and address into the views. The
 * constructor maps the views, clears their tags and invalidates, so a first pass runs even before
 * any bookmark is set.
 */
package com.beltenor.buysellrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltenor.buysellrent.BR;
import com.beltenor.buysellrent.R;

/**
 * Binds one BookMarkedThumbnailViewModel to item_intelligent_bookmark: the image, the title and
 * the address. Dirty bit 0x1 means a new bookmark was set and 0x2 means a full invalidation.
 */
public class BookmarkBindingImpl extends BookmarkBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The card has an id but no binding expression, so mapBindings finds it by id and puts it
        // in slot 4. Slots 0 to 3 hold the root, image, title and address found by tag.
        sViewsWithIds.put(R.id.card_view, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public BookmarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a five-slot array; the private
        // constructor then picks views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BookmarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding markers on the views that have expressions, now that they have been
        // mapped into fields.
        this.ivBookmarkMain.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBookmarkAddress.setTag(null);
        this.tvBookmarkTitle.setTag(null);
        // Tags the root with this binding, so a later bind on the same view returns this instance
        // instead of building another.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. A full pass rereads everything, so a pending 0x1 is
                // covered, and the all-ones start value is replaced here.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // setBookmark or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves the binding unchanged and returns false, so the caller can tell this
        // layout has no such variable.
        if (BR.bookmark == variableId) {
            setBookmark((com.beltenor.buysellrent.viewmodel.BookMarkedThumbnailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookmark(@Nullable com.beltenor.buysellrent.viewmodel.BookMarkedThumbnailViewModel Bookmark) {
        // Null is accepted. The next pass then sets both text views to null and leaves the image
        // untouched.
        this.mBookmark = Bookmark;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that the bookmark property changed.
        notifyPropertyChanged(BR.bookmark);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given zero local fields, so nothing observable is registered
        // and no field change can call for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a setBookmark that arrives during
            // this pass raises a fresh bit and gets its own pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bookmarkMBookmarkImage = null;
        java.lang.String bookmarkMBookmarkTitle = null;
        java.lang.String bookmarkMBookmarkAddress = null;
        com.beltenor.buysellrent.viewmodel.BookMarkedThumbnailViewModel bookmark = mBookmark;

        // 0x3 covers both bits, so a new model and a full invalidation take the same path. For
        // example, after setBookmark the mask is 0x1, 0x1 & 0x3 = 1, and all three values are
        // read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model, all three locals stay null.
                if (bookmark != null) {
                    // read bookmark.mBookmarkImage
                    bookmarkMBookmarkImage = bookmark.getMBookmarkImage();
                    // read bookmark.mBookmarkTitle
                    bookmarkMBookmarkTitle = bookmark.getMBookmarkTitle();
                    // read bookmark.mBookmarkAddress
                    bookmarkMBookmarkAddress = bookmark.getMBookmarkAddress();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            if (bookmarkMBookmarkImage != null) {
                // Reached only for a non-null URL, so a bookmark without an image keeps whatever
                // picture the view showed before.
                com.beltenor.buysellrent.viewmodel.PropertyImageBindingAdapter.setImageUrl(this.ivBookmarkMain, bookmarkMBookmarkImage);
            }
            // Unlike the image, the texts are set even when null, which clears them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookmarkAddress, bookmarkMBookmarkAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookmarkTitle, bookmarkMBookmarkTitle);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookmark
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
