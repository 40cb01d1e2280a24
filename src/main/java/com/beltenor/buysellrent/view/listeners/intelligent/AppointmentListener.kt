/*
 * A callback for an appointment tap with the position, the ImageView and an agent name string.
 */
package com.beltenor.buysellrent.view.listeners.intelligent

import android.widget.ImageView

interface AppointmentListener {

    fun onAppointmentClicked(position: Int, imageView: ImageView, agentName: String)
}
