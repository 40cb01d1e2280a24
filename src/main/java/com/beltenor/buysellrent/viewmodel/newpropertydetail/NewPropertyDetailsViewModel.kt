/*
 * Holds the text a new-property detail screen shows, filled in once by the secondary constructor
 * from a NewPropertyDetailResponse. The constructor copies and formats fields from the response's
 * data and developerInfo into plain mutable properties. The computed properties then derive
 * display strings from those fields on every read. With the no-argument constructor, or when the
 * response has no data, every field keeps its blank default. The badge labels and view score keep
 * their fixed literals either way.
 */
package com.beltenor.buysellrent.viewmodel.newpropertydetail

import androidx.lifecycle.ViewModel

import com.beltenor.starcore.models.newpropertydetails.Data
import com.beltenor.starcore.models.newpropertydetails.DeveloperInfo
import com.beltenor.starcore.models.newpropertydetails.Facility
import com.beltenor.starcore.models.newpropertydetails.NewPropertyDetailResponse
import com.beltenor.starcore.utils.AwsUtils

import kotlin.math.roundToInt

class NewPropertyDetailsViewModel : ViewModel {
    var agentId: String = ""
    var agentCompany: String = ""
    var agentLicense: String = ""
    var agentRen: String = ""
    var agentName: String = ""
    var agentEmail: String = ""
    var agentContact: String = ""
    var propertyName: String = ""
    /**
     * Starts empty and is only appended to, so after construction it holds the gallery URLs in
     * gallery order.
     */
    var imageList: ArrayList<String> = ArrayList()
    var floorPlanImages: List<String> = emptyList()
    var image: String = ""
    var description: String = ""
    var furnishing: String = ""
    var listing: String = ""
    var tenure: String = ""
    var category: String = ""
    var pricePsf: String = ""
    var priceTotal: String = ""
    var size: String = ""
    var numberOfUnits: String = ""
    var completionDate: String = ""
    var developer: String = ""
    var bedroom: String = ""
    var carpark: String = ""
    var bath: String = ""
    var locationsName: String = ""
    var latitude: String = ""
    var longitude: String = ""
    var mDetailPrice: String = ""
    /**
     * The constructor never sets this or the three labels below, so they always show these
     * literals.
     */
    var mViewScore: String = "97%"
    var mVerified: String = "Verified"
    var mExclusiveListing: String = "Exclusive Listing"
    var mHighLoan: String = "High Loan"
    var mKeywords: String = ""
    var mLaunchedDate: String = ""
    var mSecurityFacility: List<Facility> = emptyList()
    var mNormalFacility: List<Facility> = emptyList()
    var galleryImages: List<String> = emptyList()
    var mReview: String = ""
    var auction: Int = 0
    var shareContent: String = ""

    var mDeveloperImage: String = ""
    var mDeveloperName: String = ""
    var mDeveloperAddress: String = ""
    var mDeveloperPhone: String = ""
    var mDeveloperWebsite: String = ""

    var id: Int = 0
    var mBuiltUpFrom: String = ""
    var mBuilUpTo: String = ""

    val keyWords: List<String>
        get() = if (mKeywords.isNotEmpty())
            /**
             * Splits on each single whitespace character, so "pool gym" gives ["pool", "gym"] and
             * "pool  gym" gives ["pool", "", "gym"].
             */
            mKeywords.split("\\s".toRegex()).toTypedArray().toList()
        else
            emptyList()

    // Year is the first four characters of the first whitespace-separated token of the launch date
    val builtYear: String
        get() {
            val builtYearList: List<String> = emptyList()
            if (mLaunchedDate.isEmpty()) {
                return " "
            }
            // For "2021-03-01 10:00" the first token is "2021-03-01", so the year is "2021"; an
            // empty launch date gives a single space.
            val splitString = mLaunchedDate.split("\\s".toRegex()).toTypedArray().toList()
            return if (splitString.isNotEmpty()) {
                splitString[0].substring(0, 4)
            } else " "
        }

    val builtUp: String
        get() {
            // Both bounds must be non-empty, so "800" and "1200" give "800-1200" and a missing
            // bound gives "-".
            return if (mBuiltUpFrom.isNotEmpty() && mBuilUpTo.isNotEmpty()) {
                mBuiltUpFrom + "-" + mBuilUpTo
            } else {
                "-"
            }
        }


    val completeYear: String
        get() {
            // Uses a single space as the empty placeholder, the same as builtYear.
            if (completionDate.isEmpty()) {
                return " "
            }
            return completionDate
        }

    val firstCategory: String
        get() {
            var builtCategory: MutableList<String> = ArrayList()
            // "Condo,Serviced" becomes "Condo", and a category without a comma is returned whole.
            if (category.contains(",")) {
                builtCategory = category.split(",").toTypedArray().toMutableList()
            }
            return if (builtCategory.isNotEmpty()) {
                builtCategory[0]
            } else category
        }


    val units: String
        get() {
            // With data present, the constructor never leaves numberOfUnits empty, because a count
            // of 0 is stored as "1".
            return if (numberOfUnits.isNotEmpty()) {
                (numberOfUnits + " units")
            } else ""
        }

    val intro: String
        get() {
            return if (description.isNotEmpty()) {
                description
            } else ""
        }


    val review: String
        get() {
            // Only the trimmed text is shown, so leading and trailing whitespace from the response
            // is dropped.
            return if (mReview.isNotEmpty()) {
                mReview.trim()
            } else ""
        }


    constructor() {}
    constructor(newPropertyDetailsResponse: NewPropertyDetailResponse) {

        // When data is null the whole block is skipped and nothing is read. A null developerInfo
        // while data is present throws at the first developerInfo!! below.
        val data: Data? = newPropertyDetailsResponse.data
        val developerInfo: DeveloperInfo? = data?.developerInfo

        if (data != null) {
            id = data.id
            if (data.name != null) this.propertyName = data.name!!
            if (data.thumbnailUrl != null) {
                this.image = data.thumbnailUrl.toString()
            }
            if (data.description != null) this.description = data.description!!
            // priceFrom, gallery, floorPlan_gallery and the facility lists are unwrapped with !!, so
            // any of them being null throws while data is present. A null review is skipped.
            if (!data.property_review_en.isNullOrEmpty()) this.mReview = data.property_review_en

            if (data.tenure != null) {
                this.tenure = data.tenure!!
            }
            if (data.category != null) {
                this.category = data.category!!
            }
            if (data.priceTo != null) {
                // The psf text is built from priceTo through AwsUtils.currencyFormatting, with "
                // psf" appended afterwards.
                this.pricePsf = AwsUtils.currencyFormatting(data.priceTo!!) + " psf"
            }
            if (data.highestPrice != null) {
                this.priceTotal = AwsUtils.currencyFormatting(data.highestPrice!!).toString()
            }
            if (data.builtUpFrom != null) {
                // Only the lower built-up bound feeds size; for example, 800 becomes "800 sqft".
                this.size = data.builtUpFrom!!.toString() + " sqft"
            }

            // Further down, bath is assigned again from noOfBathroomsFrom, and that later value is
            // the one kept.
            this.bath = data.noOfBathroomsTo.toDouble().roundToInt().toString()

            if (data.locationState != null) this.locationsName = data.locationState!!
            if (data.lat != null) this.latitude = data.lat!!
            if (data.lng != null) this.longitude = data.lng!!

            // A count of 0 shows as "1" and 250 shows as "250".
            numberOfUnits = if (data.noOfUnits == 0) "1" else data.noOfUnits.toString()
            if (data.estimateCompletion != null) {
                this.completionDate = data.estimateCompletion!!.toString()
            }
            if (data.priceFrom!!.isNotEmpty()) {
                // A priceFrom of "500000" with a priceTo of 800000 gives "500000 - 800000". A null
                // priceTo leaves just "500000", and an empty priceFrom leaves mDetailPrice as "".
                mDetailPrice = data.priceFrom + (if (data.priceTo != null) " - " + data.priceTo else "")
            }
            mKeywords = data.keywords
            mLaunchedDate = data.launchDate.toString()
            mDeveloperImage = developerInfo!!.developerLogo
            mDeveloperName = developerInfo.developerName
            mDeveloperAddress = developerInfo.developerAddress

            this.floorPlanImages = data.floorPlan_gallery!!
            this.galleryImages = data.gallery!!
            // The loop appends to whatever imageList already holds; on a fresh instance the result
            // equals gallery.
            if (data.gallery!!.isNotEmpty()) {
                for (galleryImage in data.gallery!!) {
                    this.imageList.add(galleryImage)
                }
            }
            bedroom = data.noOfBedroomsFrom.toString()
            bath = data.noOfBathroomsFrom.toString()
            mSecurityFacility = data.security_facilities!!
            mNormalFacility = data.normal_facilities!!
            mDeveloperWebsite = developerInfo.developerWebsite
            mDeveloperPhone = developerInfo.developer_phones
            // Null bounds become "" rather than "null", which makes builtUp fall back to "-".
            mBuiltUpFrom = data.builtUpFrom?.toString() ?: ""
            mBuilUpTo = data.builtUpTo?.toString() ?: ""
            shareContent = data.share_content
        }
    }
}
