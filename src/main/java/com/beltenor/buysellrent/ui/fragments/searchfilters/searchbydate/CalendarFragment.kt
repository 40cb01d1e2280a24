/*
 * Sets up a range-selection calendar that runs from the current moment to six months ahead, then
 * sends the user forward to the short-term stays screen on submit or back through the host
 * activity. afterViews must run before onClick, because it assigns the lateinit host activity that
 * both click branches use.
 */
package com.beltenor.buysellrent.ui.fragments.searchfilters.searchbydate

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.savvi.rangedatepicker.CalendarPickerView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.search.mainsearch.MainSearchActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.ui.fragments.search.shortstays.ShortTermStaysFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Lets the user pick a date range, from the current month up to six months ahead.
 */
class CalendarFragment : BaseFragmentMVP<CalendarPresenter>(), CalendarView, View.OnClickListener {

    var calendar: CalendarPickerView? = null
    private lateinit var mainSearchActivity: MainSearchActivity

    override fun instantiatePresenter(): CalendarPresenter {
        return CalendarPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_filter_date
    }

    override fun afterViews() {
        // The hard cast throws ClassCastException if this fragment is hosted by any activity other
        // than MainSearchActivity.
        mainSearchActivity = activity as MainSearchActivity
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_submit).setOnClickListener(this)

        val nextYear: Calendar = Calendar.getInstance()
        nextYear.add(Calendar.MONTH, 6)

        // Adding zero months leaves this at the current instant, so the earliest selectable bound
        // is now.
        val lastYear = Calendar.getInstance()
        lastYear.add(Calendar.MONTH, 0)

        calendar = requireView().findViewById(R.id.calendar_view)
        // The header pattern prints the full month name and a four-digit year, and RANGE mode lets
        // the user choose a start date and an end date.
        calendar!!.init(lastYear.time, nextYear.time, SimpleDateFormat("MMMM, yyyy", Locale.getDefault()))
                .inMode(CalendarPickerView.SelectionMode.RANGE)

        // Opens the view at today instead of at the first listed month.
        calendar!!.scrollToDate(Date())
    }

    override fun onClick(v: View?) {
        if (v == requireView().findViewById<TextView>(R.id.tv_submit)) {
            mainSearchActivity.changeFragment(ShortTermStaysFragment())
        } else if (v == requireView().findViewById<ImageView>(R.id.iv_back)) {
            mainSearchActivity.onBackPressed()
        }
    }
}
