/*
 * Gathers the at-a-glance data for AtGlanceFragment and pushes each list to the view when it is
 * ready. Bookmarks come through an ApiBookmark callback, are wrapped one by one into
 * BookMarkedThumbnailViewModel and delivered through a ViewModel's LiveData. Appointments come
 * from DummyUtils through MyAppointmentThumbnailViewModel's LiveData. Both observers are tied to
 * the fragment's lifecycle, so delivery happens only while it is at least started.
 */
package com.beltenor.buysellrent.ui.fragments.intelligent.ataglance

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.utils.DummyUtils
import com.beltenor.buysellrent.viewmodel.BookMarkedThumbnailViewModel
import com.beltenor.buysellrent.viewmodel.MyAppointmentThumbnailViewModel
import com.beltenor.starcore.calls.ApiBookmark
import com.beltenor.starcore.models.classifiedbookmark.BookmarkList
import java.util.ArrayList

class AtGlancePresenter(atGlance: AtGlanceView) : BasePresenter<AtGlanceView>(atGlance) {

    /**
     * ViewModelProviders.of(fragment) scopes each ViewModel to the fragment, so calls made during
     * its life reuse one instance.
     */
    fun getAtGlanceContent(fragment: AtGlanceFragment){
        //  Load my bookmarks
        getBookmarks(fragment)
        //  load my appointments
        val myAppointmentThumbnailViewModel = ViewModelProviders.of(fragment).get(MyAppointmentThumbnailViewModel::class.java)
        // !! on the observed value means a null emission throws instead of reaching the view.
        myAppointmentThumbnailViewModel.getMyAppointmentList(DummyUtils.generateDummyMyAppointments()).observe(fragment, Observer<ArrayList<MyAppointmentThumbnailViewModel>>{ myAppointmentsLIst ->
            view.getMyAppointments(myAppointmentsLIst!!)
        })
    }

    fun getBookmarks(fragment: AtGlanceFragment) {
        // activity!! requires the fragment to be attached when the request starts.
        ApiBookmark.getInstance().getClassifiedBookmark(true, fragment.activity!!, object : ApiBookmark.BookmarkListCallBack {
            override fun onBookmarkListSuccess(bookmarkList: BookmarkList) {
                // The callback can arrive after the fragment is removed; returning early avoids
                // creating a ViewModel and observing on a fragment that is no longer added.
                if (!fragment.isAdded) return
                val bookmarkedThumbnailViewModel = ViewModelProviders.of(fragment).get(BookMarkedThumbnailViewModel::class.java)
                val bookMarkList = ArrayList<BookMarkedThumbnailViewModel>()
                // Each entry is wrapped one-to-one, so empty data yields an empty list and an
                // empty bookmark grid.
                for (data in bookmarkList.data) {
                    bookMarkList.add(BookMarkedThumbnailViewModel(data))
                }
                bookmarkedThumbnailViewModel.getBookMarkList(bookMarkList).observe(fragment, Observer<ArrayList<BookMarkedThumbnailViewModel>>{ list ->
                    view.getBookMarkedProperties(list!!)
                })
            }

            // On failure getBookMarkedProperties is not called, so the bookmark list keeps
            // whatever adapter it already had.
            override fun onBookmarkListFailed() {

            }
        })
    }
}
