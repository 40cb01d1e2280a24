/*
 * Runs the room search request and passes each page to the fragment's view interface, and it also
 * loads room details before opening the detail screen. getRoomSearchResults reads the filter
 * values from the hosting RoomSearchResultsActivity and sends them with the offset to
 * ApiRoomSearchResult. On success it wraps each result in a RoomListingViewModel, hands the list
 * to an activity-scoped ViewModel and forwards observed values to view.roomSearchResult.
 * getRoomDetails fetches the detail, stores it with Paper under the room id, then starts the
 * detail activity with a shared-element transition.
 */
package com.beltenor.buysellrent.ui.fragments.listing.result.room

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast

import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders

import com.beltenor.buysellrent.ui.activities.details.roomrentaldetails.RoomRentalDetailsActivity
import com.beltenor.buysellrent.ui.activities.search.searchresults.room.RoomSearchResultsActivity
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.viewmodel.RoomListingViewModel
import com.beltenor.starcore.calls.ApiNewProperty
import com.beltenor.starcore.calls.ApiRoomSearchResult
import com.beltenor.starcore.models.newpropertydetails.NewPropertyDetailResponse
import com.beltenor.starcore.models.roomrental.searchresult.RoomSearchResultResponse

import io.paperdb.Paper

class RoomSearchResultsPresenter(baseView: RoomSearchResultsView) : BasePresenter<RoomSearchResultsView>(baseView) {
    /**
     * Offset is the number of results already loaded, as a string ("0" for the first page). The
     * activity must be a RoomSearchResultsActivity or the cast throws ClassCastException.
     */
    fun getRoomSearchResults(activity: Activity,offset: String) {
        val mActivity = activity as RoomSearchResultsActivity
        ApiRoomSearchResult.getInstance().getRoomSearchResults(activity,
            mActivity.mPropName,
            mActivity.mMinPrice,
            mActivity.mMaxPrice,
            mActivity.mRoomType,
            mActivity.mPreferences,
            mActivity.mAccommodations,
            offset,
                object : ApiRoomSearchResult.RoomSearchResultCallBack {
                // The failure carries no detail to the view.
                override fun onRoomResultFailed() {
                    view.roomSearchFailed()
                }

                override fun onRoomResultSuccess(roomResults: RoomSearchResultResponse) {
                    // The ViewModel is scoped to the activity. The last page's observer is removed
                    // first, so each page reaches the view once.
                    val model = ViewModelProviders.of(mActivity).get(RoomListingViewModel::class.java)
                    model.roomResultsList.removeObservers(mActivity)
                    // One wrapper for each item in roomResults.data; an empty page yields an empty
                    // list, which still reaches the view.
                    val arrayList: ArrayList<RoomListingViewModel> = arrayListOf()
                    roomResults.data.forEach {
                        arrayList.add(RoomListingViewModel(it))
                    }
                    model.getNewPropertiesMutableList(arrayList)
                        .observe(mActivity, androidx.lifecycle.Observer<ArrayList<RoomListingViewModel>> {
                            view.roomSearchResult(it)
                        })
                }
            })
    }
    /**
     * The image view must have a transition name, because the non-null assertion on it throws
     * otherwise.
     */
    fun getRoomDetails(activity: Activity, propertyViewModel: RoomListingViewModel, imageView: ImageView, imageUrl: String) {
        val sharedView: View = imageView
        val transitionName = ViewCompat.getTransitionName(sharedView)
        val transitionActivityOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedView, transitionName!!)
        val intent = Intent(activity, RoomRentalDetailsActivity::class.java)
        val bundle = Bundle()
        // The image URL and room id travel as string extras under "PropImage" and "PropID".
        bundle.putString("PropImage", imageUrl)
        bundle.putString("PropID", propertyViewModel.mId.toString())
        intent.putExtras(bundle)
        ApiNewProperty.getInstance().getNewPropertyDetails(activity,propertyViewModel.mId.toLong(), object: ApiNewProperty.newPropertyDetailCallBack{
            override fun onNewPropertyDetailFailed(message: String) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }
            override fun onNewPropertyDetailSuccess(newPropertyDetailResponse: NewPropertyDetailResponse) {
                // The detail response is written to Paper's default book, keyed by the room id
                // string, before the activity starts.
                Paper.book().write(propertyViewModel.mId.toString(),newPropertyDetailResponse)
                activity.startActivity(intent, transitionActivityOptions.toBundle())
                // Passing 0 for both animations turns off the default window transition.
                activity.overridePendingTransition(0, 0)
            }

        })

    }
    /**
     * Both branches read the same isLoading flag; for any other activity type the cast throws
     * ClassCastException.
     */
    fun checkIfLoading(activity : Activity): Boolean {
        return if (activity is RoomSearchResultsActivity) {
            activity.isLoading
        } else {
            val propertySearchResultsActivity: RoomSearchResultsActivity = activity as RoomSearchResultsActivity
            propertySearchResultsActivity.isLoading
        }
    }

    /**
     * Only sets the flag to true; nothing in this class clears it.
     */
    fun setLoading(activity: Activity) {
        if (activity is RoomSearchResultsActivity)
           activity.isLoading = true
        else {
            val propertySearchResultsActivity: RoomSearchResultsActivity = activity as RoomSearchResultsActivity
            propertySearchResultsActivity.isLoading = true
        }
    }
}
