/*
 * Shows one appointment in a RecyclerView list. A generated data binding fills the row from the
 * appointment's view model, and taps on the row's container go to the listener supplied when the
 * holder is created.
 */
package com.beltenor.buysellrent.view.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.databinding.AppointmentsDataBinding
import com.beltenor.buysellrent.view.listeners.intelligent.AppointmentListener
import com.beltenor.buysellrent.viewmodel.MyAppointmentThumbnailViewModel

class AppointmentsViewHolder(
    val appointmentbinding: AppointmentsDataBinding,
    val appointmentListener: AppointmentListener) :
    RecyclerView.ViewHolder(appointmentbinding.root)
  {

    fun bind(appointment:MyAppointmentThumbnailViewModel) {
        appointmentbinding.appointments = appointment
        // Applies the binding now, so a recycled row shows this appointment at once instead of the
        // previous one.
        appointmentbinding.executePendingBindings()
        appointmentbinding.constraintAppointment.setOnClickListener {
            appointmentListener.onAppointmentClicked(
                adapterPosition,
                appointmentbinding.ivIntelligentMyAppointments,
                appointment.getAppointmentImageUrl()
            )
        }

    }
}
