/*
 * Collects a report on a classified and submits it. The back and next image views share one
 * onClick handler. Next validates the phone, name, email and reason fields in that order and stops
 * at the first failure. It then reads the classified id from Paper storage and passes everything
 * to the presenter. The answer returns through onReportClassified, whose status decides between
 * closing with a toast and staying open with a snackbar.
 */
package com.beltenor.buysellrent.ui.activities.reportclassified

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.base.BaseActivityMVP
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.buysellrent.utils.ValidationUtils
import com.beltenor.starcore.models.reportclassified.ReportClassifiedResponse
import io.paperdb.Paper

class ReportClassifiedActivity : BaseActivityMVP<ReportClassifiedPresenter>(),
    ReportClassifiedView, View.OnClickListener {
    override fun instantiatePresenter(): ReportClassifiedPresenter =
        ReportClassifiedPresenter(
            this
        )

    override fun getLayoutId(): Int = R.layout.activity_report_classified
    override fun afterViews() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_next).setOnClickListener(this)
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorPrimary)
    }

    override fun onReportClassified(reportClassifiedResponse: ReportClassifiedResponse) {
        // When status is false, the form stays open with its entered values so the user can send
        // again.
        if (reportClassifiedResponse.status) {
            Toast.makeText(applicationContext, "Report Successfully sent", Toast.LENGTH_SHORT).show()
            finish()
        } else {
            AppUtils.showSnack(this, "Report Failed to send")
        }
    }

    override fun onClick(v: View?) {
        // when compares with equals, which for View is identity, so the clicked view is matched
        // against instances looked up again by id.
        when (v) {
            findViewById<ImageView>(R.id.iv_back) -> {
                finish()
            }
            findViewById<ImageView>(R.id.iv_next) -> {
                val nameEt =
                    findViewById<EditText>(R.id.et_reason_1)
                val mobileEt =
                    findViewById<EditText>(R.id.et_reason_2)
                val emailEt =
                    findViewById<EditText>(R.id.et_reason_3)
                val reasonEt = findViewById<EditText>(R.id.et_other_reason)
                // Phone is checked first, and unlike the checks below, no error text or focus is
                // set here.
                if (!ValidationUtils.validatePhoneNo(mobileEt)) return

                // A false result from emptyName rejects the text. The field gets an inline error
                // and focus, and only this first failing field is flagged.
                if (!ValidationUtils.emptyName(nameEt.text.toString())) {
                    nameEt.error = "Name cannot be empty"
                    AppUtils.requestFocus(nameEt, this)

                    return
                }

                if (!ValidationUtils.isValidEmail(emailEt.text.toString())) {
                    emailEt.error = "please enter a valid email address"
                    AppUtils.requestFocus(emailEt, this)

                    return
                }

                if (!ValidationUtils.emptyName(reasonEt.text.toString())) {
                    reasonEt.error = "Reason cannot be empty"
                    AppUtils.requestFocus(reasonEt, this)

                    return
                }

                // Id of the classified being reported, read from Paper storage
                val classifiedId: String? = Paper
                    .book()
                    .read("classifiedId")

                val name = nameEt.text.toString()
                val email = emailEt.text.toString()
                val mobile = mobileEt.text.toString()
                val reason = reasonEt.text.toString()


                // A null or empty id shows a snackbar instead of sending, so no request is made
                // without an id.
                if (!classifiedId.isNullOrEmpty()) {
                    presenter.reportClassified(this, name, email, mobile, reason, classifiedId)
                } else {
                    AppUtils.showSnack(
                        this,
                        "This Property Does Not Have an ID"
                    )
                }
            }
        }
    }
}
