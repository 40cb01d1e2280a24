/*
 * Runs the personal-details step of the KYC flow: a title spinner, a nationality spinner filled
 * from a country list, and a birth-date field whose picker rejects ages under 18. afterViews wires
 * the views and fires three presenter requests. The user-details and country-list replies can
 * arrive in either order, so the stored nationality is kept in pendingNationality and applied by
 * whichever reply comes second. The presenter parses the date text and calls back userBirthDetail
 * or setDatePicker, and each of those installs a fresh click listener on the date field.
 */
package com.beltenor.buysellrent.ui.fragments.knowyourclient.user.personalInfo

import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import com.google.android.material.snackbar.Snackbar
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.knowyourclient.KYCActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.ui.fragments.knowyourclient.user.ImageInstructFragment
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.starcore.models.knowyourclient.userdetails.UserDetailsResponse
import com.beltenor.starcore.models.nationalitylist.CountryResponse

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.android.synthetic.main.fragment_kyc_personal.*

class PersonalFragment : BaseFragmentMVP<PersonalPresenter>(), PersonalView, View.OnClickListener {

    val titles = arrayListOf("Mr", "Mrs", "Ms")
    // Host activity, cast in afterViews; it opens the date dialogs and handles back and next, so
    // it must be set before any click arrives.
    private lateinit var kycActivity: KYCActivity
    // Country names in country-list order; a spinner position is an index into this list, and
    // countryListLoaded appends to it without clearing.
    private var stateList = ArrayList<String>()
    // Nationality from the last user-details reply, held so countryListLoaded can select it when
    // the countries arrive after the details.
    private var pendingNationality: String? = null


    override fun onGetUserDetailsSuccess(userDetailsResponse: UserDetailsResponse) {

        et_first_name.setText(userDetailsResponse.data.first)
        et_last_name.setText(userDetailsResponse.data.last)

        et_date_birth.setText(userDetailsResponse.data.date)
        // Runs after the text is set so the presenter parses the stored date: "05-03-1990" gives
        // userBirthDetail(1990, 2, 5), and the dialog then opens on that day.
        presenter.getBirthDetail(et_date_birth.text.toString())
        pendingNationality = userDetailsResponse.data.nationality

        // Only matches if the country list has already loaded; otherwise countryListLoaded selects
        // it.
        for (i in 0 until stateList.size) {
            try {
                if (userDetailsResponse.data.nationality == stateList[i]) {
                    sp_state.setSelection(i)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        et_email1.setText(userDetailsResponse.data.nric)

        et_contact.setText(userDetailsResponse.data.mobile)
    }

    // Fills the nationality spinner; the selection stays at the spinner default unless
    // pendingNationality is found in the list.
    override fun countryListLoaded(countryResponse: CountryResponse) {
        for (i in 0 until countryResponse.data.size) {
            stateList.add(countryResponse.data[i].name)
        }

        val arrayAdapter = ArrayAdapter(
            context,
            R.layout.item_spinner_basic_regular_padding, stateList
        )

        sp_state.adapter = arrayAdapter

        sp_state.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                position: Int,
                p3: Long
            ) {
                // Both spinners write the same shared AppUtils.selectedSearch, so it holds the
                // position from whichever spinner changed last.
                AppUtils.selectedSearch = p0!!.selectedItemPosition
                // Restyles the shown item as white, unpadded text; a cast failure is printed and
                // the selection itself still stands.
                try {
                    (sp_state.selectedView as TextView).setTextColor(resources.getColor(R.color.white))
                    (sp_state.getSelectedView() as TextView).setPadding(0, 0, 0, 0)
                    (sp_state.selectedView as TextView).setText(stateList[position])
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

        }
        pendingNationality?.let {
            // indexOf gives the first exact match; -1 (name not in the list) leaves the selection
            // unchanged.
            val index = stateList.indexOf(it)
            if (index >= 0) sp_state.setSelection(index)
        }
    }

    override fun instantiatePresenter(): PersonalPresenter {
        return PersonalPresenter(this)
    }


    override fun afterViews() {
        // Throws ClassCastException if the fragment is hosted by any other activity.
        kycActivity = activity as KYCActivity

        iv_back.setOnClickListener(this)
        iv_next.setOnClickListener(this)

        val arrayAdapter = ArrayAdapter(
            context,
            R.layout.item_spinner_basic_regular_padding, titles
        )

        sp_title.adapter = arrayAdapter

        sp_title.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                position: Int,
                p3: Long
            ) {
                AppUtils.selectedSearch = p0!!.selectedItemPosition
                try {
                    (sp_title.selectedView as TextView).setTextColor(resources.getColor(R.color.white))
                    (sp_title.getSelectedView() as TextView).setPadding(0, 0, 0, 0)
                    (sp_title.selectedView as TextView).setText(titles[position])
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }

        }

        // Reads the field before getUserDetails fills it; the picker is set up again once the
        // stored date arrives.
        presenter.getBirthDetail(et_date_birth.text.toString())

        presenter.getCountryList(activity!!)

        presenter.getUserDetails(activity = kycActivity)

    }

    // Picker start date in Calendar form (month 0-11); userBirthDetail replaces these zero
    // defaults before setUpDatePicker reads them.
    private var birthYear: Int = 0

    private var birthMonth: Int = 0

    private var birthDay: Int = 0

    override fun userBirthDetail(year: Int, month: Int, day: Int) {
        birthYear = year
        birthMonth = month
        birthDay = day
        // Replaces the date field's click listener, so the latest presenter callback decides where
        // the dialog opens.
        setUpDatePicker()
    }

    override fun setDatePicker() {
        setUpCurrentDayPicker()
    }

    private fun setUpDatePicker() {

        val myCalender =
            Calendar.getInstance()
        // An accepted date is written to the field and to the birth fields, so the next dialog
        // opens there; a date for which AppUtils.ageOn returns under 18 only shows a snackbar and
        // changes nothing.
        val datePickerListener = OnDateSetListener { view, year, month, day ->
            //Temporary Year

            val temporaryYear = AppUtils.ageOn(year, month, day)

            when {
                temporaryYear < 18 -> {
                    Snackbar.make(
                        activity!!.findViewById(android.R.id.content),
                        getString(R.string.birth_date_minimum_error),
                        Snackbar.LENGTH_SHORT
                    )
                        .show()
                }
                else -> {
                    myCalender[Calendar.YEAR] = year
                    myCalender[Calendar.MONTH] = month
                    myCalender[Calendar.DAY_OF_MONTH] = day
                    updateLabel(myCalender)

                    birthYear = year
                    birthMonth = month
                    birthDay = day
                }
            }

        }

        et_date_birth.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                // DatePickerDialog takes a zero-based month, which matches birthMonth as the
                // presenter stores it.
                val datePickerDialog = DatePickerDialog(
                    kycActivity, datePickerListener,
                    birthYear, birthMonth,
                    birthDay
                )

                datePickerDialog.show()
            }

        })

    }

    private fun updateLabel(myCalender: Calendar) {
        // Uses the same day-month-year dash order the presenter splits, so a formatted date parses
        // back to the same day.
        val myFormat = "dd-MM-yyyy"
        val sdf = SimpleDateFormat(
            myFormat,
            Locale.US
        )
        et_date_birth.setText(sdf.format(myCalender.time))

    }

    // Works like setUpDatePicker, but the dialog opens on myCalender, which starts at today and
    // moves to each accepted date because the listener captures it.
    private fun setUpCurrentDayPicker() {

        val myCalender =
            Calendar.getInstance()
        val datePickerListener = OnDateSetListener { view, year, month, day ->
            //Temporary Year
            val temporaryYear = AppUtils.ageOn(year, month, day)

            when {
                temporaryYear < 18 -> {
                    Snackbar.make(
                        activity!!.findViewById(android.R.id.content),
                        getString(R.string.birth_date_minimum_error),
                        Snackbar.LENGTH_SHORT
                    )
                        .show()
                }
                else -> {
                    myCalender[Calendar.YEAR] = year
                    myCalender[Calendar.MONTH] = month
                    myCalender[Calendar.DAY_OF_MONTH] = day
                    updateLabel(myCalender)

                    birthYear = year
                    birthMonth = month
                    birthDay = day
                }
            }

        }

        et_date_birth.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {

                val datePickerDialog = DatePickerDialog(
                    kycActivity, datePickerListener,
                    myCalender.get(Calendar.YEAR),
                    myCalender.get(Calendar.MONTH),
                    myCalender.get(Calendar.DAY_OF_MONTH)
                )

                datePickerDialog.show()
            }

        })

    }

    override fun onClick(p0: View?) {
        // Compares by view identity; clicks from any other view match neither branch and do
        // nothing.
        when (p0) {
            iv_back -> kycActivity.onBackPressed()
            iv_next -> kycActivity.changeFragment(ImageInstructFragment())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_kyc_personal
    }
}
