/*
 * Holds a related property's name, price, image and address from the constructor, plus featured
 * and favourite fields.
 */
package com.beltenor.buysellrent.model

class RelatedPropertiesModel(
    name: String,
    price: String,
    image: String,
    address: String
) {
    var name  : String = ""
    var price : String = ""
    var image : String = ""
    var address : String = ""
    /**
     * featured and favourite are not constructor parameters, so after init they hold 0 and the
     * empty string until they are assigned.
     */
    var featured : Int = 0
    var favourite : String = ""

    init {
        this.name = name
        this.price = price
        this.image = image
        this.address = address

    }

}
