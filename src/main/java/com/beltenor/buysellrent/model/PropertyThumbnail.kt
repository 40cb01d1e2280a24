/*
 * Holds a property listing's id, featured image, title, price, wishlist value, address and image,
 * all as strings copied from the constructor.
 */
package com.beltenor.buysellrent.model

class PropertyThumbnail(
    propId: String,
    featuredImage: String,
    propTitle: String,
    propPrice: String,
    propWishlist: String,
    propAddress: String,
    propImage: String
) {

    var propId: String = ""
    var featuredImage: String = ""
    var propTitle: String = ""
    var propPrice: String = ""
    var propWishlist: String = ""
    var propAddress: String = ""
    var propImage: String = ""

    /**
     * The properties share their names with the constructor parameters, so this. is needed to
     * assign each property rather than refer to the read-only parameter.
     */
    init {
        this.propId = propId
        this.featuredImage = featuredImage
        this.propTitle = propTitle
        this.propPrice = propPrice
        this.propWishlist = propWishlist
        this.propAddress = propAddress
        this.propImage = propImage
    }


}
