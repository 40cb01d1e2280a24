/*
 * Wraps a smartcontent Data record as a titled group of DataX entries, derives image-slider URL
 * and caption lists from them on each read, and publishes lists of groups through one LiveData.
 */
package com.beltenor.buysellrent.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.beltenor.starcore.models.smartcontent.Data
import com.beltenor.starcore.models.smartcontent.DataX

class SmartContentViewModel : ViewModel {
    var smartMediumImage:String=""
    var smartContentTitle:String=""
    var smartContentObj:List<DataX> = listOf()
    var smartContentListMutable:MutableLiveData<ArrayList<SmartContentViewModel>> = MutableLiveData()

    /**
     * Keeps the list by reference and sets it on the same LiveData, so observers attached once see
     * each new list.
     */
    fun getSmartContentList(list:ArrayList<SmartContentViewModel>):MutableLiveData<ArrayList<SmartContentViewModel>>{

        smartContentList = list
        smartContentListMutable.value = smartContentList


        return smartContentListMutable

    }
    val imageUrl: String get() =smartMediumImage

    var smartContentList: ArrayList<SmartContentViewModel> = ArrayList()


    /**
     * Rebuilt on every read. Blank images are skipped, and imageSliderDescriptions skips the
     * same entries, so the indexes pair up.
     */
    val imageSliderUrls: ArrayList<String> get() {
        var strList :ArrayList<String> = arrayListOf()
        for (x in smartContentObj){
            // Only the first image of each entry is used; an entry with no images throws.
            val str = x.image[0]
            if (!str.isNullOrEmpty()){
                strList.add(str)
            }

        }
        return strList
    }
    /**
     * Example: images a, empty, c with titles A, B, null yield URLs [a, c] and descriptions [A,
     * empty], a null title becoming an empty string.
     */
    val imageSliderDescriptions: ArrayList<String> get() {
        var strList :ArrayList<String> = arrayListOf()
        for (x in smartContentObj){
            // Filtered on the image, as in imageSliderUrls, so titles stay paired.
            val str = x.title[0]
            if (!x.image[0].isNullOrEmpty()){
                strList.add(str ?: "")
            }

        }
        return strList
    }

    constructor() : super()

    constructor(smartContent: Data) : super() {
            smartContentTitle = smartContent.title
            smartContentObj = smartContent.data



    }
}
