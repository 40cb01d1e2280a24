/*
 * Represents one country by its name and short code, built from a nationality Data record. It
 * publishes a list either as full view models or as bare names, each through its own LiveData
 * field.
 */
package com.beltenor.buysellrent.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.beltenor.starcore.models.nationalitylist.Data

import java.util.ArrayList

class CountryListViewModel constructor() : ViewModel() {
    var countrylistMutable: MutableLiveData<ArrayList<CountryListViewModel>> = MutableLiveData()
    var countryList: ArrayList<CountryListViewModel> = ArrayList()
    var countryNames: ArrayList<String> = ArrayList()
    var countryNamesMutable: MutableLiveData<ArrayList<String>> = MutableLiveData()
    var countryName: String = ""
    var countryShortName : String = ""

    constructor(data: Data) : this() {
        countryShortName = data.code
        countryName = data.name

    }

    /**
     * Stores the given list reference and sets it synchronously on the main thread; the same
     * LiveData object is returned on every call.
     */
    fun getCountryList(list: ArrayList<CountryListViewModel>): MutableLiveData<ArrayList<CountryListViewModel>> {
        countryList = list
        countrylistMutable.setValue(countryList)
        return countrylistMutable
    }

    /**
     * Builds a fresh list of countryName values in input order, for example items named X and Y
     * give [X, Y], and an empty input publishes an empty list.
     */
    fun getCountriesMutableList(list: ArrayList<CountryListViewModel>): MutableLiveData<ArrayList<String>> {
        val names = ArrayList<String>()
        for (countries in list) {
            names.add(countries.countryName)
        }
        countryNames = names

        countryNamesMutable.setValue(countryNames)
        return countryNamesMutable
    }
}
