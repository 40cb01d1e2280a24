/*
 * Defines the server base addresses and endpoint paths the app calls, plus helpers that store and
 * read the chosen environment. Most endpoint constants are relative paths that get appended to a
 * base URL, while the Directions entry is a full address. Every helper opens the same private
 * SharedPreferences file, named after the app package, and uses separate string keys for the
 * active base URL, the AWS_ENV value and one override each for live, beta and staging. Each getter
 * returns a hard-coded fallback until the matching save has run.
 */
package com.beltenor.starcore.utils.constants

import android.content.Context

class HttpConstants {
    companion object {
        /**
         * A var, unlike the const entries, so any code can reassign it for the whole process;
         * nothing here loads it from or writes it to preferences, so it can differ from what
         * getBaseURL returns.
         */
        var BASE_URL = "http://portal.vendor.example/api/"
        const val BASE_URL_LIVE = "https://app-cms.listings.example/api/"
        const val BASE_URL_STAGING = "https://portal.vendor.example/api/"
        const val BASE_URL_BETA = "https://beta-app-cms.listings.example/api/"
        /**
         * Base for the Places requests; URL_GOOGLE_NEARBY is relative, so it is appended to this
         * host.
         */
        const val BASE_URL_GOOGLE_PLACES = "https://maps.googleapis.com/"


        var maps = false

        const val URL_DASHBOARD = "dashboard/home"
        const val URL_DASHBOARD_TEST = "dashboardv2/home"
        const val URL_UPLOAD_SIGNATURE = "rental/upload_signature"
        const val URL_REVIEW_KEY_TERMS = "rental/review_key_terms"
        const val URL_CONTRACT_SUMMARY = "rental/tenancy_contract_summary"
        const val URL_GET_CONTRACT = "rental/get_room_contract"
        const val URL_KYC_UPLOAD_VIDEO = "user_kyc/upload_video"
        const val URL_KYC_GET_VIDEO = "user_kyc/get_user_kyc"
        const val URL_KYC_UPLOAD_PHOTO = "user_kyc/upload_photo"
        const val URL_KYC_CODE_GENERATE = "user_kyc/generate_verification_code"
        const val URL_KYC_USER_DETAILS = "user_kyc/user_details"
        /**
         * Holds the same path as URL_KYC_USER_DETAILS, but the two are separate constants, so
         * editing one leaves the other unchanged.
         */
        const val URL_OWNER_KYC_USER_DETAILS = "user_kyc/user_details"
        const val VCPASS: String = "VCPASS_PLACEHOLDER"
        const val URL_SMS_GENERATE: String = "external/generate_sms_pin"
        const val URL_SMS_VALIDATE: String = "external/validate_sms_pin"
        const val URL_LOGIN: String = "user/login"
        const val URL_LOGOUT: String = "user/logout"
        const val URL_BOOKMARK_IDS: String = "bookmark/get-ids"
        const val URL_BOOKMARK_CLASSIFIED: String = "bookmark/property"
        const val URL_BOOKMARK_NEWPROPERTY: String = "bookmark/new-property"
        const val URL_ARTICLES_CLASSIFIED: String = "search/related_articles"
        const val URL_ARTICLES_NEW_PROPERTY: String = "search/related_articles_newprop"
        const val URL_REGISTRATION: String = "user/register"
        const val URL_RESET_PASSWORD: String = "user/forgot_password"
        const val URL_COUNTRY_LIST = "nationalities"
        const val URL_ADD_TOKEN = "notification/add_token"
        const val URL_GET_PROFILE = "user/profile"
        const val URL_UPDATE_SETTINGS = "user/update_settings"
        const val URL_GET_SETTINGS = "user/get_settings"
        /**
         * Shares its exact path with URL_GET_PROFILE; changing one constant does not change the
         * other.
         */
        const val URL_UPDATE_PROFILE_DATA = "user/profile"
        const val URL_UPDATE_PASSWORD = "api/updatePassword.php"
        const val URL_ALERT_TYPES = "setting/alert_types"
        const val URL_BASE_CONFIG = "setting/base_config"
        const val URL_GET_FILTER_STATES = "search/states"
        const val URL_GET_FILTER_TYPE_TENURE = "search/filter"
        const val URL_GET_FILTER_AREA_BY_STATE = "search/areas"
        const val URL_GET_KEYWORDS_LOCATION = "search/location"
        const val URL_GET_FILTER_AREA_BY_COORDINATE = "search/coordinates"
        const val URL_ENQUIRE_NOW = "enquiry/create"
        const val URL_PROPERTY_DETAILS = "search/classifieds"
        const val URL_RELATED_PROPERTY = "search/relatedClassified"
        const val URL_SEARCH = "aws/classified"

        const val URL_GENERATE_SEARCH = "aws/generate_aws_query"
        const val URL_NEW_SEARCH = "aws/classified_with_params"
        const val URL_GET_PREFERENCES = "rental/get_preferences"
        const val URL_ROOM_RENTAL_SEARCH = "rental/room_search"
        const val URL_ROOM_RENTAL_DETAILS = "rental/room_details"
        const val URL_SAVE_SEARCH = "bookmark/search"
        const val URL_NEARBY_SEARCH = "search/nearby"
        const val URL_REPORT_CLASSIFIED = "external/report_classified"
        const val URL_CHAT_EMAIL: String = "chat/chat_noti"
        const val URL_CHAT_ERROR_EMAIL = "chat/chat_alert"
        const val URL_GET_ROOM_TYPES = "rental/get_room_types"
        const val URL_NEW_PROPERTY = "search/newproperty"
        const val URL_NEW_PROPERTY_DETAILS = "search/propertyDetail"
        const val URL_NEW_PROPERTY_RELATED = "search/relatedProperty"
        const val URL_ABOUT_PROPERTY = "search/aboutproperty"
        const val URL_ABOUT_AGENT = "search/aboutagent"
        const val URL_FEATURED_LISTING = "search/featuredListing"
        const val URL_SAVE_HISTORY = "search/bookmark_search_history"
        const val URL_CREATE_APPOINTMENT = "appointment/create"
        const val URL_GET_APPOINTMENT = "appointment/get"
        const val URL_GET_APPOINTMENT_BY_CHAT = "appointment/get_by_chat"

        const val URL_ADD_CHAT_GROUP: String = "chat/insertUser"
        const val URL_GET_CHAT_GROUP: String = "chat/get_groupChat"
        const val URL_GET_CHAT_INFO: String = "chat/groupChat_info"

        const val URL_ACCEPT_APPOINTMENT = "appointment/accept"
        const val URL_DECLINE_APPOINTMENT = "appointment/decline"
        const val URL_DIRECT_CHECK_IN = "appointment/check_in"
        const val URL_APPOINTMENT_CHECK_IN = "appointment/check_in_by_appointment"
        const val URL_GET_ACCOMMODATIONS = "rental/get_accomodations"
        const val URL_VERIFY_MOBILE_NO = "user/verify-mobile-no"
        /**
         * A complete address, unlike the relative paths around it, so it does not depend on any
         * base URL or stored environment.
         */
        const val URL_GOOGLE_DIRECTION = "https://maps.googleapis.com/maps/api/directions/json"
        const val URL_GOOGLE_NEARBY = "maps/api/place/nearbysearch/json"
        const val URL_SMART_CONTENT = "dashboard/smartContent"
        const val URL_SMART_CONTENT_SEARCH = "search/smartContent"

        /**
         * Returns the saved active base URL, or the live address when BASE_URL has never been
         * written, as on a fresh install; typed nullable because getString is.
         */
        fun getBaseURL(context: Context) : String? {
            val sharepreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            return sharepreferences.getString("BASE_URL", "https://app-cms.listings.example/api/")
        }

        /**
         * apply() updates the in-memory preferences at once and writes to disk in the background,
         * so a getBaseURL call right after already sees the new value.
         */
        fun saveBaseURL(baseUrl: String, context: Context) {
            val sharepreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            sharepreferences.edit().putString("BASE_URL", baseUrl).apply()
        }
        /**
         * Writes the base URL and then the AWS_ENV value as two separate apply() edits, so the
         * pair is not stored in one atomic step.
         */
        fun saveBaseURL(baseUrl: String, context: Context, baseUrlAws:String) {
            val sharepreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            sharepreferences.edit().putString("BASE_URL", baseUrl).apply()
            setAwsEnv(baseUrlAws,context)
        }
        /**
         * Whatever the parameter name suggests, the value is stored under the AWS_ENV key that
         * getAwsEnv reads.
         */
        fun setAwsEnv(livebaseUrl: String, context: Context) {
            val sharepreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            sharepreferences.edit().putString("AWS_ENV", livebaseUrl).apply()
        }
        /**
         * Returns production when AWS_ENV has never been saved.
         */
        fun getAwsEnv(context: Context) : String? {
            val sharepreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            return sharepreferences.getString("AWS_ENV", "production")
        }
        /**
         * Stores a live override under its own key; the active BASE_URL entry that getBaseURL
         * reads stays as it was.
         */
        fun saveLiveBaseURL(livebaseUrl: String, context: Context) {
            val sharepreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            sharepreferences.edit().putString("BASE_URL_LIVE", livebaseUrl).apply()
        }
        /**
         * Like saveLiveBaseURL, this writes only its own beta key.
         */
        fun saveBetaBaseURL(betabaseUrl: String, context: Context) {
            val sharepreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            sharepreferences.edit().putString("BASE_URL_BETA", betabaseUrl).apply()
        }
        /**
         * Like saveLiveBaseURL, this writes only its own staging key and leaves the active entry
         * alone.
         */
        fun saveStagingBaseURL(stagingbaseUrl: String, context: Context) {
            val sharepreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            sharepreferences.edit().putString("BASE_URL_STAGING", stagingbaseUrl).apply()
        }
        /**
         * The fallback is a string literal equal to BASE_URL_LIVE rather than the constant itself,
         * so editing the constant does not change this default.
         */
        fun getLiveBaseURL(context: Context) : String? {
            val sharepreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            return sharepreferences.getString("BASE_URL_LIVE", "https://app-cms.listings.example/api/")
        }

        /**
         * The fallback repeats the BASE_URL_BETA text as a literal, so the two must be kept in
         * step by hand.
         */
        fun getBetaBaseURL(context: Context) : String? {
            val sharepreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            return sharepreferences.getString("BASE_URL_BETA", "https://beta-app-cms.listings.example/api/")
        }

        /**
         * The fallback repeats the BASE_URL_STAGING text as a literal, so the two must be kept in
         * step by hand.
         */
        fun getStagingBaseURL(context: Context) : String? {
            val sharepreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            return sharepreferences.getString("BASE_URL_STAGING", "https://portal.vendor.example/api/")
        }


    }
}
