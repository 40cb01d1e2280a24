/*
 * Shows the property list fetched under flag 1 in a vertical RecyclerView with pull-to-refresh.
 * afterViews and onRefresh ask MyPropertiesTabsPresenter for the list, and the presenter answers
 * through getBookmarks, which stops the refresh spinner, toggles the empty-state text and installs
 * a fresh MyPropertiesAdapter. Row taps go to the presenter's loadNewPropertyDetails, and bookmark
 * taps by a logged-in user go to BookmarkUtils.doBookmark. The same flag 1 is passed to the
 * presenter, the adapter and doBookmark, so all three must stay in step.
 */
package com.beltenor.buysellrent.ui.fragments.intelligent.myproperties.tabs

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.buysellrent.utils.BookmarkUtils
import com.beltenor.buysellrent.view.adapters.MyPropertiesAdapter
import com.beltenor.buysellrent.view.listeners.MyPropertiesListener
import com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel

class MyPropertiesNewFragment : BaseFragmentMVP<MyPropertiesTabsPresenter>(), MyPropertiesTabsView, MyPropertiesListener, SwipeRefreshLayout.OnRefreshListener {

    override fun getLayoutId(): Int {
        return R.layout.fragment_bookmarks
    }

    override fun instantiatePresenter(): MyPropertiesTabsPresenter {
        return MyPropertiesTabsPresenter(this)
    }

    companion object {
        fun newInstance(): MyPropertiesNewFragment {
            val myPropertiesNewFragment = MyPropertiesNewFragment()
            return myPropertiesNewFragment
        }
    }

    override fun afterViews() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_myproperties).setOnRefreshListener(this)
        // Needs the fragment attached to an activity; the list comes back through getBookmarks
        // below.
        presenter.getBookmarks(activity!!,1)
    }

    override fun onMyPropertyClicked(position: Int, imageView: ImageView, imageUrl: String, mId: String) {
        presenter.loadNewPropertyDetails(activity!!,mId, imageView, imageUrl)
    }

    override fun onMyPropertyBookmarkClicked(position: Int, imageView: ImageView, mPropertyId: String, propertyThumbnailViewModel: PropertyThumbnailViewModel) {
        // A user who is not logged in gets no effect here; otherwise the icon fades and doBookmark
        // receives the list's RecyclerView and the row model along with flag 1.
        if (AppUtils.checkLoginStatus(activity!!)) {
            imageView.startAnimation(AnimationUtils.loadAnimation(imageView.context, R.anim.anim_fade))
            BookmarkUtils.doBookmark(activity!!, mPropertyId, imageView,1, requireView().findViewById<RecyclerView>(R.id.rv_results), propertyThumbnailViewModel)
        }
    }


    override fun getBookmarks(mBookmarkList: ArrayList<PropertyThumbnailViewModel>) {
        // The presenter may answer after the view is destroyed, and requireView would then throw,
        // so the result is dropped.
        if (view == null) return
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_myproperties) != null) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_myproperties).isRefreshing = false
        }

        // An empty list shows the no-properties message but still installs an empty adapter below.
        if (mBookmarkList.isEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_no_properties).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_no_properties).text = activity!!.getText(R.string.tab_myproperties_empty_bookmark)

        } else {
            requireView().findViewById<TextView>(R.id.tv_no_properties).visibility = View.GONE
        }
        // Layout manager and adapter are rebuilt on every result, so each refresh replaces the
        // whole list instead of updating the old adapter.
        requireView().findViewById<RecyclerView>(R.id.rv_results).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_results).adapter = MyPropertiesAdapter(mBookmarkList, this@MyPropertiesNewFragment,1)
        requireView().findViewById<RecyclerView>(R.id.rv_results).setHasFixedSize(true)
    }

    override fun onRefresh() {
        // The bookmarked ids are reloaded before the list is requested again; the spinner is
        // cleared when getBookmarks runs.
        BookmarkUtils.getAllBookmarkedIds(activity!!)
        presenter.getBookmarks(activity!!,1)

    }

}
