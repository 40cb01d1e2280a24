/*
 * Turns search filters into backend search requests. generateJsonParser writes them as a JSON
 * body. getBuySearchQuery and getRentSearchQuery build a prefix-style query string of nested (and
 * ...) and (or ...) clauses that ends with a listing filter. The other helpers turn UI selections
 * into the value fragments those builders embed: bedroom and bathroom labels, quoted two-value
 * ranges for price and built-up area, and two-element lists for price and size. No state is kept
 * between calls; the only thing shared is the upper-bound literal that open-ended ranges put in
 * place of a missing maximum.
 */
package com.beltenor.starcore.parser

import android.app.Activity
import android.util.Log
import com.beltenor.starcore.utils.AppCore
import com.beltenor.starcore.utils.AwsUtils
import com.beltenor.starcore.utils.CoreUtils
import com.beltenor.starcore.utils.DialogUtils
import com.beltenor.starcore.utils.constants.HttpConstants
import java.util.Calendar
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Holds no instance members; callers reach every builder through the companion object without
 * creating an instance.
 */
class CloudQuery {
    companion object {
        /**
         * Builds the JSON search request; coordinates select a nearby search, otherwise an exact one.
         */
        fun generateJsonParser(
            activity: Activity,
            orSearch: Boolean,
            searchTerm: String?,
            bedroom: String?,
            bedroomCount: Int,
            bath: Double,
            carPark: Int,
            tenure: String?,
            propertyType: String?,
            furnishing: String?,
            keywords: String?,
            location: String?,
            areaIds: String?,
            priceRange: String?,
            minPrice: String,
            maxPrice: String,
            propertySize: String?,
            minBuild: String?,
            maxBuild: String,
            listingType: String?,
            section: Int,
            limit: Int,
            startIndex: Int,
            sortType: Int,
            propertyId: String,
            locationId: String,
            latitude: String,
            longitude: String,
            radius: Int
        ): String {
            // The environment comes from HttpConstants.getAwsEnv here, while the two query
            // builders read the AWS_ENV preference directly.
            val env = HttpConstants.getAwsEnv(activity)
            // searchTerm and location are dereferenced with !!, so a null for either throws
            // NullPointerException before anything is built; empty strings pass through unchanged.
            // Apostrophes are removed outright here, whereas the query builders escape them with a
            // backslash.
            var property_name = searchTerm!!
            if (property_name.contains("'")) {
                property_name = property_name.replace("'", "")
            }

            var locationName = location!!
            if (locationName.contains("'")) {
                locationName = locationName.replace("'", "")
            }

            // These keys decide what identifies the search. Nearby keeps the coordinates and
            // leaves both ids blank. Exact forwards ids and blanks the coordinates. Example:
            // latitude "3.1" and longitude "101.6" give nearby with property_id and location_id
            // both "".
            var keyId = ""
            var keyType = ""
            var keyLat = latitude
            var keyLon = longitude
            var searchType = "exact"

            if (latitude.isNotEmpty() && longitude.isNotEmpty()) {
                // The zero check is a string comparison. Either coordinate equal to "0.0" switches
                // to exact with propertyId and locationId forwarded as given, but "0" or "0.00"
                // would still take the nearby branch.
                searchType = if (latitude == "0.0" || longitude == "0.0") {
                    keyType = propertyId
                    keyId = locationId
                    keyLat = ""
                    keyLon = ""
                    "exact"
                } else {
                    "nearby"
                }
            } else {
                // Without both coordinates, locationId takes precedence. With locationId "L1" the
                // request carries location_id "L1" and property_id "". With only propertyId "P1"
                // it carries property_id "P1" and the empty locationId. With neither, both keys
                // stay empty and latitude/longitude keep whatever was passed in.
                if (locationId.isNotEmpty()) {
                    keyType = ""
                    keyId = locationId
                    keyLat = ""
                    keyLon = ""
                } else if (propertyId.isNotEmpty()) {
                    keyType = propertyId
                    keyId = locationId
                    keyLat = ""
                    keyLon = ""
                }
            }

            // Range markers are stripped from the price bounds. For example, ">5000000" becomes
            // "5000000" and "<100000" becomes "100000". Each side is only checked for its own
            // marker.
            var upMaxPrice = maxPrice
            if (maxPrice.contains(">")) {
                upMaxPrice = maxPrice.replace(">", "")
            }
            var upMinPrice = minPrice
            if (minPrice.contains("<")) {
                upMinPrice = minPrice.replace("<", "")
            }

            // A maxBuild of "0" is replaced by the same literal getMaximum returns, so the request
            // always carries an upper bound; minBuild is sent exactly as received.
            var upMaximum = maxBuild
            if (maxBuild == "0") {
                upMaximum = "200000000000000"
            }

            val jsonObject = JSONObject()
            // If any put throws JSONException, the remaining keys are skipped, the stack trace is
            // printed, and the partly filled object is still returned.
            try {
                jsonObject.put("env", env)
                jsonObject.put("property", property_name)
                jsonObject.put("location", locationName)
                jsonObject.put("orSearch", orSearch)
                jsonObject.put("areaIds", areaIds)
                jsonObject.put("propertyType", propertyType)
                jsonObject.put("priceRange", priceRange)
                jsonObject.put("minPrice", upMinPrice)
                jsonObject.put("maxPrice", upMaxPrice)
                jsonObject.put("bedroom", bedroom)
                jsonObject.put("bedroomCount", bedroomCount)
                jsonObject.put("bath", bath)
                jsonObject.put("propertySize", propertySize)
                jsonObject.put("minBuild", minBuild)
                jsonObject.put("maxBuild", upMaximum)
                jsonObject.put("carPark", carPark)
                jsonObject.put("tenure", tenure)
                jsonObject.put("searckKeywords", keywords)
                jsonObject.put("furnishing", furnishing)
                jsonObject.put("listingType", listingType)
                jsonObject.put("section", section)
                jsonObject.put("limit", limit)
                jsonObject.put("startIndex", startIndex)
                jsonObject.put("sortType", sortType)
                jsonObject.put("property_id", keyType)
                jsonObject.put("location_id", keyId)
                jsonObject.put("latitude", keyLat)
                jsonObject.put("longitude", keyLon)
                jsonObject.put("searchType", searchType)
                jsonObject.put("radius", radius)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            if (AppCore.isDebugMode) {
                Log.d("Orrin", " Orrin $jsonObject")
            }

            // Controlled by a developer preference. The dialog shows the raw minPrice and
            // maxPrice, before marker stripping, alongside the resolved ids, coordinates and
            // search type, so its prices can differ from the ones sent.
            if (CoreUtils.getDeveloperPreference(activity, "show_dialog")) {
                DialogUtils.singleButtonDialog(
                    activity, "Query: ", "propertyType:" + propertyType + " " + "\n"
                            + "minPrice:" + minPrice + "\n" + "maxPrice:" + maxPrice + "\n"
                            + "bedroom:" + bedroomCount + "\n" + "bathroom:" + bath + "\n"
                            + "listingType:" + listingType + "\n" + "section:" + section + "\n"
                            + "propertyId:" + keyType + "\n" + "locationId:" + keyId + "\n"
                            + "latitude:" + keyLat + "\n" + "longitude:" + keyLon + "\n"
                            + "searchType:" + searchType + "\n" + "radius:" + radius, 0
                )
            }
            return jsonObject.toString()
        }

        /**
         * Builds the structured search query for sale listings.
         */
        fun getBuySearchQuery(
            activity: Activity,
            orSearch: Boolean,
            searchTerm: String?,
            bedroom: String?,
            bath: Double,
            carPark: Int,
            tenure: String?,
            propertyType: String?,   //category
            searckKeywords: String?, //description

            location: String?,
            areaIds: String?,
            priceRange: String?, //price_total
            propertySize: String?, //size

            section: Int
        ): String {
            // Opens an (and env:'...' group that every later clause is appended into; the final
            // ")" closes it. The environment is read from the app's private shared preferences
            // named after the package, falling back to "beta".
            var query = "(and env:'" + activity.getSharedPreferences(activity.packageName, 0).getString("AWS_ENV", "beta") + "' "
            // Names are crossed here: locationName holds searchTerm and property holds location.
            // Both use !!, so null throws. Apostrophes are backslash-escaped so a value like
            // O'Neil stays inside its quotes.
            var locationName = searchTerm!!
            if (locationName.contains("'")) {
                locationName = locationName.replace("'", "\\'")
            }
            var property = location!!
            if (property.contains("'")) {
                property = property.replace("'", "\\'")
            }
            // In or mode a single term is matched against both property_name and locations_name.
            // For example, searchTerm "Vista" alone yields (or field=property_name 'Vista'
            // locations_name:'Vista'). areaIds is not used in this mode.
            if (orSearch) {
                if (locationName.isNullOrEmpty() && property.isNullOrEmpty()) {
                    //nothing
                } else if (!locationName.isNullOrEmpty() && !property.isNullOrEmpty()) {
                    query += "(or field=property_name '$locationName' locations_name:'$property')"
                } else if (!locationName.isNullOrEmpty()) {
                    query += "(or field=property_name '$locationName' locations_name:'$locationName')"
                } else if (!property.isNullOrEmpty()) {
                    query += "(or field=property_name '$property' locations_name:'$property')"
                }
            } else {
                // In and mode each term becomes its own field clause inside the outer group; only
                // here is areaIds appended, unquoted, so the caller must pass it already
                // formatted.
                if (!locationName.isNullOrEmpty() && !property.isNullOrEmpty()) {
                    query += " field=property_name '$locationName' locations_name:'$property'"
                } else {
                    if (!locationName.isNullOrEmpty()) {
                        query += " property_name:'$locationName'"
                    }
                    if (!property.isNullOrEmpty()) {
                        query += " locations_name:'$property'"
                    }
                }
                if (!areaIds.isNullOrEmpty()) {
                    query += " locations:$areaIds"
                }
            }

            // "residential" and "commercial", in any letter case, are matched against
            // category_search; any other type goes to category. The value keeps the caller's
            // casing.
            if (!propertyType.isNullOrEmpty()) {
                query += when (propertyType.toLowerCase()) {
                    "residential", "commercial" -> " category_search:'$propertyType'"
                    else -> " category:'$propertyType'"
                }

            }
            // priceRange is inserted verbatim, so it must already be a fragment such as
            // getBudget's "['100000','500000']".
            if (!priceRange.isNullOrEmpty()) {
                query += " price_total:$priceRange"
            }

            // Expects the getBedroom format, and "0" is treated as no filter. "3-Bedroom" becomes
            // layout:['3-Bedroom','6+ Bedroom'], while "6+-Bedroom" becomes the single value '6+
            // Bedroom' with a space.
            if (!bedroom.isNullOrEmpty() && bedroom != "0") {
                query += if (bedroom == "6+-Bedroom") {
                    " layout:'6+ Bedroom'"
                } else {
                    " layout:['$bedroom','6+ Bedroom']"
                }
            }
            // bath is truncated to Int before formatting, so 2.5 becomes 2 and yields
            // bath:['2','8'].
            if (bath != 0.0) {
                query += " bath:" + getBathroom(bath.toInt())
            }
            if (!propertySize.isNullOrEmpty()) {
                query += " size:$propertySize"
            }
            if (!tenure.isNullOrEmpty()) {
                query += " tenure:'$tenure'"
            }

            // When both keywords and car park are set, they share one or-clause.
            if (!searckKeywords.isNullOrEmpty() && carPark != 0) {
                // Keywords are escaped here rather than at the top, because only searchTerm and
                // location went through the earlier escaping.
                query += " (or description:'" + searckKeywords.replace("'", "\\'") + "' " + AwsUtils.getCarparkOr(carPark) + ")"
            } else {
                if (!searckKeywords.isNullOrEmpty()) {
                    query += " description:'" + searckKeywords.replace("'", "\\'") + "'"
                }
                if (carPark != 0) {
                    query += " (or " + AwsUtils.getCarparkOr(carPark) + ")"
                }
            }
            //completion_date
            val year = Calendar.getInstance().get(Calendar.YEAR)
            val month = (Calendar.getInstance().get(Calendar.MONTH) + 1).toString().padStart(2, '0')
            val day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString().padStart(2, '0')

            // Section 1 keeps listings completing today or later, with the range left open at the
            // upper end. Section 2 keeps those completing from 0000-01-01 up to today. Section 3
            // adds auction:'1' with no date limit. Any other value adds no clause.
            when (section) {
                1 -> {
                    query += " (and (range field=completion_date ['$year-$month-${day}T00:00:00Z',}))"
                }
                2 -> {
                    query += " (and (range field=completion_date ['0000-01-01T00:00:00.000Z','$year-$month-${day}T00:00:00Z']))"
                }
                3 -> {//auction only
                    query += " auction:'1'"
                }
                else -> {

                }
            }
            // Every buy query ends with the For Sale filter, then the closing parenthesis of the
            // env group.
            query += " listing:'For Sale'"
            query += ")"

            Timber.d("Buy Query $query")

            return query
        }

        fun getRentSearchQuery(
            activity: Activity,
            orSearch: Boolean,
            searchTerm: String?,
            bedroom: String?,
            bath: Double,
            carPark: Int,
            tenure: String?,
            propertyType: String?,
            furnishing: String?,
            location: String?,
            areaIds: String?,
            priceRange: String?,
            propertySize: String?
        ): String {
            // Follows the same structure as getBuySearchQuery, with these differences: no keyword
            // clause and no section or completion-date clause, an added furnishing filter, and a
            // closing listing:'For Rent'.
            var env =
                "(and env:'" + activity.getSharedPreferences(activity.packageName, 0).getString("AWS_ENV", "beta") + "' "
            var locationName = searchTerm!!
            if (locationName.contains("'")) {
                locationName = locationName.replace("'", "\\'")
            }
            var property = location!!
            if (property.contains("'")) {
                property = property.replace("'", "\\'")
            }
            if (orSearch) {
                if (locationName.isNullOrEmpty() && property.isNullOrEmpty()) {
                    //nothing
                } else if (!locationName.isNullOrEmpty() && !property.isNullOrEmpty()) {
                    env += "(or field=property_name '$locationName' locations_name:'$property')"
                } else if (!locationName.isNullOrEmpty()) {
                    env += "(or field=property_name '$locationName' locations_name:'$locationName')"
                } else if (!property.isNullOrEmpty()) {
                    env += "(or field=property_name '$property' locations_name:'$property')"
                }
            } else {
                if (!locationName.isNullOrEmpty() && !property.isNullOrEmpty()) {
                    env += " field=property_name '$locationName' locations_name:'$property'"
                } else {
                    if (!locationName.isNullOrEmpty()) {
                        env += " property_name:'$locationName'"
                    }
                    if (!property.isNullOrEmpty()) {
                        env += " locations_name:'$property'"
                    }
                }
                if (!areaIds.isNullOrEmpty()) {
                    env += "locations:$areaIds"
                }
            }

            if (!propertyType.isNullOrEmpty()) {
                env += when (propertyType.toLowerCase()) {
                    "residential", "commercial" -> " category_search:'$propertyType'"
                    else -> " category:'$propertyType'"
                }
            }

            if (!priceRange.isNullOrEmpty()) {
                env += " price_total:$priceRange"
            }
            // Unlike the buy query, a bedroom of "0" is not skipped here; only null or empty omits
            // the layout clause, which is what getBedroom(0) returns.
            if (!bedroom.isNullOrEmpty()) {
                env += if (bedroom == "6+-Bedroom") {
                    " layout:'6+ Bedroom'"
                } else {
                    " layout:['$bedroom','6+ Bedroom']"
                }
            }
            if (bath != 0.0) {
                env += " bath:" + getBathroom(bath.toInt())
            }
            if (!propertySize.isNullOrEmpty()) {
                env += " size:$propertySize"
            }
            // The car park condition from AwsUtils.getCarparkOr always forms its own or-group
            // here, since there is no keyword clause to share it with.
            if (carPark != 0) {
                env += " (or " + AwsUtils.getCarparkOr(carPark) + ")"
            }
            if (!tenure.isNullOrEmpty()) {
                env += " tenure:'$tenure'"
            }
            if (!furnishing.isNullOrEmpty()) {
                //furnishing
                env += " furnishing:'$furnishing'"
            }
            // Every rent query ends with the For Rent filter, then the closing parenthesis of the
            // env group.
            env += " listing:'For Rent'"
            env += ")"

            Timber.d("Rent Query $env")

            return env
        }


        /**
         * Produces the bedroom labels the query builders test against. 0 gives "", meaning no
         * filter; 6 gives "6+-Bedroom"; any other count, for example 3, gives "3-Bedroom".
         */
        fun getBedroom(bed: Int): String {
            return if (bed == 0) {
                ""
            } else {
                if (bed == 6) {
                    "$bed+-Bedroom"
                } else {
                    "$bed-Bedroom"
                }
            }
        }

        /**
         * Produces the bath fragment. 0 gives "", 8 gives the single value "'8'", and any other
         * count, for example 3, gives "['3','8']", pairing the count with 8.
         */
        fun getBathroom(bath: Int): String {
            return if (bath == 0) {
                ""
            } else {
                if (bath == 8) {
                    "'$bath'"
                } else {
                    "['$bath','8']"
                }
            }
        }

        /**
         * Builds the quoted price range fragment from string bounds, where "0" means unset.
         * ("0","0") gives "". ("100000","500000") gives "['100000','500000']". ("0",">5000000")
         * gives "['0','" plus the getMaximum literal plus "']". ("100000","0") also takes the
         * getMaximum literal as the top.
         */
        fun getBudget(minimum: String, maximum: String): String {
            return when {
                minimum == "0" && maximum == "0" -> //zero
                    ""
                minimum != "0" && maximum != "0" -> //both is not equals 0
                    if (maximum.contains(">")) {
                        "['$minimum','" + getMaximum() + "']"
                    } else {
                        "['$minimum','$maximum']"
                    }
                minimum == "0" -> //minimum is 0 && maximum not 0
                    if (maximum.contains(">")) {
                        "['0','" + getMaximum() + "']"
                    } else {
                        "['0','$maximum']"
                    }
                else -> //minimum not 0 && maximum is 0
                    "['$minimum','" + getMaximum() + "']"
            }
        }


        /**
         * Has the same cases as getBudget but returns bare values in a list: an empty list when
         * both are "0", otherwise [minimum, maximum]. A "0" minimum stays "0", and a "0" or
         * ">"-marked maximum becomes the upper-bound literal. Example: ("0",">5000000") gives
         * ["0","200000000000000"].
         */
        fun getPropertyPrice(minimum: String, maximum: String): ArrayList<String> {
            var budgetRange = ArrayList<String>()
            when {
                minimum == "0" && maximum == "0" -> //zero
                    return budgetRange
                minimum != "0" && maximum != "0" -> { //both is not equals 0
                    if (maximum.contains(">")) {
                        budgetRange.add(minimum)
                        budgetRange.add("200000000000000")
                    } else {
                        budgetRange.add(minimum)
                        budgetRange.add(maximum)
                    }
                    return budgetRange
                }
                minimum == "0" -> //minimum is 0 && maximum not 0
                {
                    if (maximum.contains(">")) {
                        budgetRange.add("0")
                        budgetRange.add("200000000000000")
                    } else {
                        budgetRange.add("0")
                        budgetRange.add(maximum)
                    }
                    return budgetRange
                }
                else -> {
                    budgetRange.add(minimum)
                    budgetRange.add("200000000000000")
                }
            }

            return budgetRange
        }

        /**
         * Gives exactly the same lists as getPropertyPrice for the same inputs. Here the branches
         * fall through to the single return at the end instead of returning early.
         */
        fun getPropertySize(minimum: String, maximum: String): ArrayList<String> {

            var budgetRange = ArrayList<String>()
            when {
                minimum == "0" && maximum == "0" -> //zero
                    return budgetRange
                minimum != "0" && maximum != "0" -> //both is not equals 0
                    if (maximum.contains(">")) {
                        budgetRange.add(minimum)
                        budgetRange.add("200000000000000")
                    } else {
                        budgetRange.add(minimum)
                        budgetRange.add(maximum)
                    }

                minimum == "0" -> //minimum is 0 && maximum not 0
                    if (maximum.contains(">")) {
                        budgetRange.add("0")
                        budgetRange.add("200000000000000")
                    } else {
                        budgetRange.add("0")
                        budgetRange.add(maximum)
                    }

                else -> {
                    budgetRange.add(minimum)
                    budgetRange.add("200000000000000")
                }
            }

            return budgetRange
        }

        /**
         * Mirrors getBudget case by case for built-up area. For example, ("500","0") gives
         * "['500','" plus the getMaximum literal plus "']", and ("0","0") gives "", so the caller
         * can omit the filter.
         */
        fun getBuidUpArea(minimum: String, maximum: String): String {
            return when {
                minimum == "0" && maximum == "0" -> //zero
                    ""
                minimum != "0" && maximum != "0" -> //both is not equals 0
                    if (maximum.contains(">")) {
                        "['$minimum','" + getMaximum() + "']"
                    } else {
                        "['$minimum','$maximum']"
                    }
                minimum == "0" -> //minimum is 0 && maximum not 0
                    if (maximum.contains(">")) {
                        "['0','" + getMaximum() + "']"
                    } else {
                        "['0','$maximum']"
                    }
                else -> //minimum not 0 && maximum is 0
                    "['$minimum','" + getMaximum() + "']"
            }
        }

        /**
         * The shared upper-bound literal. The same digits are also written out directly in
         * generateJsonParser, getPropertyPrice and getPropertySize, so changing this method alone
         * does not change those.
         */
        private fun getMaximum(): String {
            return "200000000000000"
        }
    }
}
