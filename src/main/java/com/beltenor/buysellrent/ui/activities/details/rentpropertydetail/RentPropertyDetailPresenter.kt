/*
 * Drives the rent property detail screen: it fills the facilities grid, loads the agent avatar,
 * builds the image slider, and fetches featured content and nearby amenities through the API
 * singletons. Fetched data reaches the screen asynchronously through the view's getRelatedArticles
 * and getNearByAmenities callbacks rather than through return values. The amenities handed to
 * getNearByAmenities are what markAllPlaces expects, and that method also reads the shared
 * NearbyPresenter.mPropertyLtLng, so that value must be set before markers are drawn.
 */
package com.beltenor.buysellrent.ui.activities.details.rentpropertydetail

import android.app.Activity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.glide.slider.library.Animations.DescriptionAnimation
import com.glide.slider.library.SliderLayout
import com.glide.slider.library.SliderTypes.DefaultSliderView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.model.FacilitiesModel
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.ui.fragments.details.nearby.NearbyPresenter
import com.beltenor.buysellrent.view.adapters.FacilitiesPropertyDetailsAdapter
import com.beltenor.buysellrent.view.custom.RoundedImageView
import com.beltenor.starcore.calls.ApiNearBySearch
import com.beltenor.starcore.calls.ApiProperty
import com.beltenor.starcore.models.details.propertyDetails.PropertyDetailsResponse
import com.beltenor.starcore.models.nearbysearch.Bank
import com.beltenor.starcore.models.nearbysearch.BusStation
import com.beltenor.starcore.models.nearbysearch.Hospital
import com.beltenor.starcore.models.nearbysearch.NearBySearchResponse
import com.beltenor.starcore.models.nearbysearch.NearbyAmenities
import com.beltenor.starcore.models.nearbysearch.Restaurant
import com.beltenor.starcore.models.nearbysearch.School
import com.beltenor.starcore.models.nearbysearch.TrainStation
import com.beltenor.starcore.models.relatedarticles.RelatedArticlesResponse
import com.beltenor.buysellrent.viewmodel.DashboardFeaturedContentViewModel

class RentPropertyDetailPresenter(rentPropertyDetailView: RentPropertyDetailView) : BasePresenter<RentPropertyDetailView>(rentPropertyDetailView) {
    /**
     * Shows facilities in a four-column grid. data.facilities and each entry's value and
     * mobileImage must be non-null, or the !! throws.
     */
    fun setupFacilitiesRV(activity: RentPropertyDetailsActivty, propertyDetailsResponse: PropertyDetailsResponse) {
        val facilities: ArrayList<FacilitiesModel> = ArrayList()
        activity.findViewById<RecyclerView>(R.id.rv_facilities).layoutManager =
                GridLayoutManager(activity, 4)

        // Copies each facility's value and mobileImage into a FacilitiesModel in response order;
        // with four columns, for example, six facilities lay out as one full row of four and a
        // second row of two.
        for (i in 0 until propertyDetailsResponse.data?.facilities!!.size) {
            facilities.add(FacilitiesModel(propertyDetailsResponse.data?.facilities!![i]!!.value!!, propertyDetailsResponse.data?.facilities!![i]!!.mobileImage!!))
        }
        activity.findViewById<RecyclerView>(R.id.rv_facilities).adapter =
                FacilitiesPropertyDetailsAdapter(facilities, activity)
        // Tells the RecyclerView that its own size does not depend on the adapter contents, so
        // adapter changes do not trigger a resize.
        activity.findViewById<RecyclerView>(R.id.rv_facilities).setHasFixedSize(true)
    }

    fun loadAgentImage(activity: RentPropertyDetailsActivty, url: String) {
        // Loads the image as a bitmap and shows ic_default_profile both while it loads and if it
        // fails. The second apply merges in a circle crop, so the avatar shows as a circle in the
        // RoundedImageView.
        Glide.with(activity).asBitmap().load(url).apply(
                RequestOptions()
                        .placeholder(R.drawable.ic_default_profile)
                        .error(R.drawable.ic_default_profile)
        ).apply(RequestOptions.circleCropTransform()).into(
                activity.findViewById<RoundedImageView>(R.id.iv_agent_profile)
        )
    }

    /**
     * Adds one center-cropped slide with a progress bar for each URL in activity.imagesList,
     * keeping list order. With an empty list no slides are added, but the transformer, indicator
     * and animation are still set.
     */
    fun setSliderViews(activity: RentPropertyDetailsActivty, imageSlider: SliderLayout) {
        val list = activity.imagesList
        val options = RequestOptions()
        options.centerCrop()
        for (i in list.indices) {
            val sliderView = DefaultSliderView(activity)
            sliderView.image(list[i]).setRequestOption(options).setProgressBarVisible(true)

            imageSlider.addSlider(sliderView)
        }
        imageSlider.setPresetTransformer(SliderLayout.Transformer.Accordion)
        imageSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom)
        imageSlider.setCustomAnimation(DescriptionAnimation())
    }

    /**
     * On success, each returned data item is wrapped in a DashboardFeaturedContentViewModel, and
     * the list goes to the activity-scoped view model. The resulting LiveData is observed with the
     * activity as lifecycle owner, so the view gets the list only while the activity is active.
     */
    fun getFeaturedContent(
            activity: RentPropertyDetailsActivty,
            limit: String,
            mId: String
    ) {
        ApiProperty.getInstance().getFeaturedContent(activity, limit, mId, object : ApiProperty.RelatedArticlesCallBack{
            override fun onRelatedArticleSuccess(featuredContentResponse: RelatedArticlesResponse) {
                // ViewModelProviders.of(activity) returns the same view model instance for the
                // whole lifetime of this activity.
                val mViewModel: DashboardFeaturedContentViewModel = ViewModelProviders.of(activity).get(DashboardFeaturedContentViewModel::class.java)
                val items: ArrayList<DashboardFeaturedContentViewModel> = ArrayList()
                for (data in featuredContentResponse.data) {
                    items.add(DashboardFeaturedContentViewModel(data))
                }
                mViewModel.getFeaturedContentList(items).observe(activity, Observer {
                    view.getRelatedArticles(it!!)
                })

            }
        })
    }

    fun getNearByAmenities(mActivity: Activity, mLocation: String, mType: String, mRadius: String) {
        // Arguments are forwarded as location, radius, type, which differs from this method's
        // parameter order. On failure the handler does nothing, so the view receives no amenities
        // and no error.
        ApiNearBySearch.getInstance().getNearByPlaces(true, mActivity, mLocation, mRadius, mType, "", object : ApiNearBySearch.NearBySearchCallBack {
            override fun onNearBySuccess(nearBySearchResponse: NearBySearchResponse) {
                view.getNearByAmenities(nearBySearchResponse.data.nearbyAmenities)
            }

            override fun onNearByFailed(message: String) {
            }
        })
    }

    fun markAllPlaces(
            mAmenities: NearbyAmenities, mMap: GoogleMap
    ) {
        val builder = LatLngBounds.Builder()
        // A fresh MarkerOptions is assigned in each iteration, so the icon and title of one place
        // never carry over to the next.
        var marker: MarkerOptions

        for (mTrainStation: TrainStation in mAmenities.trainStations) {
            marker = MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_red))

            mMap.addMarker(marker.position(LatLng(mTrainStation.lat.toDouble(), mTrainStation.lng.toDouble())).title(mTrainStation.name))
            builder.include(LatLng(mTrainStation.lat.toDouble(), mTrainStation.lng.toDouble()))
        }
        for (mBank: Bank in mAmenities.banks) {
            marker = MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_green))

            mMap.addMarker(marker.position(LatLng(mBank.lat.toDouble(), mBank.lng.toDouble())).title(mBank.name))
            builder.include(LatLng(mBank.lat.toDouble(), mBank.lng.toDouble()))
        }
        for (mBusStation: BusStation in mAmenities.busStations) {
            marker = MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_pink))

            mMap.addMarker(marker.position(LatLng(mBusStation.lat.toDouble(), mBusStation.lng.toDouble())).title(mBusStation.name))
            builder.include(LatLng(mBusStation.lat.toDouble(), mBusStation.lng.toDouble()))
        }
        for (mRestaurant: Restaurant in mAmenities.restaurants) {
            marker = MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_blue))

            mMap.addMarker(marker.position(LatLng(mRestaurant.lat.toDouble(), mRestaurant.lng.toDouble())).title(mRestaurant.name))
            builder.include(LatLng(mRestaurant.lat.toDouble(), mRestaurant.lng.toDouble()))
        }
        for (mHospital: Hospital in mAmenities.hospitals) {
            marker = MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_green))

            mMap.addMarker(marker.position(LatLng(mHospital.lat.toDouble(), mHospital.lng.toDouble())).title(mHospital.name))
            builder.include(LatLng(mHospital.lat.toDouble(), mHospital.lng.toDouble()))
        }
        for (mSchool: School in mAmenities.schools) {
            marker = MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_green))

            mMap.addMarker(marker.position(LatLng(mSchool.lat.toDouble(), mSchool.lng.toDouble())).title(mSchool.name))
            builder.include(LatLng(mSchool.lat.toDouble(), mSchool.lng.toDouble()))
        }

        // The property pin is added after all amenities, using the shared
        // NearbyPresenter.mPropertyLtLng and an empty title.
        mMap.addMarker(MarkerOptions().position(NearbyPresenter.mPropertyLtLng)
                .title("")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_area)))
        builder.include(NearbyPresenter.mPropertyLtLng)
        // The 180 is padding in pixels around the bounds. Bounds-based camera updates need the map
        // to have been laid out first, otherwise the Maps API throws IllegalStateException.
        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 180))
    }
}
