/*
 * Fills a two-column grid on the room rental details screen with the facilities string-array
 * resource; afterViews copies that array into a list the fragment owns and passes it to the shared
 * details adapter.
 */
package com.beltenor.buysellrent.ui.fragments.details.roomrental.facilities

import androidx.recyclerview.widget.GridLayoutManager

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.details.roomrentaldetails.RoomRentalDetailsActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.view.adapters.RoomDetailsAdapter

import kotlinx.android.synthetic.main.fragment_room_rental_facilities.view.*

class FacilitiesFragment : BaseFragmentMVP<FacilitiesPresenter>(), FacilitiesView {

    private lateinit var mainActivity: RoomRentalDetailsActivity

    private val facilitiesList = arrayListOf<String>()

    override fun instantiatePresenter(): FacilitiesPresenter = FacilitiesPresenter(this)

    companion object{
        fun newInstance(): FacilitiesFragment {
            return FacilitiesFragment()
        }
    }
    override fun afterViews() {
        // Throws ClassCastException if the fragment is attached to an activity other than
        // RoomRentalDetailsActivity.
        mainActivity = activity as RoomRentalDetailsActivity

        // With two columns, seven facilities take four rows.
        view!!.rv_facilities.layoutManager = GridLayoutManager(mainActivity, 2)

        val facilitiesArray = resources.getStringArray(R.array.facilities)

        // Emptied before refilling so a repeated afterViews call leaves one copy of each entry.
        facilitiesList.clear()
        facilitiesList.addAll(facilitiesArray)
        view!!.rv_facilities.adapter = RoomDetailsAdapter(facilitiesList)
        view!!.rv_facilities.hasFixedSize()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_room_rental_facilities
    }

}
