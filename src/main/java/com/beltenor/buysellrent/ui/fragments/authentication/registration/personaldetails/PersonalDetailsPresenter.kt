/*
 * Registers and logs in a user through ApiProfile callbacks. A register result goes straight to
 * the view. On a successful login, the code stores profile fields and the token in AppPreference,
 * then requests a Firebase instance id token. It gives that token to Qiscus and AppUtils, then
 * sends it to the server via addToken. It also shows the welcome screen and, two seconds later,
 * opens the dashboard in a new task. addToken reads the token back from AppUtils, so it is only
 * called after setDeviceToken inside the Firebase listener.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.registration.personaldetails

import android.app.Activity
import android.content.Intent
import android.os.Handler
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.qiscus.sdk.Qiscus
import com.beltenor.buysellrent.ui.activities.authentication.AuthenticationActivity
import com.beltenor.buysellrent.ui.activities.dashboard.DashboardActivity
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.ui.fragments.authentication.welcomeback.WelcomeScreenFragment
import com.beltenor.buysellrent.utils.AppPreference
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.starcore.calls.ApiAddToken
import com.beltenor.starcore.calls.ApiProfile
import com.beltenor.starcore.models.profile.login.LoginResponse
import com.beltenor.starcore.models.profile.register.RegisterResponse
import timber.log.Timber

class PersonalDetailsPresenter(personalDetailsView: PersonalDetailsView) :
    BasePresenter<PersonalDetailsView>(personalDetailsView) {

    /**
     * All fields pass through unchanged. Only the success callback is handled, and the result goes
     * to the view passed in as an argument.
     */
    fun register(
        first_name: String, last_name: String, mobile_no: String, email: String, password: String,
        password_confirmation: String, terms_and_conditions: String, social: String,
        social_id: String, activity: Activity, personalDetailsView: PersonalDetailsView
    ) {

        ApiProfile.getInstance()!!.registerUser(
            activity,
            first_name,
            last_name,
            mobile_no, email, password,
            password_confirmation, terms_and_conditions, social, social_id,
            object : ApiProfile.RegisterCallBack {


                override fun onSuccess(registerResponse: RegisterResponse) {
                    personalDetailsView.isStatus(registerResponse)
                }
            })
    }

    fun login(
        activity: Activity,
        appPreference: AppPreference,
        email: String,
        password: String,
        social_token: String,
        social: String
    ) {

        // The cast runs before any network call and throws if the activity is not an
        // AuthenticationActivity.
        val mainActivity = activity as AuthenticationActivity
        ApiProfile.getInstance()!!.loginUser(
            activity,
            email, password, social_token, social,
            object : ApiProfile.LoginCallBack {
                override fun onSuccess(loginResponse: LoginResponse) {
                    // A null status throws here. A false status does nothing, so no preferences
                    // are written and no navigation happens.
                    if (loginResponse.status!!) {
                        // toString on a nullable id stores the text "null" when data is null. The
                        // same null data would make fullName "null null".
                        appPreference.putString("token_id", loginResponse.data?.id.toString())
                        appPreference.putString(
                            "fullName",
                            loginResponse.data?.first_name + " " + loginResponse.data?.last_name
                        )
                        appPreference.putString("mobileNo", loginResponse.data?.mobile_no)
                        appPreference.putString("userName", loginResponse.data?.email)
                        appPreference.putString("userEmail", loginResponse.data?.email)
                        appPreference.putString("profileImage", loginResponse.data?.avatar)
                        appPreference.putString("token", loginResponse.data?.token)
                        // This is always true at this point, because only a true status reaches
                        // here.
                        appPreference.putBoolean("isLoggedIn", loginResponse.status!!)


                        //getting firebase token and adding the token
                        val instanceIdResultOnSuccessListener =
                            OnSuccessListener<InstanceIdResult> { instanceIdResult ->
                                val deviceToken = instanceIdResult.token
                                Qiscus.setFcmToken(deviceToken)
                                AppUtils.setDeviceToken(deviceToken)
                                Timber.d("Firebase Token: %s", deviceToken)
                                addToken(activity)
                            }
                        // The listener fires asynchronously, so its timing relative to the
                        // fragment change and the delayed dashboard launch is not fixed.
                        FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener(
                            instanceIdResultOnSuccessListener
                        )

                        // The static name is set before the fragment is created, so the new
                        // fragment can read it.
                        WelcomeScreenFragment.userName = loginResponse.data?.first_name +" "+
                                loginResponse.data?.last_name
                        mainActivity.changeFragment(
                            WelcomeScreenFragment()
                        )

                        // The no-argument Handler posts to the current thread's Looper. The
                        // dashboard starts after 2000 ms.
                        Handler().postDelayed(object : Runnable {
                            override fun run() {

                                val i = Intent(activity, DashboardActivity::class.java)
                                // NEW_TASK together with CLEAR_TASK drops the existing task, so
                                // back does not return to authentication.
                                i.flags =
                                    (Intent.FLAG_ACTIVITY_NEW_TASK
                                            or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                activity.startActivity(i)
                                activity.finish()
                            }
                        }, 2000L)



                    }
                }
            })
    }

    fun addToken(activity: Activity) {
        // Sends the device token stored by AppUtils together with AppUtils' UUID.
        ApiAddToken.getInstance().addToken(
            activity,
            AppUtils.getDeviceToken(),
            AppUtils.getUUID(),
            object : ApiAddToken.AddTokenCallBack {
                // Both outcomes are ignored, so a failed token upload is silent.
                override fun addTokenSuccess(status: Boolean) {}
                override fun addTokenFailed() {}
            })
    }


}
