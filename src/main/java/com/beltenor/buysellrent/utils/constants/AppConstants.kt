/*
 * String keys and integer codes are gathered as compile-time constants on a companion object so
 * that screens can refer to one shared value instead of retyping literals. They fall into groups:
 * request codes, profile modes, keys for the previous buy, rent and keyword search values, and
 * bundle keys for property, smart-item and floor-image details. A value only has meaning within
 * its own group, and the same number appears in more than one group.
 */
package com.beltenor.buysellrent.utils.constants

class AppConstants {

    companion object {

        const val STATIC_PASSWORD = "YOUR_STATIC_PASSWORD"

        //paper bookmark

        const val PAPER_BOOKMARK_ID = "bookmarkid"

        /**
         * The three request codes 2, 1 and 101 are distinct from each other. PROFILE_VIEW and
         * PROFILE_SETTING reuse 1 and 2 as a separate pair of values.
         */
        const val ACCOMMODATIONS_REQUEST_CODE = 2

        const val PREFERENCES_REQUEST_CODE = 1
        const val PROFILE_VIEW = 1
        const val PROFILE_SETTING = 2

        const val PREFERENCE_PREVIOUS_BUY_TYPE = "buytypeprevioussearch"
        const val PREFERENCE_PREVIOUS_BUY_MIN_BUDGET = "buyminprevioussearch"
        const val PREFERENCE_PREVIOUS_BUY_MAX_BUDGET = "buymaxprevioussearch"

        const val PREFERENCE_PREVIOUS_RENT_TYPE = "renttypeprevioussearch"
        const val PREFERENCE_PREVIOUS_RENT_MIN_BUDGET = "rentminprevioussearch"
        const val PREFERENCE_PREVIOUS_RENT_MAX_BUDGET = "rentmaxprevioussearch"

        const val BUNDLE_PROPERTY_TOTAL = "PropTotal"
        const val BUNDLE_PROPERTY_TOTAL_AUCTION = "PropTotalAuction"
        const val BUNDLE_PROPERTY_TOTAL_NEW = "PropTotalNew"
        const val BUNDLE_PROPERTY_TOTAL_SUB_SALE = "PropTotalSubSale"
        const val BUNDLE_BUY_SELECTED_TAB = "BuyTab"
        const val BUNDLE_BUY_SEARCH_TAB = "SearchTab"
        /**
         * These two are plain val, not const, so they are not compile-time constants and cannot be
         * used where one is required, such as an annotation argument.
         */
        val SELECTED_OPTION = "SelectedOption"
        val OPTION_PICKER = "OptionPicker"
        const val NEW_PROPERTY_TOTAL = "newpropertytotal"
        /**
         * The login and register markers are strings, so they must be compared with string
         * equality against "1" and "2", not with integers.
         */
        const val AUTH_IS_LOGIN = "1"
        const val AUTH_IS_REGISTER = "2"

        const val OVERVIEW_INFO = "overviewinfo"

        const val PROFILE_GO = "profile_go"

        const val RENT_KEY_LIST = "rent_key_word"
        const val RENT_PREF_LIST = "rent_pref_list"
        const val RENT_ACCO_LIST = "rent_acco_list"

        const val SHORT_ACCO_LIST = "short_acco_list"
        const val SHORT_UNIT_LIST = "short_unit_type"

        const val MAX_MONTHS_SALES_TRANSACTIONS = 6

        const val PREFERENCE_KEYWORDS_SEARCH = "keywordssearch"

        const val STAR_VC = ""

        const val BUNDLE_PROPERTY_RENT = "isrent"

        const val LOCATION_PERMISSION_REQUEST_CODE = 101

        const val BUNDLE_PROPERTY_ID = "PropID"

        const val BUNDLE_PROPERTY_IMAGE = "PropImage"

        const val BUNDLE_SMART_ID = "smartId"

        const val BUNDLE_SMART_IMAGE = "smartImage"

        const val BUNDLE_SMART_TITLE = "smartTitle"

        const val BUNDLE_SMART_URL = "smartUrl"

        const val BUNDLE_SMART_DATE = "smartDate"

        const val BUNDLE_SMART_AUTHOR = "smartAuthor"

        const val BUNDLE_SMART_CONTENT = "smartContent"

        const val BUNDLE_FLOOR_IMAGE_URL = "floorUrl"
    }

}
