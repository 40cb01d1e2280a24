package com.beltenor.starcore.models.common

/**
 * Element of buyproperty.Result.featuredContent. No screen reads it, so it maps no keys and Gson
 * skips whatever the object holds.
 */
class NewsNContentItem
