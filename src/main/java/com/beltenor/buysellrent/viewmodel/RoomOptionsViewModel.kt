/*
 * Holds one selectable room option: its id, its title and its checked state, which default to
 * empty and false.
 */
package com.beltenor.buysellrent.viewmodel

import androidx.lifecycle.ViewModel

class RoomOptionsViewModel : ViewModel {

    var mId: String = ""
    var mTitle: String = ""
    var mIsChecked: Boolean = false

    constructor() : super()

    constructor(id: String, title: String, isChecked: Boolean) : super() {
        this.mId = id
        this.mTitle = title
        this.mIsChecked = isChecked
    }
}
