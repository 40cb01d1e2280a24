/*
 * Builds fixed, in-memory sample lists for the app's list and map screens. Each companion function
 * creates a fresh ArrayList on every call. It fills the list either with blank models or with one
 * populated model wrapped again and again in a view model. Nothing is cached or shared between
 * calls, but within one list every wrapper is handed the same model reference. Two functions take
 * an Activity only to read label strings from resources. The item counts are fixed by the number
 * of add calls, for example seven property rows or eleven news rows, and no function reads input
 * that could change them.
 */
package com.beltenor.buysellrent.utils

import android.app.Activity

import com.google.android.gms.maps.model.LatLng
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.model.BookMarkedThumbnail
import com.beltenor.buysellrent.model.DetailNearByModel
import com.beltenor.buysellrent.model.MyAppointmentsThumbnail
import com.beltenor.buysellrent.model.NearbyModel
import com.beltenor.buysellrent.model.NewsModel
import com.beltenor.buysellrent.model.PropertyThumbnail
import com.beltenor.buysellrent.model.RoomThumbnail
import com.beltenor.buysellrent.model.ShortStayThumbnail
import com.beltenor.buysellrent.viewmodel.BookMarkedThumbnailViewModel
import com.beltenor.buysellrent.viewmodel.MyAppointmentThumbnailViewModel
import com.beltenor.buysellrent.viewmodel.NearbyLocationViewModel
import com.beltenor.buysellrent.viewmodel.NewsStoriesThumbnailViewModel
import com.beltenor.buysellrent.viewmodel.PropertyThumbnailViewModel
import com.beltenor.buysellrent.viewmodel.RoomListingViewModel
import com.beltenor.buysellrent.viewmodel.ShortTermListingViewModel

import java.util.ArrayList

/**
 * Holds no state; every function sits in the companion object, so callers use
 * DummyUtils.generateX() without creating an instance.
 */
class DummyUtils {

    companion object {
        /**
         * Returns seven PropertyThumbnail objects, each a separate instance built from the same
         * seven blank positional string arguments.
         */
        fun generateDummyProperties() : ArrayList<PropertyThumbnail> {
            val dummyList = arrayListOf<PropertyThumbnail>()
            dummyList.add(PropertyThumbnail("", "", "", "", "", "", ""))
            dummyList.add(PropertyThumbnail("", "", "", "", "", "", ""))
            dummyList.add(PropertyThumbnail("", "", "", "", "", "", ""))
            dummyList.add(PropertyThumbnail("", "", "", "", "", "", ""))
            dummyList.add(PropertyThumbnail("", "", "", "", "", "", ""))
            dummyList.add(PropertyThumbnail("", "", "", "", "", "", ""))
            dummyList.add(PropertyThumbnail("", "", "", "", "", "", ""))
            return dummyList
        }

        fun generateDummyNewProperties() : ArrayList<PropertyThumbnailViewModel> {
            // One populated model is built once and reused for every row; the same image URL is
            // passed in both the second and the last positions.
            val model = PropertyThumbnail("1",
                "http://images.example/uat/wp-content/uploads/1994/04/94635426.jpg",
                "Saphhire Stone", "1,58,000", "", "Petaling Jaya, Selangor",
                "http://images.example/uat/wp-content/uploads/1994/04/94635426.jpg")
            // Seven wrappers are added over one model reference, so the list shows seven identical
            // rows.
            val dummyList = arrayListOf<PropertyThumbnailViewModel>()
            dummyList.add(PropertyThumbnailViewModel(model))
            dummyList.add(PropertyThumbnailViewModel(model))
            dummyList.add(PropertyThumbnailViewModel(model))
            dummyList.add(PropertyThumbnailViewModel(model))
            dummyList.add(PropertyThumbnailViewModel(model))
            dummyList.add(PropertyThumbnailViewModel(model))
            dummyList.add(PropertyThumbnailViewModel(model))
            return dummyList
        }

        fun generateDummyRoomRentalList() : ArrayList<RoomListingViewModel> {
            val roomList = arrayListOf<RoomListingViewModel>()
            // RoomThumbnail takes a long positional list that mixes strings, an Int, a Boolean,
            // two Doubles and a list of strings; with no argument names, the order must match its
            // constructor exactly.
            val model = RoomThumbnail("1","http://images.example/uat/wp-content/uploads/1994/04/94635426.jpg",
                "Five Stones", "RM 1500/Month", "PJ",
                "1", "1", "1", "500", 1, "", "", "","",
                false, "https://s3.amazonaws.com/fixd-wordpress-cdn/wp-content/uploads/2018/04/Picture-of-person.png",
                "Alex", "010000000000", "Sample Agency", "hello", "none",
                0.0, 0.0, arrayListOf("bye", "bye"), "2019-08-31 20:00:00")
            return roomList
        }

        fun generateDummyShortTermStayList() : ArrayList<ShortTermListingViewModel> {
            val shortStayList = arrayListOf<ShortTermListingViewModel>()
            // Same positional shape as the room model above, with a different price text;
            // positions must follow the ShortStayThumbnail constructor.
            val model = ShortStayThumbnail("1","http://images.example/uat/wp-content/uploads/1994/04/94635426.jpg",
                "Five Stones", "RM 500/Night", "PJ",
                "1", "1", "1", "500", 1, "", "", "","",
                false, "https://s3.amazonaws.com/fixd-wordpress-cdn/wp-content/uploads/2018/04/Picture-of-person.png",
                "Alex", "010000000000", "Sample Agency", "hello", "none",
                0.0, 0.0, arrayListOf("bye", "bye"), "2019-08-31 20:00:00")
            // Five wrappers over one shared model reference.
            shortStayList.add(ShortTermListingViewModel(model))
            shortStayList.add(ShortTermListingViewModel(model))
            shortStayList.add(ShortTermListingViewModel(model))
            shortStayList.add(ShortTermListingViewModel(model))
            shortStayList.add(ShortTermListingViewModel(model))
            return shortStayList
        }

        fun generateNews() : ArrayList<NewsStoriesThumbnailViewModel> {
            val dummyList = arrayListOf<NewsStoriesThumbnailViewModel>()
            // Named arguments are used here, so the call keeps working if NewsModel reorders its
            // parameters, but not if any of them is renamed.
            val model = NewsModel(id = "1",
                image = "https://news.example/~/media/online/2018/11/13/19/53/20181113t185757z_1_lynxnpeeac1m6_rtroptp_4_britaineu.ashx/?w=620&h=413&crop=1&hash=D03DB1C8B07EFDD40B571B4DE8D7376E30154E04",
                title = "Acme Realty to launch new app",
                subTitle = "Petaling Jaya, Selangor")
            // Eleven wrappers over one shared model, so every news row is identical.
            dummyList.add(NewsStoriesThumbnailViewModel(model))
            dummyList.add(NewsStoriesThumbnailViewModel(model))
            dummyList.add(NewsStoriesThumbnailViewModel(model))
            dummyList.add(NewsStoriesThumbnailViewModel(model))
            dummyList.add(NewsStoriesThumbnailViewModel(model))
            dummyList.add(NewsStoriesThumbnailViewModel(model))
            dummyList.add(NewsStoriesThumbnailViewModel(model))
            dummyList.add(NewsStoriesThumbnailViewModel(model))
            dummyList.add(NewsStoriesThumbnailViewModel(model))
            dummyList.add(NewsStoriesThumbnailViewModel(model))
            dummyList.add(NewsStoriesThumbnailViewModel(model))
            return dummyList
        }

        /**
         * Returns raw NewsModel objects rather than view models: eight separate instances built
         * from four blank positional strings.
         */
        fun generateStories() : ArrayList<NewsModel> {
            val dummyList = arrayListOf<NewsModel>()
            dummyList.add(NewsModel("", "", "", ""))
            dummyList.add(NewsModel("", "", "", ""))
            dummyList.add(NewsModel("", "", "", ""))
            dummyList.add(NewsModel("", "", "", ""))
            dummyList.add(NewsModel("", "", "", ""))
            dummyList.add(NewsModel("", "", "", ""))
            dummyList.add(NewsModel("", "", "", ""))
            dummyList.add(NewsModel("", "", "", ""))
            return dummyList
        }

        /**
         * Seven categories, with ids running from 1 to 7, each pairing a drawable with a label
         * resolved through activity.getString; the Activity is used only for resources and is not
         * kept.
         */
        fun generateDummyNearby(activity: Activity): ArrayList<NearbyLocationViewModel> {
            val dummyList = arrayListOf<NearbyLocationViewModel>()
            dummyList.add(NearbyLocationViewModel(
                NearbyModel(1, R.drawable.ic_mrt,activity.getString(R.string.mrt_stations),"1 MRT station Nearby")))
            dummyList.add(NearbyLocationViewModel(
                NearbyModel(2, R.drawable.ic_bus,activity.getString(R.string.bus_stations),"1 MRT station Nearby")))
            dummyList.add(NearbyLocationViewModel(
                NearbyModel(3, R.drawable.ic_school,activity.getString(R.string.schools),"1 MRT station Nearby")))
            dummyList.add(NearbyLocationViewModel(
                NearbyModel(4, R.drawable.ic_supermarket,
                    activity.getString(R.string.supermarkets),"1 MRT station Nearby")))
            dummyList.add(NearbyLocationViewModel(
                NearbyModel(5, R.drawable.ic_clinic,activity.getString(R.string.clinics),"1 MRT station Nearby")))
            dummyList.add(NearbyLocationViewModel(
                NearbyModel(6, R.drawable.ic_bank_atm, activity.getString(R.string.banks),"1 MRT station Nearby")))
            dummyList.add(
                NearbyLocationViewModel(NearbyModel(
                    7, R.drawable.ic_bank_atm, activity.getString(R.string.atms),"1 MRT station Nearby")))
            return dummyList
        }

        /**
         * Builds six map entries from DetailNearByModel instead of NearbyModel, so
         * NearbyLocationViewModel accepts both model types; each entry has a coloured pin drawable
         * and a fixed LatLng given as latitude, then longitude.
         */
        fun generateDummyDetailsNearBy(activity: Activity): ArrayList<NearbyLocationViewModel> {
            val dummyList = arrayListOf<NearbyLocationViewModel>()
            dummyList.add(NearbyLocationViewModel(
                DetailNearByModel(1, R.drawable.ic_location_red,activity.getString(R.string.mrt_stations),
                    LatLng(3.1279, 101.5945))))

            dummyList.add(NearbyLocationViewModel(
                DetailNearByModel(2, R.drawable.ic_location_red,activity.getString(R.string.bus_stations),
                    LatLng(3.0846519, 101.5876995))))

            dummyList.add(NearbyLocationViewModel(
                DetailNearByModel(3, R.drawable.ic_location_green,activity.getString(R.string.schools),
                    LatLng(3.0846619, 101.5876995))))

            dummyList.add(NearbyLocationViewModel(
                DetailNearByModel(4, R.drawable.ic_location_blue,activity.getString(R.string.supermarkets),
                    LatLng(3.084455, 101.6218802))))

            dummyList.add(NearbyLocationViewModel(
                DetailNearByModel(5, R.drawable.ic_location_pink,activity.getString(R.string.clinics),
                    LatLng(3.0844772, 101.6322989))))

            dummyList.add(NearbyLocationViewModel(
                DetailNearByModel(6, R.drawable.ic_location_red, activity.getString(R.string.banks),
                    LatLng(3.0758202, 101.5597986))))
            return dummyList
        }

        fun generateDummyBookMarked(): ArrayList<BookMarkedThumbnailViewModel> {
            val dummyList = arrayListOf<BookMarkedThumbnailViewModel>()
            // Only id, imageUrl, title and price are set by name; any other BookMarkedThumbnail
            // parameters take their default values.
            val model = BookMarkedThumbnail(id = "1",
                imageUrl = "http://images.example/uat/wp-content/uploads/1994/04/94635426.jpg",
                title = "Saphhire Stone", price = "1,58,000")
            // Seven wrappers over one shared model reference.
            dummyList.add(BookMarkedThumbnailViewModel(model))
            dummyList.add(BookMarkedThumbnailViewModel(model))
            dummyList.add(BookMarkedThumbnailViewModel(model))
            dummyList.add(BookMarkedThumbnailViewModel(model))
            dummyList.add(BookMarkedThumbnailViewModel(model))
            dummyList.add(BookMarkedThumbnailViewModel(model))
            dummyList.add(BookMarkedThumbnailViewModel(model))
            return dummyList
        }

        fun generateDummyMyAppointments(): ArrayList<MyAppointmentThumbnailViewModel> {
            val dummyList = arrayListOf<MyAppointmentThumbnailViewModel>()
            // The date and time are passed as plain display strings, not as parsed date values.
            val model = MyAppointmentsThumbnail(appId = "1",
                appImage = "http://images.example/uat/wp-content/uploads/1994/04/94635426.jpg",
                appPersonName = "Sam", appPersonAvatar = "https://s3.amazonaws.com/fixd-wordpress-cdn/wp-content/uploads/2018/04/Picture-of-person.png",
                appPropertyName = "SomePro", appPropertyPrice = "23,000,000", appPropertyDate = "10 April", appPropertyTime = "12:00")
            // Seven wrappers over one shared model reference.
            dummyList.add(MyAppointmentThumbnailViewModel(model))
            dummyList.add(MyAppointmentThumbnailViewModel(model))
            dummyList.add(MyAppointmentThumbnailViewModel(model))
            dummyList.add(MyAppointmentThumbnailViewModel(model))
            dummyList.add(MyAppointmentThumbnailViewModel(model))
            dummyList.add(MyAppointmentThumbnailViewModel(model))
            dummyList.add(MyAppointmentThumbnailViewModel(model))
            return dummyList
        }
    }

}
