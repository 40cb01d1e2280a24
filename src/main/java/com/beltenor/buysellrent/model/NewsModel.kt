/*
 * Holds a news item's id, image, title and subtitle as strings, each set from the constructor and
 * mutable afterwards.
 */
package com.beltenor.buysellrent.model

class NewsModel(id: String, image: String, title: String, subTitle: String) {
    var id: String = ""
    var image: String = ""
    var title: String = ""
    var subTitle: String = ""

    init {
        this.id = id
        this.image = image
        this.title = title
        this.subTitle = subTitle
    }
}
