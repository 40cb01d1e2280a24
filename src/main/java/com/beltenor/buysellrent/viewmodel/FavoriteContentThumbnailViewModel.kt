/*
 * Wraps one favorite item's id, picture, title and location, copied from a
 * FavoriteContentThumbnail, as a view model. The class also stores a list of such items and
 * exposes it through a LiveData that getFavoriteContentList updates.
 */
package com.beltenor.buysellrent.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.beltenor.buysellrent.model.FavoriteContentThumbnail

import java.util.ArrayList

class FavoriteContentThumbnailViewModel constructor() : ViewModel() {

    var mFavId: String = ""
    var mFavPic = ""
    var mFavTitle: String = ""

    var mFavLocation: String = ""

    var mFavoriteContentList: ArrayList<FavoriteContentThumbnailViewModel> = ArrayList<FavoriteContentThumbnailViewModel>()
    var mFavoriteContentListMutable: MutableLiveData<ArrayList<FavoriteContentThumbnailViewModel>> = MutableLiveData<ArrayList<FavoriteContentThumbnailViewModel>>()

    /**
     * Copies each of the four fields one to one from the thumbnail model.
     */
    constructor(favoritethumbnail: FavoriteContentThumbnail):this(){
        mFavId = favoritethumbnail.mFavId
        mFavLocation = favoritethumbnail.mFavLocation
        mFavPic = favoritethumbnail.mFavPic
        mFavTitle = favoritethumbnail.mFavTitle
    }

    /**
     * Returns the stored picture value unchanged, or an empty string for an instance built with
     * the no-argument constructor.
     */
    fun getFavoriteLocationImageUrl(): String {
        return mFavPic
    }

    /**
     * Keeps the list reference as given and sets it on the main thread; callers always get back
     * the same LiveData object.
     */
    fun getFavoriteContentList(list: ArrayList<FavoriteContentThumbnailViewModel>): MutableLiveData<ArrayList<FavoriteContentThumbnailViewModel>> {
        mFavoriteContentList = list
        mFavoriteContentListMutable.setValue(mFavoriteContentList)
        return mFavoriteContentListMutable
    }

}
