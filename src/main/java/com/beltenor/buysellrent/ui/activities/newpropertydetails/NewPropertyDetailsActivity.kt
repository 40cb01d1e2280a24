/*
 * Shows the detail screen for one new-property project and wires its map, video, gallery, tabs,
 * chat and bookmark actions. afterViews reads the "PropImage" and "PropID" extras, loads the
 * header image and asks for related properties. It then tries a Paper cache entry keyed by the id
 * and, if that entry has a name, renders it through onNewPropertyDetailSuccess. That method caches
 * the response and fills the fields that onClick, onMapReady and the chat callbacks later read, so
 * those handlers see defaults (0.0 coordinates, empty strings) until it has run. Most clicks open
 * a fragment over the page through changeFragment.
 */
package com.beltenor.buysellrent.ui.activities.newpropertydetails

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.snackbar.Snackbar
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerInitListener
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.chatsys.utils.ChatLoginTypes
import com.beltenor.buysellrent.chatsys.utils.ChatUtils
import com.beltenor.buysellrent.databinding.NewPropertyDetailsBinding
import com.beltenor.buysellrent.ui.activities.details.smartcontentdetail.SmartContentDetailActivity
import com.beltenor.buysellrent.ui.base.BaseActivityMVP
import com.beltenor.buysellrent.ui.fragments.details.enquireNow.EnquireNowFragment
import com.beltenor.buysellrent.ui.fragments.details.gallery.ImageGalleryFragment
import com.beltenor.buysellrent.ui.fragments.details.mortgage.MortgageDetailsFragment
import com.beltenor.buysellrent.ui.fragments.details.nearby.NearbyFragment
import com.beltenor.buysellrent.ui.fragments.details.nearby.NearbyPresenter
import com.beltenor.buysellrent.ui.fragments.newpropertydetails.developer.NewPropertyDeveloperFragment
import com.beltenor.buysellrent.ui.fragments.newpropertydetails.facilities.NewPropertyFacilitiesFragment
import com.beltenor.buysellrent.ui.fragments.newpropertydetails.overview.OverviewFragment
import com.beltenor.buysellrent.ui.fragments.newpropertydetails.video.YouTubeVideoFragment
import com.beltenor.buysellrent.utils.App
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.buysellrent.utils.BookmarkUtils
import com.beltenor.buysellrent.view.adapters.KeywordsAdapter
import com.beltenor.buysellrent.view.adapters.NewPropertyDetailGalleryAdapter
import com.beltenor.buysellrent.view.adapters.StoriesAdapter
import com.beltenor.buysellrent.view.custom.OnSwipeTouchListener
import com.beltenor.buysellrent.view.listeners.FloorPlanImageClickListener
import com.beltenor.buysellrent.view.listeners.NewProjectsListener
import com.beltenor.buysellrent.view.listeners.RelatedNewPropertyClickListener
import com.beltenor.buysellrent.view.listeners.SmartContentListener
import com.beltenor.buysellrent.viewmodel.DashboardFeaturedContentViewModel
import com.beltenor.buysellrent.viewmodel.newpropertydetail.NewPropertyDetailsViewModel
import com.beltenor.starcore.calls.ApiChatGroup
import com.beltenor.starcore.calls.ApiNewProperty
import com.beltenor.starcore.models.nearbysearch.NearbyAmenities
import com.beltenor.starcore.models.newpropertydetails.NewPropertyDetailResponse
import com.beltenor.starcore.models.relatednewproperty.RelatedNewPropertyResponse

import io.paperdb.Paper

import kotlinx.android.synthetic.main.activity_new_property_details.*

class NewPropertyDetailsActivity : BaseActivityMVP<NewPropertyDetailsPresenter>(), NewPropertyDetailsView, NewProjectsListener, SmartContentListener, OnMapReadyCallback, View.OnClickListener, ApiNewProperty.newPropertyDetailCallBack, GoogleMap.OnMapClickListener, ApiChatGroup.ChatCallBack, RelatedNewPropertyClickListener, FloorPlanImageClickListener {

    // Sets the content view through data binding and keeps the binding for
    // onNewPropertyDetailSuccess, then returns -1 instead of a layout resource id.
    override fun getLayoutId(): Int {
        newPropertyDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_new_property_details)
        return -1
    }

    // The failure message is ignored, so the screen keeps whatever afterViews already showed.
    override fun onNewPropertyDetailFailed(message: String) {}

    override fun instantiatePresenter(): NewPropertyDetailsPresenter {
        return NewPropertyDetailsPresenter(this)
    }

    // Registers click and swipe handlers, reads the intent extras and may render a cached
    // response. A swipe right on either the top section or the developer section acts as back.
    override fun afterViews() {
        iv_back.setOnClickListener(this)
        constraint_first.setOnTouchListener(object : OnSwipeTouchListener(App.instance!!) {
            override fun onSwipeRight() {
                super.onSwipeRight()
                onBackPressed()
            }
        })

        cl_developer_info.setOnTouchListener(object : OnSwipeTouchListener(App.instance!!) {
            override fun onSwipeRight() {
                super.onSwipeRight()
                onBackPressed()
            }
        })

        tv_video_view.setOnClickListener(this)
        tv_enquire.setOnClickListener(this)
        iv_share.setOnClickListener(this)
        iv_wishlist.setOnClickListener(this)
        iv_share.setOnClickListener(this)
        iv_report.setOnClickListener(this)
        linear_propertydetails_map_layout.setOnClickListener(this)
        tv_introduction.collapseLines = 4
        tv_review.collapseLines = 4
        // Without extras nothing is loaded, and only the status bar colour is set.
        if (intent.extras != null) {
            // The !! calls throw if the bundle exists but lacks "PropImage" or "PropID", even
            // though the bundle itself was null-checked.
            propertyImage = intent.extras!!.getString("PropImage")!!
            Glide.with(this).load(propertyImage).apply(RequestOptions().placeholder(R.drawable.placeholder).error(R.drawable.placeholder).dontAnimate()).into(iv_event_detail)
            propId = intent.extras!!.getString("PropID")!!
            mPreference.putString("propertyID", propId)
            presenter.getRelatedPropertiesList(this, propId, "0")
            try {
                // A missing entry or one of another type makes the cast throw, and the catch below
                // swallows it so the page stays on the placeholder state.
                val mPropertyDetailResponse = Paper.book().read<Any>(propId) as NewPropertyDetailResponse
                // Only a cached entry with a non-empty name is rendered. The early return skips
                // the status bar line below, but onNewPropertyDetailSuccess sets the same colour
                // itself.
                if (mPropertyDetailResponse.data.name.isNotEmpty()) {
                    onNewPropertyDetailSuccess(mPropertyDetailResponse)
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
    }

    // Builds a four-point line series at (1,1), (10,10), (100,100) and (1000,1000), labelled
    // "Year" and coloured white. The series stays in this local variable.
    @SuppressLint("CheckResult")
    private fun generateCharts() {
        val entryList = ArrayList<Entry>()
        entryList.add(Entry(1.0.toFloat(), 1.0.toFloat()))
        entryList.add(Entry(10.0.toFloat(), 10.0.toFloat()))
        entryList.add(Entry(100.0.toFloat(), 100.0.toFloat()))
        entryList.add(Entry(1000.0.toFloat(), 1000.0.toFloat()))
        val dataset = LineDataSet(entryList, "Year")
        dataset.color = ResourcesCompat.getColor(resources, R.color.white, null)
        dataset.valueTextColor = ResourcesCompat.getColor(resources, R.color.white, null)
    }

    // Turns a detail response into the page: it caches the response, builds the view model, stores
    // the values later handlers need, binds the layout, starts the map and sets up the tabs and
    // lists.
    override fun onNewPropertyDetailSuccess(newPropertyDetailResponse: NewPropertyDetailResponse) {
        // The cache key is the propId held before the next lines run, which is the intent id.
        // propId is then replaced by the view model's id, so if the two differ the cache stays
        // under the old key.
        Paper.book().write(propId, newPropertyDetailResponse)
        val mPropertyViewModel = NewPropertyDetailsViewModel(newPropertyDetailResponse)
        classifiedPrice = mPropertyViewModel.mDetailPrice
        propId = mPropertyViewModel.id.toString()
        // Picks the bookmark icon from the stored bookmark state for the final propId.
        if (BookmarkUtils.isBookmarked(propId)) iv_wishlist.setImageResource(R.drawable.ic_bookmark_filled) else iv_wishlist.setImageResource(R.drawable.ic_star_white_border)
        // A null YouTube URL hides both the inline player and the video button.
        if (newPropertyDetailResponse.data.youtubeUrl != null) {
            propertyVideo = newPropertyDetailResponse.data.youtubeUrl!!
            val newUrl = propertyVideo.split("?")
            // A URL without "?" loads nothing inline, so the player is hidden; the video button
            // still opens it.
            if (newUrl.size > 1) {
                // Skip the two-character parameter prefix to get the video id
                val mEmbediframeUrl = newUrl[1].substring(2, newUrl[1].length).substringBefore("&")
                ytp_video.initialize(YouTubePlayerInitListener { initializedYouTubePlayer -> initializedYouTubePlayer.addListener(object : AbstractYouTubePlayerListener() { override fun onReady() { initializedYouTubePlayer.loadVideo(mEmbediframeUrl, 0f)
                    initializedYouTubePlayer.pause() } }) }, true)
            } else { ytp_video.visibility = View.GONE }
        } else { ytp_video.visibility = View.GONE
            tv_video_view.visibility = View.GONE }
        // The project id and developer logo are kept in preferences under these keys.
        mPreference.putString("new_property_details_propId", newPropertyDetailResponse.data.propertyId.toString())
        mPreference.putString("new_property_developer_logo", newPropertyDetailResponse.data.developerInfo.developerLogo)
        latitude = mPropertyViewModel.latitude.toDouble()
        longitude = mPropertyViewModel.longitude.toDouble()
        agentEmail = mPropertyViewModel.agentEmail
        agentId = mPropertyViewModel.agentId
        agentName = mPropertyViewModel.agentName
        // The coordinates are also put in a static field on NearbyPresenter, so they outlive this
        // activity instance.
        NearbyPresenter.mPropertyLtLng = LatLng(latitude, longitude)
        propertyName = mPropertyViewModel.propertyName
        imagesList = mPropertyViewModel.imageList
        // The slider is shown only for more than one image, the same guard the header-image click
        // uses.
        if (imagesList.size > 1) {
            presenter.setSliderViews(this, imageSlider)
            sliderBackround.visibility = View.VISIBLE
        }
        contactInformation = mPropertyViewModel.agentContact
        newPropertyDetailBinding.property = mPropertyViewModel
        // executePendingBindings applies the new view model at once instead of on the next frame.
        newPropertyDetailBinding.executePendingBindings()
        // The cast throws if R.id.map is not a SupportMapFragment. onMapReady runs later, after
        // the coordinates above are set.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        rv_tags.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rv_tags.adapter = KeywordsAdapter(mPropertyViewModel.keyWords)
        rv_tags.hasFixedSize()
        Glide.with(App.instance!!.applicationContext).load(mPropertyViewModel.mDeveloperImage).apply(RequestOptions().placeholder(R.drawable.placeholder).error(R.drawable.placeholder).dontAnimate()).into(iv_new_property_detail_developer)
        // Each call appends to floorPlanImages without clearing it first. The full list is what
        // onFloorImageClicked hands to the gallery.
        for (mImages in mPropertyViewModel.floorPlanImages) {
            floorPlanImages.add(mImages)
        }
        rv_gallery.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // The adapter gets the view model's own list, not the floorPlanImages field.
        rv_gallery.adapter = NewPropertyDetailGalleryAdapter(mPropertyViewModel.floorPlanImages, this)
        rv_gallery.hasFixedSize()


        // A null or empty floor-plan list hides the gallery row, its title and its divider.
        if (mPropertyViewModel.floorPlanImages.isNullOrEmpty()) {
            rv_gallery.visibility = View.GONE
            tv_gallery.visibility = View.GONE
            v_gallery.visibility = View.GONE
        }
        // The three tab fragments are created with the final propId before setAboutTabs receives
        // this activity, so these lateinit fields are set by the time the tabs are built.
        overViewFragment = OverviewFragment.newInstance(propId)
        facilitiesFragment = NewPropertyFacilitiesFragment.newInstance(propId)
        developerFragment = NewPropertyDeveloperFragment.newInstance(propId)
        presenter.setAboutTabs(this, newproperty_tabs, newproperty_viewpager, supportFragmentManager)
        presenter.setShowMore(this, mPropertyViewModel)
        presenter.setReviewShowMore(this, mPropertyViewModel)
        presenter.getFeaturedContent(this, "10", propId)
        shareContent = mPropertyViewModel.shareContent
        // A null or empty message keeps the previous enquireText, which starts as "".
        if (!newPropertyDetailResponse.data.interested_msg.isNullOrEmpty()) {
            enquireText = newPropertyDetailResponse.data.interested_msg
        }
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
    }

    // The when compares the clicked view by equality against each synthetic view, so only views
    // listed here react. Both iv_shortlist and iv_wishlist bookmark the project, only when logged
    // in, and both update the iv_wishlist icon.
    override fun onClick(v: View?) {
        when (v) {
            tv_video_view -> changeFragment(YouTubeVideoFragment.newInstance(propertyVideo))
            tv_enquire -> {
                // The enquiry text is passed to EnquireNowFragment through Paper under "ENQ", not
                // through arguments.
                Paper.book().write("ENQ", enquireText)
                changeFragment(EnquireNowFragment())
            }
            iv_event_detail -> if (imagesList.size > 1) {
                changeFragment(ImageGalleryFragment())
            }
            iv_back -> onBackPressed()
            linear_propertydetails_map_layout -> {
                val mNearbyFragment = NearbyFragment.newInstance(latitude, longitude, propertyName)
                changeFragment(mNearbyFragment)
            }
            tv_mortagage_estimation -> {
                val mMortgageDetailFragment = MortgageDetailsFragment()
                changeFragment(mMortgageDetailFragment)
            }
            iv_shortlist -> if (AppUtils.checkLoginStatus(this)) {
                presenter.doBookmark(this, propId, iv_wishlist)
            }
            iv_report -> Snackbar.make(findViewById(android.R.id.content), getString(R.string.coming_soon), Snackbar.LENGTH_SHORT).show()
            iv_share -> AppUtils.shareContent(shareContent)
            iv_wishlist -> if (AppUtils.checkLoginStatus(this)) {
                presenter.doBookmark(this, propId, iv_wishlist)
            }
            tv_show_more -> presenter.setExpand(this)
            tv_show_more_review -> presenter.setReviewExpand(this)
        }
    }

    // Shows the overlay container and replaces its content with the given fragment. The
    // transaction is added to the back stack, so back removes the fragment; this method never
    // hides the container again.
    fun changeFragment(fragment: Fragment) {
        sub_container.visibility = View.VISIBLE
        val fragmentf = supportFragmentManager.beginTransaction()
        fragmentf.replace(R.id.sub_container, fragment)
        fragmentf.addToBackStack(null)
        fragmentf.commit()
    }

    override fun showError(error: String) {

    }

    // Passes the related list to the presenter, which fills the related-projects section.
    override fun getRelatednewProperties(relatedNewPropertyList: RelatedNewPropertyResponse) {
        presenter.setRelted(this, relatedNewPropertyList)
    }

    // Opens another instance of this screen without extras, so that instance's afterViews loads no
    // project.
    override fun onNewProjectClicked(position: Int, imageView: ImageView, imageUrl: String) {
        startActivity(Intent(this, NewPropertyDetailsActivity::class.java))
    }

    // Starts the article detail with a shared-element transition on the tapped image. The !!
    // throws if that image has no transition name. Each field of the view model travels as a
    // separate string extra.
    override fun onSmartContentClicked(position: Int, imageView: ImageView, smartContent: DashboardFeaturedContentViewModel) {
        val makeSceneTransitionAnimation = ActivityOptionsCompat.makeSceneTransitionAnimation(this, imageView, ViewCompat.getTransitionName(imageView)!!)
        val mSmartContentDetailIntent = Intent(this, SmartContentDetailActivity::class.java)
        val mBundle = Bundle()
        mBundle.putString("smartImage", smartContent.image)
        mBundle.putString("smartTitle", smartContent.title)
        mBundle.putString("smartContent", smartContent.mContent)
        mBundle.putString("smartId", smartContent.id)
        mBundle.putString("smartAuthor", smartContent.getPostInfo())
        mBundle.putString("smartUrl", smartContent.mUrl)
        mSmartContentDetailIntent.putExtras(mBundle)
        startActivity(mSmartContentDetailIntent, makeSceneTransitionAnimation.toBundle())
        overridePendingTransition(0, 0)
    }

    // Keeps the map, asks for nearby amenities and turns off scrolling so taps reach onMapClick.
    // The location is sent as "lat,lng", e.g. 25.2 and 55.3 give "25.2,55.3", with "all" and "500"
    // as the other arguments.
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        presenter.getNearByAmenities(this, "" + latitude + "," + longitude, "all", "500")
        val mUiSettings = mMap.uiSettings
        mUiSettings.isScrollGesturesEnabled = false
        mMap.setOnMapClickListener(this)
        generateCharts()
    }

    // Any tap on the map opens the same nearby view as the map layout click. The tapped point is
    // ignored and the property's own coordinates are used.
    override fun onMapClick(latLng: LatLng?) {
        val mNearbyFragment = NearbyFragment.newInstance(latitude, longitude, propertyName)
        changeFragment(mNearbyFragment)
    }

    // Draws the returned places on mMap. The request is only sent from onMapReady, so mMap is
    // already set when this runs.
    override fun getNearByAmenities(amenities: NearbyAmenities) {
        presenter.markAllPlaces(amenities, mMap)
    }

    // An existing group chat is joined by its id. Agent email, property name and image come from
    // earlier setup.
    override fun onChatExists(groupId: String) {
        ChatUtils.loginUser(this, ChatLoginTypes.GROUPCHAT, agentEmail, propertyName, propertyImage, groupId, null, null, null, null)
    }

    // With no existing group, a property chat is opened with the agent's id and name, the project
    // id and the price from onNewPropertyDetailSuccess.
    override fun onChatNotExists() {
        ChatUtils.loginUser(this, ChatLoginTypes.PROPERTYCHAT, agentEmail, propertyName, propertyImage, null, agentId, agentName, propId, classifiedPrice)
    }

    // The presenter loads the tapped related project using its id and image.
    override fun onRelatedNewPropertyClick(position: Int, mProId: String, imageView: ImageView, imageUrl: String) {
        presenter.loadNewPropertyDetails(this, mProId, imageView, imageUrl)
    }

    // The articles are always stored, but the list is set up only if the current layout contains
    // rv_featured_content.
    override fun getNewPropertyRelatedArticles(newPropertyArticles: ArrayList<DashboardFeaturedContentViewModel>) {
        mRelatedArticles = newPropertyArticles
        if (findViewById<View>(R.id.rv_featured_content) != null) {
            rv_featured_content.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            rv_featured_content.adapter = StoriesAdapter(mRelatedArticles, this)
            rv_featured_content.hasFixedSize()
        }
    }

    // Opens the gallery with every floor-plan image, not only the tapped one.
    override fun onFloorImageClicked(imageView: ImageView, imageUrl: String) {
        changeFragment(ImageGalleryFragment.newInstance(floorPlanImages))
    }

    // Set in onNewPropertyDetailSuccess; reading it earlier throws
    // UninitializedPropertyAccessException.
    lateinit var developerFragment: NewPropertyDeveloperFragment

    lateinit var facilitiesFragment: NewPropertyFacilitiesFragment

    // Stay 0.0 until a detail response arrives, so a map-layout click before then opens the nearby
    // view at 0,0.
    private var latitude: Double = 0.toDouble()
    private var longitude: Double = 0.toDouble()

    // Assigned only in onMapReady.
    private lateinit var mMap: GoogleMap
    private lateinit var newPropertyDetailBinding: NewPropertyDetailsBinding

    lateinit var overViewFragment: OverviewFragment

    // The header images; more than one enables the slider and the header gallery.
    var imagesList: ArrayList<String> = ArrayList()
    var floorPlanImages = ArrayList<String>()
    private var propertyName = ""
    private var contactInformation = ""
    private var propId = ""
    private var agentId = ""
    private var agentName = ""
    private var agentEmail = ""
    private var propertyImage = ""
    private var propertyVideo = ""
    private var classifiedPrice = ""
    var mRelatedArticles: ArrayList<DashboardFeaturedContentViewModel> = ArrayList()
    var shareContent = ""
    // Nullable because it is copied from the response's message field, but it only changes when
    // that message is non-empty.
    var enquireText: String? = ""
}
