/*
 * Presenter for a property detail screen. It calls singleton API clients and passes their results
 * either to the view or to the hosting activity. Featured articles reach the view through an
 * activity-scoped ViewModel's LiveData, while related properties and nearby amenities are handed
 * over directly. markAllPlaces plots the amenities shape that getNearByAmenities delivers, and it
 * reads the property position from NearbyPresenter's shared mPropertyLtLng, so that field must be
 * set before it runs. loadPropertyDetails opens the detail screen only once a usable response for
 * the id is in the Paper store, fetching and storing one on a miss.
 */
package com.beltenor.buysellrent.ui.activities.details.propertydetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.Toast

import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.request.RequestOptions
import com.glide.slider.library.Animations.DescriptionAnimation
import com.glide.slider.library.SliderLayout
import com.glide.slider.library.SliderTypes.BaseSliderView
import com.glide.slider.library.SliderTypes.DefaultSliderView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.ui.fragments.details.gallery.ImageGalleryFragment
import com.beltenor.buysellrent.ui.fragments.details.nearby.NearbyPresenter
import com.beltenor.buysellrent.utils.BookmarkUtils
import com.beltenor.buysellrent.utils.constants.AppConstants
import com.beltenor.buysellrent.viewmodel.DashboardFeaturedContentViewModel
import com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel
import com.beltenor.starcore.calls.ApiBookmark
import com.beltenor.starcore.calls.ApiNearBySearch
import com.beltenor.starcore.calls.ApiProperty
import com.beltenor.starcore.models.details.propertyDetails.PropertyDetailsResponse
import com.beltenor.starcore.models.nearbysearch.NearBySearchResponse
import com.beltenor.starcore.models.nearbysearch.NearbyAmenities
import com.beltenor.starcore.models.relatedProperty.RelatedPropertyResponse
import com.beltenor.starcore.models.relatedarticles.RelatedArticlesResponse

import io.paperdb.Paper

/**
 * `view` used in the callbacks below is the instance held by BasePresenter, i.e. the
 * propertyDetailsView passed here.
 */
class PropertyDetailsPresenter(propertyDetailsView: PropertyDetailsView) : BasePresenter<PropertyDetailsView>(propertyDetailsView) {

    /**
     * Wraps each item of the response data in its own DashboardFeaturedContentViewModel and passes
     * the list to the activity-scoped ViewModel, so every caller using the same activity shares
     * one ViewModel instance.
     */
    fun getFeaturedContent(activity: PropertyDetailsActivity, limit: String, mId: String) {
        ApiProperty.getInstance().getFeaturedContent(activity, limit, mId, object : ApiProperty.RelatedArticlesCallBack {
            override fun onRelatedArticleSuccess(featuredContentResponse: RelatedArticlesResponse) {
                val model = ViewModelProviders.of(activity).get(DashboardFeaturedContentViewModel::class.java)
                val mList = ArrayList<DashboardFeaturedContentViewModel>()
                // Throws NullPointerException inside the callback if the response carries no data
                // list.
                for (data in featuredContentResponse.data!!) {
                    mList.add(DashboardFeaturedContentViewModel(data))
                }
                // The observer is bound to the activity's lifecycle, so updates are delivered only
                // while it is active and the observer is removed when it is destroyed.
                model.getFeaturedContentList(mList).observe(activity, Observer { contents ->

                    view.getRelatedArticles(contents!!)

                })


            }


        })
    }



    /**
     * Unlike the other methods this reports to the propertyDetailsView argument, not the
     * presenter's own view.
     */
    fun getRelatedProperties(activity: PropertyDetailsActivity, propertyDetailsView: PropertyDetailsView, id: String, limit: String, offset: String) {
        ApiProperty.getInstance().getRelatedProperties(activity, id, limit, offset, object : ApiProperty.RelatedPropertyCallBack {
            override fun onRelatedPropertySuccess(relatedPropertyResponse: RelatedPropertyResponse) {

                propertyDetailsView.getRelatedProperties(relatedPropertyResponse)
            }


        })
    }


    /**
     * Adds one slide per image in list order. An empty list adds no slides but still applies the
     * transformer, indicator and animation below.
     */
    fun setSliderViews(activity: PropertyDetailsActivity, imageSlider: SliderLayout) {


        val imagesList = activity.imagesList

        val options = RequestOptions()
        options.centerCrop()

        for (i in imagesList.indices) {
            val sliderView = DefaultSliderView(activity)
            sliderView
                    .image(imagesList[i])
                    .setRequestOption(options)
                    .setProgressBarVisible(true)
                    .setOnSliderClickListener(object : BaseSliderView.OnSliderClickListener {
                        // Every slide opens the gallery with the whole list, not with the tapped
                        // position.
                        override fun onSliderClick(slider: BaseSliderView) {


                            // The list is read again at click time, so it reflects any change made
                            // to imagesList after the slides were built.
                            activity.changeFragment(ImageGalleryFragment.newInstance(activity.imagesList))

                        }
                    })
            imageSlider.addSlider(sliderView)
        }

        imageSlider.setPresetTransformer(SliderLayout.Transformer.Accordion)
        imageSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom)
        imageSlider.setCustomAnimation(DescriptionAnimation())


    }


    fun getNearByAmenities(mActivity: Activity, mLocation: String, mType: String, mRadius: String) {
        // The API takes radius before type, the reverse of this method's own parameter order.
        ApiNearBySearch.getInstance().getNearByPlaces(true, mActivity, mLocation, mRadius, mType, "", object : ApiNearBySearch.NearBySearchCallBack {
            override fun onNearBySuccess(nearBySearchResponse: NearBySearchResponse) {


                // Throws if the response has no data or no nearbyAmenities. The failure callback
                // below shows nothing and never calls the view.
                view.getNearByAmenities(nearBySearchResponse.data!!.nearbyAmenities!!)


            }

            override fun onNearByFailed(message: String) {

            }
        })
    }

    /**
     * Each of the six categories adds one titled marker per place and widens the bounds to include
     * it. Banks, hospitals and schools share the green icon, so they look alike on the map. Any
     * null category list, null coordinate or non-numeric coordinate string throws
     * (NullPointerException or NumberFormatException).
     */
    fun markAllPlaces(mAmenities: NearbyAmenities, mMap: GoogleMap) {
        val mAllLatLng = LatLngBounds.Builder()

        for (item in mAmenities.trainStations!!) {
            val mMarkerOptions = MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_red))

            mMap.addMarker(mMarkerOptions.position(LatLng(item.lat!!.toDouble(), item.lng!!.toDouble())).title(item.name))
            mAllLatLng.include(LatLng(item.lat!!.toDouble(), item.lng!!.toDouble()))
        }

        for (item in mAmenities.banks!!) {
            val mMarkerOptions = MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_green))

            mMap.addMarker(mMarkerOptions.position(LatLng(item.lat!!.toDouble(), item.lng!!.toDouble())).title(item.name))
            mAllLatLng.include(LatLng(item.lat!!.toDouble(), item.lng!!.toDouble()))
        }

        for (item in mAmenities.busStations!!) {
            val mMarkerOptions = MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_pink))

            mMap.addMarker(mMarkerOptions.position(LatLng(item.lat!!.toDouble(), item.lng!!.toDouble())).title(item.name))
            mAllLatLng.include(LatLng(item.lat!!.toDouble(), item.lng!!.toDouble()))
        }

        for (item in mAmenities.restaurants!!) {
            val mMarkerOptions = MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_blue))

            mMap.addMarker(mMarkerOptions.position(LatLng(item.lat!!.toDouble(), item.lng!!.toDouble())).title(item.name))
            mAllLatLng.include(LatLng(item.lat!!.toDouble(), item.lng!!.toDouble()))
        }

        for (item in mAmenities.hospitals!!) {
            val mMarkerOptions = MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_green))

            mMap.addMarker(mMarkerOptions.position(LatLng(item.lat!!.toDouble(), item.lng!!.toDouble())).title(item.name))
            mAllLatLng.include(LatLng(item.lat!!.toDouble(), item.lng!!.toDouble()))
        }

        for (item in mAmenities.schools!!) {
            val mMarkerOptions = MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_green))

            mMap.addMarker(mMarkerOptions.position(LatLng(item.lat!!.toDouble(), item.lng!!.toDouble())).title(item.name))
            mAllLatLng.include(LatLng(item.lat!!.toDouble(), item.lng!!.toDouble()))

        }

        // The property pin is always added last, using the shared static position from
        // NearbyPresenter.
        mMap.addMarker(MarkerOptions().position(NearbyPresenter.mPropertyLtLng).title("").icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_area)))

        // Including the property guarantees the builder has at least one point, since
        // LatLngBounds.Builder.build() throws when nothing was included, e.g. when all six lists
        // are empty.
        mAllLatLng.include(NearbyPresenter.mPropertyLtLng)
        // newLatLngBounds with padding needs the map view to have been laid out already, otherwise
        // GoogleMap throws IllegalStateException.
        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(mAllLatLng.build(), 180))// 180 padding
    }


    fun doBookmark(activity: Activity, mId: String, mImage: ImageView) {
        ApiBookmark.getInstance().doBookMark(false, activity, mId, object : ApiBookmark.BookMarkCallBack {
            // `bookmarked` is the state returned by the server, so the icon and the local
            // BookmarkUtils set follow the server rather than the previous local state.
            override fun onBookmarkSuccess(bookmarked: Boolean) {

                if (bookmarked) {
                    mImage.setImageResource(R.drawable.ic_bookmarkfilled_white)
                    BookmarkUtils.addBookmark(mId)
                } else {
                    mImage.setImageResource(R.drawable.ic_star_white_border)

                    BookmarkUtils.removeBookmark(mId)
                }

            }

        })
    }

    fun loadPropertyDetails(activity: Activity, propertyViewModel: PropertyThumbnailViewModel, imageView: ImageView, imageUrl: String) {
        // Throws if the image has no transition name. The same name is required for the
        // shared-element animation into the new activity.
        val imageTransitionName = ViewCompat.getTransitionName(imageView)!!
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, imageView, imageTransitionName)
        val intent = Intent(activity, PropertyDetailsActivity::class.java)
        val bundle = Bundle()
        // The detail activity receives only the image URL and the id under these keys.
        bundle.putString("PropImage", imageUrl)
        val propId = propertyViewModel.propId
        bundle.putString("PropID", propId)
        intent.putExtras(bundle)

        try {
            // A missing key makes the read return null, and casting null to
            // PropertyDetailsResponse throws. That exception, like a null property, is caught
            // below and falls through to the network fetch.
            val mResponse = Paper.book().read<Any>(propId) as PropertyDetailsResponse
            if ((mResponse.data != null)) {
                // A stored response counts as usable only if it has data and a non-empty property
                // name. Otherwise it is refetched and overwritten.
                if (!TextUtils.isEmpty(mResponse.data!!.property!!.name)) {
                    activity.startActivity(intent, options.toBundle())
                    activity.overridePendingTransition(0, 0)
                    // Returning here skips the network call when the stored copy is usable.
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


        ApiProperty.getInstance().getPropertyDetails(activity, propId, AppConstants.MAX_MONTHS_SALES_TRANSACTIONS, object : ApiProperty.PropertyDetailsCallBack {
            override fun onDetailsSuccess(propertyDetailsResponse: PropertyDetailsResponse) {

                // Stored under the property id before navigating, so a later tap on the same
                // property takes the stored path above.
                Paper.book().write(propId, propertyDetailsResponse)
                activity.startActivity(intent, options.toBundle())
                activity.overridePendingTransition(0, 0)


            }

            override fun onDetailsFailed(message: String) {
                // On failure the user only sees the message, and no navigation happens.
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
            }


        })

    }


}
