/*
 * Fetches bookmark lists for the my-properties tabs and opens property detail screens.
 * getBookmarks chooses one of two bookmark endpoints by tab type. It wraps each result in a
 * thumbnail view model and pushes the list to the view, or an empty list on failure. The two
 * detail loaders launch their detail activity with a shared-element transition only once detail
 * data is written to the Paper cache under the property id. That id also travels in the intent
 * extras as "PropID".
 */
package com.beltenor.buysellrent.ui.fragments.intelligent.myproperties.tabs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView

import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders

import com.beltenor.buysellrent.ui.activities.dashboard.DashboardActivity
import com.beltenor.buysellrent.ui.activities.details.propertydetail.PropertyDetailsActivity
import com.beltenor.buysellrent.ui.activities.newpropertydetails.NewPropertyDetailsActivity
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.utils.constants.AppConstants
import com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel
import com.beltenor.starcore.calls.ApiBookmark
import com.beltenor.starcore.calls.ApiNewProperty
import com.beltenor.starcore.calls.ApiProperty
import com.beltenor.starcore.models.classifiedbookmark.BookmarkList
import com.beltenor.starcore.models.details.propertyDetails.PropertyDetailsResponse
import com.beltenor.starcore.models.newbookmark.NewBookmarkList
import com.beltenor.starcore.models.newpropertydetails.NewPropertyDetailResponse

import io.paperdb.Paper

import java.util.ArrayList

class MyPropertiesTabsPresenter(myPropertiesTabView: MyPropertiesTabsView) : BasePresenter<MyPropertiesTabsView>(myPropertiesTabView) {

    /**
     * mType 1 loads new-property bookmarks and 2 loads classified bookmarks; any other value
     * starts no request, and the view is never called.
     */
    fun getBookmarks(activity: Activity, mType: Int) {
        when (mType) {
            1 -> {
                ApiBookmark.getInstance().getNewPropertyBookmark(true, activity, object : ApiBookmark.NewBookmarkListCallBack{
                    override fun onNewBookmarkListSuccess(bookmarkList: NewBookmarkList) {
                        val mProperty = bookmarkList.data

                        val model = ViewModelProviders.of(activity as DashboardActivity).get(PropertyThumbnailViewModel::class.java)

                        val mList = ArrayList<PropertyThumbnailViewModel>()
                        // Each bookmark entry becomes one thumbnail model in API order, so a
                        // response with three entries yields a three-item list.
                        mProperty.forEach {
                            mList.add(PropertyThumbnailViewModel(it))
                        }

                        view.getBookmarks(mList)
                    }

                    override fun onNewBookmarkListFailed() {
                        // A failed request is reported to the view as an empty list rather than
                        // left unanswered.
                        view.getBookmarks(ArrayList())
                    }
                })
            }
            2 -> {
                ApiBookmark.getInstance().getClassifiedBookmark(true, activity, object : ApiBookmark.BookmarkListCallBack{
                    override fun onBookmarkListSuccess(bookmarkList: BookmarkList) {
                        val mProperty = bookmarkList.data

                        val model = ViewModelProviders.of(activity as DashboardActivity).get(PropertyThumbnailViewModel::class.java)

                        val mList = ArrayList<PropertyThumbnailViewModel>()
                        mProperty.forEach {
                            mList.add(PropertyThumbnailViewModel(it))
                        }

                        view.getBookmarks(mList)
                    }

                    override fun onBookmarkListFailed() {
                        view.getBookmarks(ArrayList())
                    }
                })
            }
        }
    }

    fun loadNewPropertyDetails(activity: Activity, mId: String, imageView: ImageView, imageUrl: String) {
        // The image view must have a transition name set, otherwise the !! throws before any
        // intent is built.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, imageView, ViewCompat.getTransitionName(imageView)!!)

        val intent = Intent(activity, NewPropertyDetailsActivity::class.java)

        val mBundle = Bundle()
        mBundle.putString("PropImage", imageUrl)
        mBundle.putString("PropID", mId)
        intent.putExtras(mBundle)
        // mId must parse as a Long; toLong throws on a non-numeric id before any request is made.
        ApiNewProperty.getInstance().getNewPropertyDetails(activity, mId.toLong(), object : ApiNewProperty.newPropertyDetailCallBack{
            override fun onNewPropertyDetailSuccess(newPropertyDetailResponse: NewPropertyDetailResponse) {
                // The response is written to Paper under the property id first, and the activity
                // starts only after that write.
                Paper.book().write(mId, newPropertyDetailResponse)
                activity.startActivity(intent, options.toBundle())
                // Zero animation resources turn off the default window transition, leaving only
                // the shared-element animation.
                activity.overridePendingTransition(0,0)
            }

            // On failure nothing is launched and the user stays on the current screen.
            override fun onNewPropertyDetailFailed(message: String) {

            }
        })
    }

    fun loadPropertyDetails(activity: Activity, mId: String, imageView: ImageView, imageUrl: String){
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                (activity),
                imageView,
                ViewCompat.getTransitionName(imageView)!!)

        val intent = Intent(activity, PropertyDetailsActivity::class.java)

        val mBundle = Bundle()
        mBundle.putString("PropImage", imageUrl)
        mBundle.putString("PropID", mId)
        intent.putExtras(mBundle)

        var detailsResponse : PropertyDetailsResponse?

        // Open the details screen directly when cached details are available
        try {
            // A missing entry, a cached object of another type (the new-property loader writes to
            // the same id keys) or a null property makes this line or the check throw, and the
            // catch turns that into a fall-through to the network fetch.
            detailsResponse = Paper.book().read<Any>(mId) as PropertyDetailsResponse
            // A cached response counts as usable only when its property has a non-empty name; a
            // blank name also falls through to a fresh request.
            if ((detailsResponse!=null) && (detailsResponse.data != null) && !detailsResponse.data!!.property!!.name.isNullOrEmpty()){
                activity.startActivity(intent, options.toBundle())
                activity.overridePendingTransition(0,0)
                return
            }
        }catch (e:Exception) {
            e.printStackTrace()
        }

        // Reached only when the cache is absent or unusable; the fresh response overwrites the
        // cache entry before the launch.
        ApiProperty.getInstance().getPropertyDetails(activity, mId, AppConstants.MAX_MONTHS_SALES_TRANSACTIONS, object : ApiProperty.PropertyDetailsCallBack{
            override fun onDetailsSuccess(propertyDetailsResponse: PropertyDetailsResponse) {
                Paper.book().write(mId, propertyDetailsResponse)
                activity.startActivity(intent, options.toBundle())
                activity.overridePendingTransition(0,0)
            }

            // As with the new-property loader, a failure launches nothing and shows nothing.
            override fun onDetailsFailed(message: String) {

            }
        })
    }
}
