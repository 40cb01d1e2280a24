/*
 * Names the preference keys for the saved login state, user profile and a few property-detail
 * values.
 */
package com.beltenor.starcore.utils.constants

class PrefConstants {
    companion object {
        const val SOCIAL = "social"
        const val SOCIAL_ID = "social_id"
        const val LOGIN_STATUS = "isLoggedIn"
        /**
         * The stored string is token_id, so a lookup under user_id would miss this entry.
         */
        const val USER_ID = "token_id"
        const val FIRST_NAME = "first_name"
        const val LAST_NAME = "last_name"
        const val NAME = "fullName"
        const val PROFILE_IMAGE = "profileImage"
        const val USERNAME = "userName"
        const val EMAIL = "userEmail"
        const val MOBILE = "mobileNo"
        const val TOKEN = "token"


        const val NEW_PROPERTY_DETAILS_PROP_ID = "new_property_details_propId"
        const val NEW_PROPERTY_DEVELOPER_LOGO = "new_property_developer_logo"
        const val NOTIFICATION = "notification"
        const val AGENT_ID = "agentID"

        const val PROPERTY_DETAILS_PROPERTY_PRICE = "property_details_property_price"
        const val PROPERTY_DETAILS_PROP_ID = "property_details_prop_id"


    }
}
