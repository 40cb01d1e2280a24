/*
 * Sends a report through the ApiProperty singleton, passing the activity and form values on
 * unchanged. The anonymous callback overrides only onReportClassifiedSuccess and hands its
 * response to the view, where ReportClassifiedActivity reads status to choose between closing and
 * a snackbar.
 */
package com.beltenor.buysellrent.ui.activities.reportclassified

import android.app.Activity
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.starcore.calls.ApiProperty
import com.beltenor.starcore.models.reportclassified.ReportClassifiedResponse

class ReportClassifiedPresenter(reportClassifiedView : ReportClassifiedView) :
    BasePresenter<ReportClassifiedView>(reportClassifiedView) {

    fun reportClassified(activity: Activity, name : String, email : String, mobile : String, reason : String, classifiedId : String) {
        ApiProperty
            .getInstance()
            .reportClassified(activity, name, email, mobile, reason, classifiedId,
        object : ApiProperty.ReportClassifiedCallback {
            override fun onReportClassifiedSuccess(reportClassifiedResponse: ReportClassifiedResponse) {
                view.onReportClassified(
                    reportClassifiedResponse
                )
            }
        })
    }
}
