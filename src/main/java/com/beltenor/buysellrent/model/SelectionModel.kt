/*
 * Pairs a text label with a checked flag; defaults: empty, unchecked.
 */
package com.beltenor.buysellrent.model

class SelectionModel {
    var text = ""
    var isChecked = false

    constructor() {}
    constructor(text: String, isChecked: Boolean) {
        this.text = text
        this.isChecked = isChecked
    }
}
