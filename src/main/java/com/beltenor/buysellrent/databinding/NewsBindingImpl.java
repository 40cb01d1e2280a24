/*
 * Binds one news thumbnail view model to item_dashboard_news: the image, the title and the post
 * info. The constructor maps four slots and then calls invalidateAll, so the first frame binds
 * everything. setNews or invalidateAll sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes a snapshot of the flags under the lock, reads the three getters and
 * writes them to the views.
 */
package com.beltenor.buysellrent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.beltenor.buysellrent.BR;
import com.beltenor.buysellrent.R;

/**
 * Binds one NewsStoriesThumbnailViewModel to item_dashboard_news: the image, the title and the
 * post info ("5 minutes ago - author").
 */
public class NewsBindingImpl extends NewsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Left empty because every view other than the root is found through its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public NewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, ivMain at 1, tvTitle at 2 and tvSubTitle at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order (image, subtitle, title), so slot
        // 3 comes before slot 2.
        super(bindingComponent, root, 0
            , (com.beltenor.buysellrent.view.custom.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.ivMain.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with flag 1 (0x2), which falls inside the 0x3 mask, so all
                // three views are rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.news is accepted, and other ids report false.
        boolean variableSet = true;
        if (BR.news == variableId) {
            setNews((com.beltenor.buysellrent.viewmodel.NewsStoriesThumbnailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNews(@Nullable com.beltenor.buysellrent.viewmodel.NewsStoriesThumbnailViewModel News) {
        this.mNews = News;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.news);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setNews call during this pass is
        // kept for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String newsImage = null;
        java.lang.String newsTitle = null;
        java.lang.String newsPostInfo = null;
        com.beltenor.buysellrent.viewmodel.NewsStoriesThumbnailViewModel news = mNews;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all three locals null, and the two text views are then set
                // to null.
                if (news != null) {
                    // read news.image
                    newsImage = news.getImage();
                    // read news.title
                    newsTitle = news.getTitle();
                    // read news.postInfo
                    newsPostInfo = news.getPostInfo();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            if (newsImage != null) {
                // The NewsImageBindingAdapter is called only for a non-null URL. With a null URL,
                // ivMain keeps whatever drawable it already had.
                com.beltenor.buysellrent.viewmodel.NewsImageBindingAdapter.setImageUrl(this.ivMain, newsImage);
            }
            // The post info goes to tvSubTitle and the title to tvTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTitle, newsPostInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, newsTitle);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): news
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
