/*
 * Declares the callbacks the nearby presenter uses to deliver a route polyline, the place list,
 * the amenity results, errors and loading changes to its screen.
 */
package com.beltenor.buysellrent.ui.fragments.details.nearby

import androidx.annotation.StringRes
import com.google.android.gms.maps.model.Polyline
import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.buysellrent.viewmodel.NearbyLocationViewModel
import com.beltenor.starcore.models.nearbysearch.NearbyAmenities

interface NearbyView : BaseView {
    fun getPolyline(polyLine: Polyline)

    fun getNearByPlacesList(nearByPlacesList: java.util.ArrayList<NearbyLocationViewModel>)

    fun getNearByAmenities(amenities: NearbyAmenities)

    /**
     * Resolves the string resource through context and forwards the text to the String overload,
     * so implementers only handle text.
     */
    fun showError(@StringRes errorResId: Int) {
        showError(context.getString(errorResId))
    }

    fun showError(error: String)

    fun showLoading()

    fun hideLoading()
}
