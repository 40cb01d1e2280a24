/*
 * Turns a cloud search response into PropertyListing objects for buy results. parseBuyResults
 * walks the hits in order and reads each hit's fields. It replaces missing optional text with
 * empty strings or "0", reshapes a few values (rounded bath count, shortened layout, reversed
 * location path, RM-prefixed price, Sqft size) and appends one listing per hit. The only state
 * carried between iterations is the package rank, so hit order decides the rank of hits without a
 * package. Each hit must carry an id, price, latitude, longitude and size, because these are read
 * with non-null assertions and a missing one throws.
 */
package com.beltenor.starcore.parser

import com.beltenor.starcore.models.PropertyListing
import com.beltenor.starcore.models.search.AWSSearchResponse
import com.beltenor.starcore.models.search.HitItem
import com.beltenor.starcore.utils.AwsUtils
import timber.log.Timber
import kotlin.math.roundToInt

class CloudResultsBuyParser{

    companion object {
        /**
         * Returns a new list in hit order, with one listing per hit; when the response has no
         * hits, the list is empty rather than null.
         */
        fun parseBuyResults(awsSearchResponse:AWSSearchResponse) : ArrayList<PropertyListing>? {
            val propertyListing = ArrayList<PropertyListing>()
            if(awsSearchResponse.hits?.hit!=null) {
                val hitItems: List<HitItem?>? = awsSearchResponse.hits.hit
                if (!hitItems.isNullOrEmpty()) {
                    // Package rank; a hit without a package keeps the previous hit's value
                    var order = 3
                    for (item in hitItems) {
                        // Logging asserts that the hit, its fields and its taggable type are
                        // non-null, so a hit missing any of them throws and aborts the whole
                        // parse, including listings already built.
                        Timber.tag("results").d("Cloud Results Parser:%s", item!!.fields!!.taggableType!!)
                        // Created fresh for each hit so that listings never share a keyword list.
                        val propertyKeywords: ArrayList<String> = ArrayList()
                        val fields = item.fields
                        if (fields != null) {
                            // These vals are declared without values and assigned once further
                            // down, so every branch of each if/else must assign them or the code
                            // will not compile.
                            val agentShoutOut: String
                            val auction: Boolean
                            val userName: String
                            val agentImage: String
                            val id: String
                            val jsonMemberLong: String
                            val agentCompany: String
                            val bath: String
                            val agentBlurb1: String
                            val agentBlurb2: String
                            val agentBlurbs: List<String?>
                            val layout: String
                            val carpark: String
                            val createdOn: String
                            val agentECode: String
                            val priceTotal: String
                            val jsonMemberPackage: String?
                            val lat: String
                            val propertyName: String
                            val size: String
                            val agentRenCode: String
                            // Copies each keyword into the listing's own list; a null entry
                            // throws.
                            if (!fields.propertyKeywords.isNullOrEmpty()) {
                                for (keyword in fields.propertyKeywords!!) {
                                    propertyKeywords.add(keyword!!)
                                }
                            }

                            // Bath arrives as numeric text and is rounded half up, e.g. "2.5"
                            // becomes "3" and "1.4" becomes "1"; non-numeric text throws
                            // NumberFormatException.
                            bath = if (!fields.bath.isNullOrEmpty()) {
                                fields.bath!!.toDouble().roundToInt().toString()
                            } else {
                                "0"
                            }

                            // Only a layout whose first character is "S" is kept whole. Any other
                            // layout is cut to its first character, e.g. "3 Bedrooms" gives "3"
                            // while "Studio" stays "Studio".
                            layout = if (!fields.layout.isNullOrEmpty()) {
                                if (fields.layout!!.substring(0, 1) ==  "S"){
                                    fields.layout!!
                                } else {
                                    fields.layout!!.substring(0, 1)
                                }
                            } else {
                                "0"
                            }

                            carpark = if (!fields.carpark.isNullOrEmpty()) {
                                fields.carpark!!
                            } else {
                                "0"
                            }

                            // Price is required; the formatted amount is prefixed with "RM ".
                            priceTotal = "RM ${AwsUtils.currencyFormatting(fields.priceTotal!!)}"

                            // Latitude and longitude are required strings parsed to Double; a
                            // missing or non-numeric value throws.
                            lat = fields.lat!!
                            val lattitude: Double = lat.toDouble()
                            jsonMemberLong = fields.jsonMemberLong!!
                            val longitude: Double = jsonMemberLong.toDouble()
                            Timber.d(" Location:", " DK $lattitude $longitude")

                            // Location parts are joined in reverse order, skipping the third part
                            // of the reversed list. For example, ["A","B","C","D"] becomes "D C A
                            // ", with a trailing space after each part.
                            var locationName = ""
                            if (!fields.locationsName.isNullOrEmpty()) {
                                var counter = 0
                                for (name in fields.locationsName!!.reversed()) {
                                    if (counter!=2) locationName += "$name "
                                    counter++
                                }
                            }

                            propertyName = if (!fields.propertyName.isNullOrEmpty()) {
                                fields.propertyName!!
                            } else {
                                ""
                            }
                            // The rank maps "Premium Plus" and "Premium" to 2, "Deluxe" to 3 and
                            // any other non-empty package to 1. A null or empty package keeps the
                            // current value, which is 3 before any package has been seen.
                            jsonMemberPackage = fields.jsonMemberPackage
                            if (!jsonMemberPackage.isNullOrEmpty()) {
                                order = when (jsonMemberPackage){
                                    "Premium Plus","Premium" -> 2
                                    "Deluxe" -> 3
                                    else -> 1
                                }
                            }
                            userName = if (!fields.userName.isNullOrEmpty()) {
                                fields.userName!!
                            } else {
                                ""
                            }
                            // Only the exact string "1" counts as an auction; null or any other
                            // text gives false.
                            auction = if (fields.auction == "1") true else false
                            // A missing creation time is replaced by a fixed timestamp literal, so
                            // every listing has a value.
                            createdOn = if (!fields.createdOn.isNullOrEmpty()) {
                                fields.createdOn!!
                            } else {
                                "2017-07-30T08:01:32Z"
                            }

                            // With two or more blurbs, the first two fill slots one and two. A
                            // single blurb goes into slot two and leaves slot one empty. A null
                            // entry in a used position throws.
                            if (!fields.agentBlurbs.isNullOrEmpty()) {
                                agentBlurbs = fields.agentBlurbs!!
                                if (agentBlurbs.size >= 2) {
                                    agentBlurb1 = agentBlurbs[0]!!
                                    agentBlurb2 = agentBlurbs[1]!!
                                } else {
                                    agentBlurb2 = agentBlurbs[0]!!
                                    agentBlurb1 = ""
                                }
                            } else {
                                agentBlurb1 = ""
                                agentBlurb2 = ""
                            }

                            agentShoutOut = if (!fields.agentShoutOut.isNullOrEmpty()) {
                                fields.agentShoutOut!!
                            } else {
                                ""
                            }
                            agentImage = if (!fields.agentImage.isNullOrEmpty()) {
                                fields.agentImage!!
                            } else {
                                ""
                            }

                            agentCompany = if (!fields.agentCompany.isNullOrEmpty()) {
                                fields.agentCompany!!
                            } else {
                                ""
                            }
                            agentECode = if (!fields.agentECode.isNullOrEmpty()) {
                                fields.agentECode!!
                            } else {
                                ""
                            }
                            agentRenCode = if (!fields.agentRenCode.isNullOrEmpty()) {
                                fields.agentRenCode!!
                            } else {
                                ""
                            }
                            // Size is required and gets a unit suffix, e.g. "1200" becomes "1200
                            // Sqft".
                            size = "${fields.size!!} Sqft"
                            var imageUrl = ""
                            if (!fields.image.isNullOrEmpty()) {
                                imageUrl = fields.image!!
                            }

                            // A non-empty cover image takes precedence over the plain image; if
                            // neither is set, the URL stays empty.
                            if (!fields.coverImage.isNullOrEmpty()) {
                                imageUrl = fields.coverImage!!

                            }
                            id = fields.id!!

                            // Arguments are positional, so their order must match the
                            // PropertyListing constructor exactly.
                            propertyListing.add(
                                PropertyListing(
                                    id,
                                    imageUrl,
                                    propertyName,
                                    priceTotal,
                                    locationName,
                                    layout,
                                    bath,
                                    carpark,
                                    size,
                                    order,
                                    agentBlurb1,
                                    agentBlurb2,
                                    true,
                                    agentImage,
                                    userName,
                                    agentRenCode,
                                    agentCompany,
                                    agentShoutOut,
                                    agentECode,
                                    propertyKeywords,
                                    lattitude,
                                    longitude,
                                    auction,
                                    false,
                                    false,
                                    createdOn
                                )
                            )
                        }
                    }
                }
            }
            return propertyListing
        }

        fun parseAuctionResults(propertyListing: ArrayList<PropertyListing>) : ArrayList<PropertyListing> {

            return ArrayList<PropertyListing>()
        }

        fun parseSubSaleResults(propertyListing: ArrayList<PropertyListing>) : ArrayList<PropertyListing> {

            return ArrayList<PropertyListing>()
        }

        fun parseNewResults(propertyListing: ArrayList<PropertyListing>) : ArrayList<PropertyListing> {

            return ArrayList<PropertyListing>()
        }
    }

}
