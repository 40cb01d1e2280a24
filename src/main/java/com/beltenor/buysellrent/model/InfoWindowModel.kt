/*
 * Holds the title, subtitle and image text of an info window in nullable, mutable properties.
 */
package com.beltenor.buysellrent.model

class InfoWindowModel {
    var mTitle: String? = ""
    var mSubTitle: String? = ""
    var mImage: String? = ""

    /**
     * This form passes an empty subtitle to the three-argument constructor.
     */
    constructor(title: String, image: String) : this(title, "", image)

    constructor(title: String, subtitle: String, image: String) {
        mImage = image
        mSubTitle = subtitle
        mTitle = title
    }

}
