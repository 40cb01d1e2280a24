/*
 * Fragment half of the notes screen's presenter-view pair. It creates its presenter and implements
 * the view callbacks, but afterViews and each callback body are empty.
 */
package com.beltenor.buysellrent.ui.fragments.intelligent.mynotes

import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel

class MyNotesFragment : BaseFragmentMVP<MyNotesPresenter>(), MyNotesView {
    override fun getLayoutId() = -1

    override fun instantiatePresenter(): MyNotesPresenter {
        // Passes itself as the view, so presenter callbacks come back to this fragment.
        return MyNotesPresenter(this)
    }

    override fun afterViews() {

    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun getBookmarks(mBookmarkList: ArrayList<PropertyThumbnailViewModel>) {

    }

    override fun showError(error: String) {

    }
}
