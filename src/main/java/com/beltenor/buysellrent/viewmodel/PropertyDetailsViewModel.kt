/*
 * Turns a property-details response into plain string and integer fields that a view can show
 * without null checks. Every field starts as an empty string, an empty list or zero, so the
 * no-argument constructor gives a blank model. The secondary constructor reads the response's data
 * once and copies each value that is present. Prices, size, bath, carpark and unit counts are
 * turned into display text, and zero counts become blank strings.
 */
package com.beltenor.buysellrent.viewmodel

import androidx.lifecycle.ViewModel

import com.beltenor.starcore.models.details.propertyDetails.AgentDetails
import com.beltenor.starcore.models.details.propertyDetails.Data
import com.beltenor.starcore.models.details.propertyDetails.Developer
import com.beltenor.starcore.models.details.propertyDetails.Location
import com.beltenor.starcore.models.details.propertyDetails.Property
import com.beltenor.starcore.models.details.propertyDetails.PropertyDetails
import com.beltenor.starcore.models.details.propertyDetails.PropertyDetailsResponse
import com.beltenor.starcore.utils.AwsUtils

import kotlin.math.roundToInt

/**
 * Extends the lifecycle ViewModel. Data binding reads its public fields directly.
 */
class PropertyDetailsViewModel() : ViewModel() {

    var agentId: String = ""
    var agentCompany: String = ""
    var agentLicense: String = ""
    var agentRen: String = ""
    var agentName: String = ""
    var agentEmail: String = ""
    var agentContact: String = ""
    var propertyName: String = ""
    /**
     * Holds every image URL in the order the response lists them. The first URL is also copied
     * into image, to be used as the cover.
     */
    var imageList: ArrayList<String> = ArrayList()
    var image: String = ""
    var description:  String = ""
    var furnishing:  String = ""
    var listing:  String = ""
    var tenure:  String = ""
    var category:  String = ""
    var pricePsf:  String = ""
    var priceTotal:  String = ""
    var size:  String = ""
    var numberOfUnits: String = ""
    var completionDate: String = ""
    var developer: String = ""
    var bedroom:  String = ""
    var carpark:  String = ""
    var bath:  String = ""
    var locationsName: String = ""
    var latitude: String = ""
    var longitude: String = ""
    var shareContent: String = ""
    var id: Int = 0
    var auction: Int = 0

    /**
     * If data is null, every field keeps its default. Otherwise share_content, id and property
     * must be non-null, or the !! operators throw NullPointerException partway through filling the
     * fields.
     */
    constructor(propertyDetailsResponse: PropertyDetailsResponse) : this() {

        val propertyDetailsData: Data? = propertyDetailsResponse.data
        if (propertyDetailsData != null) {

            shareContent = propertyDetailsData.share_content!!

            // Each agent field is copied only when present. The matching property keeps its empty
            // string when the value is absent.
            val agentDetailsData: AgentDetails? = propertyDetailsData.agentDetails
            if (agentDetailsData != null) {

                agentId = agentDetailsData.agentId.toString()

                if (agentDetailsData.agentCompany != null) {
                    agentCompany = agentDetailsData.agentCompany!!
                }

                if (agentDetailsData.agentName != null) {
                    agentName = agentDetailsData.agentName!!
                }

                if (agentDetailsData.agentEmail != null) {
                    agentEmail = agentDetailsData.agentEmail.toString()
                }

                if (agentDetailsData.agentContact != null) {
                    agentContact = agentDetailsData.agentContact.toString()
                }

                if (agentDetailsData.agentContact != null) {
                    agentContact = agentDetailsData.agentContact.toString()
                }

                if (agentDetailsData.agentEcode != null) {
                    agentLicense = agentDetailsData.agentEcode.toString()
                }

                if (agentDetailsData.agentRenCode != null) {
                    agentRen = agentDetailsData.agentRenCode.toString()
                }
            }

            id = propertyDetailsData.id!!

            val propertyData: Property = propertyDetailsData.property!!
            if (propertyData.name != null) {
                propertyName = propertyData.name!!
            }

            // A null or empty image list leaves image blank and imageList empty. Any null entry,
            // or an entry with a null image, throws.
            val image1 = propertyDetailsData.image
            if (image1 != null) {
                if (image1.isNotEmpty()) {
                    image = image1[0]!!.image!!

                    for (item in image1) {
                        imageList.add(item!!.image!!)
                    }
                }
            }

            if (propertyDetailsData.description != null) {
                description = propertyDetailsData.description!!
            }

            if (propertyDetailsData.furnishing != null) {
                furnishing = propertyDetailsData.furnishing!!
            }

            if (propertyDetailsData.listing != null) {
                listing = propertyDetailsData.listing!!
            }

            if (propertyDetailsData.tenure != null) {
                tenure = propertyDetailsData.tenure!!
            }

            if (propertyDetailsData.category != null) {
                category = propertyDetailsData.category!!
            }

            if (propertyDetailsData.pricePsf != null) {
                val pricePsfRaw: String = propertyDetailsData.pricePsf.toString()
                if (pricePsfRaw.contains("RM")) {
                    val pricePsfValue = propertyDetailsData.pricePsf!!.replace("RM ", "")
                    if (pricePsfValue.contains(",")) {
                        pricePsfValue.replace(",", "")
                    }
                }
                // Stores the value exactly as received, so a value such as "RM 450" keeps its
                // prefix.
                pricePsf = propertyDetailsData.pricePsf!!
            }

            if (propertyDetailsData.priceTotal != null) {
                val priceTotalRaw: String = propertyDetailsData.priceTotal.toString()
                // strip the currency prefix and thousands separators before formatting
                val priceTotalValue: String = if (priceTotalRaw.contains("RM")) {
                    propertyDetailsData.priceTotal!!.replace("RM ", "").replace(",", "")
                } else {
                    propertyDetailsData.priceTotal!!
                }
                priceTotal = "RM ${AwsUtils.currencyFormatting(priceTotalValue)}"
            }

            if (propertyDetailsData.size != null) {
                // A size of 1200 becomes "1200 sqft". A value whose text is exactly "0" is
                // cleared, so the view shows nothing.
                size = "${propertyDetailsData.size.toString()} sqft"
                if (propertyDetailsData.size.toString() == "0") {
                    size = ""
                }
            }

            if (propertyDetailsData.layout != null) {
                // Keeps only the first character of layout. If that character is "s" in either
                // case, bedroom is cleared. A null or empty layout leaves bedroom blank.
                if (!propertyDetailsData.layout.isNullOrEmpty()) {
                    bedroom = propertyDetailsData.layout!!.substring(0,1)
                }
                if (bedroom.equals("s",true)) {
                    bedroom = ""
                }
            }

            if (propertyDetailsData.carpark != null) {
                carpark = propertyDetailsData.carpark.toString()
                if (propertyDetailsData.carpark.toString() == "0") {
                    carpark = ""
                }
            }

            if (propertyDetailsData.bath != null) {
                // Parses bath as a double and rounds it to an integer, with halves rounded up. For
                // example, "2.5" becomes "3", and "0.4" rounds to 0, which is then shown as blank.
                // Text that is not a number throws NumberFormatException.
                bath = propertyDetailsData.bath!!.toDouble().roundToInt().toString()
                if (propertyDetailsData.bath!!.toDouble().roundToInt() == 0) {
                    bath = ""
                }
            }

            if (propertyDetailsData.auction != null) {
                auction = propertyDetailsData.auction!!
            }

            val location: Location? = propertyDetailsData.location
            if (location != null) {

                if (location.name != null) {
                    locationsName = location.name!!
                }

                if (location.lat != null) {
                    latitude = location.lat!!
                }

                if (location.lng != null) {
                    longitude = location.lng!!
                }
            }

            val propertyDetails: PropertyDetails? = propertyDetailsData.propertyDetails
            if (propertyDetails != null) {

                // A unit count that is null or zero is shown as blank. Any other count is shown as
                // its number.
                numberOfUnits = if (propertyDetails.noOfUnits == null || propertyDetails.noOfUnits == 0) {
                    ""
                } else {
                    propertyDetails.noOfUnits.toString()
                }

                if (propertyDetails.estimateCompletion != null) {
                    completionDate = propertyDetails.estimateCompletion!!.toString()
                }
            }

            val developerDetails: Developer? = propertyDetailsData.developer
            if (developerDetails != null) {
                // The developer name is set only when it is non-empty, so an empty name leaves the
                // default blank.
                if (!developerDetails.name.isNullOrEmpty()) {
                    developer = propertyDetailsData.developer!!.name.toString()
                }
            }
        }
    }
}
