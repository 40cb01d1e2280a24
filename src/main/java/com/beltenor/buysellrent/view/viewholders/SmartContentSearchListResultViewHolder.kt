/*
 * Binds a SmartContentSearchViewModel into one search result row and reports taps on the row's
 * image to the SmartContentSearchListListener. The report carries the row position, the tapped
 * ImageView and the bound view model. The click listener is replaced on every bind, so a recycled
 * row reports the item it currently shows.
 */
package com.beltenor.buysellrent.view.viewholders

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.SmartContentSearchBinding
import com.beltenor.buysellrent.ui.activities.dashboard.DashboardActivity
import com.beltenor.buysellrent.view.listeners.SmartContentSearchListListener
import com.beltenor.buysellrent.viewmodel.SmartContentSearchViewModel

class SmartContentSearchListResultViewHolder(val mAct: DashboardActivity, val smartContentSearchListResultBinding: SmartContentSearchBinding, val smartContentCatsListener: SmartContentSearchListListener) : RecyclerView.ViewHolder(smartContentSearchListResultBinding.root) {

    // bind data into views
    fun bind(smartContentViewModel: SmartContentSearchViewModel) {
        // bind SmartContentSearchViewModel variable to SmartContentSearchViewModel object
        smartContentSearchListResultBinding.smartcontentsearch = smartContentViewModel
        smartContentSearchListResultBinding.executePendingBindings()
        // Only the image answers taps. Taps elsewhere in the row are not sent to the listener.
        itemView.findViewById<ImageView>(R.id.iv_smart_search_list).setOnClickListener( object : View.OnClickListener{
            override fun onClick(v: View?) {
                // adapterPosition is read when the tap happens, not at bind time. It can be
                // RecyclerView.NO_POSITION (-1) if the row's data changed before the tap was
                // handled.
                smartContentCatsListener.onSmartContentClicked(
                    adapterPosition,
                    itemView.findViewById<ImageView>(R.id.iv_smart_search_list),
                    smartContentViewModel
                )
            }
        })

    }
}
