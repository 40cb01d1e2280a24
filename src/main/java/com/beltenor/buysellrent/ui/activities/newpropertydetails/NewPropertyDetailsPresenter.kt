/*
 * Runs the new-property details screen. It fills the image slider, fetches nearby amenities,
 * related properties, featured articles and full details through the ApiNearBySearch,
 * ApiNewProperty and ApiBookmark singletons, and plots amenities on a map. Results either go back
 * to the bound view through its callback methods or are written straight into views that are
 * looked up on the activity. Several methods cast their Activity argument to
 * NewPropertyDetailsActivity, so they only work when called from that screen. The show-more
 * methods work in pairs: one sets up or hides the button, and the other toggles an
 * ExpandableTextview and updates the button label to match.
 */
package com.beltenor.buysellrent.ui.activities.newpropertydetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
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
import com.google.android.material.tabs.TabLayout
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.ui.fragments.details.gallery.ImageGalleryFragment
import com.beltenor.buysellrent.ui.fragments.details.nearby.NearbyPresenter
import com.beltenor.buysellrent.utils.BookmarkUtils
import com.beltenor.buysellrent.view.adapters.BasicViewPagerAdapter
import com.beltenor.buysellrent.view.adapters.NewPropertyRelatedAdapter
import com.beltenor.buysellrent.view.custom.expandabletextview.ExpandableTextview
import com.beltenor.buysellrent.viewmodel.DashboardFeaturedContentViewModel
import com.beltenor.buysellrent.viewmodel.newpropertydetail.NewPropertyDetailsViewModel
import com.beltenor.buysellrent.viewmodel.newpropertydetail.NewPropertyRelatedViewModel
import com.beltenor.starcore.calls.ApiBookmark
import com.beltenor.starcore.calls.ApiNearBySearch
import com.beltenor.starcore.calls.ApiNewProperty
import com.beltenor.starcore.models.newpropertydetails.NewPropertyDetailResponse
import com.beltenor.starcore.models.nearbysearch.NearBySearchResponse
import com.beltenor.starcore.models.nearbysearch.NearbyAmenities
import com.beltenor.starcore.models.relatedarticles.RelatedArticlesResponse
import com.beltenor.starcore.models.relatednewproperty.RelatedNewPropertyResponse
import io.paperdb.Paper

/**
 * Keeps no fields of its own. Results reach the screen through the inherited `view`, and other
 * state is read from the activity (imagesList), from NearbyPresenter.mPropertyLtLng or from Paper
 * storage.
 */
class NewPropertyDetailsPresenter(newPropertyDetailsView: NewPropertyDetailsView) : BasePresenter<NewPropertyDetailsView>(newPropertyDetailsView) {
    /**
     * Adds one centre-cropped slide for each entry in activity.imagesList. Tapping any slide opens
     * ImageGalleryFragment with the whole list, not just the tapped image. With an empty list no
     * slides are added, but the transformer, indicator and animation are still set.
     */
    fun setSliderViews(activity: NewPropertyDetailsActivity, imageSlider: SliderLayout) {

        // A single RequestOptions instance is shared by every slide, so all images get the same
        // centre-crop settings.
        val requestOptions = RequestOptions()
        requestOptions.centerCrop()
        for (images in activity.imagesList) {
            val baseSliderView = DefaultSliderView(activity)
            baseSliderView.image(images).setRequestOption(requestOptions).setProgressBarVisible(true).setOnSliderClickListener(object : BaseSliderView.OnSliderClickListener {
                override fun onSliderClick(slider: BaseSliderView?) {
                    activity.changeFragment(ImageGalleryFragment.newInstance(activity.imagesList))
                }

            })
            imageSlider.addSlider(baseSliderView)
        }

        imageSlider.setPresetTransformer(SliderLayout.Transformer.Accordion)
        imageSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom)
        imageSlider.setCustomAnimation(DescriptionAnimation())
    }

    /**
     * The call passes mRadius before mType, which is the reverse of this method's parameter order.
     * On success only the nearbyAmenities part of the response goes to the view. Failure is
     * swallowed, so the view gets no call and no error.
     */
    fun getNearByAmenities(mActivity: Activity, mLocation: String, mType: String, mRadius: String) {
        ApiNearBySearch.getInstance().getNearByPlaces(true, mActivity, mLocation, mRadius, mType, "", object : ApiNearBySearch.NearBySearchCallBack {
            override fun onNearBySuccess(nearBySearchResponse: NearBySearchResponse) {
                view.getNearByAmenities(nearBySearchResponse.data.nearbyAmenities)
            }

            override fun onNearByFailed(message: String) {

            }
        })
    }

    fun markAllPlaces(mAmenities: NearbyAmenities, mMap: GoogleMap) {
        val boundsBuilder = LatLngBounds.Builder()
        for (trainStation in mAmenities.trainStations) {
            mMap.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_red)).position(LatLng(trainStation.lat.toDouble(), trainStation.lng.toDouble())).title(trainStation.name))
            boundsBuilder.include(LatLng(trainStation.lat.toDouble(), trainStation.lng.toDouble()))
        }
        for (bank in mAmenities.banks) {
            mMap.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_green)).position(LatLng(bank.lat.toDouble(), bank.lng.toDouble())).title((bank.name)))
            boundsBuilder.include(LatLng(bank.lat.toDouble(), bank.lng.toDouble()))
        }
        for (busStation in mAmenities.busStations) {
            mMap.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_pink)).position(LatLng(busStation.lat.toDouble(), busStation.lng.toDouble())).title((busStation.name)))
            boundsBuilder.include(LatLng(busStation.lat.toDouble(), busStation.lng.toDouble()))
        }
        for (restaurant in mAmenities.restaurants) {
            mMap.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_blue)).position(LatLng(restaurant.lat.toDouble(), restaurant.lng.toDouble())).title((restaurant.name)))
            boundsBuilder.include(LatLng(restaurant.lat.toDouble(), restaurant.lng.toDouble()))
        }
        for (hospital in mAmenities.hospitals) {
            mMap.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_green)).position(LatLng(hospital.lat.toDouble(), hospital.lng.toDouble())).title((hospital.name)))
            boundsBuilder.include(LatLng(hospital.lat.toDouble(), hospital.lng.toDouble()))
        }
        for (school in mAmenities.schools) {
            mMap.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_location_green)).position(LatLng(school.lat.toDouble(), school.lng.toDouble())).title((school.name)))
            boundsBuilder.include(LatLng(school.lat.toDouble(), school.lng.toDouble()))
        }
        // The property pin comes from NearbyPresenter.mPropertyLtLng. It is always included in the
        // bounds, so build() has at least one point even when every amenity list is empty.
        mMap.addMarker(MarkerOptions().position(NearbyPresenter.mPropertyLtLng).title("").icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_area)))
        boundsBuilder.include(NearbyPresenter.mPropertyLtLng)
        // Fits every marker with 180 pixels of padding. This newLatLngBounds variant needs the map
        // to be laid out already, otherwise Google Maps throws IllegalStateException.
        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 180))
    }

    /**
     * Links the pager and tabs in both directions. The page listener moves the tab indicator when
     * the user swipes, and the tab listener moves the pager when a tab is tapped. Leaving out
     * either one breaks sync in that direction.
     */
    fun setAboutTabs(activity: Activity, tab_layout: TabLayout, pager: ViewPager, supportManager: FragmentManager) {
        pager.adapter = BasicViewPagerAdapter(activity, 6, 3, supportManager)
        pager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tab_layout))
        tab_layout.addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(pager))
    }

    /**
     * Requests one page of related properties for mId starting at mOffset. Unlike the nearby
     * request, a failure reaches the user through view.showError.
     */
    fun getRelatedPropertiesList(activity: Activity, mId: String, mOffset: String) {
        ApiNewProperty.getInstance()!!.getRelatedNewProperty(activity, mId, mOffset, object : ApiNewProperty.relatedNewPropertyCallBack {
            override fun onRelatedNewPropertyFailed(msg: String) {
                view.showError(msg)
            }

            override fun onRelatedNewPropertySuccess(relatedNewPropertyResponse: RelatedNewPropertyResponse) {
                view.getRelatednewProperties(relatedNewPropertyResponse)
            }
        })
    }

    /**
     * Wraps each related item in its own NewPropertyRelatedViewModel and hands the list to the
     * activity-scoped NewPropertyRelatedViewModel for observation. The cast means this only works
     * from NewPropertyDetailsActivity.
     */
    fun setRelted(activity: Activity, relatedNewPropertyList: RelatedNewPropertyResponse) {
        val mAct = activity as NewPropertyDetailsActivity
        val model = ViewModelProviders.of(mAct).get(NewPropertyRelatedViewModel::class.java)
        val dataList: ArrayList<NewPropertyRelatedViewModel> = ArrayList()
        for (data in relatedNewPropertyList.data)
            dataList.add(NewPropertyRelatedViewModel(data))
        // No related properties: hide the whole section
        if (dataList.isEmpty()) {
            mAct.findViewById<TextView>(R.id.tv_related_properties).visibility = View.GONE
            mAct.findViewById<RecyclerView>(R.id.rv_related_new_properties).visibility = View.GONE
            return
        }
        // Each time the LiveData emits, the RecyclerView gets a new horizontal LinearLayoutManager
        // and a new adapter built from the emitted list.
        model.getRelatedList(dataList).observe(activity, object : Observer<ArrayList<NewPropertyRelatedViewModel>> {
            override fun onChanged(list: ArrayList<NewPropertyRelatedViewModel>) {
                mAct.findViewById<RecyclerView>(R.id.rv_related_new_properties).layoutManager = LinearLayoutManager(mAct, LinearLayoutManager.HORIZONTAL, false)
                mAct.findViewById<RecyclerView>(R.id.rv_related_new_properties).adapter = NewPropertyRelatedAdapter(list, mAct)
                mAct.findViewById<RecyclerView>(R.id.rv_related_new_properties).hasFixedSize()
            }
        })
    }

    /**
     * Fetches the details before opening the screen, so nothing opens if the request fails. The
     * image's transition name must be set, because the `!!` throws otherwise, and mProId must be
     * numeric, because toLong throws otherwise. The image URL and id travel as the "PropImage" and
     * "PropID" extras.
     */
    fun loadNewPropertyDetails(activity: Activity, mProId: String, imageView: ImageView, imageUrl: String) {
        val transitionName = ViewCompat.getTransitionName(imageView)

        val options: ActivityOptionsCompat =
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity, imageView, transitionName!!)

        val intent = Intent(activity, NewPropertyDetailsActivity::class.java)
        val bundle = Bundle()
        bundle.putString("PropImage", imageUrl)
        bundle.putString("PropID", mProId)
        intent.putExtras(bundle)
        ApiNewProperty.getInstance().getNewPropertyDetails(activity, mProId.toLong(), object : ApiNewProperty.newPropertyDetailCallBack {
            override fun onNewPropertyDetailSuccess(newPropertyDetailResponse: NewPropertyDetailResponse) {
                // Stores the response in Paper's default book under the property id. This write
                // finishes before startActivity is called.
                Paper.book().write<NewPropertyDetailResponse>(mProId, newPropertyDetailResponse)
                activity.startActivity(intent, options.toBundle());
                // Passing zero for both animations turns off the default window animation, so only
                // the shared-element transition from makeSceneTransitionAnimation plays.
                activity.overridePendingTransition(0, 0);
            }

            override fun onNewPropertyDetailFailed(message: String) {

            }
        })
    }

    /**
     * The server reply sets the resulting state. When bookmarked is true the icon becomes filled
     * and the id is added through BookmarkUtils. When it is false the outlined star returns and
     * the id is removed, so the local list follows the server.
     */
    fun doBookmark(activity: Activity, mId: String, mImage: ImageView) {
        ApiBookmark.getInstance().doBookMarkNewProperty(false, activity, mId, object : ApiBookmark.BookMarkCallBack {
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

    /**
     * Makes the activity the click listener for the show-more button. It hides the button with
     * INVISIBLE, which keeps its space in the layout, when the trimmed description has fewer than
     * two characters. For example, " a " trims to "a" (length 1), so the button is hidden. The
     * isEmpty test is already covered by the length test. A null description throws at the `!!`.
     */
    fun setShowMore(activity: Activity, newPropertyDetail: NewPropertyDetailsViewModel) {
        val mAct = activity as NewPropertyDetailsActivity
        activity.findViewById<TextView>(R.id.tv_show_more).setOnClickListener(mAct)
        if (newPropertyDetail.description!!.trim().isEmpty() || newPropertyDetail.description!!.trim().length < 2)
            activity.findViewById<TextView>(R.id.tv_show_more).visibility = View.INVISIBLE
    }

    /**
     * Works like setShowMore but for the review text and its own button. The same two-character
     * threshold applies, and a null review throws.
     */
    fun setReviewShowMore(activity: Activity, newPropertyDetail: NewPropertyDetailsViewModel) {
        val mAct = activity as NewPropertyDetailsActivity
        activity.findViewById<TextView>(R.id.tv_show_more_review).setOnClickListener(mAct)
        if (newPropertyDetail.review!!.trim().isEmpty() || newPropertyDetail.review!!.trim().length < 2)
            activity.findViewById<TextView>(R.id.tv_show_more_review).visibility = View.INVISIBLE
    }

    /**
     * Flips the introduction's expand state first and then reads it back, so the label shows the
     * action now available. If it was collapsed, it becomes expanded and the label reads "show
     * less". Calling it again collapses it and restores "show more".
     */
    fun setExpand(activity: Activity) {
        activity.findViewById<ExpandableTextview>(R.id.tv_introduction).setExpand(!activity.findViewById<ExpandableTextview>(R.id.tv_introduction).getExpandStatus());
        if (activity.findViewById<ExpandableTextview>(R.id.tv_introduction).getExpandStatus()) {
            activity.findViewById<TextView>(R.id.tv_show_more).text = activity.getString(R.string.string_new_property_detail_show_less)
        } else {
            activity.findViewById<TextView>(R.id.tv_show_more).text = activity.getString(R.string.string_new_property_detail_show_more)
        }
    }

    /**
     * Works like setExpand but for tv_review and its show-more button. The same order of flipping
     * first and then reading the new state keeps the label correct.
     */
    fun setReviewExpand(activity: Activity) {
        activity.findViewById<ExpandableTextview>(R.id.tv_review).setExpand(!activity.findViewById<ExpandableTextview>(R.id.tv_review).getExpandStatus());
        if (activity.findViewById<ExpandableTextview>(R.id.tv_review).getExpandStatus()) {
            activity.findViewById<TextView>(R.id.tv_show_more_review).text = activity.getString(R.string.string_new_property_detail_show_less)
        } else {
            activity.findViewById<TextView>(R.id.tv_show_more_review).text = activity.getString(R.string.string_new_property_detail_show_more)
        }
    }

    /**
     * On success, wraps each article in a DashboardFeaturedContentViewModel and passes the list
     * through the activity-scoped view model. The view gets the list each time the LiveData emits.
     */
    fun getFeaturedContent(activity: NewPropertyDetailsActivity, limit: String, mId: String) {
        ApiNewProperty.getInstance()!!.getNewPropertyFeaturedContent(activity, limit, mId, object : ApiNewProperty.NewPropertyRelatedArticlesCallBack {
            override fun onNewPropertyRelatedArticleSuccess(featuredContentResponse: RelatedArticlesResponse) {
                var mModel = ViewModelProviders.of(activity).get(DashboardFeaturedContentViewModel::class.java)
                val dataList = ArrayList<DashboardFeaturedContentViewModel>()
                for (data in featuredContentResponse.data) {
                    dataList.add(DashboardFeaturedContentViewModel(data))
                }
                // A new observer is registered on the activity for every successful response.
                // Repeated calls therefore stack observers that all forward to the view.
                mModel.getFeaturedContentList(dataList).observe(activity, object : Observer<ArrayList<DashboardFeaturedContentViewModel>> {
                    override fun onChanged(list: ArrayList<DashboardFeaturedContentViewModel>) {
                        view.getNewPropertyRelatedArticles(list)
                    }
                })
            }
        })
    }
}
