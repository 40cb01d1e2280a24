/*
 * Key strings for passing property, agent, venue and keyword details, shared so that sender and
 * receiver use the same literal.
 */
package com.beltenor.buysellrent.utils.constants

class BundleConstants {

    companion object {
        const val PROPERTY_NAME="propertyname"
        const val PROPERTY_ID = "propertyId"
        const val AGENT_ID = "agentid"
        const val AGENT_IMAGE = "agentimage"
        const val AGENT_NAME = "agentname"
        const val VENUE = "venue"

        const val BUNDLE_SMART_CONTENT_KEYWORD = "smartkeyword"
    }
}
