/*
 * Defines the callbacks a property detail screen must implement to receive featured content,
 * related articles, related properties, nearby amenities and error messages from its presenter.
 */
package com.beltenor.buysellrent.ui.activities.details.propertydetail

import androidx.annotation.StringRes
import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.buysellrent.viewmodel.DashboardFeaturedContentViewModel
import com.beltenor.starcore.models.featuredContent.FeaturedContentResponse
import com.beltenor.starcore.models.nearbysearch.NearbyAmenities
import com.beltenor.starcore.models.relatedProperty.RelatedPropertyResponse

interface PropertyDetailsView : BaseView {

    fun getFeaturedContent(featuredContentResponse: FeaturedContentResponse)

    fun getRelatedArticles(relatedArticles: ArrayList<DashboardFeaturedContentViewModel>)
    fun getRelatedProperties(relatedPropertyResponse: RelatedPropertyResponse)
    fun getNearByAmenities(amenities: NearbyAmenities)

    /**
     * Default overload that turns a string resource id into text through context and forwards it,
     * so implementers only need to provide the String version below.
     */
    fun showError(@StringRes errorResId: Int) {
        showError(context.getString(errorResId))
    }

    fun showError(error: String)
}
