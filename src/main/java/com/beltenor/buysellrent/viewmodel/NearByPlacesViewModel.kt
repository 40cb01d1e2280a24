/*
 * Splits a nearby-search response into one list per amenity kind and publishes the ATM list
 * through LiveData. The response constructor copies every element of the seven amenity lists into
 * the matching fields. getNearByAtms appends a further ATM list onto mAtms and emits it, and
 * getAtmSize reports how many ATMs have been collected so far. ATMs are never deduplicated, so
 * passing the same amenities that built the instance doubles them.
 */
package com.beltenor.buysellrent.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.beltenor.starcore.models.nearbysearch.Atm
import com.beltenor.starcore.models.nearbysearch.Bank
import com.beltenor.starcore.models.nearbysearch.BusStation
import com.beltenor.starcore.models.nearbysearch.Hospital
import com.beltenor.starcore.models.nearbysearch.NearBySearchResponse
import com.beltenor.starcore.models.nearbysearch.NearbyAmenities
import com.beltenor.starcore.models.nearbysearch.Restaurant
import com.beltenor.starcore.models.nearbysearch.School
import com.beltenor.starcore.models.nearbysearch.TrainStation

class NearByPlacesViewModel : ViewModel {

    var mBusStations: ArrayList<BusStation> = arrayListOf()
    var mAtms: ArrayList<Atm> = arrayListOf()
    var mBanks: ArrayList<Bank> = arrayListOf()
    var mHospitals: ArrayList<Hospital> = arrayListOf()
    var mRestaurants: ArrayList<Restaurant> = arrayListOf()
    var mSchools: ArrayList<School> = arrayListOf()
    var mTrainStations: ArrayList<TrainStation> = arrayListOf()


    var nearByPlacesMutable: MutableLiveData<ArrayList<Atm>> =
        MutableLiveData()

    var nearByAtms: ArrayList<Atm> = arrayListOf()


    constructor() { }

    /**
     * Reads nearByPlaces.data.nearbyAmenities and iterates each list with no null checks. An empty
     * list simply leaves its field empty.
     */
    constructor(nearByPlaces: NearBySearchResponse) {

        var nearbyAmenity: NearbyAmenities

        nearbyAmenity = nearByPlaces.data.nearbyAmenities

        for(atm: Atm in nearbyAmenity.atms){
            mAtms.add(atm)
        }

        for(bank: Bank in nearbyAmenity.banks){
            mBanks.add(bank)
        }

        for(station: BusStation in nearbyAmenity.busStations){
            mBusStations.add(station)
        }

        for(hospital: Hospital in nearbyAmenity.hospitals){
            mHospitals.add(hospital)
        }

        for(restaurant: Restaurant in nearbyAmenity.restaurants){
            mRestaurants.add(restaurant)
        }

        for(school: School in nearbyAmenity.schools){
            mSchools.add(school)
        }

        for(station: TrainStation in nearbyAmenity.trainStations){
            mTrainStations.add(station)
        }



    }


    /**
     * Appends rather than replaces: with 2 ATMs already in mAtms and 3 in list.atms, both mAtms
     * and the emitted value hold 5. nearByAtms becomes the same object as mAtms.
     */
    fun getNearByAtms(list: NearbyAmenities): MutableLiveData<ArrayList<Atm>> {

        for(atm: Atm in list.atms){
            mAtms.add(atm)
        }

        nearByAtms = mAtms
        nearByPlacesMutable.value = nearByAtms
        return nearByPlacesMutable
    }

    fun getAtmSize(): Int{

        return mAtms.size
    }


}
