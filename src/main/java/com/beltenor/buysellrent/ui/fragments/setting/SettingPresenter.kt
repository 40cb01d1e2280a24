/*
 * Shows or hides the tv_app_url server-switch entry from the developer flag the caller passes in,
 * looking it up on the host activity rather than on a fragment view. When shown, the entry gets
 * the caller's click listener and a label based on the saved base URL. Only an exact match with
 * the beta URL reads Beta, and any other value reads Live.
 */
package com.beltenor.buysellrent.ui.fragments.setting

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.starcore.utils.constants.HttpConstants

class SettingPresenter(settingView: SettingView) : BasePresenter<SettingView>(settingView) {
    fun checkDeveloperOptions(activity: Activity, developerStatus: Boolean, onClickListener: View.OnClickListener) {
        if (developerStatus) {
            activity.findViewById<TextView>(R.id.tv_app_url).visibility = TextView.VISIBLE
            activity.findViewById<TextView>(R.id.tv_app_url).setOnClickListener(onClickListener)
            if (HttpConstants.getBaseURL(activity) == "https://beta-app-cms.homes-portal.example/api/") {
                activity.findViewById<TextView>(R.id.tv_app_url).text = "Developer options: Beta"
            } else {
                activity.findViewById<TextView>(R.id.tv_app_url).text = "Developer options: Live"
            }
        } else {
            activity.findViewById<TextView>(R.id.tv_app_url).visibility = TextView.GONE
        }
    }
}
