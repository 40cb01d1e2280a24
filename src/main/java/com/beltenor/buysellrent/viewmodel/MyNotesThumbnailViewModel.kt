/*
 * Follows the same pattern for notes thumbnails. The model constructor copies an id and an image
 * URL from MyNotesThumbnail, while an empty instance holds a list and publishes it through
 * LiveData.
 */
package com.beltenor.buysellrent.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.beltenor.buysellrent.model.MyNotesThumbnail

class MyNotesThumbnailViewModel : ViewModel {
    var myNotesId: String = ""
    var myNotesImage: String = ""
    var myNotesThumbnailList: ArrayList<MyNotesThumbnailViewModel> = arrayListOf()
    var myNotesThumbnailListMutable: MutableLiveData<ArrayList<MyNotesThumbnailViewModel>> =
        MutableLiveData()

    constructor()
    constructor(notesthumbnail: MyNotesThumbnail) {
        this.myNotesId = notesthumbnail.myNotesId
        this.myNotesImage = notesthumbnail.myNotesImage

    }

    fun getMyNotesImageUrl(): String {

        return myNotesImage
    }


    /**
     * Keeps the caller's list by reference and sets it as the LiveData value on the calling
     * thread, which must be the main thread. Every call returns the same LiveData object.
     */
    fun getMyNotesList(list: ArrayList<MyNotesThumbnailViewModel>): MutableLiveData<ArrayList<MyNotesThumbnailViewModel>> {
        myNotesThumbnailList = list
        myNotesThumbnailListMutable.value = myNotesThumbnailList
        return myNotesThumbnailListMutable
    }


}
