package com.beltenor.starcore.models.common.propertydetails

/**
 * Holder for the location object of buyproperty.Result and rentproperty.Result. No screen reads it, so it maps no keys and Gson skips
 * whatever the object holds.
 */
class Location
