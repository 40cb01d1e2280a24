/*
 * Displays one appointment's venue, name, date and time and lets the user go back or confirm.
 * getLayoutId and instantiatePresenter override hooks of BaseFragmentMVP. afterViews keeps the
 * host activity, wires the image buttons and asks the presenter to fetch the appointment, whose
 * success callback fills the text views. Confirming replaces the current step with
 * ChatStatusFragment.
 */
package com.beltenor.buysellrent.ui.fragments.rentalflow.appointmentdetails

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.chatsys.ui.activities.SimpleCustomChatActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.ui.fragments.chatverification.status.ChatStatusFragment
import com.beltenor.starcore.models.appointment.getappointment.GetAppointmentResponse

import io.paperdb.Paper

class AppointDetailsFragment : BaseFragmentMVP<AppointDetailsPresenter>(), AppointDetailsView, View.OnClickListener {
    private lateinit var mainActivity: SimpleCustomChatActivity
    /**
     * Read from Paper's default book when the fragment object is constructed; it is null when
     * nothing is stored under that key.
     */
    private val groupId: String? = Paper.book().read("group id")

    /**
     * Called from the presenter's success callback; requireView throws IllegalStateException if
     * the response arrives after this fragment's view is gone.
     */
    override fun onGetAppointmentSuccess(getAppointmentResponse: GetAppointmentResponse) {
        requireView().findViewById<TextView>(R.id.tv_property_name).text = getAppointmentResponse.data.venue
        requireView().findViewById<TextView>(R.id.tv_name_value).text = getAppointmentResponse.data.name
        requireView().findViewById<TextView>(R.id.tv_date_value).text = getAppointmentResponse.data.date
        requireView().findViewById<TextView>(R.id.tv_time_value).text = getAppointmentResponse.data.time
    }

    override fun instantiatePresenter(): AppointDetailsPresenter {
        return AppointDetailsPresenter(this)
    }

    override fun afterViews() {
        // Must be set before the fetch below, because the presenter passes this activity to the
        // API call, and the confirm handler uses it too.
        mainActivity = activity as SimpleCustomChatActivity

        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_confirm).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_save_calendar).setOnClickListener(this)

        presenter.GetAppointment(mainActivity)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_appointment_details
    }

    override fun onClick(v: View?) {
        // Identity comparison works because each id resolves to the same view instance that got
        // this listener.
        if (v === requireView().findViewById<ImageView>(R.id.iv_back)) {
            activity?.onBackPressed()
        } else if (v === requireView().findViewById<ImageView>(R.id.iv_confirm)) {
            mainActivity.replaceStep(ChatStatusFragment())
        }
    }
}
