/*
 * Holds a featured item's name, image and address, each copied from its constructor argument into
 * a mutable property.
 */
package com.beltenor.buysellrent.model

class FeaturedContentModel(name: String, image: String, address: String) {
    var name : String = ""
    var address : String = ""
    var image : String = ""

    init {
        this.name = name
        this.address = address
        this.image = image
    }
}
