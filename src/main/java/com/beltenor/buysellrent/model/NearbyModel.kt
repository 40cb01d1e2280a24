/*
 * Holds a nearby entry's numeric id, integer image value, title and subtitle.
 */
package com.beltenor.buysellrent.model

class NearbyModel(
    id: Int,
    image: Int,
    title: String,
    subTitle: String
) {
    /**
     * init always overwrites this default of 1.
     */
    var id: Int = 1
    var image: Int = 0
    var title: String = ""
    var subTitle: String = ""

    init {
        this.id = id
        this.image = image
        this.title = title
        this.subTitle = subTitle
    }

}
