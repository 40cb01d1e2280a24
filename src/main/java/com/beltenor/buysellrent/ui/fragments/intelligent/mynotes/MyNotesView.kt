/*
 * Contract the notes presenter calls: loading toggles, delivery of bookmark thumbnails, and two
 * error overloads.
 */
package com.beltenor.buysellrent.ui.fragments.intelligent.mynotes

import androidx.annotation.StringRes
import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel

interface MyNotesView : BaseView {
    fun showLoading()

    fun hideLoading()

    fun getBookmarks(mBookmarkList: ArrayList<PropertyThumbnailViewModel>)

    /**
     * Looks the text up through the inherited context and delegates, so implementers only write
     * the String version.
     */
    fun showError(@StringRes errorResId: Int) {
        showError(context.getString(errorResId))
    }

    fun showError(error: String)
}
