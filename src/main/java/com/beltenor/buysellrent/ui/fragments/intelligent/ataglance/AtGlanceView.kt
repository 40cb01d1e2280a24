/*
 * Contract a presenter uses to drive an at-a-glance screen. It covers loading toggles and four
 * callbacks that each hand the view a list of thumbnail view models, for bookmarks, favorite
 * content, appointments and notes. It also declares error display.
 */
package com.beltenor.buysellrent.ui.fragments.intelligent.ataglance

import androidx.annotation.StringRes
import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.buysellrent.viewmodel.BookMarkedThumbnailViewModel
import com.beltenor.buysellrent.viewmodel.FavoriteContentThumbnailViewModel
import com.beltenor.buysellrent.viewmodel.MyAppointmentThumbnailViewModel
import com.beltenor.buysellrent.viewmodel.MyNotesThumbnailViewModel

interface AtGlanceView : BaseView {
    fun showLoading()

    fun hideLoading()

    fun getBookMarkedProperties(bookmarkList: ArrayList<BookMarkedThumbnailViewModel>)

    fun getFavoriteContents(favoriteContentList: ArrayList<FavoriteContentThumbnailViewModel>)

    fun getMyAppointments(myAppointmentLIst: ArrayList<MyAppointmentThumbnailViewModel>)

    fun getMyNotes(myNotesList: ArrayList<MyNotesThumbnailViewModel>)

    /**
     * Resolves the string resource through the inherited context and forwards it to the String
     * overload, so implementers only need to supply that one.
     */
    fun showError(@StringRes errorResId: Int) {
        showError(context.getString(errorResId))
    }

    fun showError(error: String)
}
