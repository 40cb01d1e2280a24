package com.beltenor.starcore.models.roomrental.details

/**
 * Element of Data.relatedRooms. No screen reads these, so it maps no keys and Gson skips whatever
 * each object holds.
 */
class RelatedRoom
