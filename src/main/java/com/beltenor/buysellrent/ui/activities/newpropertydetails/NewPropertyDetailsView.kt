package com.beltenor.buysellrent.ui.activities.newpropertydetails

import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.buysellrent.viewmodel.DashboardFeaturedContentViewModel
import com.beltenor.starcore.models.nearbysearch.NearbyAmenities
import com.beltenor.starcore.models.relatednewproperty.RelatedNewPropertyResponse

/**
 * Contract for the new property screen: the presenter hands fetched content back through these.
 */
interface NewPropertyDetailsView : BaseView {
    fun getNearByAmenities(amenities: NearbyAmenities)
    fun getRelatednewProperties(relatedNewPropertyList: RelatedNewPropertyResponse)
    fun getNewPropertyRelatedArticles(newPropertyArticles: ArrayList<DashboardFeaturedContentViewModel>)
    fun showError(error: String)
}
