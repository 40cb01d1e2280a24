/*
 * Shows one property listing: it binds the screen from a PropertyDetailsResponse, plots a sale or
 * rent price-per-square-foot line chart, draws a mortgage pie chart from the listed price, and
 * fills horizontal lists of facilities, related properties and featured or related content.
 * afterViews reads the id and header image from the intent, starts the featured-content and
 * related-property requests, and replays a Paper-cached response through onDetailsSuccess when
 * that response has a property name. onDetailsSuccess is the hub. It puts the price into
 * mPriceTotal for the pie chart, caches the response, and copies agent and location data into
 * fields that clicks, chat and the map read later. It also requests the map, whose onMapReady
 * starts the nearby-amenities request. Clicks open sub-screens in sub_container through
 * changeFragment, start other activities, or pass contact details to sharing and chat helpers.
 */
package com.beltenor.buysellrent.ui.activities.details.propertydetail

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.DashPathEffect
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.annotation.StringRes
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.ViewPortHandler
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.chatsys.utils.ChatLoginTypes
import com.beltenor.buysellrent.chatsys.utils.ChatUtils
import com.beltenor.buysellrent.databinding.PropertyDetailsBinding
import com.beltenor.buysellrent.model.FacilitiesModel
import com.beltenor.buysellrent.model.FeaturedContentModel
import com.beltenor.buysellrent.ui.activities.details.aboutProperty.AboutPropertyActivity
import com.beltenor.buysellrent.ui.activities.details.saletransactions.SaleTransactionActivity
import com.beltenor.buysellrent.ui.activities.details.smartcontentdetail.SmartContentDetailActivity
import com.beltenor.buysellrent.ui.activities.reportclassified.ReportClassifiedActivity
import com.beltenor.buysellrent.ui.base.BaseActivityMVP
import com.beltenor.buysellrent.ui.fragments.agentProfile.AgentProfileFragment
import com.beltenor.buysellrent.ui.fragments.details.mortgage.MortgageDetailsFragment
import com.beltenor.buysellrent.ui.fragments.details.nearby.NearbyFragment
import com.beltenor.buysellrent.ui.fragments.details.nearby.NearbyPresenter
import com.beltenor.buysellrent.utils.App
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.buysellrent.utils.BookmarkUtils
import com.beltenor.buysellrent.utils.DialogUtils
import com.beltenor.buysellrent.view.adapters.FacilitiesPropertyDetailsAdapter
import com.beltenor.buysellrent.view.adapters.FeaturedContentAdapter
import com.beltenor.buysellrent.view.adapters.RelatedPropertiesAdapter
import com.beltenor.buysellrent.view.adapters.StoriesAdapter
import com.beltenor.buysellrent.view.custom.OnSwipeTouchListener
import com.beltenor.buysellrent.view.listeners.FacilitiesListener
import com.beltenor.buysellrent.view.listeners.FeaturedContentListener
import com.beltenor.buysellrent.view.listeners.NewProjectsListener
import com.beltenor.buysellrent.view.listeners.RelatedPropertiesListener
import com.beltenor.buysellrent.view.listeners.SmartContentListener
import com.beltenor.buysellrent.viewmodel.DashboardFeaturedContentViewModel
import com.beltenor.buysellrent.viewmodel.PropertyDetailsViewModel
import com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel
import com.beltenor.starcore.calls.ApiChatGroup
import com.beltenor.starcore.calls.ApiProperty
import com.beltenor.starcore.models.details.propertyDetails.PropertyDetailsResponse
import com.beltenor.starcore.models.featuredContent.FeaturedContentResponse
import com.beltenor.starcore.models.nearbysearch.NearbyAmenities
import com.beltenor.starcore.models.relatedProperty.RelatedPropertyResponse

import io.paperdb.Paper

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.ArrayList

import kotlin.math.pow

import kotlinx.android.synthetic.main.activity_property_details.*

class PropertyDetailsActivity : BaseActivityMVP<PropertyDetailsPresenter>(), PropertyDetailsView, NewProjectsListener,SmartContentListener, OnMapReadyCallback,
    View.OnClickListener, ApiProperty.PropertyDetailsCallBack, GoogleMap.OnMapClickListener, ApiChatGroup.ChatCallBack,
    RelatedPropertiesListener , FeaturedContentListener, FacilitiesListener {

    // Percentage of the price paid up front; setDownpayment stores 100 minus the loan percentage,
    // so updatePieChartUI finances the remaining (100 - downPayment) percent.
    var downPayment = 0.0
    // Annual interest rate as a percentage, such as 4.45; updatePieChartUI divides it by 100 and
    // by 12 to get the monthly rate.
    var interest = 0.0
    // Set from the bound property in onDetailsSuccess and used for the nearby-amenities request,
    // NearbyFragment and NearbyPresenter's shared position; stays 0.0 until details arrive.
    private var latitude: Double = 0.0
    // Loan length in years; updatePieChartUI multiplies it by 12 to get the number of monthly
    // payments.
    var loanTerm = 0.0
    private var longitude: Double = 0.0
    // Assigned only in onMapReady; getNearByAmenities reads it, which works because the amenities
    // request is issued from onMapReady after the assignment.
    private lateinit var mMap: GoogleMap
    // Assigned in getLayoutId when the content view is set; onDetailsSuccess pushes the
    // PropertyDetailsViewModel into it.
    private lateinit var propertyDetailBinding: PropertyDetailsBinding
    var propertyPrice = 0.0
    // Price text from the view model, passed to ChatUtils when a new property chat is opened.
    private var classifiedPrice: String = ""
    var  list = ArrayList<String>()
    var  imagesList = ArrayList<String>()
    private var propertyName: String = ""
    private var contactInformation: String = ""
    // Starts as the intent's "PropID" and is then replaced by the bound property's id; it keys the
    // Paper cache, bookmarks, reports and chat.
    private var propId = ""
    private var agentId = ""
    private var agentName = ""
    private var agentEmail = ""
    private var propertyImage = ""
    // Filled by getRelatedProperties; onRelatedPropertiesItemClicked indexes it by adapter
    // position, so the adapter must be built from this same list.
    var relatedPropertiesList = ArrayList<PropertyThumbnailViewModel>()

    // Items are appended and the list is never cleared, so each featured-content response adds its
    // items after those of any earlier response.
    var featuredContentList = ArrayList<FeaturedContentModel>()
    var value = ""

    // Filled by setupFacilitiesRV; it is not cleared between calls, so binding details a second
    // time (cache first, then live data) lists each facility twice.
    var facilitieslist=ArrayList<FacilitiesModel>()

    // Holds the list given to StoriesAdapter, so a click position from that adapter indexes this
    // list directly.
    var mRelatedArticles: ArrayList<DashboardFeaturedContentViewModel> = ArrayList()

    var mPriceTotal=""
    // Text from the view model that the share button, the e-mail option and the SMS option send.
    var shareContent=""


    override fun showError(@StringRes error: Int) {
            super.showError(error)
    }


    // Binds a full details response to the screen; it runs for a cached response from afterViews
    // and for a response delivered through ApiProperty.PropertyDetailsCallBack.
    override fun onDetailsSuccess(propertyDetailsResponse: PropertyDetailsResponse) {

        // Throws at once if the response has no data, before any field is read.
        propertyDetailsResponse.data!!.id
        // Only a price that contains "RM" is stripped: "RM 1,200,000" drops "RM " and then its
        // commas. Any other price is copied as it stands. A null price leaves the previous
        // mPriceTotal in place.
        if(propertyDetailsResponse.data?.priceTotal !=null){
            if (propertyDetailsResponse.data?.priceTotal!!.contains("RM")) {
                mPriceTotal = propertyDetailsResponse.data?.priceTotal!!.replace("RM ", "")
                if (mPriceTotal.contains(",")) {
                    mPriceTotal = mPriceTotal.replace(",", "")
                }
            } else {
                mPriceTotal = propertyDetailsResponse.data?.priceTotal!!
            }
        }
        // Must run after mPriceTotal is set, because generateCharts ends in generatePieChart,
        // which parses that field.
        generateCharts(propertyDetailsResponse)
        setupFacilitiesRV(propertyDetailsResponse)
        // Caches the raw response under the intent's property id, which is the key afterViews
        // reads back on the next visit; propId is replaced with the view model's id only after
        // this write.
        Paper.book().write(propId, propertyDetailsResponse)

        mPreference.putString("property_details_property_price", mPriceTotal)

        val property = PropertyDetailsViewModel(propertyDetailsResponse)
        classifiedPrice = property.priceTotal
        propId = property.id.toString()
        // Uses the white icon variants here; afterViews sets the blue variants on first display,
        // and this call overrides them once details bind.
        if(BookmarkUtils.isBookmarked(propId)){
            iv_wishlist.setImageResource(R.drawable.ic_bookmarkfilled_white)
        } else {
            iv_wishlist.setImageResource(R.drawable.ic_star_white_border)
        }
        mPreference.putString("agentID", propertyDetailsResponse.data?.agentDetails?.agentId.toString())

        loadImage(propertyDetailsResponse.data!!.agentDetails?.agentImage.toString())


        latitude = property.latitude.toDouble()
        longitude = property.longitude.toDouble()
        agentEmail = property.agentEmail
        agentId = property.agentId
        agentName = property.agentName
        // Shares the property position through NearbyPresenter's shared field so the nearby screen
        // can read it without it being passed in.
        NearbyPresenter.mPropertyLtLng = LatLng(latitude, longitude)

        propertyName = property.propertyName
        imagesList= property.imageList

        // The slider is only set up for two or more images; with one or none the header image
        // loaded from the intent stays on screen.
        if(imagesList!!.size > 1){
            presenter.setSliderViews(this@PropertyDetailsActivity,imageSlider)
            sliderBackround.visibility = View.VISIBLE
        }
        contactInformation = property.agentContact
        propertyDetailBinding.property = property
        // Applies the binding at once so views bound to the view model show the new values before
        // the map and status bar changes that follow.
        propertyDetailBinding.executePendingBindings()
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // onMapReady is called back later, once the map is ready; each call of onDetailsSuccess
        // requests the map again.
        mapFragment.getMapAsync(this@PropertyDetailsActivity)

        shareContent = property.shareContent

        window.statusBarColor=ContextCompat.getColor(this, R.color.colorPrimary)
    }

    override fun onDetailsFailed(message: String) {

    }

    // Routes taps from the views registered in afterViews; chat and bookmarking proceed only when
    // AppUtils.checkLoginStatus returns true.
    override fun onClick(v: View?) {
        when (v) {
            iv_chat -> if (AppUtils.checkLoginStatus(this)) {
                 // The chat service answers through onChatExists or onChatNotExists below; the
                 // stored "token_id" preference must be present or the non-null assertion throws.
                 ApiChatGroup.getInstance().checkChatStatus(this, mPreference.getString("token_id")!!, propId, this)
            }
            iv_agent_profile -> {
                changeFragment(AgentProfileFragment())
            }
            iv_back -> {
                onBackPressed()
            }
            iv_agent_call -> {
                // The popup offers four contact channels; WhatsApp, SMS and call use the agent's
                // contact number, while e-mail uses the agent's address and the share text.
                DialogUtils.showSafeChatPopup(
                    this,
                    object : DialogUtils.SafeChatpopupListener {
                        override fun onWhatsApp() {
                            AppUtils.shareWhatsApp(this@PropertyDetailsActivity, contactInformation)
                        }

                        override fun onEmail() {
                            AppUtils.shareEmail(
                                this@PropertyDetailsActivity,
                                agentEmail,
                                shareContent
                            )
                        }

                        override fun onSMS() {
                            AppUtils.shareSMS(
                                this@PropertyDetailsActivity,
                                contactInformation,
                                shareContent
                            )
                        }

                        override fun onCall() {
                            AppUtils.openDialer(
                                this@PropertyDetailsActivity,
                                contactInformation
                            )
                        }
                    })
            }
            linear_propertydetails_map_layout -> {
                changeFragment(NearbyFragment.newInstance(latitude, longitude, propertyName))
            }
            tv_mortagage_estimation -> {
                changeFragment(MortgageDetailsFragment())
            }
            tv_about -> {
                startActivity(Intent(this, AboutPropertyActivity::class.java))
            }
            tv_sales_transactions -> {
                val intent = Intent(this, SaleTransactionActivity::class.java)
                startActivity(intent)
            }
            iv_wishlist -> {
                if (AppUtils.checkLoginStatus(
                        this
                    )) {
                    presenter.doBookmark(this@PropertyDetailsActivity, propId,iv_wishlist)
                }
            }
            iv_shortlist -> {
                if (AppUtils.checkLoginStatus(
                        this
                    )) {
                    presenter.doBookmark(this@PropertyDetailsActivity, propId,iv_wishlist)
                }
            }
            iv_report -> {
                val intent = Intent(this, ReportClassifiedActivity::class.java)
                // The report screen gets the classified id through Paper rather than the intent,
                // so the write must happen before startActivity.
                Paper.book().write("classifiedId", propId)
                startActivity(intent)
            }
            iv_share -> {
               AppUtils.shareContent(shareContent)
            }

        }
    }

   // Shows the overlay container and replaces its content with the fragment, adding the
   // transaction to the back stack so Back removes the overlay fragment again.
   fun changeFragment(fragment: Fragment) {
        sub_container.visibility = View.VISIBLE
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.sub_container, fragment)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
    }

    override fun instantiatePresenter(): PropertyDetailsPresenter {
        return PropertyDetailsPresenter(this)
    }
    // Wires listeners, then loads the header image and starts the side requests from intent
    // extras, and finally tries the Paper cache for instant display.
    override fun afterViews() {

        iv_agent_profile.setOnClickListener(this)
        iv_back.setOnClickListener(this)
        iv_wishlist.setOnClickListener(this)
        iv_agent_call.setOnClickListener(this)
        tv_mortagage_estimation.setOnClickListener(this)
        iv_report.setOnClickListener(this)
        tv_about.setOnClickListener(this)
        iv_share.setOnClickListener(this)
        iv_chat.setOnClickListener(this)
        linear_propertydetails_map_layout.setOnClickListener(this)
        tv_sales_transactions.setOnClickListener(this)

        // Swiping right on the top layout behaves like pressing Back.
        cl_first.setOnTouchListener(object : OnSwipeTouchListener(App.instance!!) {
            override fun onSwipeRight() {
                super.onSwipeRight()
                this@PropertyDetailsActivity.onBackPressed()
            }
        })

        if (intent.extras != null) {

            // When extras exist, "PropImage" and "PropID" must both be present, or the non-null
            // assertions throw.
            propertyImage = intent.extras!!.getString("PropImage")!!
            Glide.with(this)
                .load(propertyImage)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .dontAnimate()
                )
                .into(iv_event_detail)


            propId = intent.extras!!.getString("PropID")!!
            mPreference.putString("property_details_prop_id", propId)

            presenter.getFeaturedContent(this@PropertyDetailsActivity,"10",propId)
            presenter.getRelatedProperties(this,this,propId, "10", "0")

            // A missing cache entry or a cached response without data or a property throws inside
            // this block and is only printed, so the screen keeps the intent image until live
            // details bind.
            try {
                // Show cached details right away when they were stored earlier
                val cachedDetails = Paper.book().read<Any>(propId) as PropertyDetailsResponse
                if (!cachedDetails.data!!.property!!.name.isNullOrEmpty()) {
                    onDetailsSuccess(cachedDetails)
                    // Returning here skips the bookmark icon and status-bar setup below, which
                    // onDetailsSuccess does itself.
                    return
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if(BookmarkUtils.isBookmarked(propId)){
                iv_wishlist.setImageResource(R.drawable.ic_bookmark_filled)
        } else {
                iv_wishlist.setImageResource(R.drawable.ic_star_border_blue)
        }
        window.statusBarColor=ContextCompat.getColor(this, R.color.colorPrimary)

    }

    @SuppressLint("CheckResult")
    private fun generateCharts(propertyDetailsResponse: PropertyDetailsResponse) {
        if (propertyDetailsResponse.data!!.saleTransactions!!.forSale != null) {
            if(propertyDetailsResponse.data!!.listing=="For Sale" ) {
                if (propertyDetailsResponse.data!!.saleTransactions!!.forSale.isNullOrEmpty()){
                     return
                 }

                tv_range.text = propertyDetailsResponse.data!!.saleTransactions!!.range
                // The headline average is taken from the last transaction entry, the same entry
                // that populateLineGraphForSale uses for the y-axis range.
                tv_avg_per_sq_feet.text = propertyDetailsResponse.data!!.saleTransactions!!.forSale!![propertyDetailsResponse.data!!.saleTransactions!!.forSale!!.size-1]!!.averagePsf
                chart_sale_transaction.setTouchEnabled(true)
                chart_sale_transaction.setPinchZoom(true)

                // Sets up the axes first and then the plotted data, since populateLineGraphForSale
                // ends by calling setLineGraphDataForSale.
                populateLineGraphForSale(propertyDetailsResponse)

            }
            else if(propertyDetailsResponse.data!!.listing=="For Rent")
            {
                if (propertyDetailsResponse.data!!.saleTransactions!!.forRent.isNullOrEmpty()){
                    return
                }

                tv_range.text = propertyDetailsResponse.data!!.saleTransactions!!.range
                tv_avg_per_sq_feet.text = propertyDetailsResponse.data!!.saleTransactions!!.forRent!![propertyDetailsResponse.data!!.saleTransactions!!.forRent!!.size-1]!!.averagePsf
                chart_sale_transaction.setTouchEnabled(true)
                chart_sale_transaction.setPinchZoom(true)

                populateLineGraphForRent(propertyDetailsResponse)
            }
        }
        else{
            tv_sales_transactions.visibility=View.GONE
            chart_sale_transaction.visibility =View.GONE
            v_blank_Area_graph_property_detail.visibility=View.GONE
            tv_sales_transactions.isClickable=false
        }


        generatePieChart(propertyDetailsResponse)
    }



    private fun generatePieChart(propertyDetailsResponse: PropertyDetailsResponse) {
       try {
            var value :Double =0.0

            value = mPriceTotal.toDouble()

            propertyPrice = value
            setloanTerm(30.0)
            setInterestMortgage(4.45)
            setDownpayment(90.0)

            updatePieChartUI()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }




    private fun setInterestMortgage(interestPercent: Double) {
        interest = interestPercent
    }

    private fun setDownpayment(loanPercent: Double) {
        // Converts the loan percentage into the down-payment percentage: 90.0 gives 10.0.
        downPayment = 100 - loanPercent
    }

    private fun setloanTerm(lnterm: Double) {
        loanTerm = lnterm
    }

    // Sets the content view through data binding and keeps the binding; -1 is returned in place of
    // a layout id.
    override fun getLayoutId(): Int {

        // The content view is set through data binding
        propertyDetailBinding =
            DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_property_details) as PropertyDetailsBinding

        return -1
    }

    // Splits the fixed monthly repayment into a principal part and an interest part and shows them
    // as two pie slices. Example: a price of 500000 with 10% down finances 450000. The monthly
    // rate is 4.45/1200, about 0.0037083, over 360 months; (1+r)^360 is about 3.79, which gives a
    // payment of roughly 2267 a month.
    private fun updatePieChartUI() {
        // Monthly repayment of an amortized loan
        val principalAmount = propertyPrice * ((100 - downPayment) / 100)
        val interest0 = interest / 100 / 12 + 1
        val monthlyInterest = interest0.pow(loanTerm * 12)
        val paybleMonthly = principalAmount * monthlyInterest * ((interest / 100) / 12)
        // This is the standard annuity formula P·r·(1+r)^n / ((1+r)^n − 1); a zero interest rate
        // would divide zero by zero here.
        val pm = paybleMonthly / (monthlyInterest - 1)
        // Rounds the payment up to whole cents through BigDecimal, for example 2266.904 becomes
        // 2266.91.
        val paybleValue = BigDecimal(pm.toString()).setScale(2, RoundingMode.UP).toDouble()
        // Principal share is spread evenly over all months (450000 / 360 = 1250 in the example),
        // and the rest of the payment is treated as interest (about 1017).
        val perMonth = principalAmount / (loanTerm * 12)
        val perMonthInterest = paybleValue - perMonth
        chart_mortgage.setUsePercentValues(true)
        val entries = ArrayList<PieEntry>()

        // Slice values are percentages of the payment, about 55% principal and 45% interest in the
        // example; the x values 0f and 1f are passed as the entries' labels.
        entries.add(PieEntry((perMonth / paybleValue * 100).toFloat(), 0f))
        entries.add(PieEntry((perMonthInterest / paybleValue * 100).toFloat(), 1f))

        val pieDataSet = PieDataSet(entries.toMutableList(), "")
        val pieData = PieData(pieDataSet)
        pieData.setValueFormatter(PercentFormatter())
        chart_mortgage.data = pieData
        chart_mortgage.isDrawHoleEnabled = true
        chart_mortgage.description.isEnabled = false
        chart_mortgage.setTransparentCircleRadius(25f)
        // The earlier setUsePercentValues(true) is overridden here, so the chart takes the slice
        // values as given, which are already percentages.
        chart_mortgage.setUsePercentValues(false)
        val legend = chart_mortgage.legend
        legend.isEnabled = false
        chart_mortgage.holeRadius = 80f
        chart_mortgage.centerText = "MYR "+ AppUtils.currencyFormat(paybleValue.toString())+"\n /month"
        tv_principal_amount.text = "MYR "+ AppUtils.currencyFormat(BigDecimal(perMonth.toString()).setScale(0, RoundingMode.UP).toString())
        tv_interest_amount.text = "MYR "+AppUtils.currencyFormat(BigDecimal(perMonthInterest.toString()).setScale(0, RoundingMode.UP).toString())

        // Only the first two colours are used, because the data set has two entries: principal in
        // purple and interest in pink.
        var color =intArrayOf(R.color.purple_36,R.color.colorPink_36,R.color.colorPink_36,R.color.colorPink_36)
        pieDataSet.setColors(color,this@PropertyDetailsActivity)
        chart_mortgage.setDrawSliceText(false)
        // Text size 0 and no slice text hide the slice labels; the amounts are shown in the centre
        // text and the two text views instead.
        pieData.setValueTextSize(0F)
        chart_mortgage.animateXY(700, 700)
    }

    // The article is looked up by position in mRelatedArticles rather than taken from the passed
    // view model; its fields travel to SmartContentDetailActivity as bundle extras with a
    // shared-element transition on the tapped image.
    override fun onSmartContentClicked(position: Int, imageView: ImageView, smartContent: DashboardFeaturedContentViewModel) {
        var smartContentViewModel = mRelatedArticles.get(position)
        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
            this,
            imageView,
            ViewCompat.getTransitionName(imageView)!!
        )
        val intent = Intent(this, SmartContentDetailActivity::class.java)

        val b = Bundle()
        b.putString("smartImage", smartContentViewModel.image)
        b.putString("smartTitle", smartContentViewModel.title )
        b.putString("smartContent", smartContentViewModel.mContent)
        b.putString("smartId", smartContentViewModel.id)
        b.putString("smartAuthor", smartContentViewModel.getPostInfo())
        b.putString("smartUrl", smartContentViewModel.mUrl)
        intent.putExtras(b)


        startActivity(intent, options.toBundle())
        // Turns off the default window animation so that only the shared-element transition runs.
        overridePendingTransition(0, 0)
    }


    // Only a response whose status is true is shown; a null or false status leaves the list as it
    // was. This list and getRelatedArticles share rv_featured_content, so whichever response
    // arrives last sets the adapter.
    override fun getFeaturedContent(featuredContentResponse: FeaturedContentResponse) {

        if(featuredContentResponse.status==true) {
            rv_featured_content.layoutManager =
                LinearLayoutManager(App.instance, LinearLayoutManager.HORIZONTAL, false)
            var data = featuredContentResponse.data
            // An empty data list gives the empty range 0..-1, so no items are added; null
            // category, thumbnail or state fields become the text "null" through toString.
            for (i in 0..data!!.size - 1) {
                featuredContentList.add(
                    FeaturedContentModel(
                        data!![i]!!.category.toString(),
                        data[i]!!.thumbnailUrl.toString(),
                        data!![i]!!.locationState.toString()
                    )
                )
            }
            rv_featured_content.adapter = FeaturedContentAdapter(featuredContentList, this)
            rv_featured_content.hasFixedSize()
        }
    }

    // Replaces mRelatedArticles and shows it as stories in rv_featured_content, taking over from
    // any featured-content adapter set earlier.
    override fun getRelatedArticles(relatedArticles: ArrayList<DashboardFeaturedContentViewModel>) {
        mRelatedArticles = relatedArticles
            if( rv_featured_content!= null) {
                rv_featured_content.layoutManager = LinearLayoutManager(
                    this@PropertyDetailsActivity,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                rv_featured_content.adapter =
                    StoriesAdapter(mRelatedArticles, this)
                rv_featured_content.hasFixedSize()
            }
    }

    // Builds thumbnails from a successful response; when no related properties result, the section
    // title is hidden while the empty list stays attached.
    override fun getRelatedProperties(relatedPropertyResponse: RelatedPropertyResponse) {

        if(relatedPropertyResponse.status==true) {
            rv_related_properties_property_detail.layoutManager =
                LinearLayoutManager(this@PropertyDetailsActivity, LinearLayoutManager.HORIZONTAL, false)
            var data = relatedPropertyResponse.data
            for (dataItem in data!!) {
                relatedPropertiesList.add(
                    PropertyThumbnailViewModel(dataItem!!)
                )
            }
            rv_related_properties_property_detail.adapter =
                RelatedPropertiesAdapter(relatedPropertiesList, this)
            rv_related_properties_property_detail.hasFixedSize()
            if(relatedPropertiesList.isEmpty()){
                tv_related_properties_property_detail.visibility=View.GONE
            }
        }


    }

    // Formats chart point labels with at least one integer digit and exactly two decimals, for
    // example 534.0 becomes "534.00" and 0.5 becomes "0.50".
    inner class MyValueFormatter : IValueFormatter {

        private val mFormat: DecimalFormat

        init {
            mFormat = DecimalFormat("#######0.00")
        }

        override fun getFormattedValue(
            value: Float,
            entry: Entry,
            dataSetIndex: Int,
            viewPortHandler: ViewPortHandler
        ): String {
            return mFormat.format(value)
        }
    }

    override fun onNewProjectClicked(position: Int, imageView: ImageView, imageUrl: String) {
        startActivity(Intent(this@PropertyDetailsActivity, PropertyDetailsActivity::class.java))

    }

    // Disables map scrolling so a tap is handled by onMapClick, which opens the nearby screen;
    // amenities of every type are requested with "500" as the radius argument around the property.
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        presenter.getNearByAmenities(
            this@PropertyDetailsActivity,
            "$latitude,$longitude",
            "all",
            "500"
        )
        mMap.uiSettings.setScrollGesturesEnabled(false)
        mMap.setOnMapClickListener(this)
    }

    override fun onMapClick(latLng: LatLng?) {
        changeFragment(NearbyFragment.newInstance(latitude, longitude, propertyName))
    }

    // Places the returned amenities on the map; this relies on mMap, assigned in onMapReady before
    // the request that produces this callback.
    override fun getNearByAmenities(amenities: NearbyAmenities) {
        presenter.markAllPlaces(amenities, mMap)
    }

    // Loads the agent photo into the profile button as a circle-cropped bitmap, with the default
    // profile image while loading and on error.
    private fun loadImage(url: String) {

        Glide.with(this@PropertyDetailsActivity)
            .asBitmap()
            .load(url)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_default_profile)
                    .error(R.drawable.ic_default_profile)
            )
            .apply(RequestOptions.circleCropTransform())
            .into(iv_agent_profile)
    }

    // Reached from checkChatStatus when a group already exists; the user joins it by group id, so
    // the agent and listing arguments are passed as null.
    override fun onChatExists(groupId: String) {
        ChatUtils.loginUser(this, ChatLoginTypes.GROUPCHAT, agentEmail, propertyName, propertyImage, groupId, null, null, null, null)
    }

    // Opens a new property chat, passing the agent's id and name plus the property id and price,
    // so the chat can be tied to this listing.
    override fun onChatNotExists() {
        ChatUtils.loginUser(this, ChatLoginTypes.PROPERTYCHAT, agentEmail, propertyName, propertyImage, null, agentId, agentName, propId, classifiedPrice)
    }
    // Lays facilities out four per row; each facility must carry a value and a mobile image, or
    // the non-null assertions throw.
    private fun setupFacilitiesRV(propertyDetailsResponse: PropertyDetailsResponse) {
        rv_facilities.layoutManager = GridLayoutManager(this, 4)
        for(i in 0..propertyDetailsResponse.data!!.facilities!!.size-1){
            facilitieslist.add(
                FacilitiesModel(
                    propertyDetailsResponse.data!!.facilities!![i]!!.value!!,propertyDetailsResponse.data!!.facilities!![i]!!.mobileImage!!)
            )
        }
        rv_facilities.adapter = FacilitiesPropertyDetailsAdapter(this.facilitieslist, this)
        rv_facilities.hasFixedSize()
    }

    // Sizes the axes for the sale chart. The x-axis runs from 0 to the number of entries. The
    // y-axis is padded by 2% of the last entry's lowest and highest psf: a lowest of 500 and a
    // highest of 1,000 give a range of 490 to 1020. The last entry is used for bounds but is not
    // plotted.
    fun populateLineGraphForSale(propertyDetailsResponse: PropertyDetailsResponse) {

        val data = propertyDetailsResponse.data!!.saleTransactions!!.forSale!!.size.toFloat()


        // Each psf string is cleaned by removing "RM", "psf" and commas before parsing; any other
        // text makes toFloat throw.
        val minYvalue = (propertyDetailsResponse.data!!.saleTransactions!!.forSale!![data.toInt() - 1]!!.lowestPsf!!.replace("RM", "").replace("psf", "").replace(",", "").toFloat()) / 100 *2
        val maxYvalue = (propertyDetailsResponse.data!!.saleTransactions!!.forSale!![data.toInt() - 1]!!.highestPsf!!.replace("RM", "").replace("psf", "").replace(",", "").toFloat()) / 100 *2
        val minYValue = (propertyDetailsResponse.data!!.saleTransactions!!.forSale!![data.toInt() - 1]!!.lowestPsf!!.replace("RM", "").replace("psf", "").replace(",", "").toFloat())
        val mayYvalue = (propertyDetailsResponse.data!!.saleTransactions!!.forSale!![data.toInt() - 1]!!.highestPsf!!.replace("RM", "").replace("psf", "").replace(",", "").toFloat())


        val max_xaxis = data

        val ll2 = LimitLine(10f, "Index 10")
        ll2.lineWidth = 4f
        ll2.lineColor = Color.WHITE
        ll2.enableDashedLine(10f, 10f, 0f)
        ll2.textSize = 10f
        ll2.textColor = Color.WHITE

        val xAxis = chart_sale_transaction.xAxis
        xAxis.enableGridDashedLine(max_xaxis, max_xaxis, max_xaxis)
        xAxis.axisMaximum = max_xaxis
        xAxis.axisMinimum = 0f
        xAxis.setDrawLimitLinesBehindData(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = resources.getColor(R.color.grey_35)
        xAxis.isGranularityEnabled = true

        val leftAxis = chart_sale_transaction.getAxisLeft()
        // Clears earlier limit lines so that repeat calls do not stack them.
        leftAxis.removeAllLimitLines() // reset all limit lines to avoid overlapping lines

        leftAxis.axisMaximum =  mayYvalue + maxYvalue
        leftAxis.axisMinimum =  minYValue - minYvalue
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        leftAxis.setDrawZeroLine(false)

        leftAxis.setDrawLimitLinesBehindData(false)
        // The left axis is hidden but its minimum and maximum still fix the vertical range of the
        // plot.
        leftAxis.isEnabled = false


        val rightAxis = chart_sale_transaction.getAxisRight()
        rightAxis.isEnabled = false
        setLineGraphDataForSale(propertyDetailsResponse)
    }

    // Builds x-axis labels and plotted points for the sale chart. With four entries, items 0–2 are
    // plotted at x = 1, 2, 3 and labelled with their months, while APIinfo gets blank labels at
    // indices 0 and 4. The axis therefore runs 0–4 with blank ends and leaves the last entry
    // unplotted.
    private fun setLineGraphDataForSale(propertyDetailsResponse: PropertyDetailsResponse) {

        val data = propertyDetailsResponse.data!!.saleTransactions!!.forSale!!.size

        var APIinfo = ArrayList<APIInfo>()
        APIinfo.add(
            APIInfo(" ","RM"+" "+ "534.08 psf"))
        for (j in 0 until data-1) {
            APIinfo.add(
                APIInfo(propertyDetailsResponse.data!!.saleTransactions!!.forSale!![j]!!.month.toString(),"RM"+" "+ "534.08 psf")
            )
        }
        APIinfo.add(
            APIInfo(" ","RM"+" "+ "534.08 psf"))
        val values = ArrayList<Entry>()
        for (i in 0 until  data-1) {
            val time = (i + 1).toFloat()
            val cost = propertyDetailsResponse.data!!.saleTransactions!!.forSale!![i]!!.avgAskingPricePsf!!.replace("RM", "").replace("psf", "").replace(",", "").toFloat()

            values.add(Entry(time, cost))
        }
        // On a repeat call only the entries are swapped; the label formatter set on the first call
        // keeps the APIinfo list built then.
        if (chart_sale_transaction.data != null &&
            chart_sale_transaction.data.dataSetCount > 0
        ) {
            val set1 = chart_sale_transaction.data.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            chart_sale_transaction.data.notifyDataChanged()
            chart_sale_transaction.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            val set1 = LineDataSet(values, " ")

            set1.setDrawIcons(false)

            set1.enableDashedLine(data.toFloat(), 5f, 0f)
            set1.enableDashedHighlightLine(data.toFloat(), 5f, 0f)
            set1.color = Color.WHITE
            // Disabling the dash right after enabling it leaves the line solid; the dashed
            // highlight line set just above stays in effect.
            set1.disableDashedLine()
            set1.setCircleColor(Color.WHITE)

            set1.lineWidth = 1f
            set1.circleRadius = 3f
            set1.setDrawCircleHole(false)
            set1.valueTextSize = 10f
            set1.valueTextColor = Color.WHITE
            set1.formLineWidth = 1f
            set1.formLineDashEffect = DashPathEffect(floatArrayOf(data.toFloat(), 5f), 0f)
            set1.formSize = 6f

            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the data sets

            // create a data object with the data sets
            val data1 = LineData(dataSets)

            data1.setValueFormatter(MyValueFormatter())

            // set data
            chart_sale_transaction.data = data1
            val desc = chart_sale_transaction.description
            desc.isEnabled = false
            val xax = chart_sale_transaction.xAxis
            // x-axis labels are the month names
            xax.valueFormatter = object : IAxisValueFormatter {
                override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                    // Maps an axis position to its label; positions stay within 0 to the entry
                    // count because the axis bounds set in populateLineGraphForSale limit them.
                    return APIinfo[value.toInt()].month
                }
            }

        }
    }

    // Same axis sizing as populateLineGraphForSale, but taken from the forRent entries; the last
    // rental entry sets the padded y range.
    fun populateLineGraphForRent(propertyDetailsResponse: PropertyDetailsResponse) {

        val data = propertyDetailsResponse.data!!.saleTransactions!!.forRent!!.size.toFloat()
        val minYvalue = (propertyDetailsResponse.data!!.saleTransactions!!.forRent!![data.toInt() - 1]!!.lowestPsf!!.replace("RM", "").replace("psf", "").replace(",", "").toFloat()) / 100 *2
        val maxYvalue = (propertyDetailsResponse.data!!.saleTransactions!!.forRent!![data.toInt() - 1]!!.highestPsf!!.replace("RM", "").replace("psf", "").replace(",", "").toFloat()) / 100 *2
        val minYValue = (propertyDetailsResponse.data!!.saleTransactions!!.forRent!![data.toInt() - 1]!!.lowestPsf!!.replace("RM", "").replace("psf", "").replace(",", "").toFloat())
        val mayYvalue = (propertyDetailsResponse.data!!.saleTransactions!!.forRent!![data.toInt() - 1]!!.highestPsf!!.replace("RM", "").replace("psf", "").replace(",", "").toFloat())


        val max_xaxis = data

        val ll2 = LimitLine(10f, "Index 10")
        ll2.lineWidth = 4f
        ll2.lineColor = Color.WHITE
        ll2.enableDashedLine(10f, 10f, 0f)
        ll2.textSize = 10f
        ll2.textColor = Color.WHITE

        val xAxis = chart_sale_transaction.xAxis
        xAxis.enableGridDashedLine(max_xaxis, max_xaxis, max_xaxis)
        xAxis.axisMaximum = max_xaxis
        xAxis.axisMinimum = 0f
        xAxis.setDrawLimitLinesBehindData(true)
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = resources.getColor(R.color.grey_35)
        xAxis.isGranularityEnabled = true

        val leftAxis = chart_sale_transaction.getAxisLeft()
        leftAxis.removeAllLimitLines() // reset all limit lines to avoid overlapping lines

        leftAxis.axisMaximum =  mayYvalue + maxYvalue
        leftAxis.axisMinimum =  minYValue - minYvalue
        leftAxis.enableGridDashedLine(10f, 10f, 0f)
        leftAxis.setDrawZeroLine(false)

        leftAxis.setDrawLimitLinesBehindData(false)
        leftAxis.isEnabled = false


        val rightAxis = chart_sale_transaction.getAxisRight()
        rightAxis.isEnabled = false
        setLineGraphDataForRent(propertyDetailsResponse)
    }
    // Builds rental labels and points the same way as setLineGraphDataForSale: blank labels at
    // both ends, month labels between them, and every entry but the last plotted at x = index + 1.
    private fun setLineGraphDataForRent(propertyDetailsResponse: PropertyDetailsResponse) {

        val data = propertyDetailsResponse.data!!.saleTransactions!!.forRent!!.size

        var APIinfo = ArrayList<APIInfo>()
        APIinfo.add(
            APIInfo(" ","RM"+" "+ "534.08 psf"))
        for (j in 0 until data-1) {
            APIinfo.add(
                APIInfo(propertyDetailsResponse.data!!.saleTransactions!!.forRent!![j]!!.month.toString(),"RM"+" "+ "534.08 psf")
            )
        }
        APIinfo.add(
            APIInfo(" ","RM"+" "+ "534.08 psf"))
        val values = ArrayList<Entry>()
        for (i in 0 until  data-1) {
            val time = (i + 1).toFloat()
            val cost = propertyDetailsResponse.data!!.saleTransactions!!.forRent!![i]!!.avgAskingPricePsf!!.replace("RM", "").replace("psf", "").replace(",", "").toFloat()

            values.add(Entry(time, cost))
        }
        if (chart_sale_transaction.data != null &&
            chart_sale_transaction.data.dataSetCount > 0
        ) {
            val set1 = chart_sale_transaction.data.getDataSetByIndex(0) as LineDataSet
            set1.values = values
            chart_sale_transaction.data.notifyDataChanged()
            chart_sale_transaction.notifyDataSetChanged()
        } else {
            // create a dataset and give it a type
            val set1 = LineDataSet(values, " ")

            set1.setDrawIcons(false)

            set1.enableDashedLine(data.toFloat(), 5f, 0f)
            set1.enableDashedHighlightLine(data.toFloat(), 5f, 0f)
            set1.color = Color.WHITE
            set1.setCircleColor(Color.WHITE)
            set1.disableDashedLine()

            set1.lineWidth = 1f
            set1.circleRadius = 3f
            set1.setDrawCircleHole(false)
            set1.valueTextSize = 10f
            set1.valueTextColor = Color.WHITE
            set1.formLineWidth = 1f
            set1.formLineDashEffect = DashPathEffect(floatArrayOf(data.toFloat(), 5f), 0f)
            set1.formSize = 6f

            val dataSets = ArrayList<ILineDataSet>()
            dataSets.add(set1) // add the data sets

            // create a data object with the data sets
            val data1 = LineData(dataSets)

            data1.setValueFormatter(MyValueFormatter())

            // set data
            chart_sale_transaction.data = data1
            val desc = chart_sale_transaction.description
            desc.isEnabled = false
            val xax = chart_sale_transaction.xAxis
            // x-axis labels are the month names
            xax.valueFormatter = object : IAxisValueFormatter {
                override fun getFormattedValue(value: Float, axis: AxisBase?): String {
                    return APIinfo[value.toInt()].month
                }
            }

        }
    }

    // Opens another property from the related list; the presenter receives the thumbnail view
    // model at that position, the tapped image view and its image URL.
    override fun onRelatedPropertiesItemClicked(position: Int, imageView: ImageView) {

        presenter.loadPropertyDetails(this@PropertyDetailsActivity, relatedPropertiesList[position], imageView, relatedPropertiesList[position].getImageUrl())
    }


    override fun onFacilitiesItemClick(position: Int) {
        TODO("not implemented")
    }
    // Pairs an x-axis label with a price text; the axis formatter reads only month.
    inner class APIInfo {
        var month: String
        var avg_psf: String

        constructor(month: String, avg_psf: String) {
            this.month = month
            this.avg_psf = avg_psf
        }
    }

    override fun onFeaturedContentItemClicked(position: Int){

    }

    override fun showError(error: String) {

    }

}
