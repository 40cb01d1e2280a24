/*
 * Turns a cloud search response into a list of PropertyListing objects for rent results, one per
 * hit. The single companion method walks the hits in order and normalises each hit's fields into
 * display strings such as price, location and room counts. It fills a blank or missing optional
 * field with a default, while required fields are force-unwrapped. Nothing is kept between calls,
 * so it can be called repeatedly with independent responses.
 */
package com.beltenor.starcore.parser

import com.beltenor.starcore.models.PropertyListing
import com.beltenor.starcore.models.search.AWSSearchResponse
import com.beltenor.starcore.utils.AwsUtils
import timber.log.Timber
import kotlin.math.roundToInt

class CloudResultsRentParser {

    companion object {

        /**
         * Returns the filled list, or an empty list when the response has no hits; the shown path
         * never returns null despite the nullable type.
         */
        fun parseRentResults(awsSearchResponse: AWSSearchResponse): ArrayList<PropertyListing>? {

            val allResults = ArrayList<PropertyListing>()

            val itemLists = awsSearchResponse.hits?.hit

            // A null or empty hit list skips the loop entirely, so the caller gets an empty list
            // rather than an error.
            if (itemLists != null && itemLists.isNotEmpty()) {

                for (each in itemLists) {
                    // A null hit, null fields or null taggableType throws NullPointerException
                    // here, which aborts the whole parse and not just this hit.
                    Timber.tag("results").d("Cloud Results Parser:" + each!!.fields!!.taggableType!!)

                    //keywords
                    val keywordsList = ArrayList<String>()
                    val propertyKeywords = each.fields!!.propertyKeywords
                    if (propertyKeywords != null && propertyKeywords.isNotEmpty()) {
                        val iterator = propertyKeywords.iterator()
                        while (iterator.hasNext()) {
                            // Keywords are copied in their original order; a null keyword element
                            // throws.
                            keywordsList.add(iterator.next()!!)
                        }
                    }

                    //bath
                    var bath = "0"
                    if (!each.fields!!.bath.isNullOrEmpty()) {
                        // Bath is parsed as a decimal and rounded, so "2.5" becomes "3" and "2.4"
                        // becomes "2"; a non-numeric value throws NumberFormatException.
                        bath = each.fields!!.bath!!.toDouble().roundToInt().toString()
                    }

                    //layout
                    var layout = "0"
                    if (!each.fields!!.layout.isNullOrEmpty())
                        // Only the first character of layout is kept, so "3+1" becomes "3".
                        layout = each.fields!!.layout!!.substring(0, 1)

                    //carpark
                    var carpark = ""
                    if (!each.fields!!.carpark.isNullOrEmpty())
                        carpark = each.fields!!.carpark!!
                    else
                        carpark = "0"

                    //price
                    var price = "RM " + AwsUtils.currencyFormatting(each.fields!!.priceTotal!!)

                    //lat lon
                    val lat = each.fields!!.lat!!.toDouble()
                    // Latitude and longitude must both be present and numeric, otherwise the parse
                    // throws.
                    val lng: Double = each.fields!!.jsonMemberLong!!.toDouble()

                    //Location
                    var location = ""
                    val locationNames = each.fields!!.locationsName
                    if (locationNames != null && locationNames.isNotEmpty()) {
                        // Names are read in reverse order and the third one after reversing is
                        // dropped: ["A","B","C","D"] gives "D C A " with a trailing space.
                        val stringPart = locationNames.reversed().listIterator()
                        var index = 0
                        while (stringPart.hasNext()) {
                            if (index != 2) location += stringPart.next() + " "
                            else stringPart.next()
                            index++
                        }
                    }

                    //tiering
                    val listingPackage = each.fields!!.jsonMemberPackage
                    var propertyName = ""
                    if (!each.fields!!.propertyName.isNullOrEmpty())
                        propertyName = each.fields!!.propertyName!!
                    var tier = 1
                    if (!listingPackage.isNullOrEmpty()) {
                        // Package names map to tiers as Deluxe 3, Premium or Premium Plus 2, and
                        // any other non-empty value 1, which is also the default when the package
                        // is missing.
                        tier = if (listingPackage == "Deluxe")
                            3
                        else if (listingPackage == "Premium")
                            2
                        else if (listingPackage == "Premium Plus")
                            2
                        else
                            1
                    }


                    //username
                    var userName = ""
                    if (!each.fields!!.userName.isNullOrEmpty())
                        userName = each.fields!!.userName!!

                    //auction
                    var auction = false
                    if (each.fields!!.auction != null) {
                        // Auction is true only when the field is exactly "1"; any other string,
                        // including "true", gives false.
                        auction = each.fields!!.auction == "1"
                    }

                    //created date
                    var dateTime = "2017-07-30T08:01:32Z"
                    // A missing or empty createdOn falls back to the fixed timestamp above, so
                    // every listing has a date string.
                    if (!each.fields!!.createdOn.isNullOrEmpty())
                        dateTime = each.fields!!.createdOn!!

                    //blurb
                    var blurb1 = ""
                    var blurb2 = ""
                    val blurbs = each.fields!!.agentBlurbs
                    if (blurbs != null && blurbs.isNotEmpty()) {
                        // With two or more blurbs the first two are used; with exactly one, it
                        // goes into blurb2 and blurb1 stays empty.
                        if (blurbs.size >= 2) {
                            blurb1 = blurbs[0]!!
                            blurb2 = blurbs[1]!!
                        } else {
                            blurb1 = ""
                            blurb2 = blurbs[0]!!
                        }
                    }

                    var shoutOut = ""
                    if (!each.fields!!.agentShoutOut.isNullOrEmpty())
                        shoutOut = each.fields!!.agentShoutOut!!

                    //agent image
                    var agentImage = ""
                    if (!each.fields!!.agentImage.isNullOrEmpty())
                        agentImage = each.fields!!.agentImage!!

                    //companyName
                    var companyName = ""
                    if (!each.fields!!.agentCompany.isNullOrEmpty())
                        companyName = each.fields!!.agentCompany!!

                    //ecode
                    var eCode = ""
                    if (!each.fields!!.agentECode.isNullOrEmpty())
                        eCode = each.fields!!.agentECode!!

                    //ren code
                    var renCode = ""
                    if (!each.fields!!.agentRenCode.isNullOrEmpty())
                        renCode = each.fields!!.agentRenCode!!

                    //image
                    var image = ""
                    if (!each.fields!!.image.isNullOrEmpty())
                        image = each.fields!!.image!!

                    // Despite its name, title is true when there is no usable cover image, in
                    // which case finalImage falls back to image, which may be empty.
                    var title = each.fields!!.coverImage == null ||
                            each.fields!!.coverImage!!.isEmpty()
                    val finalImage = if (!title) each.fields!!.coverImage!! else image

                    // Arguments are positional, so their order must match the PropertyListing
                    // constructor; id and size are required, size gets a " Sqft" suffix, and the
                    // boolean arguments are passed as fixed constants for every rent hit.
                    allResults.add(PropertyListing(
                            each.fields!!.id!!, finalImage, propertyName, price, location,
                            layout, bath, carpark, each.fields!!.size!!.toString() + " Sqft", tier,
                            blurb1, blurb2, true, agentImage, userName, renCode, companyName, shoutOut, eCode,
                            keywordsList, lat, lng, auction, false,
                            false, dateTime))
                }
            }

            return allResults
        }


    }


}
