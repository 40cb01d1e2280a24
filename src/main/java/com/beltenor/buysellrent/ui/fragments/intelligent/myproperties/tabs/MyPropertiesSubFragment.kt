/*
 * Shows the property list fetched under flag 2 in a vertical RecyclerView with pull-to-refresh.
 * afterViews and onRefresh request the list from MyPropertiesTabsPresenter, and the presenter
 * replies through getBookmarks, which clears the refresh spinner, shows the empty-state text when
 * the list is empty and installs a new MyPropertiesAdapter. Row taps go to the presenter's
 * loadPropertyDetails, and bookmark taps by a logged-in user go to BookmarkUtils.doBookmark. Flag
 * 2 appears in the presenter call, the adapter and doBookmark, and these must match.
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

class MyPropertiesSubFragment : BaseFragmentMVP<MyPropertiesTabsPresenter>(), MyPropertiesTabsView, MyPropertiesListener, SwipeRefreshLayout.OnRefreshListener {

    override fun getLayoutId(): Int {
        return R.layout.fragment_bookmarks
    }

    override fun instantiatePresenter(): MyPropertiesTabsPresenter {
        return MyPropertiesTabsPresenter(this)
    }

    companion object {
        fun newInstance(): MyPropertiesSubFragment {
            val myPropertiesSubFragment = MyPropertiesSubFragment()
            return myPropertiesSubFragment
        }
    }



    override fun afterViews() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_myproperties).setOnRefreshListener(this)
        // Needs the fragment attached to an activity; the result arrives later through
        // getBookmarks.
        presenter.getBookmarks(activity!!,2)
    }

    override fun getBookmarks(mBookmarkList: ArrayList<PropertyThumbnailViewModel>) {
        // A reply that comes after the view is destroyed is ignored, because requireView would
        // throw.
        if (view == null) return
        // Stops the spinner for both the first load and a pull-to-refresh.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_myproperties).isRefreshing = false
        if (mBookmarkList.isEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_no_properties).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_no_properties).text = activity!!.getText(R.string.tab_myproperties_empty_bookmark)
        } else {
            requireView().findViewById<TextView>(R.id.tv_no_properties).visibility = View.GONE
        }
        // A new layout manager and adapter are set for each result, so the whole list is replaced
        // every time.
        requireView().findViewById<RecyclerView>(R.id.rv_results).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_results).adapter = MyPropertiesAdapter(mBookmarkList, this,2)
        requireView().findViewById<RecyclerView>(R.id.rv_results).setHasFixedSize(true)
    }

    override fun onMyPropertyClicked(position: Int, imageView: ImageView, imageUrl: String, mId: String) {
        // The row's id, image view and image URL are handed to the presenter unchanged.
        presenter.loadPropertyDetails(activity!!,mId, imageView, imageUrl)
    }

    override fun onMyPropertyBookmarkClicked(position: Int, imageView: ImageView, mPropertyId: String, propertyThumbnailViewModel: PropertyThumbnailViewModel) {
        // Without a login the tap does nothing; with one, the icon fades and doBookmark gets flag
        // 2 and the list's RecyclerView.
        if (AppUtils.checkLoginStatus(activity!!)) {
            imageView.startAnimation(AnimationUtils.loadAnimation(imageView.context, R.anim.anim_fade))
            BookmarkUtils.doBookmark(activity!!, mPropertyId, imageView,2, requireView().findViewById<RecyclerView>(R.id.rv_results), propertyThumbnailViewModel)
        }
    }


    override fun onRefresh() {
        // Bookmarked ids are reloaded first, then the list is fetched again with flag 2.
        BookmarkUtils.getAllBookmarkedIds(activity!!)
        presenter.getBookmarks(activity!!,2)

    }


}
