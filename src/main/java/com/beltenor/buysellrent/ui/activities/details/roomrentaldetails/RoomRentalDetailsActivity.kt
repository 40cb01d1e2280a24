/*
 * Shows a single room listing. On setup it asks the presenter to load the room whose id
 * RoomSearchUtils holds, then fills a four-column grid of detail labels and a two-tab pager for
 * accommodations and facilities. The presenter answers through getRoomDetail or
 * getRoomDetailFailed. A successful result is bound to the layout and handed back to the presenter
 * to build the image slider. Slider clicks come back through changeFragment, which lays a fragment
 * over sub_container and puts it on the back stack.
 */
package com.beltenor.buysellrent.ui.activities.details.roomrentaldetails

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.databinding.RoomRentalDetailsBinding
import com.beltenor.buysellrent.ui.base.BaseActivityMVP
import com.beltenor.buysellrent.ui.fragments.details.roomrental.accommodations.AccommodationsFragment
import com.beltenor.buysellrent.ui.fragments.details.roomrental.facilities.FacilitiesFragment
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.buysellrent.utils.RoomSearchUtils
import com.beltenor.buysellrent.view.adapters.BasicViewPagerAdapter
import com.beltenor.buysellrent.view.adapters.RoomFacilitiesAdapter
import com.beltenor.buysellrent.viewmodel.RoomDetailsViewModel
import kotlinx.android.synthetic.main.activity_room_rental_details.*

class RoomRentalDetailsActivity : BaseActivityMVP<RoomRentalDetailsPresenter>(), RoomRentalDetailsView,
    View.OnClickListener{
    // Filled in afterViews from the details string array and passed to the grid adapter.
    private val detailsList = ArrayList<String>()
    lateinit var accommodationsFragment: AccommodationsFragment
    lateinit var facilitiesFragment:    FacilitiesFragment
    private lateinit var roomDetailBinding: RoomRentalDetailsBinding

    override fun instantiatePresenter(): RoomRentalDetailsPresenter {
        return RoomRentalDetailsPresenter(this)
    }

    override fun getLayoutId(): Int {
        // Content view is set through data binding here, so no layout id is returned
        roomDetailBinding = DataBindingUtil.setContentView(this, R.layout.activity_room_rental_details)
        return -1
    }

    override fun afterViews() {
        // The load starts before the views below are set up; its result comes back through
        // getRoomDetail or getRoomDetailFailed.
        presenter.getRoomDetail(this, RoomSearchUtils.getRoomID())

        facilitiesFragment = FacilitiesFragment.newInstance()

        accommodationsFragment = AccommodationsFragment.newInstance()

        iv_back.setOnClickListener(this)

        // Four columns, so ten labels lay out as rows of 4, 4 and 2.
        rv_details.layoutManager = GridLayoutManager(this, 4)

        detailsList.addAll(resources.getStringArray(R.array.details))

        rv_details.adapter = RoomFacilitiesAdapter(detailsList)

        rv_details.setHasFixedSize(true)

        tab_layout.tabGravity = TabLayout.GRAVITY_FILL
        pager.adapter = BasicViewPagerAdapter(this, 12, 2, supportFragmentManager)
        tab_layout.setupWithViewPager(pager)
        // The !! throws if the pager adapter gives fewer than two pages; tab 0 is labelled
        // accommodation and tab 1 facilities.
        tab_layout.getTabAt(0)!!.text = getString(R.string.accommodation)
        tab_layout.getTabAt(1)!!.text = getString(R.string.facilities)
    }

    override fun onClick(v: View?) {
        when (v) {
            // Only the back arrow is handled; a click from any other view does nothing.
            iv_back -> finish()
        }
    }

    override fun getRoomDetail(roomDetail: RoomDetailsViewModel) {
        roomDetailBinding.roomdetails = roomDetail

        // Applies the new data to the views now, before the slider is filled, rather than waiting
        // for the next frame.
        roomDetailBinding.executePendingBindings()

        presenter.setSliderViews(this, imageSlider, roomDetail.getImageLists())
    }

    override fun getRoomDetailFailed(errorMessage: String) {
        AppUtils.showSnack(this, errorMessage)
    }

    fun changeFragment(fragment: Fragment){
        // The container is shown first so the new fragment is visible; the back-stack entry lets
        // the back key pop it.
        sub_container.visibility = View.VISIBLE
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.sub_container, fragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }
}
