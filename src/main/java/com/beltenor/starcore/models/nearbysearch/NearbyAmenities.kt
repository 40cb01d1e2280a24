/*
 * Groups nearby places by category, with one list per JSON array key. Gson turns each array into a
 * list of the matching model class.
 */
package com.beltenor.starcore.models.nearbysearch

import com.google.gson.annotations.SerializedName

data class NearbyAmenities(
    @SerializedName("atms")
    val atms: List<Atm>,
    @SerializedName("banks")
    val banks: List<Bank>,
    @SerializedName("bus_stations")
    val busStations: List<BusStation>,
    @SerializedName("hospitals")
    val hospitals: List<Hospital>,
    @SerializedName("restaurants")
    val restaurants: List<Restaurant>,
    @SerializedName("schools")
    val schools: List<School>,
    @SerializedName("train_stations")
    val trainStations: List<TrainStation>,
    @SerializedName("properties")
    val properties: List<Properties>,
    @SerializedName("supermarkets")
    val supermarkets: List<SuperMarkets>
)
