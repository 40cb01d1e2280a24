/*
 * Runs the settings screen: back navigation, opening the terms and privacy pages in an outside
 * viewer, a server-backed in-app message switch, and developer switches kept in CoreUtils
 * developer preferences. SettingPresenter.checkDeveloperOptions shows or hides the tv_app_url
 * entry from the stored "developer_options" flag and attaches this fragment as its click listener,
 * so taps on that entry land in onClick. Picking a server there calls logoutUser, which wipes
 * local preferences, bookmarks and the Qiscus user, saves the chosen base URL and restarts the app
 * at SplashActivity. afterViews reads the synthetic view references, so it must run once the
 * layout is inflated.
 */
package com.beltenor.buysellrent.ui.fragments.setting

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import com.qiscus.sdk.Qiscus
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.splash.SplashActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.utils.App
import com.beltenor.buysellrent.utils.AppPreference
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.buysellrent.utils.BookmarkUtils
import com.beltenor.buysellrent.utils.DialogUtils
import com.beltenor.starcore.calls.ApiProfile
import com.beltenor.starcore.calls.ApiSettings
import com.beltenor.starcore.models.profile.logout.LogOutResponse
import com.beltenor.starcore.utils.CoreUtils
import com.beltenor.starcore.utils.constants.HttpConstants
import kotlinx.android.synthetic.main.fragment_setting.*

class SettingFragment : BaseFragmentMVP<SettingPresenter>(), View.OnClickListener, SettingView,
    CompoundButton.OnCheckedChangeListener {
    override fun instantiatePresenter(): SettingPresenter {
        return SettingPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_setting
    }

    // Listeners are attached before any switch gets its stored or fetched state, so those later
    // assignments also reach onCheckedChanged whenever they change a switch's state.
    override fun afterViews() {
        iv_back.setOnClickListener(this)
        tv_terms_and_conditions.setOnClickListener(this)
        tv_privacy_policy.setOnClickListener(this)
        st_in_app_messages.setOnCheckedChangeListener(this)
        switch_developer.setOnCheckedChangeListener(this)
        switch_debug_dialog.setOnCheckedChangeListener(this)

        switch_debug_dialog.isChecked = CoreUtils.getDeveloperPreference(activity!!, "show_dialog")

        // Shows the server-switch entry only when developer options were unlocked earlier; passing
        // this routes its taps to the tv_app_url branch of onClick.
        presenter.checkDeveloperOptions(activity!!,
            CoreUtils.getDeveloperPreference(activity!!, "developer_options"), this)
        // Guests get no server call, so their notification switch keeps its layout state; a failed
        // fetch also leaves it unchanged.
        if (AppUtils.isUserLogin(activity!!)) {
            ApiSettings.getInstance().getSettings(activity!!, object : ApiSettings.GetSettingsCallBack {
                override fun onGetSettingsSuccess(notificationStatus: Boolean) {
                    st_in_app_messages.isChecked = notificationStatus
                }

                override fun onGetSettingsFailed() {
                }
            })
        }

    }

    // Dispatches on view id; the tv_app_url branch is reachable only after checkDeveloperOptions
    // has attached this listener with developer options on.
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back                  -> {
                activity!!.onBackPressed()
            }
            R.id.tv_terms_and_conditions  -> {
                // The terms address comes from a string resource; checking resolveActivity first
                // avoids ActivityNotFoundException when no installed app handles ACTION_VIEW for
                // it.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.terms_url)))
                // Verify it resolves
                val isIntentSafe = intent.resolveActivity(activity!!.packageManager) != null

                // Start an activity if it's safe
                if (isIntentSafe) {
                    startActivity(intent)
                }
            }
            R.id.tv_privacy_policy        -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.homes-portal.example/privacy"))
                // Verify it resolves
                val isIntentSafe = intent.resolveActivity(activity!!.packageManager) != null

                // Start an activity if it's safe
                if (isIntentSafe) {
                    startActivity(intent)
                }
            }
            R.id.tv_app_url               -> {
                // The dialog's first button selects the beta server and the second selects
                // production; both end in logoutUser, which resets local state before restarting
                // with the saved base URL.
                DialogUtils.switchServersDialog(activity!!,
                    object : DialogUtils.DialogTwoButtonCallBack {
                        override fun onFirstClicked() {
                            logoutUser(true)
                        }

                        override fun onSecondClicked() {
                            logoutUser(false)
                        }
                    })
            }
        }
    }

    // A guest is reset at once, while a logged-in user is reset only after the server confirms
    // logout. Both paths set "auto_switch" to true and save the base URL with a "beta" or
    // "production" label. They then start SplashActivity and call finishAffinity so no older
    // screen stays in the task. For example, a logged-in user who picks beta and whose logout
    // returns status false stays on this screen with nothing cleared.
    fun logoutUser(beta: Boolean) {
        if (!AppUtils.isUserLogin(activity!!)) {
            AppPreference.getInstance(activity!!).clear()
            BookmarkUtils.clearBookmarks()
            Qiscus.clearUser()
            CoreUtils.setDeveloperPreference(true, activity!!, "auto_switch")
            if (beta) {
                HttpConstants.saveBaseURL("https://beta-app-cms.homes-portal.example/api/", App.instance!!, "beta")
            } else {
                HttpConstants.saveBaseURL("https://app-cms.homes-portal.example/api/", App.instance!!, "production")
            }
            startActivity(Intent(activity, SplashActivity::class.java))
            activity!!.finishAffinity()
        } else {
            ApiProfile.getInstance()!!.logOutUser(activity!!, object : ApiProfile.LogOutCallBack {
                override fun onLogOutSuccess(logOutResponse: LogOutResponse) {
                    // Compared with == true so a null status counts like false and skips the
                    // reset.
                    if (logOutResponse.status == true) {
                        AppPreference.getInstance(activity!!).clear()
                        BookmarkUtils.clearBookmarks()
                        Qiscus.clearUser()
                        CoreUtils.setDeveloperPreference(true, activity!!, "auto_switch")
                        if (beta) {
                            HttpConstants.saveBaseURL("https://beta-app-cms.homes-portal.example/api/", App.instance!!, "beta")
                        } else {
                            HttpConstants.saveBaseURL("https://app-cms.homes-portal.example/api/", App.instance!!, "production")
                        }
                        startActivity(Intent(activity, SplashActivity::class.java))
                        activity!!.finishAffinity()
                    }
                }
            })
        }
    }

    override fun onCheckedChanged(buttonView: CompoundButton, status: Boolean) {
        when (buttonView.id) {
            R.id.st_in_app_messages   -> {
                // The server takes 1 or 0, not a Boolean. On failure the switch is reverted without
                // calling the server again.
                ApiSettings.getInstance().updateSettings(activity!!, if (status) 1 else 0,
                    object : ApiSettings.UpdateSettingsCallBack {
                        override fun onUpdateSettingsFailed() {
                            buttonView.setOnCheckedChangeListener(null)
                            buttonView.isChecked = !status
                            // Reattaching after the revert keeps later user taps reaching this
                            // handler; for example, a failed switch to on leaves the switch shown
                            // as off.
                            buttonView.setOnCheckedChangeListener(this@SettingFragment)
                        }

                        override fun onUpdateSettingsSuccess() {
                        }
                    })
            }
            R.id.switch_debug_dialog  -> {
                // Stored locally only; afterViews reads the same "show_dialog" key back on the
                // next visit.
                CoreUtils.setDeveloperPreference(status, activity!!, "show_dialog")
            }
            R.id.switch_developer     -> {
                if (status) {
                    // Turning the switch on only opens the password dialog; no preference changes
                    // until onPasswordEntered runs.
                    DialogUtils.enableDeveloperOptions(activity!!,
                        object : DialogUtils.DialogDeveloperOptionsCallBack {
                            override fun onPasswordEntered() {
                                CoreUtils.setDeveloperPreference(true, activity!!, "developer_options")
                                CoreUtils.setDeveloperPreference(true, activity!!, "auto_switch")
                                // Re-reads the flag just saved as true, so the tv_app_url entry
                                // becomes visible with its Beta or Live label.
                                presenter.checkDeveloperOptions(activity!!,
                                    CoreUtils.getDeveloperPreference(activity!!, "developer_options"),
                                    this@SettingFragment)
                            }

                            override fun onCancel() {
                                CoreUtils.setDeveloperPreference(false, activity!!, "auto_switch")
                                CoreUtils.setDeveloperPreference(false, activity!!, "developer_options")
                                // Unchecking here re-enters onCheckedChanged with status false, so
                                // the else branch below also runs, writing both flags false again
                                // and hiding tv_app_url.
                                buttonView.isChecked = false
                            }

                        })
                } else {
                    // Turning developer options off also clears "auto_switch"; the presenter then
                    // reads false and hides the server entry.
                    CoreUtils.setDeveloperPreference(false, activity!!, "auto_switch")
                    CoreUtils.setDeveloperPreference(false, activity!!, "developer_options")
                    presenter.checkDeveloperOptions(activity!!,
                        CoreUtils.getDeveloperPreference(activity!!, "developer_options"), this)
                }
            }
        }
    }
}
