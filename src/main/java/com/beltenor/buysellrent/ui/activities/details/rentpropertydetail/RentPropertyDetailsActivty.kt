/*
 * Shows the details screen for one rental property. It reads the image and id from the intent
 * extras, asks the presenter for featured content, and replays a response cached in Paper under
 * the property id through onDetailsSuccess. onDetailsSuccess is the hub: it caches the response,
 * fills the coordinate, agent, image and share fields, binds the view model, and only then
 * requests the map. onMapReady assigns mMap and starts the nearby-amenity search, so
 * getNearByAmenities depends on the map being ready first. A single onClick routes taps to overlay
 * fragments, other activities, contact options or a chat check whose callbacks log into a group
 * chat or a property chat.
 */
package com.beltenor.buysellrent.ui.activities.details.rentpropertydetail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.chatsys.utils.ChatLoginTypes
import com.beltenor.buysellrent.chatsys.utils.ChatUtils
import com.beltenor.buysellrent.databinding.RentPropertyDetailsBinding
import com.beltenor.buysellrent.ui.activities.details.aboutProperty.AboutPropertyActivity
import com.beltenor.buysellrent.ui.activities.details.smartcontentdetail.SmartContentDetailActivity
import com.beltenor.buysellrent.ui.activities.reportclassified.ReportClassifiedActivity
import com.beltenor.buysellrent.ui.base.BaseActivityMVP
import com.beltenor.buysellrent.ui.fragments.agentProfile.AgentProfileFragment
import com.beltenor.buysellrent.ui.fragments.details.gallery.ImageGalleryFragment
import com.beltenor.buysellrent.ui.fragments.details.nearby.NearbyFragment
import com.beltenor.buysellrent.ui.fragments.details.nearby.NearbyPresenter
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.buysellrent.utils.BookmarkUtils
import com.beltenor.buysellrent.utils.DialogUtils
import com.beltenor.buysellrent.view.adapters.StoriesAdapter
import com.beltenor.buysellrent.view.listeners.FacilitiesListener
import com.beltenor.buysellrent.view.listeners.FeaturedContentListener
import com.beltenor.buysellrent.view.listeners.SmartContentListener
import com.beltenor.buysellrent.viewmodel.DashboardFeaturedContentViewModel
import com.beltenor.buysellrent.viewmodel.PropertyDetailsViewModel
import com.beltenor.starcore.calls.ApiChatGroup
import com.beltenor.starcore.calls.ApiProperty
import com.beltenor.starcore.models.details.propertyDetails.PropertyDetailsResponse
import com.beltenor.starcore.models.nearbysearch.NearbyAmenities

import io.paperdb.Paper

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_rent_property_details.*

class RentPropertyDetailsActivty : BaseActivityMVP<RentPropertyDetailPresenter>(),
    RentPropertyDetailView, SmartContentListener, OnMapReadyCallback, View.OnClickListener,
    ApiProperty.PropertyDetailsCallBack, GoogleMap.OnMapClickListener, ApiChatGroup.ChatCallBack,
    FeaturedContentListener, FacilitiesListener {


    // Both coordinates stay 0.0 until onDetailsSuccess sets them, so the map, the amenity search
    // and the nearby screen all use the value current at call time.
    private var latitude: Double = 0.toDouble()
    private var longitude: Double = 0.toDouble()
    // Assigned only in onMapReady; getNearByAmenities dereferences it, so reading it earlier
    // throws.
    private lateinit var mMap: GoogleMap
    private lateinit var rentPropertyDetailBinding: RentPropertyDetailsBinding

    // Comes from the PropID extra, then is replaced by the id inside the response; it serves as
    // the Paper cache key and is used for chat, reporting and bookmarking.
    private var propId: String = ""
    private var classifiedPrice: String = ""
    private var propertyImage: String = ""
    private var propertyName: String = ""

    private var agentId: String = ""
    private var agentName: String = ""
    private var agentEmail: String = ""

    // The agent's contact value, used for WhatsApp, SMS and the dialer.
    private var contactInformation: String = ""

    var mRelatedArticles: ArrayList<DashboardFeaturedContentViewModel> = ArrayList()
    var imagesList: ArrayList<String> = ArrayList()
    // Stays empty until details succeed, so sharing or emailing before then sends empty text.
    var shareContent : String = ""

    override fun instantiatePresenter(): RentPropertyDetailPresenter {
        return RentPropertyDetailPresenter(this)
    }

    // Every clickable view shares this activity as its listener; onClick tells them apart by view
    // identity.
    override fun afterViews() {
        iv_event_detail.setOnClickListener(this)
        iv_agent_profile.setOnClickListener(this)
        iv_back.setOnClickListener(this)
        iv_wishlist.setOnClickListener(this)
        iv_agent_call.setOnClickListener(this)
        tv_about.setOnClickListener(this)
        iv_chat.setOnClickListener(this)
        iv_report.setOnClickListener(this)
        iv_share.setOnClickListener(this)
        linear_propertydetails_map_layout.setOnClickListener(this)

        //Read the property handed over in the intent extras
        if (this.intent.extras != null) {
            // Once any extras exist, PropImage and PropID must both be present, because the !!
            // throws if either is missing.
            propertyImage = this.intent.extras!!.getString("PropImage")!!
            Glide.with(this).load(propertyImage)
                .apply(
                    RequestOptions().placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder).dontAnimate()
                ).into(iv_event_detail)
            propId = this.intent.extras!!.getString("PropID")!!
            mPreference.putString("property_details_prop_id", propId)
            presenter.getFeaturedContent(this, "10", propId)
            //Check if PropDetails is stored
            try {
                // Paper returns null for an unknown key, and the cast to a non-null type then
                // throws. A different stored type or a null data or property also throws. All of
                // these are caught, and the screen keeps its unfilled layout.
                val propertyDetailsResponse =
                    Paper.book().read<Any>(propId) as PropertyDetailsResponse
                if (!propertyDetailsResponse.data!!.property!!.name.isNullOrEmpty()) {
                    onDetailsSuccess(propertyDetailsResponse)
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // The content view is set through data binding here so the binding exists before
    // onDetailsSuccess assigns to it; -1 is returned in place of a layout id.
    override fun getLayoutId(): Int {
        rentPropertyDetailBinding =
            DataBindingUtil.setContentView<RentPropertyDetailsBinding>(
                this,
                R.layout.activity_rent_property_details
            )
        return -1
    }

    override fun getRelatedArticles(relatedArticles: ArrayList<DashboardFeaturedContentViewModel>) {
        mRelatedArticles = relatedArticles
        // The synthetic view can be null when it is not in the current layout; the list is then
        // kept but not shown.
        if (rv_featured_content != null){
            rv_featured_content.layoutManager =
                LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
            rv_featured_content.adapter = StoriesAdapter(mRelatedArticles, this)
            rv_featured_content.hasFixedSize()
        }

    }

    override fun getNearByAmenities(amenities: NearbyAmenities) {
        // Requires onMapReady to have run already, because mMap is lateinit.
        presenter.markAllPlaces(amenities, mMap)
    }

    override fun onSmartContentClicked(
        position: Int, imageView: ImageView, smartContentViewModel: DashboardFeaturedContentViewModel
    ) {
        // The item is taken from mRelatedArticles by position, not from the passed view model, so
        // position must index the current list.
        val smartContentViewModel1 = mRelatedArticles[position]

        // The tapped image must carry a transition name; otherwise the !! throws.
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            this@RentPropertyDetailsActivty,
            imageView,
            ViewCompat.getTransitionName(imageView)!!
        )
        val intent = Intent(this@RentPropertyDetailsActivty, SmartContentDetailActivity::class.java)
        val extras = Bundle()
        extras.putString("smartImage", smartContentViewModel1.image)
        extras.putString("smartTitle", smartContentViewModel1.title)
        extras.putString("smartContent", smartContentViewModel1.mContent)
        extras.putString("smartId", smartContentViewModel1.id)
        extras.putString("smartAuthor", smartContentViewModel1.getPostInfo())
        extras.putString("smartUrl", smartContentViewModel1.mUrl)
        intent.putExtras(extras)
        startActivity(intent, options.toBundle())
        // Passing zero for both animations suppresses the default window animation, leaving only
        // the shared-element transition.
        this@RentPropertyDetailsActivty.overridePendingTransition(0, 0)
    }

    override fun onMapReady(googleMap: GoogleMap?) {
        mMap = googleMap!!
        // Formats the coordinates as "lat,lng", e.g. 1.5 and 103.8 become "1.5,103.8".
        val loc = "$latitude,$longitude"
        presenter.getNearByAmenities(this, loc, "all", "500")
        //disable scroll map
        val uiSettings = mMap.uiSettings
        // With scrolling disabled, the map works as a static preview, and taps reach onMapClick,
        // which opens the nearby screen.
        uiSettings.isScrollGesturesEnabled = false
        mMap.setOnMapClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view) {
            iv_chat -> {
                // Chat and wishlist act only for a logged-in user; otherwise the tap does nothing.
                val loginStatus = AppUtils.checkLoginStatus(this@RentPropertyDetailsActivty)
                if (loginStatus) {
                    val tokenId = mPreference.getString("token_id")
                    ApiChatGroup.getInstance()
                        .checkChatStatus(this@RentPropertyDetailsActivty, tokenId!!, propId, this)
                }
            }
            iv_event_detail -> {
                // The gallery opens only with two or more images; with zero or one image the tap
                // is ignored.
                if (imagesList.size > 1)
                    changeFragment(ImageGalleryFragment.newInstance(imagesList))
            }
            iv_agent_profile -> {
                changeFragment(AgentProfileFragment())
            }
            iv_back -> {
                onBackPressed()
            }
            iv_report -> {
                val reportClass =
                    Intent(this@RentPropertyDetailsActivty, ReportClassifiedActivity::class.java)
                // The report screen gets the id through the Paper key classifiedId, not through an
                // intent extra.
                Paper.book().write("classifiedId", propId)
                startActivity(reportClass)
            }
            iv_share -> {
                AppUtils.shareContent(shareContent)
            }
            iv_agent_call -> {
                // WhatsApp, SMS and the dialer use contactInformation, while email goes to
                // agentEmail with the share text.
                DialogUtils.showSafeChatPopup(this@RentPropertyDetailsActivty,object :DialogUtils.SafeChatpopupListener{
                    override fun onWhatsApp() {
                        AppUtils.shareWhatsApp(this@RentPropertyDetailsActivty, contactInformation)
                    }

                    override fun onEmail() {
                        AppUtils.shareEmail(this@RentPropertyDetailsActivty, agentEmail, shareContent)
                    }

                    override fun onSMS() {
                        AppUtils.shareSMS(this@RentPropertyDetailsActivty, contactInformation, shareContent)
                    }

                    override fun onCall() {
                        AppUtils.openDialer(this@RentPropertyDetailsActivty, contactInformation)
                    }

                })
            }
            linear_propertydetails_map_layout -> {
                changeFragment(NearbyFragment.newInstance(latitude, longitude, propertyName))
            }
            tv_about -> {
                startActivity(Intent(this@RentPropertyDetailsActivty, AboutPropertyActivity::class.java))
            }
            iv_wishlist -> {
                val loginStatus = AppUtils.checkLoginStatus(this@RentPropertyDetailsActivty)
                if (loginStatus) {
                    BookmarkUtils.doBookmark(this@RentPropertyDetailsActivty,propId, iv_wishlist, 2)
                }
            }
        }
    }

    override fun onDetailsSuccess(propertyDetailsResponse: PropertyDetailsResponse) {
        // This runs both for the cached response from afterViews and as the details callback. The
        // write caches under the id held before propId is reassigned below.
        presenter.setupFacilitiesRV(this, propertyDetailsResponse)
        Paper.book().write(propId, propertyDetailsResponse)
        val propertyDetailsViewModel = PropertyDetailsViewModel(propertyDetailsResponse)
        // From here on, propId is the id from the response rather than the extra.
        propId = propertyDetailsViewModel.id.toString()
        classifiedPrice = propertyDetailsViewModel.priceTotal
        // The icon reflects the local bookmark state for the response id.
        if (BookmarkUtils.isBookmarked(propId))
            iv_wishlist.setImageResource(R.drawable.ic_bookmarkfilled_white)
        else
            iv_wishlist.setImageResource(R.drawable.ic_star_white_border)
        // The response must contain agent details, or the !! throws.
        mPreference.putString("agentID", propertyDetailsResponse.data!!.agentDetails!!.agentId.toString())
        presenter.loadAgentImage(
            this,
            propertyDetailsResponse.data!!.agentDetails?.agentImage.toString()
        )
        // The coordinates are set before the map is requested below, so onMapReady and the amenity
        // search see real values.
        latitude = propertyDetailsViewModel.latitude.toDouble()
        longitude = propertyDetailsViewModel.longitude.toDouble()
        agentEmail = propertyDetailsViewModel.agentEmail
        agentId = propertyDetailsViewModel.agentId
        agentName = propertyDetailsViewModel.agentName
        // Stored on NearbyPresenter as a shared static, so nearby screens read the same point.
        NearbyPresenter.mPropertyLtLng = LatLng(latitude, longitude)
        propertyName = propertyDetailsViewModel.propertyName
        imagesList = propertyDetailsViewModel.imageList
        // The slider appears only for more than one image, the same threshold the gallery tap
        // uses.
        if (imagesList.size > 1) {
            presenter.setSliderViews(this, imageSlider)
            sliderBackround.visibility = View.VISIBLE
        }
        contactInformation = propertyDetailsViewModel.agentContact
        rentPropertyDetailBinding.rentproperty = propertyDetailsViewModel
        // Applies the new view model immediately instead of on the next frame.
        rentPropertyDetailBinding.executePendingBindings()
        // Throws if R.id.map is not a SupportMapFragment. Each call to onDetailsSuccess requests
        // the map again, so onMapReady and the amenity search run once per success.
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        mapFragment.getMapAsync(this)
        shareContent = propertyDetailsViewModel.shareContent
    }

    override fun onDetailsFailed(message: String) {
    }

    override fun onMapClick(p0: LatLng?) {
        changeFragment(NearbyFragment.newInstance(latitude, longitude, propertyName))
    }

    // An existing chat joins by groupId, so the agent-specific arguments are passed as null.
    override fun onChatExists(groupId: String) {
        ChatUtils.loginUser(
            this, ChatLoginTypes.GROUPCHAT, agentEmail, propertyName, propertyImage, groupId, null, null, null, null
        )
    }

    // With no existing group, the chat is set up from the agent id, agent name, property id and
    // price.
    override fun onChatNotExists() {
        ChatUtils.loginUser(
            this,
            ChatLoginTypes.PROPERTYCHAT,
            agentEmail,
            propertyName,
            propertyImage,
            null,
            agentId,
            agentName,
            propId,
            classifiedPrice
        )
    }

    override fun onFacilitiesItemClick(position: Int) {
    }

    override fun onFeaturedContentItemClicked(position: Int) {
    }

    // Reveals the overlay container and replaces its content. Because the transaction goes on the
    // back stack, Back removes the fragment, although this method never hides the container again.
    private fun changeFragment(fragment: Fragment) {
        sub_container.visibility = View.VISIBLE
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.sub_container, fragment)
        ft.addToBackStack(null)
        ft.commit()

    }

}
