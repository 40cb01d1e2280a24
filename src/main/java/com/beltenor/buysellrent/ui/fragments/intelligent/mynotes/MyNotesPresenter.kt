/*
 * Loads classified bookmarks for the notes screen and turns them into thumbnail view models. The
 * request goes through the ApiBookmark singleton. On success, each bookmark is wrapped in a
 * PropertyThumbnailViewModel and the list goes to an activity-scoped PropertyThumbnailViewModel.
 * Each list emitted by the result that model returns is handed to the view's getBookmarks.
 */
package com.beltenor.buysellrent.ui.fragments.intelligent.mynotes

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.ui.fragments.intelligent.IntelligentFragment
import com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel
import com.beltenor.starcore.calls.ApiBookmark
import com.beltenor.starcore.models.classifiedbookmark.BookmarkList

class MyNotesPresenter(myNotesView: MyNotesView) :
    BasePresenter<MyNotesView>(myNotesView) {

    /**
     * The activity must be a FragmentActivity, because the success callback casts it for ViewModel
     * scoping and lifecycle observation; any other Activity throws ClassCastException there.
     */
    fun getClassifiedBookmarks(activity: Activity) {
        ApiBookmark.getInstance().getClassifiedBookmark(true ,activity ,object : ApiBookmark.BookmarkListCallBack{
            override fun onBookmarkListSuccess(bookmarkList: BookmarkList) {
                val activity: FragmentActivity = activity as FragmentActivity
                // ViewModelProviders.of(activity) scopes the model to the activity, so later calls
                // from this activity reuse the same instance.
                val viewModel = ViewModelProviders.of(activity).get(PropertyThumbnailViewModel::class.java)
                val thumbnails: ArrayList<PropertyThumbnailViewModel> = arrayListOf()
                for (bookmark in bookmarkList.data) {
                    thumbnails.add(PropertyThumbnailViewModel(bookmark))
                }
                // Observed with the activity as lifecycle owner, so updates flow until it is
                // destroyed. Each successful load registers one more observer.
                viewModel.getPropertyList(thumbnails).observe(activity, Observer { vMPropertyList ->
                    view.getBookmarks(vMPropertyList)
                })
            }

            override fun onBookmarkListFailed() {
            }

        } )
    }
}
