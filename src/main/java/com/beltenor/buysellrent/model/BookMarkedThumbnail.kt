package com.beltenor.buysellrent.model

class BookMarkedThumbnail(
    id: String,
    imageUrl: String,
    title: String,
    price: String,
    address: String = ""
) {
    var mBookmarkId: String = ""
    var mBookmarkImage: String = ""
    var mBookmarkTitle: String = ""
    var mBookmarkPrice: String = ""
    var mBookmarkAddress: String = ""

    /**
     * Each argument is copied as given; the address is optional and stays empty when omitted.
     */
    init {
        this.mBookmarkId = id
        this.mBookmarkImage = imageUrl
        this.mBookmarkTitle = title
        this.mBookmarkPrice = price
        this.mBookmarkAddress = address
    }
}
