/*
 * Keeps one Keywords record stored with Paper under the key "keywordssearch" and turns it into
 * autocomplete rows for a FilterMaterialSearchView. autoCompletePresenterParser loads that record
 * into the companion field searchKeywords. It then passes every location, property, LRT/MRT
 * station and school from a server response through keywordCategorize, which adds a row to the
 * view and appends the keyword to the matching list, and finally writes the record back.
 * setSearchViews, checkIfWordExists, addHistoryWord and clearSearchIndex each read the stored
 * record into a local copy, so they see only what was last written, not the companion field.
 * History entries come from addHistoryWord and survive clearSearchIndex, which empties every other
 * list.
 */
package com.beltenor.buysellrent.utils.parser

import android.app.Activity
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.model.keywords.KeywordValues
import com.beltenor.buysellrent.model.keywords.Keywords
import com.beltenor.buysellrent.view.custom.searchview.FilterMaterialSearchView
import com.beltenor.buysellrent.view.custom.searchview.model.AutoCompleteSearchType
import com.beltenor.buysellrent.view.custom.searchview.model.Filter
import com.beltenor.buysellrent.view.custom.searchview.model.Section
import com.beltenor.starcore.models.keywords.LocationKeywordsResponse
import io.paperdb.Paper
import timber.log.Timber

class AutoCompleteParser{

    /**
     * All state and behaviour live in the companion object, so callers use the class name and
     * never create an instance.
     */
    companion object {

        /**
         * Working record filled by keywordCategorize. Only autoCompletePresenterParser resets and
         * loads it, so calling keywordCategorize on its own appends to whatever this field last
         * held.
         */
        private var searchKeywords: Keywords = Keywords()

        fun autoCompletePresenterParser(activity: Activity, keywords: LocationKeywordsResponse, cast:  FilterMaterialSearchView) {
            // Reset first so that a failed or empty read below starts from a blank record instead
            // of the previous call's data.
            searchKeywords = Keywords()


            try {
                // The loaded record is extended, not replaced, so each call appends its keywords
                // after those already saved unless clearSearchIndex emptied the lists first. A
                // read error is swallowed and leaves the blank record.
                val readKeywords = Paper.book().read("keywordssearch") as Keywords?

                if (readKeywords != null) {
                    searchKeywords = readKeywords
                }

            }catch (e: Exception){

            }

            // The !! operators throw if the response lacks data, a list or an item. In that case
            // the final write is never reached and nothing new is saved.
            keywords.data!!.location!!.forEach {
                // Locations go to section 2 with the parent as subtitle when it is present,
                // otherwise with an empty subtitle. Their coordinates are fixed at "0.0" and the
                // id travels as locationId.
                if (!it!!.parent.isNullOrEmpty()) {
                    keywordCategorize(activity, 2, it.area!!, it.parent!!, "", "0.0", "0.0", cast,  it.id.toString(), "")
                } else {
                    keywordCategorize(activity, 2, it.area!!, "", "", "0.0", "0.0", cast,  it.id.toString(), "")
                }

            }

            // Properties go to section 3 with area as subtitle and category kept, and their id is
            // passed as propertyId rather than locationId.
            keywords.data!!.properties!!.forEach {
                keywordCategorize(activity, 3, it!!.name!!, it!!.area!!, it!!.category!!, "0.0", "0.0", cast, "", it.id.toString())

            }

            // LRT/MRT stations (section 4) and schools (section 5) keep their own lat/lng strings
            // and use the state as subtitle, but carry no ids.
            keywords.data!!.lrtOrmrt!!.forEach {
                keywordCategorize(activity, 4, it!!.name!!, it!!.locationState!!, "", it.lat!!, it.lng!!, cast, "", "")

            }


            keywords.data!!.schools!!.forEach {
                keywordCategorize(activity, 5, it!!.name!!, it!!.locationState!!, "", it.lat!!, it.lng!!, cast, "", "")

            }


            // Persist the grown record so setSearchViews and the other readers see it.
            Paper.book().write("keywordssearch", searchKeywords)
        }

        /**
         * Rebuilds the view's rows from the stored record in a fixed order. First come current
         * location and search-by-map, then up to five history rows, then locations, property
         * names, LRT/MRT and schools, and finally a fallback block when few results exist.
         */
        fun setSearchViews(activity: Activity, cast: FilterMaterialSearchView, searchByOptions: Boolean) {

            val historyHeader = Section("History")
            val locationHeader = Section("Location")
            val propertiesHeader = Section("Property Names")
            val trainHeader = Section("LRT/MRT")
            val schools = Section("Schools")


            // This local copy shadows the companion field. A missing record makes the non-null
            // cast throw, which is caught and leaves the copy empty.
            var searchKeywords = Keywords()
            //search view items
            try {
                val readKeywords = Paper.book().read("keywordssearch") as Keywords
                searchKeywords = readKeywords
            }catch (e: Exception){

            }

            // Schools are counted together with areas, so 3 areas and 4 schools give 7, which
            // falls below the threshold of 10 checked at the end.
            val locationNResults = searchKeywords.areas.size + searchKeywords.schools.size
            val districNResults = searchKeywords.district.size
            val propertiesNResults = searchKeywords.properties.size
            val trainNResults = searchKeywords.train.size

            val currentLocationItem = getCurrentLocationFilter(activity)

            // When searchByOptions is false, current location and search-by-map appear only while
            // the query is empty. When it is true, they always appear.
            if(!searchByOptions) {
                if(cast.query.isEmpty()) {
                    cast.addFilter(currentLocationItem)
                    searchByOptions(activity, cast)
                }
            }else{
                cast.addFilter(currentLocationItem)
                searchByOptions(activity, cast)
            }

            if(searchKeywords.history.size != 0) {
                cast.addSection(historyHeader)
                var historyNowShowing = 0
                val historyNames = ArrayList<String?>()
                // Show at most five distinct history entries, newest first
                for (keywords in searchKeywords.history.reversed()) {
                    if(historyNowShowing == 5){
                        break
                    }

                    // Titles are matched exactly. For example, history [A, B, A, C] is walked as
                    // C, A, B, A and shows C, A, B.
                    if(!historyNames.contains(keywords.title)) {
                        historyNames.add(keywords.title)
                        val lat = if(keywords.latitude.isNullOrEmpty()) {
                            0.0
                        }else{
                            keywords.latitude.toDouble()
                        }
                        val lng = if(keywords.longitude.isNullOrEmpty()) {
                            0.0
                        }else{
                            keywords.longitude.toDouble()
                        }

                        cast.addFilter(
                            Filter(1,
                                keywords.title, keywords.subTitle, keywords.category, 0, R.drawable.ic_history_blue_autocomplete,
                                activity.resources.getColor(R.color.transparent), AutoCompleteSearchType.HISTORY, keywords.areaIds, keywords.propertyTerm, keywords.locationTerm, lat, lng, keywords.locationId, keywords.propertyId
                            )
                        )

                        historyNowShowing++
                    }
                }


            }



            // Show List
            if(searchKeywords.areas.size != 0) {


                cast.addSection(locationHeader)

                for (keywords in searchKeywords.areas) {
                    cast.addFilter(Filter(1, keywords.title, keywords.subTitle, keywords.category, 0, R.drawable.ic_pin_blue_autocomplete,
                        activity.resources.getColor(R.color.transparent), AutoCompleteSearchType.LOCATION, keywords.latitude.toDouble(), keywords.longitude.toDouble(), keywords.locationId, keywords.propertyId))
                }

            }

            if(searchKeywords.properties.size != 0) {

                cast.addSection(propertiesHeader)
                for (keywords in searchKeywords.properties) {
                    cast.addFilter(Filter(1, keywords.title, keywords.subTitle, keywords.category, 0, R.drawable.ic_home_blue_autocomplete,  activity.resources.getColor(R.color.transparent), AutoCompleteSearchType.PROPERTY, keywords.latitude.toDouble(), keywords.longitude.toDouble(), keywords.locationId, keywords.propertyId))
                }

            }

            if(searchKeywords.train.size != 0) {
                cast.addSection(trainHeader)
                for (keywords in searchKeywords.train) {
                    cast.addFilter(Filter(1, keywords.title, keywords.subTitle, keywords.category, 0, R.drawable.ic_train_blue_autocomplete, activity.resources.getColor(R.color.transparent), AutoCompleteSearchType.TRAIN, keywords.latitude.toDouble(), keywords.longitude.toDouble()))
                }

            }

            if(searchKeywords.schools.size != 0) {
                cast.addSection(schools)
                for (keywords in searchKeywords.schools) {
                    cast.addFilter(Filter(1, keywords.title, keywords.subTitle, keywords.category, 0, R.drawable.ic_school_blue_autocomplete, activity.resources.getColor(R.color.transparent), AutoCompleteSearchType.SCHOOLS, keywords.latitude.toDouble(), keywords.longitude.toDouble()))
                }

            }

            // The fallback rows (search by Google map plus current location) appear only when
            // three things hold: fewer than 10 areas plus schools are stored, searchByOptions is
            // false, and the query is not empty.
            if(locationNResults < 10) {
                if(!searchByOptions) {
                    if(cast.query.isNotEmpty()) {
                        Timber.d(" Dana $locationNResults")


                        cast.addSection(
                            Section(activity.getString(R.string.less_search_results))
                        )

                        cast.addFilter(
                            Filter(1, activity.getString(R.string.search_by_google_map), "", "", 0,
                                R.drawable.ic_pin_blue_autocomplete,  activity.resources.getColor(
                                    R.color.transparent), AutoCompleteSearchType.SEARCHOPTIONS,
                                    0.0, 0.0,"", "")
                        )
                        cast.addFilter(getCurrentLocationFilter(activity))
                    }

                }
            }

        }

        /**
         * Used for both the top row and the fallback block, with zero coordinates and empty ids.
         */
        fun getCurrentLocationFilter(activity: Activity): Filter {
            return Filter(1, activity.getString(R.string.current_location), "", "", 0, R.drawable.ic_gps_blue_autocomplete,  activity.resources.getColor(R.color.transparent), AutoCompleteSearchType.CURRERNTLOCATION, 0.0, 0.0,"", "")
        }

        /*
        * Return Search option values as per string
         */
        fun getSelectedSearchByOptions(activity: Activity, name: String): Int {

            // Both map names return 2, and any unmatched name returns 0. The name is compared with
            // the localized resource strings, so it must come from the same resources.
            if(name == activity.getString(R.string.search_by_google_map)) {
                return 2
            }else if(name == activity.getString(R.string.title_search_by_area)){
                return 1

            }else if(name == activity.getString(R.string.title_search_by_map)){
                return 2
            }else if(name == activity.getString(R.string.title_search_by_lrt_mrts)){
                return 3
            }else if(name == activity.getString(R.string.title_search_by_schools)){
                return 4
            }else if(name == activity.getString(R.string.title_search_by_property_names)){
                return 5
            }
            return 0

        }

        /**
         * Adds only the search-by-map row under the SEARCHOPTIONS type.
         */
        private fun searchByOptions(activity: Activity, cast: FilterMaterialSearchView){
            val searchByOptions = Section("Search by Options")

            cast.addFilter(
                Filter(1, activity.getString(R.string.title_search_by_map), "", "", 0, R.drawable.ic_pin_blue_autocomplete,
                    activity.resources.getColor(R.color.transparent), AutoCompleteSearchType.SEARCHOPTIONS,
                    0.0, 0.0,"", "")
            )

        }

        /**
         * Every keyword immediately adds a pin row to the view, whatever its section, and is then
         * appended to the list for that section in the companion record. A section number outside
         * 1 to 5 still adds the row but stores nothing.
         */
        fun keywordCategorize(activity: Activity, section: Int, keyword: String, subTitle: String, category: String, latitude: String, longitude: String,
                              cast: FilterMaterialSearchView, locationId: String, propertyId: String){

            cast.addFilter(Filter(1, keyword, subTitle, category, 0, R.drawable.ic_pin_blue_autocomplete, activity.resources.getColor(R.color.transparent)))

            when (section) {
                1 -> {
                    searchKeywords.district.add(KeywordValues(keyword, subTitle, category, latitude, longitude, locationId, propertyId, false))
                }
                2 -> {
                    searchKeywords.areas.add(KeywordValues(keyword, subTitle, category, latitude, longitude, locationId,  propertyId, false))
                }
                3 -> {
                    searchKeywords.properties.add(KeywordValues(keyword, subTitle, category, latitude, longitude,locationId,  propertyId, false))
                }
                4 -> {
                    // Train and school values use the shorter constructor ending in true, so they
                    // hold no location or property id.
                    searchKeywords.train.add(KeywordValues(keyword, subTitle, category, latitude, longitude, true))
                }
                5 -> {
                    searchKeywords.schools.add(KeywordValues(keyword, subTitle, category, latitude, longitude, true))
                }
            }
        }



        /**
         * Checks for a case-insensitive exact match in history, areas, district and properties;
         * trains and schools are not searched. A null title throws from the !! operator.
         */
        fun checkIfWordExists(toCheck: String): Boolean{

            var searchKeywords = Keywords()
            //search view items
            try {
                val readKeywords = Paper.book().read("keywordssearch") as Keywords
                searchKeywords = readKeywords
            }catch (e: Exception){

            }

            for (keyword in searchKeywords.history) {
                if (keyword.title!!.toLowerCase() == toCheck.toLowerCase()) {
                    return true
                }
            }

            for (keyword in searchKeywords.areas) {
                if (keyword.title!!.toLowerCase() == toCheck.toLowerCase()) {
                    return true
                }
            }

            for (keyword in searchKeywords.district) {
                if (keyword.title!!.toLowerCase() == toCheck.toLowerCase()) {
                    return true
                }
            }

            for (keyword in searchKeywords.properties) {
                if (keyword.title!!.toLowerCase() == toCheck.toLowerCase()) {
                    return true
                }
            }

            return false

        }

        fun addHistoryWord(title: String, propertyTerm: String, locationTerm: String, areaIds: String, propertyId: String, locationId: String, latitude: String, longitude: String){

            // These literal English titles are never recorded. The comparison is case-sensitive
            // and does not use string resources.
            if(title == "Current Location" || title == "Search By Map" || title == "Search by Google Map"){
                return
            }
            var searchKeywords = Keywords()


            //search view items
            try {
                val readKeywords = Paper.book().read("keywordssearch") as Keywords
                if (readKeywords != null) {
                    searchKeywords  = readKeywords
                }
            }catch (e: Exception){
                e.printStackTrace()
            }

            // An existing entry with the exactly equal title blocks the add. The older entry
            // therefore keeps its place in the newest-first order used by setSearchViews.
            var add = true
            // The entry is flagged as a search-by-options search only when both the property term
            // and the location term are non-empty.
            val searchByOptions = propertyTerm.isNotEmpty() && locationTerm.isNotEmpty()



            for(item in searchKeywords.history.reversed()){
                if(item.title == title){
                    add = false
                }
            }

            if(add){
                searchKeywords.history.add(
                    KeywordValues(title,
                        "", "", searchByOptions, areaIds, propertyTerm, locationTerm, latitude, longitude, locationId, propertyId)
                )

            }

            // The record is written back even when nothing was added.
            Paper.book().write("keywordssearch", searchKeywords)

        }

        /**
         * Empties every list except history, so recent searches survive while the next
         * autoCompletePresenterParser call refills the rest from an empty state.
         */
        fun clearSearchIndex(){
            var searchKeywords = Keywords()
            //search view items
            try {
                val readKeywords = Paper.book().read("keywordssearch") as Keywords
                searchKeywords = readKeywords
            }catch (e: Exception){

            }
            searchKeywords.properties.clear()
            searchKeywords.district.clear()
            searchKeywords.areas.clear()
            searchKeywords.train.clear()
            searchKeywords.schools.clear()
            Paper.book().write("keywordssearch", searchKeywords)
        }

    }
}
