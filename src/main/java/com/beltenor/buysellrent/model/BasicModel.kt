/*
 * Mutable holder that pairs a title with a subtitle, both set at construction.
 */
package com.beltenor.buysellrent.model

class BasicModel (title: String, subTitle: String) {
    var title: String
    var subTitle: String

    init {
        this.title = title
        this.subTitle = subTitle
    }


}
