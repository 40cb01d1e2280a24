/*
 * Mutable record of a facility's title and image string.
 */
package com.beltenor.buysellrent.model

class FacilitiesModel (title: String, image: String) {
    var title: String = ""
    var image: String = ""


    init {
        this.title = title
        this.image = image
    }

}
