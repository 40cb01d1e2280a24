/*
 * Single callback through which ReportClassifiedPresenter delivers the report response to the
 * screen.
 */
package com.beltenor.buysellrent.ui.activities.reportclassified

import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.starcore.models.reportclassified.ReportClassifiedResponse

interface ReportClassifiedView : BaseView {
    fun onReportClassified(reportClassifiedResponse: ReportClassifiedResponse)
}
