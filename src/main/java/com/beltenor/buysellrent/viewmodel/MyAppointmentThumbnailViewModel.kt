/*
 * Holds the display fields of one appointment thumbnail, copied as strings from a
 * MyAppointmentsThumbnail model. The same class also serves as a holder for a list of thumbnails
 * published through LiveData. The no-argument constructor leaves every field as an empty string,
 * so such an instance suits the list-holder role. The model constructor fills a single item.
 * Calling getMyAppointmentList replaces the stored list and pushes it to observers.
 */
package com.beltenor.buysellrent.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.beltenor.buysellrent.model.MyAppointmentsThumbnail

class MyAppointmentThumbnailViewModel : ViewModel {
    var myAppointmentId: String = ""
    var myAppointmentImage: String = ""
    var myAppointmentPersonName: String = ""
    var myAppointemtPersonAvatar: String = ""
    var myAppointmentPropertyName: String = ""
    var myAppointmentPropertyPrice: String = ""
    var myAppointmentDate: String = ""
    var myAppointemtTime: String = ""
    /**
     * Observers receive a list only after getMyAppointmentList sets a value here, and setting
     * value must happen on the main thread.
     */
    var myAppointmentListMutable: MutableLiveData<ArrayList<MyAppointmentThumbnailViewModel>> =
        MutableLiveData()
    var myAppointmentList: ArrayList<MyAppointmentThumbnailViewModel> = arrayListOf()

    constructor()
    constructor(thumbnailAppointment: MyAppointmentsThumbnail) {
        this.myAppointemtPersonAvatar = thumbnailAppointment.myAppointemtPersonAvatar
        this.myAppointemtTime = thumbnailAppointment.myAppointemtTime
        this.myAppointmentDate = thumbnailAppointment.myAppointmentDate
        this.myAppointmentId = thumbnailAppointment.myAppointmentId
        this.myAppointmentImage = thumbnailAppointment.myAppointmentImage
        this.myAppointmentPersonName = thumbnailAppointment.myAppointmentPersonName
        this.myAppointmentPropertyPrice = thumbnailAppointment.myAppointmentPropertyPrice
        this.myAppointmentPropertyName = thumbnailAppointment.myAppointmentPropertyName
    }


    fun getAppointmentImageUrl(): String {

        return myAppointmentImage
    }

    fun getPersonAvatarUrl(): String {
        return myAppointemtPersonAvatar
    }

    /**
     * Stores the caller's list by reference rather than copying it, so later changes to that list
     * show in myAppointmentList without a new emission. Every call returns the same LiveData
     * object.
     */
    fun getMyAppointmentList(list: ArrayList<MyAppointmentThumbnailViewModel>): MutableLiveData<ArrayList<MyAppointmentThumbnailViewModel>> {
        myAppointmentList = list
        myAppointmentListMutable.value = myAppointmentList
        return myAppointmentListMutable
    }
}
