/*
 * Copies the first element of each field list in a smartcontentsearch Data record into string
 * properties, and publishes lists of such items through one LiveData that a holder instance fills
 * via getSmartContentList and observers watch.
 */
package com.beltenor.buysellrent.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.beltenor.starcore.models.smartcontentsearch.Data

class SmartContentSearchViewModel : ViewModel {
    var smartMediumImage:String=""
    var smartContentTitle:String=""
    var postInfo:String=""
    var id =""
    var image =""
    var title =""
    var subTitle =""
    var mContent =""
    var mDesc =""
    var mDate = ""
    var mAuthor =""
    var mTag =""
    var mUrl =""
    var smartContentListMutable:MutableLiveData<ArrayList<SmartContentSearchViewModel>> = MutableLiveData()

    /**
     * Keeps the given list by reference and sets it on the same LiveData each call, so observers
     * attached once see every replacement; call it on the main thread.
     */
    fun getSmartContentList(list:ArrayList<SmartContentSearchViewModel>):MutableLiveData<ArrayList<SmartContentSearchViewModel>>{

        smartContentList = list
        smartContentListMutable.value = smartContentList


        return smartContentListMutable

    }
    val imageUrl: String get() =smartMediumImage

    var smartContentList: ArrayList<SmartContentSearchViewModel> = ArrayList()


    constructor() : super()

    constructor(smartContent: Data) : super() {
        // Each list read with get(0) needs an element or this throws; tags alone may be empty,
        // leaving mTag blank.
        id = smartContent.id.get(0)
        if (!smartContent.image.get(0).isNullOrEmpty()) {

            image = smartContent.image.get(0)
        }
        title = smartContent.title.get(0)
        subTitle = smartContent.author.get(0)
        mContent = smartContent.content.get(0)
        mDesc = smartContent.desc.get(0)
        mAuthor = smartContent.author.get(0)
        mDate = smartContent.date.get(0)

        smartMediumImage = smartContent.image.get(0)
        smartContentTitle = smartContent.title.get(0)
        postInfo = smartContent.author.get(0)
        if (!smartContent.tags.isNullOrEmpty()) {
            mTag = smartContent.tags.get(0)
        }


        mUrl = smartContent.permalink.get(0)


    }
}
