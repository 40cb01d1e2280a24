/*
 * Flattens a room rental details response into plain fields for a details screen. The response
 * constructor copies each value from the response's data block when it is present. getImageLists
 * then turns the stored photo gallery into a list of image URL strings. The no-argument
 * constructor leaves every field at its empty or zero default.
 */
package com.beltenor.buysellrent.viewmodel

import androidx.lifecycle.ViewModel

import com.beltenor.starcore.models.roomrental.details.Data
import com.beltenor.starcore.models.roomrental.details.Facility
import com.beltenor.starcore.models.roomrental.details.PhotoGallery
import com.beltenor.starcore.models.roomrental.details.RoomDetailsResponse

import java.util.ArrayList

import kotlin.collections.emptyList

class RoomDetailsViewModel : ViewModel {

    var bookmarked: Boolean = false
    var publishAt : String = ""
    var userName : String = ""
    var views = 0
    var title : String = ""
    var userJoinedDate : String = ""
    var rental: String = ""
    var roomType : String = ""
    var shareType : String = ""
    var preference : String = ""
    var accommodations : String = ""
    /**
     * Both lists start empty rather than null, so getImageLists and readers of facilities need no
     * null check when no data arrived.
     */
    var facilities : List<Facility> = listOf()
    var description : String = ""
    var mImageLists : List<PhotoGallery> = emptyList()
    var roomLocation : String = ""
    var roomLat: String = ""
    var roomLong: String = ""
    var roomLocationWithParent: String = ""
    var id: Int = 0
    var coverPhoto: String = ""
    var userId: Int = 0


    constructor()

    /**
     * A null data payload leaves every field at its default. views, bookmarked and preference are
     * never set here, so they always keep their defaults after this constructor.
     */
    constructor(roomDetailsResponse: RoomDetailsResponse){

        val data: Data? = roomDetailsResponse.data
        if (data != null) {
            id = data.id
            coverPhoto = data.coverPhoto
            title = data.title
            rental = data.rental
            roomType = data.roomType
            roomLat = data.roomLat
            roomLong = data.roomLng
            userName = data.userName
            userJoinedDate = data.userJoinedDate
            // The gallery list from the response is stored as it is, and getImageLists reads it
            // later when it is called.
            mImageLists = data.photoGallery
            description = data.description
            userId = data.userId
            publishAt = data.publishAt
            roomLocation = data.roomLocation
            roomLocationWithParent = data.roomLocationWithParent
            shareType = data.shareType
            accommodations = data.accomodations
            facilities = data.facilities
        }

    }

    /**
     * Builds a fresh list on each call, holding one image string per gallery entry in gallery
     * order. For example, three gallery entries give three URLs. With no data, the result is
     * empty.
     */
    fun getImageLists() : ArrayList<String>{

        var mImageUrl : ArrayList<String> = ArrayList()

        var propertyImageList = mImageLists

        for (imageList in propertyImageList){
            mImageUrl.add(imageList.image)
        }

        return mImageUrl
    }


}
