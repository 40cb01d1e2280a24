/*
 * Holds one appointment's id, image, person name, avatar, property name, price, date and time as
 * strings, each copied once from the constructor into a mutable property.
 */
package com.beltenor.buysellrent.model

class MyAppointmentsThumbnail(
    appId: String,
    appImage: String,
    appPersonName: String,
    appPersonAvatar: String,
    appPropertyName: String,
    appPropertyPrice: String,
    appPropertyDate: String,
    appPropertyTime: String,
) {

    var myAppointmentId: String = ""
    var myAppointmentImage: String = ""
    var myAppointmentPersonName: String = ""
    var myAppointemtPersonAvatar: String = ""
    var myAppointmentPropertyName: String = ""
    var myAppointmentPropertyPrice: String = ""
    var myAppointmentDate: String = ""
    var myAppointemtTime: String = ""

    /**
     * The assignments do not follow the parameter order, but each field still gets its matching
     * argument. For example, appPropertyTime goes to myAppointemtTime and appPropertyDate goes to
     * myAppointmentDate.
     */
    init {
        myAppointmentId = appId
        myAppointemtPersonAvatar = appPersonAvatar
        myAppointemtTime = appPropertyTime
        myAppointmentDate = appPropertyDate
        myAppointmentImage = appImage
        myAppointmentPersonName = appPersonName
        myAppointmentPropertyName = appPropertyName
        myAppointmentPropertyPrice = appPropertyPrice
    }
}
