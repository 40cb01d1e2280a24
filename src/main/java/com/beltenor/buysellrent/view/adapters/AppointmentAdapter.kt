/*
 * Lists appointment thumbnails in a RecyclerView, inflating one data-bound layout per row and
 * handing all row content to AppointmentsViewHolder.
 */
package com.beltenor.buysellrent.view.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.AppointmentsDataBinding
import com.beltenor.buysellrent.view.listeners.intelligent.AppointmentListener
import com.beltenor.buysellrent.view.viewholders.AppointmentsViewHolder
import com.beltenor.buysellrent.viewmodel.MyAppointmentThumbnailViewModel

import java.util.ArrayList

class AppointmentAdapter(var appointmentList:ArrayList<MyAppointmentThumbnailViewModel>,
    var appointmentListener:AppointmentListener):RecyclerView.Adapter<AppointmentsViewHolder>() {

    /**
     * Every holder is built with the same appointmentListener, so all rows report to one listener.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppointmentsViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
       val layoutInflater: AppointmentsDataBinding = DataBindingUtil.inflate(inflater, R.layout.item_intelligent_appointments,parent,false)
       return AppointmentsViewHolder(layoutInflater, appointmentListener)
    }

    override fun getItemCount(): Int {
        return appointmentList.size
    }

    override fun onBindViewHolder(holder: AppointmentsViewHolder, position: Int) {
      // Rows index appointmentList directly, so the list must not shrink between getItemCount and
      // binding unless the adapter is notified.
      return  holder.bind(appointmentList[position])
    }
}
