/*
 * Presenter for the short-term stay results list. Its loading state is stored on the host
 * ShortTermResultsActivity, so the fragment's scroll checks and the activity share a single value.
 */
package com.beltenor.buysellrent.ui.fragments.listing.result.shorttermstays

import android.app.Activity
import android.widget.ImageView
import com.beltenor.buysellrent.ui.activities.search.searchresults.shorttermstays.ShortTermResultsActivity
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.viewmodel.ShortTermListingViewModel

class ShortStaySearchResultsPresenter(shortStaySearchResultsView: ShortStaySearchResultsView) :
    BasePresenter<ShortStaySearchResultsView>(shortStaySearchResultsView) {

    /**
     * Both branches treat the argument as a ShortTermResultsActivity, so any other activity causes
     * a ClassCastException.
     */
    fun checkIfLoading(activity: Activity):Boolean{
        if(activity is ShortTermResultsActivity){
            return  activity.isLoading
        }else{
            return  (activity as ShortTermResultsActivity).isLoading
        }
    }
    /**
     * Only ever sets the shared flag to true, with the same requirement on the activity type as
     * checkIfLoading.
     */
    fun setLoading(activity: Activity){
        if(activity is ShortTermResultsActivity){
            activity.isLoading = true
        }else{
            (activity as ShortTermResultsActivity).isLoading = true
        }
    }

    fun loadNewPropertyDetails(
        activity: Activity,
        propertyViewModel: ShortTermListingViewModel,
        imageView: ImageView,
        imageUrl: String
    ) {
    }

    fun loadPropertyDetails(activity: Activity, propertyViewModel: ShortTermListingViewModel, imageView: ImageView, imageUrl: String) {
    }

}
