/*
 * Declares the two callbacks through which the rent detail presenter delivers related articles and
 * nearby amenities to its screen.
 */
package com.beltenor.buysellrent.ui.activities.details.rentpropertydetail

import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.buysellrent.viewmodel.DashboardFeaturedContentViewModel
import com.beltenor.starcore.models.nearbysearch.NearbyAmenities

interface RentPropertyDetailView : BaseView {

    fun getRelatedArticles(relatedArticles: ArrayList<DashboardFeaturedContentViewModel>)

    fun getNearByAmenities(amenities: NearbyAmenities)
}
