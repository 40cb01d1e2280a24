/*
 * Sends a saved search through the ApiSaveSearch singleton and shows the outcome to the user as a
 * short Snackbar. Results arrive only through the callback. A true or false status picks one of
 * two string resources, and a failure shows the message it carries. Both paths anchor the Snackbar
 * on the activity's content view and show nothing if that view is not found.
 */
package com.beltenor.buysellrent.utils

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.beltenor.buysellrent.R
import com.beltenor.starcore.calls.ApiSaveSearch
import com.beltenor.starcore.models.savesearch.SearchEventBus

class SaveSearch {

    companion object {
        fun save(activity: Activity, saveSearchModel: SearchEventBus, mType: String) {

            // The model and mType are passed unchanged to ApiSaveSearch, with the activity as
            // context.
            ApiSaveSearch.getInstance().saveSearch(activity, saveSearchModel, mType, object : ApiSaveSearch.SaveSearchCallBack {
                override fun onSaveSearchStatus(isSaved: Boolean) {
                    // The activity may no longer have its content view when the callback arrives,
                    // so a null view silently skips the message.
                    val mView = activity.findViewById<View>(android.R.id.content)
                    if (mView != null) {
                        if (isSaved) {
                            Snackbar.make(mView,activity.getString(R.string.save_search_done), Snackbar.LENGTH_SHORT).show()
                        } else {
                            Snackbar.make(mView,activity.getString(R.string.save_search_error), Snackbar.LENGTH_SHORT).show()
                        }
                    }
                }

                override fun onSaveSearchFailed(message: String) {
                    val mView = activity.findViewById<View>(android.R.id.content)
                    if (mView != null) {
                        Snackbar.make(mView, message, Snackbar.LENGTH_SHORT).show()
                    }
                }
            })
        }
    }
}
