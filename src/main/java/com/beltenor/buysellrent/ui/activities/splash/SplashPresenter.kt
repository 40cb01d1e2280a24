/*
 * Fetches the base config by trying the live, beta and staging servers in turn. Each failure saves
 * the next server's base URL and repeats the same request. A success stores the response in
 * BaseConfig, sets the cloud environment from that server's entry, saves that server's base URL
 * again and calls gotBaseConfig on the view. The filter downloads form a separate chain: states,
 * then types and tenures, then downloadComplete. showAlert turns the stored alert into a
 * single-button dialog.
 */
package com.beltenor.buysellrent.ui.activities.splash

import android.app.Activity

import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.utils.BaseConfig
import com.beltenor.buysellrent.utils.DialogUtils
import com.beltenor.starcore.calls.ApiBaseConfig
import com.beltenor.starcore.calls.ApiSearchFilters
import com.beltenor.starcore.models.baseconfig.BaseConfigModel
import com.beltenor.starcore.models.baseconfig.BaseConfigResponse
import com.beltenor.starcore.utils.CoreUtils
import com.beltenor.starcore.utils.constants.HttpConstants

class SplashPresenter(splashView: SplashView) : BasePresenter<SplashView>(splashView) {

    fun getStatesFilter(activity: Activity) {

        // Only success callbacks are handled. If the states request fails, the types and tenure
        // request never starts and downloadComplete is never called.
        ApiSearchFilters.getInstance().getStateFilters(activity, object : ApiSearchFilters.StateSuccessCallBack{
            override fun onStateSuccess(baseObject: String) {
                getTypesTenuresFilter(activity)
            }
        })
    }

    private fun getTypesTenuresFilter(activity: Activity) {
        ApiSearchFilters.getInstance().getTypesTenure(activity, object : ApiSearchFilters.TypesTenureCallBack{
            override fun onTypesTenureSuccess() {
                view.downloadComplete()
            }
        })
    }

    fun getBaseConfig(activity: Activity) {
        // With the developer auto_switch preference on, no config request is made and the base URL
        // already saved is kept.
        if (CoreUtils.getDeveloperPreference(activity, "auto_switch")) {
            view.gotBaseConfig()
            return
        }

        //Live
        val baseURL = HttpConstants.getLiveBaseURL(activity)!!
        // The request below is identical in all three attempts; only the base URL saved just
        // before it differs.
        HttpConstants.saveBaseURL(baseURL, activity)

        ApiBaseConfig.getInstance().getBaseConfig(activity, BaseConfigModel(), object :
            ApiBaseConfig.BaseConfigCallBack {
            override fun onBaseConfigSuccess(configResponse: BaseConfigResponse) {
                BaseConfig.saveBaseConfig(configResponse)
                val liveServer = configResponse.data.servers.live
                HttpConstants.setAwsEnv(liveServer.cloudEnv, activity)
                val baseURL = HttpConstants.getLiveBaseURL(activity)!!
                HttpConstants.saveBaseURL(baseURL, activity)
                view.gotBaseConfig()
            }

            override fun onBaseConfigFailed(msg: String?) {
                //Beta call
                val baseURL = HttpConstants.getBetaBaseURL(activity)!!
                HttpConstants.saveBaseURL(baseURL, activity)
                getBetaBaseConfig(activity)
            }
        })
    }

    fun getBetaBaseConfig(activity: Activity) {
        ApiBaseConfig.getInstance().getBaseConfig(activity, BaseConfigModel(), object : ApiBaseConfig.BaseConfigCallBack {
            override fun onBaseConfigSuccess(configResponse: BaseConfigResponse) {
                BaseConfig.saveBaseConfig(configResponse)
                val betaServer = configResponse.data.servers.beta
                HttpConstants.setAwsEnv(betaServer.cloudEnv, activity)
                val baseURL = HttpConstants.getBetaBaseURL(activity)!!
                HttpConstants.saveBaseURL(baseURL, activity)
                view.gotBaseConfig()
            }

            override fun onBaseConfigFailed(msg: String?) {
                val baseURL = HttpConstants.getStagingBaseURL(activity)!!
                HttpConstants.saveBaseURL(baseURL, activity)
                getStagingBaseConfig(activity)
            }
        })
    }

    fun getStagingBaseConfig(activity: Activity) {
        ApiBaseConfig.getInstance().getBaseConfig(activity, BaseConfigModel(), object : ApiBaseConfig.BaseConfigCallBack {
            override fun onBaseConfigSuccess(configResponse: BaseConfigResponse) {
                BaseConfig.saveBaseConfig(configResponse)
                val stagingServer = configResponse.data.servers.staging
                HttpConstants.setAwsEnv(stagingServer.cloudEnv, activity)
                val baseURL = HttpConstants.getStagingBaseURL(activity)!!
                HttpConstants.saveBaseURL(baseURL, activity)
                view.gotBaseConfig()

            }

            // For msg "HTTP 401" the method returns early and gotBaseConfig is never called. For
            // null or "timeout", the live URL is saved and startup continues.
            override fun onBaseConfigFailed(msg: String?) {
                //Staging is the last fallback, nothing else to try; continue with the live URL,
                // unless the maintenance or sign-in dialog, which closes the app, is showing
                if (msg != null && (msg.contains("503") || msg.contains("401"))) return
                HttpConstants.saveBaseURL(HttpConstants.getLiveBaseURL(activity)!!, activity)
                view.gotBaseConfig()
            }
        })
    }

    fun showAlert(activity: Activity) {
        // Only ids 1 to 4 show a dialog. Any other id does nothing, and since gotBaseConfig skips
        // the dashboard whenever an alert exists, the splash stays open.
        val alert = BaseConfig.getAlert()
        // The last argument tells the dialog what to do on OK
        when (alert.id) {
            1 -> {
                // Id 1 uses the upper-cased alert type as the title and the message as the body.
                DialogUtils.singleButtonDialog(activity, alert.type.toUpperCase(), alert.message, 11)
            }
            2 -> {
                DialogUtils.singleButtonDialog(activity, alert.message, alert.message, 1)
            }
            3 -> {
                // Ids 3 and 4 both pass the redirect URL as the dialog's second text argument and
                // differ only in the final code.
                DialogUtils.singleButtonDialog(activity, alert.message, alert.redirectUrl, 2)
            }
            4 -> {
                DialogUtils.singleButtonDialog(activity, alert.message, alert.redirectUrl, 4)
            }
        }
    }


}
