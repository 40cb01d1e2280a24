/*
 * Signs a user in through ApiProfile.loginUser. When the response status is true, it copies the
 * returned profile fields into AppPreference, shows WelcomeScreenFragment in the hosting
 * AuthenticationActivity, and two seconds later opens DashboardActivity in a fresh task.
 * Separately, it fetches the Firebase instance ID token, passes it to Qiscus and AppUtils, and
 * then calls addToken so the server receives the token AppUtils now holds. The two login methods
 * match on success and differ only in what the OK button of the error dialog does when status is
 * false.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.login

import android.app.Activity
import android.content.Intent
import android.os.Handler
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.qiscus.sdk.Qiscus
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.authentication.AuthenticationActivity
import com.beltenor.buysellrent.ui.activities.dashboard.DashboardActivity
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.ui.fragments.authentication.welcomeback.WelcomeScreenFragment
import com.beltenor.buysellrent.utils.AppPreference
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.starcore.calls.ApiAddToken
import com.beltenor.starcore.calls.ApiProfile
import com.beltenor.starcore.models.profile.login.LoginResponse
import com.beltenor.starcore.utils.DialogUtils
import timber.log.Timber

/**
 * Holds the LoginView through BasePresenter; no LoginView method is called in this class, so
 * results reach the user only through preferences, fragments, dialogs and activity changes.
 */
class LoginPresenter(loginView: LoginView) : BasePresenter<LoginView>(loginView) {

    private var mainActivity: AuthenticationActivity? = null


    /**
     * After a rejected login, pressing OK on the dialog starts a new AuthenticationActivity.
     */
    fun login(activity: Activity, appPreference: AppPreference, email: String, password: String, social_token: String, social: String) {
        // The cast throws ClassCastException for any Activity that is not an
        // AuthenticationActivity, and it does so before any request is sent.
        mainActivity = activity as AuthenticationActivity
        // The !! throws NullPointerException if getInstance returns null, so a missing ApiProfile
        // fails here instead of skipping the login.
        ApiProfile.getInstance()!!
            .loginUser(activity, email, password, social_token, social, object : ApiProfile.LoginCallBack {

                override fun onSuccess(loginResponse: LoginResponse) {
                    // A null status throws inside the callback; only an explicit true takes the
                    // success branch, and false shows the message dialog.
                    if (loginResponse.status!!) {
                        // If data is null, data?.id is null and toString() on it yields the text
                        // "null", so "null" is stored instead of nothing.
                        appPreference.putString(
                            "token_id", loginResponse.data?.id.toString())
                        // Null names concatenate as text: with data null, this stores "null null";
                        // with first_name "Ana" and last_name null, it stores "Ana null".
                        appPreference.putString(
                            "fullName",
                            loginResponse.data?.first_name + " " + loginResponse.data?.last_name
                        )
                        appPreference.putString("mobileNo", loginResponse.data?.mobile_no)
                        appPreference.putString("userName", loginResponse.data?.email)
                        appPreference.putString("userEmail", loginResponse.data?.email)
                        appPreference.putString("profileImage", loginResponse.data?.avatar)
                        appPreference.putString("token",  loginResponse.data?.token)
                        // This branch is entered only when status is true, so isLoggedIn is always
                        // stored as true here.
                        appPreference.putBoolean("isLoggedIn", loginResponse.status!!)
                        appPreference.putString("first_name", loginResponse.data?.first_name)
                        appPreference.putString("last_name", loginResponse.data?.last_name)


                        // The token request runs asynchronously and only a success listener is
                        // attached, so a failed fetch skips Qiscus, AppUtils and addToken without
                        // affecting navigation.
                        val firebaseUser =
                            FirebaseInstanceId.getInstance()

                        firebaseUser
                            .instanceId.addOnSuccessListener(object : OnSuccessListener<InstanceIdResult> {
                            override fun onSuccess(instanceIdResult: InstanceIdResult) {
                                val new_token: String = instanceIdResult.getToken()
                                Qiscus.setFcmToken(new_token)
                                // addToken reads AppUtils.getDeviceToken(), so this must be set before
                                // calling it.
                                AppUtils.setDeviceToken(new_token)
                                Timber.d("Firebase Token: %s", new_token)
                                addToken(activity)

                            }
                        })

                        // userName is assigned on the companion before the fragment is created, so
                        // the new fragment can read the full name built the same way as fullName
                        // above.
                        WelcomeScreenFragment.userName = loginResponse.data?.first_name + " "+ loginResponse.data?.last_name
                        (activity as AuthenticationActivity).changeFragment(
                            WelcomeScreenFragment()
                        )
                        val handler =
                            Handler()
                        // The 2000 ms delay keeps the welcome screen visible; this runnable does
                        // not wait for the Firebase token callback.
                        handler.postDelayed({
                            val intent = Intent(activity, DashboardActivity::class.java)
                            // CLEAR_TASK together with NEW_TASK removes the existing task, so Back
                            // from the dashboard cannot return to the login screens; finish also
                            // ends the current activity.
                            intent.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            activity.startActivity(intent)
                            activity.finish()
                        }, 2000)
                    } else {
                        // The title comes from the app_name resource and the body from the server
                        // message; a null message is shown as the text "null".
                        DialogUtils.singleButtonDialogWithCallback(
                            activity, activity.getString(R.string.app_name),
                            loginResponse.message.toString(),
                            object : DialogUtils.DialogCallBack {
                                override fun onOkClicked() {
                                    // The new AuthenticationActivity gets the boolean extra "1"
                                    // set to false; the current activity is not finished, so it
                                    // stays below in the stack.
                                    val intent = Intent(activity, AuthenticationActivity::class.java)
                                    intent.putExtra("1",false)
                                    intent.flags =
                                        Intent.FLAG_ACTIVITY_NEW_TASK
                                    activity.startActivity(intent)
                                }
                            })
                    }
                }
            })

    }


    /**
     * Identical to login, including the stored keys, token upload and delayed dashboard launch,
     * except that dismissing the failure dialog keeps the user on the current screen.
     */
    fun loginUsingEmail(
        activity: Activity,
        appPreference: AppPreference,
        email: String,
        password: String,
        social_token: String,
        social: String
    ) {
        // As in login, the cast fails with ClassCastException for any other Activity type.
        mainActivity = activity as AuthenticationActivity
        ApiProfile.getInstance()!!
            .loginUser(activity, email, password, social_token, social, object : ApiProfile.LoginCallBack {

                override fun onSuccess(loginResponse: LoginResponse) {
                    // A null status throws here as well; a false status leads to the dialog, whose
                    // OK button does nothing.
                    if (loginResponse.status!!) {
                        // The same "null" text rules apply: a missing data object stores "null"
                        // for token_id and "null null" for fullName.
                        appPreference.putString(
                            "token_id",
                            loginResponse.data?.id.toString()
                        )
                        appPreference.putString(
                            "fullName",
                            loginResponse.data?.first_name + " " + loginResponse.data?.last_name
                        )
                        appPreference.putString("mobileNo", loginResponse.data?.mobile_no)
                        appPreference.putString("userName", loginResponse.data?.email)
                        appPreference.putString("userEmail",  loginResponse.data?.email)
                        appPreference.putString(
                            "profileImage",
                            loginResponse.data?.avatar
                        )
                        appPreference.putString("token", loginResponse.data?.token)
                        appPreference.putBoolean(
                            "isLoggedIn",
                            loginResponse.status!!
                        )
                        appPreference.putString(
                            "first_name",
                            loginResponse.data?.first_name
                        )
                        appPreference.putString(
                            "last_name",
                            loginResponse.data?.last_name
                        )


                        val firebaseUser =
                            FirebaseInstanceId.getInstance()

                        // Same asynchronous token flow as login: on success the token goes to
                        // Qiscus, then to AppUtils, and only after that is addToken called, since
                        // addToken reads the token from AppUtils.
                        firebaseUser
                            .instanceId.addOnSuccessListener(object : OnSuccessListener<InstanceIdResult> {
                                override fun onSuccess(instanceIdResult: InstanceIdResult) {
                                    val new_token: String = instanceIdResult.getToken()
                                    Qiscus.setFcmToken(new_token)
                                    AppUtils.setDeviceToken(new_token)
                                    Timber.d("Firebase Token: %s", new_token)
                                    addToken(activity)

                                }
                            })

                        WelcomeScreenFragment.userName =
                            loginResponse.data?.first_name + " " + loginResponse.data?.last_name
                        (activity as AuthenticationActivity).changeFragment(
                            WelcomeScreenFragment()
                        )
                        val handler =
                            Handler()
                        // Runs two seconds after the welcome fragment is shown, replacing the task
                        // with DashboardActivity.
                        handler.postDelayed({
                            val intent = Intent(activity, DashboardActivity::class.java)
                            intent.flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            activity.startActivity(intent)
                            activity.finish()
                        }, 2000)
                    } else {
                        DialogUtils.singleButtonDialogWithCallback(
                            activity, activity.getString(R.string.app_name),
                            loginResponse.message.toString(),
                            object : DialogUtils.DialogCallBack {
                                // Dismissing the dialog only closes it; no activity is started and
                                // nothing is cleared from preferences.
                                override fun onOkClicked() {

                                }
                            })
                    }
                }
            })

    }



    /**
     * Sends AppUtils.getDeviceToken() with the device UUID; both outcomes are ignored, so nothing is
     * retried or reported.
     */
    fun addToken(activity: Activity){
        ApiAddToken.getInstance().addToken(activity, AppUtils.getDeviceToken(), AppUtils.getUUID() , object : ApiAddToken.AddTokenCallBack {
            override fun addTokenSuccess(status: Boolean) {

            }

            override fun addTokenFailed() {

            }
        })
    }

}
