/*
 * Hosts a horizontal RecyclerView of new properties inside an outer list row. bind reads the list
 * cached under "BuyResultsNew" through Paper, attaches a NewPropertyHorizontalListingAdapter with
 * the shared listener and dashboard flag, and wires a click on the label. A scroll listener asks
 * the same listener to start loading more once the user scrolls right to the last item, guarded by
 * the listener's own loading flag.
 */
package com.beltenor.buysellrent.view.viewholders.newproperty

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.utils.App
import com.beltenor.buysellrent.view.adapters.NewPropertyHorizontalListingAdapter
import com.beltenor.buysellrent.view.listeners.NewPropertyListener
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel
import io.paperdb.Paper

class NewPropertyListViewHolder(itemView: View?, var isDashboard: Boolean) :
    RecyclerView.ViewHolder(itemView!!) {
    /**
     * Created once per holder and reused on each bind; the scroll check reads its child and item
     * counts.
     */
    val mLayoutManager =
        LinearLayoutManager(App.instance, LinearLayoutManager.HORIZONTAL, false)

    /*
    This method passes the data needed to be passed in the viewholder layout
     */
    fun bind(propertyListener: NewPropertyListener) {
        // With nothing cached, the adapter receives one default view model instead of an empty
        // list.
        val newProperties: ArrayList<PropertyListingViewModel> =
            Paper.book().read<ArrayList<PropertyListingViewModel>>("BuyResultsNew") ?: arrayListOf(
                PropertyListingViewModel()
            )
        itemView.findViewById<TextView>(R.id.tv_new_property_subsale)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    propertyListener.onNewPropertyLabelClick(1)
                }
            })
        itemView.findViewById<RecyclerView>(R.id.rv_results_new_property).layoutManager = mLayoutManager
        itemView.findViewById<RecyclerView>(R.id.rv_results_new_property).adapter =
            NewPropertyHorizontalListingAdapter(
                newProperties,
                propertyListener,
                isDashboard
            )
        itemView.findViewById<RecyclerView>(R.id.rv_results_new_property).setHasFixedSize(true)
        itemView.findViewById<RecyclerView>(R.id.rv_results_new_property).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                //check for horizontal scroll towards the end
                if (dx > 0) {
                    // The loading check stops repeated load requests while one is already in
                    // progress.
                    if (!propertyListener.checkIfNewPropertyLoading()) {
                        val visibleItemCount = mLayoutManager.childCount
                        val totalItemCount = mLayoutManager.itemCount
                        val firstVisibleItemPosition =
                            mLayoutManager.findFirstVisibleItemPosition()
                        // Example: 3 children visible from position 7 in a list of 10 gives 3 + 7
                        // = 10, which is at least 10, so the end is reached and loading is
                        // requested.
                        if (visibleItemCount + firstVisibleItemPosition >= totalItemCount) {
                            propertyListener.setNewPropertyLoading()
                        }
                    }
                }
            }
        })
    }
}
