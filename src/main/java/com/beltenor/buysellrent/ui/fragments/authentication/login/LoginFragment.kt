/*
 * Runs the login screen, which offers email and password sign-in, Google sign-in and Facebook
 * sign-in. afterViews must run first: it wires the click listeners and fills the two lateinit
 * fields that onClick and onActivityResult later rely on. Both social paths save the profile in
 * mPreference under the keys social, first_name, last_name, userEmail and social_id. They then
 * call presenter.login with the provider's token and the provider name. The email path validates
 * its input and calls presenter.loginUsingEmail only when the host activity reports location
 * permission.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.login

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.authentication.AuthenticationActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.ui.fragments.authentication.forgotpassword.ForgotPasswordFragment
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.buysellrent.utils.ValidationUtils
import com.xw.repo.XEditText

/**
 * Acts as its own LoginView and click listener, and receives the LoginPresenter built in
 * instantiatePresenter.
 */
class LoginFragment : BaseFragmentMVP<LoginPresenter>(), LoginView, View.OnClickListener {

    /**
     * Assigned in afterViews by a hard cast, so hosting this fragment in any activity other than
     * AuthenticationActivity throws ClassCastException there.
     */
    private var mainActivity: AuthenticationActivity? = null
    /**
     * Created in facebookLogin. Reading it before afterViews runs throws
     * UninitializedPropertyAccessException, and so does a result with code 64206 arriving first.
     */
    lateinit var fbcallbackManager: CallbackManager
    /**
     * Built in googleLogin and read when the Google button is clicked.
     */
    lateinit var googleSignInClient: GoogleSignInClient

    override fun getLayoutId(): Int {
        return R.layout.fragment_auth_login
    }


    override fun instantiatePresenter(): LoginPresenter {
        return LoginPresenter(this)
    }

    override fun showError(error: String) {

    }

    override fun showError(@StringRes error: Int) {
        super.showError(error)

    }

    /**
     * Uses requireView, so it relies on being called once the layout is inflated.
     */
    override fun afterViews() {
        mainActivity = requireActivity() as AuthenticationActivity
        requireView().findViewById<Button>(R.id.btn_log_in).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btn_google).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.btn_facebook).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_forgot).setOnClickListener(this)

        AppUtils.requestFocusWithKeyBoard(requireView().findViewById<XEditText>(R.id.et_email))
        // These two calls initialise the lateinit fields, so they must stay ahead of any user
        // interaction.
        facebookLogin()
        googleLogin()
    }


    /**
     * Asks for an ID token using the web client ID string resource. That token is what
     * onActivityResult later reads as idToken and sends to the presenter.
     */
    private fun googleLogin() {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(requireActivity().getString(R.string.google_sign_in_web_client))
                .requestEmail()
                .build()
        // Build a GoogleSignInClient with the options specified by gso.
        googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
    }

    private fun facebookLogin() {
        val params = Bundle()
        // Limits the Graph response to these fields, which the callback reads by name.
        params.putString("fields", "first_name,last_name, email, id")
        requireView().findViewById<LoginButton>(R.id.btn_facebook_native).setPermissions(listOf("email"))
        fbcallbackManager = CallbackManager.Factory.create()
        // Ties the native button to this fragment so the SDK's activity result returns to this
        // fragment's onActivityResult.
        requireView().findViewById<LoginButton>(R.id.btn_facebook_native).setFragment(this)
        requireView().findViewById<LoginButton>(R.id.btn_facebook_native).registerCallback(
                fbcallbackManager,
                object : FacebookCallback<LoginResult> {
                    override fun onCancel() {

                    }

                    // The access token is captured now, but the Graph callback runs later on
                    // completion. Saving to preferences and calling login therefore happen only
                    // after the profile arrives.
                    override fun onSuccess(loginResult: LoginResult) {
                        val token = loginResult.accessToken.token
                        var fbEmail = ""
                        val request = GraphRequest.newMeRequest(
                                loginResult.accessToken,
                                GraphRequest.GraphJSONObjectCallback { `object`, response ->
                                    fbEmail = `object`!!.getString("email")
                                    mPreference.putString("social", "facebook")
                                    mPreference.putString("first_name", `object`.getString("first_name"))
                                    mPreference.putString("last_name", `object`.getString("last_name"))
                                    mPreference.putString("userEmail", fbEmail)
                                    mPreference.putString("social_id", loginResult.accessToken.userId.toString())
                                    // The empty string fills the password argument because the
                                    // provider token authenticates instead.
                                    presenter.login(requireActivity(), mPreference, fbEmail, "", token, "facebook")
                                })
                        request.parameters = params
                        request.executeAsync()
                    }

                    override fun onError(exception: FacebookException) {

                    }
                })
    }

    /**
     * Sorts results by request code, and super is invoked only inside the two handled branches.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 64206) {
            // Forwarding is what triggers the FacebookCallback registered in facebookLogin.
            fbcallbackManager.onActivityResult(requestCode, resultCode, data)
            super.onActivityResult(requestCode, resultCode, data)
        }

        // 101 matches the request code passed to startActivityForResult for the Google button.
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == 101) {
                    try {
                        // Google Sign In was successful
                        val account = GoogleSignIn.getSignedInAccountFromIntent(data)
                                .getResult(ApiException::class.java)
                        // A null account, email or idToken throws NullPointerException, which the
                        // ApiException catch does not handle.
                        val token = account!!.idToken
                        val email = account.email
                        val firstName = account.givenName
                        val lastName = account.familyName
                        mPreference.putString("social", "google")
                        mPreference.putString("first_name", firstName)
                        mPreference.putString("last_name", lastName)
                        mPreference.putString("userEmail", email)
                        mPreference.putString("social_id", account.id)
                        presenter.login(requireActivity(), mPreference, email!!, "", token!!, "google")
                    } catch (e: ApiException) {
                        // Google Sign In failed
                        Log.w(ContentValues.TAG, "signInResult:failed code=" + e.statusCode)
                    }
                }
            }
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Identifies the clicked view by comparing it with each view looked up again by ID.
     */
    override fun onClick(p0: View?) {
        if (p0 == requireView().findViewById<Button>(R.id.btn_log_in)) {
            val email = requireView().findViewById<XEditText>(R.id.et_email).text.toString()
            val password = requireView().findViewById<XEditText>(R.id.et_password).text.toString()
            // The email is checked before the password, and the first failure marks its field,
            // focuses it and stops the submission.
            if (!ValidationUtils.isValidEmail(email)) {
                requireView().findViewById<XEditText>(R.id.et_email).error = getString(R.string.invalid_email)
                AppUtils.requestFocus(requireView().findViewById<XEditText>(R.id.et_email), requireActivity())
                return
            }
            if (!ValidationUtils.validatePasswordForLogin(password)) {
                requireView().findViewById<XEditText>(R.id.et_password).error = getString(R.string.invalid_password)
                AppUtils.requestFocus(requireView().findViewById<XEditText>(R.id.et_password), requireActivity())
                return
            }
            AppUtils.hideKeyboard(requireActivity())
            // If checkLocationPermission returns false, no login request is sent from here.
            if ((requireActivity() as AuthenticationActivity).checkLocationPermission()) {
                presenter.loginUsingEmail(requireActivity(), mPreference, email, password, "", "")
            }
        } else if (p0 == requireView().findViewById<ImageView>(R.id.iv_back)) {
            requireActivity().onBackPressed()
        } else if (p0 == requireView().findViewById<Button>(R.id.btn_facebook)) {
            // The visible button only forwards the click to the native LoginButton, which starts
            // the SDK login flow.
            requireView().findViewById<LoginButton>(R.id.btn_facebook_native).performClick()
            // Recreates the callback manager and registers a new callback on the native button.
            facebookLogin()

        } else if (p0 == requireView().findViewById<Button>(R.id.btn_google)) {
            val signInIntent = googleSignInClient.signInIntent
            // Launches Google's account picker, and its result comes back to onActivityResult
            // under code 101.
            startActivityForResult(signInIntent, 101)
        } else if (p0 == requireView().findViewById<TextView>(R.id.tv_forgot)) {
            (requireActivity() as AuthenticationActivity).changeFragment(ForgotPasswordFragment())
        }
    }

}
