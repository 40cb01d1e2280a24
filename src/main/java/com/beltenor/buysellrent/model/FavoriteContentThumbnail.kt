/*
 * Mutable record of a favorite item's id, picture, title and location strings.
 */
package com.beltenor.buysellrent.model

class FavoriteContentThumbnail (
    favId: String,
    favPic: String,
    favTitle: String,
    favLocation: String
) {
    var mFavId: String = ""
    var mFavPic: String = ""
    var mFavTitle: String = ""
    var mFavLocation: String = ""

    /**
     * Values are assigned in a different order from the parameters, but each one still lands in
     * its matching m-prefixed field.
     */
    init {
        this.mFavId = favId
        this.mFavLocation = favLocation
        this.mFavPic = favPic
        this.mFavTitle = favTitle
    }
}
