/*
 * Launch screen. On a rooted device it only shows a dialog that closes the app. Otherwise it wipes
 * the Paper store, keeping the saved search keywords, and asks SplashPresenter for the server
 * config. The presenter then calls gotBaseConfig, which loads bookmarks, starts the filter
 * downloads and either shows a config alert or opens DashboardActivity and finishes. When the
 * filter downloads end, the presenter calls downloadComplete. For a logged-in user, that fetches
 * the Firebase token and passes it to Qiscus and AppUtils.
 */
package com.beltenor.buysellrent.ui.activities.splash

import android.content.Intent

import androidx.annotation.StringRes

import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.qiscus.sdk.Qiscus
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.model.keywords.Keywords
import com.beltenor.buysellrent.ui.activities.dashboard.DashboardActivity
import com.beltenor.buysellrent.ui.base.BaseActivityMVP
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.buysellrent.utils.BaseConfig
import com.beltenor.buysellrent.utils.BookmarkUtils
import com.beltenor.buysellrent.utils.RootedDeviceUtils
import com.beltenor.starcore.utils.DialogUtils

import io.paperdb.Paper

import timber.log.Timber

class SplashActivity : BaseActivityMVP<SplashPresenter>(), SplashView {

    override fun instantiatePresenter(): SplashPresenter {
        return SplashPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun afterViews() {
        if (RootedDeviceUtils.isDeviceRooted()) {
            DialogUtils.singleButtonDialogWithCallback(
                this,
                getString(R.string.app_name),
                getString(R.string.rooted_device),
                object : DialogUtils.DialogCallBack {
                    override fun onOkClicked() {
                        // finishAffinity closes this activity and every activity below it in the
                        // same task, so the app cannot be used past this dialog.
                        finishAffinity()
                    }
                })
        } else {

            //Keep the search keywords saved in Paper DB across the reset below
            var keywords = Keywords()
            var keywordsFound = true
            try {
                // When the key is absent, Paper returns null and the cast to Keywords throws, so a
                // missing entry and an unreadable entry both land in the catch.
                keywords = Paper.book().read<Any>("keywordssearch") as Keywords
            } catch (e: Exception) {
                keywordsFound = false
            }

            //Clean up previously saved db - Get fresh one
            Paper.book().destroy()

            //Saving old keywords again
            if (keywordsFound) {
                Paper.book().write("keywordssearch", keywords)
            }

            presenter.getBaseConfig(this)
        }
    }

    override fun downloadComplete() {
        // The notification flag is set to true before the token arrives, and nothing further
        // happens if the token request fails.
        if (mPreference.getBoolean("isLoggedIn")) {
            mPreference.putBoolean("notification", true)
            var firebaseInstanceId = FirebaseInstanceId.getInstance()
            firebaseInstanceId
                .getInstanceId()
                .addOnSuccessListener(object : OnSuccessListener<InstanceIdResult> {
                    override fun onSuccess(instanceIdResult: InstanceIdResult) {
                        val token = instanceIdResult.token
                        Qiscus.setFcmToken(token)
                        AppUtils.setDeviceToken(token)
                        Timber.d("Firebase token received")
                    }

                })

        }
    }

    override fun gotBaseConfig() {

        BookmarkUtils.getAllBookmarkedIds(this)

        // This runs asynchronously, and its chain ends in downloadComplete whichever branch below
        // is taken.
        presenter.getStatesFilter(this)

        if (BaseConfig.isAnyAlert()) {
            presenter.showAlert(this)
        } else {
            startActivity(Intent(this, DashboardActivity::class.java))
            finish()
        }

    }

    override fun showError(error: String) {

    }

    override fun showError(@StringRes errorResId: Int) {
        super.showError(errorResId)
    }
}
