/*
 * Declares the callbacks a presenter uses to drive the Intelligent screen: loading and error
 * hooks, plus one delivery method per thumbnail list for appointments, bookmarks, favourite
 * content and notes. The resource-id error overload is the only method with a default body.
 */
package com.beltenor.buysellrent.ui.fragments.intelligent

import androidx.annotation.StringRes
import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.buysellrent.viewmodel.BookMarkedThumbnailViewModel
import com.beltenor.buysellrent.viewmodel.FavoriteContentThumbnailViewModel
import com.beltenor.buysellrent.viewmodel.MyAppointmentThumbnailViewModel
import com.beltenor.buysellrent.viewmodel.MyNotesThumbnailViewModel
import java.util.ArrayList

interface IntelligentView: BaseView {
    fun ShowLoading()
    fun HideLoading()
    fun ShowError(error: String)
    fun getMyAppointements(myAppointments: ArrayList<MyAppointmentThumbnailViewModel>)
    fun getBookMarkedProperties(bookMarkedList: ArrayList<BookMarkedThumbnailViewModel>)
    fun getFavoriteContent(favoriteContent: ArrayList<FavoriteContentThumbnailViewModel>)
    fun getMyNotes(myNotesList: ArrayList<MyNotesThumbnailViewModel>)

    /**
     * Resolves the string resource through the view's context and delegates to ShowError(String),
     * so implementers only handle text; an unknown id makes getString throw
     * Resources.NotFoundException.
     */
    fun ShowError(@StringRes errorResId: Int) {
        val errorMessage = context.getString(errorResId)
        ShowError(errorMessage)
    }
}
