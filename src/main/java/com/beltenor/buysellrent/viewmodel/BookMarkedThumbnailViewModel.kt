/*
 * Holds one bookmarked item's id, image, title and address as a view model, filled either from a
 * local BookMarkedThumbnail or from a bookmark Data record. The same class also carries a list of
 * such items, which getBookMarkList publishes through one LiveData that observers can keep
 * watching.
 */
package com.beltenor.buysellrent.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.beltenor.buysellrent.model.BookMarkedThumbnail
import com.beltenor.starcore.models.classifiedbookmark.Data

import java.util.ArrayList

class BookMarkedThumbnailViewModel constructor() : ViewModel() {
    var mBookmarkId: String = ""
    var mBookmarkImage: String = ""
    var mBookmarkTitle: String = ""
    var mBookmarkAddress: String = ""
    var mBookMarkList: ArrayList<BookMarkedThumbnailViewModel> = ArrayList<BookMarkedThumbnailViewModel>()
    var mBookMarkListMutable: MutableLiveData<ArrayList<BookMarkedThumbnailViewModel>> = MutableLiveData<ArrayList<BookMarkedThumbnailViewModel>>()

    /**
     * Copies all four fields, so the address is set only on this path.
     */
    constructor(bookmarkthumbs: BookMarkedThumbnail) : this() {
        mBookmarkId = bookmarkthumbs.mBookmarkId
        mBookmarkAddress = bookmarkthumbs.mBookmarkAddress
        mBookmarkImage = bookmarkthumbs.mBookmarkImage
        mBookmarkTitle = bookmarkthumbs.mBookmarkTitle
    }

    /**
     * The address stays empty on this path because only id, image and title are mapped; id and
     * name are turned into strings with toString().
     */
    constructor(bookmarkthumbs: Data) : this() {
        mBookmarkId = bookmarkthumbs.id.toString()
        mBookmarkImage = bookmarkthumbs.thumbnail_url
        mBookmarkTitle = bookmarkthumbs.name.toString()
    }

    val bookMarkImageUrl: String
        get() = mBookmarkImage


    /**
     * Keeps the caller's list reference without copying and publishes it with a synchronous value
     * set, which LiveData allows only on the main thread. Every call returns the same LiveData
     * object, so observers attached earlier receive each new list.
     */
    fun getBookMarkList(list: ArrayList<BookMarkedThumbnailViewModel>): MutableLiveData<ArrayList<BookMarkedThumbnailViewModel>> {
        mBookMarkList = list
        mBookMarkListMutable.value = mBookMarkList
        return mBookMarkListMutable
    }

}
