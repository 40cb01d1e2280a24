/*
 * Holds the display fields of one room search result, copied from a `Data` record, and also serves
 * as the owner of a LiveData list of such items. The second constructor copies the record and then
 * derives `mRoomPackage` from the view count. `getPackageType` turns that package name into a
 * `RoomSearchUtils` code. The nested binding adapter loads image URLs into `ImageView`s with
 * Glide.
 */
package com.beltenor.buysellrent.viewmodel

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.utils.RoomSearchUtils
import com.beltenor.starcore.models.roomrental.searchresult.Data

class RoomListingViewModel : ViewModel {

    // region variables
    var mLat: Double = 0.0
    var mLong: Double = 0.0
    var mRental: String = ""
    var mRoomType: String = ""
    var mTitle: String = ""
    var mPreferences: String = ""
    var mAccommodations: String = ""
    var mRoomLocation: String = ""
    var mRoomLocationFull: String = ""
    var mCoverPhoto: String = ""
    var mUseName: String = ""
    var mUseJoinedDate: String = ""
    var mPublishedAt: String = ""
    var mViews: String = ""
    /**
     * Stays "DELUXE" for items built with the no-argument constructor, so `getPackageType` returns
     * `ROOM_TYPE_DELUXE` for them.
     */
    var mRoomPackage: String = "DELUXE"
    /**
     * Publishes the list of item view models; it is only filled through
     * `getNewPropertiesMutableList`.
     */
    var roomResultsList = MutableLiveData<ArrayList<RoomListingViewModel>>()
    var redShoutout: String = ""
    var redShoutoutColor: String = ""
    var greenShoutout: String = ""
    var greenShoutoutColor: String = ""
    var mId: Int = 0
    var mBookmarked: Int = 0
    var mUserId: Int = 0
    // endregion

    // region constructors
    constructor() : super()

    constructor(roomSearchResult: Data) : super() {
        this.mId = roomSearchResult.id
        this.mLat = roomSearchResult.lat
        this.mLong = roomSearchResult.lng
        this.mAccommodations = roomSearchResult.accomodations
        this.mBookmarked = roomSearchResult.bookmarked
        this.mCoverPhoto = roomSearchResult.coverPhoto
        this.mPreferences = roomSearchResult.preference
        this.mPublishedAt = roomSearchResult.publishAt
        this.mRental = roomSearchResult.rental
        this.mRoomPackage = roomSearchResult.roomPackage
        this.mRoomLocation = roomSearchResult.roomLocation
        this.mRoomLocationFull = roomSearchResult.roomLocationWithParent
        this.mUserId = roomSearchResult.userId
        this.mUseName = roomSearchResult.userName
        this.mUseJoinedDate = roomSearchResult.userJoinedDate
        this.mRoomType = roomSearchResult.roomType
        // The view count is kept as text for display; the numeric value is still used below to
        // pick the package.
        this.mViews = roomSearchResult.views.toString()
        this.mTitle = roomSearchResult.title

        // The ranges share their end points, and a later check overwrites an earlier one. So 10
        // views gives "BASIC", 20 and 40 give "STANDARD", and 41 gives "PREMIUM". Only a negative
        // count keeps the `roomPackage` copied from the record.
        if (roomSearchResult.views in 0..10) {
            this.mRoomPackage = "DELUXE"
        }
        if (roomSearchResult.views in 10..20) {
            this.mRoomPackage = "BASIC"
        }
        if (roomSearchResult.views in 20..40) {
            this.mRoomPackage = "STANDARD"
        }
        if (roomSearchResult.views > 40) {
            this.mRoomPackage = "PREMIUM"
        }
    }
    // endregion

    fun getNewPropertiesMutableList(list: ArrayList<RoomListingViewModel>): MutableLiveData<ArrayList<RoomListingViewModel>> {
        // Assigning `value` directly must happen on the main thread. Each call returns the same
        // LiveData instance, so observers attached once receive every new list.
        roomResultsList.value = list
        return roomResultsList
    }

    /**
     * None of the four shoutout getters is filled by either constructor, so they return empty
     * strings unless a caller assigns the fields.
     */
    fun getRedShoutOut(): String {
        return redShoutout
    }

    fun getRedShoutOutColor(): String {
        return redShoutoutColor
    }

    fun getGreenShoutOut(): String {
        return greenShoutout
    }

    fun getGreenShoutOutColor(): String {
        return greenShoutoutColor
    }

    fun getPackageType(): Int {
        return when (mRoomPackage) {
            "DELUXE" -> RoomSearchUtils.ROOM_TYPE_DELUXE
            "BASIC" -> RoomSearchUtils.ROOM_TYPE_BASIC
            "STANDARD" -> RoomSearchUtils.ROOM_TYPE_STANDARD
            "PREMIUM" -> RoomSearchUtils.ROOM_TYPE_PREMIUM
            else -> 1
        }
    }

    object RoomListingBindingAdapter {
        /**
         * Handles any `android:src` binding given a String; the placeholder shows while loading
         * and on failure, and `dontAnimate` skips the fade-in.
         */
        @BindingAdapter("android:src")
        @JvmStatic
        fun setImageUrl(iv: ImageView, url: String) {
            Glide.with(iv.context)
                .load(url)
                .apply(
                    RequestOptions()
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .dontAnimate()
                )
                .into(iv)
        }
    }
}
