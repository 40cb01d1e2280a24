/*
 * Lists the accommodation string-array resource in a two-column grid on the room rental details
 * screen; afterViews copies the resource into the fragment's own list and gives it to the shared
 * details adapter.
 */
package com.beltenor.buysellrent.ui.fragments.details.roomrental.accommodations

import androidx.recyclerview.widget.GridLayoutManager

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.details.roomrentaldetails.RoomRentalDetailsActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.view.adapters.RoomDetailsAdapter

import kotlinx.android.synthetic.main.fragment_room_rental_accommodations.view.*

class AccommodationsFragment : BaseFragmentMVP<AccommodationsPresenter>(), AccommodationsView {

    private lateinit var mainActivity : RoomRentalDetailsActivity

    private val accomsList = arrayListOf<String>()

    override fun instantiatePresenter(): AccommodationsPresenter = AccommodationsPresenter(this)

    companion object{
        fun newInstance(): AccommodationsFragment {
            return AccommodationsFragment()
        }
    }
    override fun afterViews() {
        // The as cast throws unless the hosting activity is a RoomRentalDetailsActivity.
        mainActivity = activity as RoomRentalDetailsActivity

        // Two columns: five entries fill three rows.
        view!!.rv_accommodations.layoutManager = GridLayoutManager(mainActivity, 2)

        val accommodationList = resources.getStringArray(R.array.accommodation)

        // Clearing first stops entries doubling if afterViews runs again on this instance.
        accomsList.clear()
        accomsList.addAll(accommodationList)
        view!!.rv_accommodations.adapter = RoomDetailsAdapter(accomsList)
        view!!.rv_accommodations.hasFixedSize()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_room_rental_accommodations
    }

}
