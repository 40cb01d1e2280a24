/*
 * A callback for a chosen room option that passes its view model and the CompoundButton it came
 * from.
 */
package com.beltenor.buysellrent.view.listeners

import android.widget.CompoundButton
import com.beltenor.buysellrent.viewmodel.RoomOptionsViewModel

interface RoomOptionClickListener {
    fun onOptionClicked(selectedOption: RoomOptionsViewModel, view: CompoundButton)
}
