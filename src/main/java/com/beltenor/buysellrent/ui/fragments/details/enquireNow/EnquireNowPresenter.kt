/*
 * Sends an enquiry through the verifyMobileNo call on the shared ApiEnquiry instance. The success
 * response goes to the view passed in as an argument, and the presenter keeps no state between
 * calls.
 */
package com.beltenor.buysellrent.ui.fragments.details.enquireNow

import android.app.Activity

import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.starcore.calls.ApiEnquiry
import com.beltenor.starcore.models.enquireNow.EnquireNowResponse

class EnquireNowPresenter(enquireNowView: EnquireNowView) : BasePresenter<EnquireNowView>(enquireNowView)  {


    /**
     * developer_id receives the fragment's propId. The !! on getInstance() throws if no ApiEnquiry
     * instance exists.
     */
    fun updateProfileData(
        activity: Activity, enquireNowView : EnquireNowView, developer_id: String, name: String,
        mobile_no: String, email: String, desc: String
    ) {
        ApiEnquiry.getInstance()!!.verifyMobileNo(
            activity,
            developer_id,
            name,
            email,
            mobile_no,
            desc,
            object : ApiEnquiry.EnquireNowCallBack {


                override fun onEnquireNowSuccess(enquireNowResponse: EnquireNowResponse) {

                    enquireNowView.gotEnquireNowData(enquireNowResponse)
                }


            })
    }
}
