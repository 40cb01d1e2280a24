/*
 * Drives the personal-details step of registration: it collects name, email and password, checks
 * them in a fixed order, and passes them, together with a phone number from the fragment
 * arguments, to the presenter's register call. The user can instead sign in through Facebook or
 * Google Sign-In. Either path stores the provider name, names, email and social id in mPreference,
 * fills the fields through setSocialInformation and calls presenter.login. afterViews reads the
 * stored "social" value to choose between locking the prefilled fields and setting up both sign-in
 * clients. isStatus stores the profile returned by registration and moves to the success screen
 * once its dialog is dismissed.
 */
package com.beltenor.buysellrent.ui.fragments.authentication.registration.personaldetails

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.StringRes
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.authentication.AuthenticationActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.ui.fragments.authentication.registration.phone.PhoneFragment
import com.beltenor.buysellrent.ui.fragments.authentication.registration.success.RegistrationSuccessFragment
import com.beltenor.buysellrent.ui.fragments.commonWebview.CommonWebviewFragment
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.buysellrent.utils.ValidationUtils
import com.beltenor.starcore.models.profile.register.RegisterResponse
import com.beltenor.starcore.utils.DialogUtils
import kotlinx.android.synthetic.main.fragment_auth_personal_details.*

class PersonalDetailsFragment : BaseFragmentMVP<PersonalDetailsPresenter>(),
        PersonalDetailsView,
        View.OnClickListener
{


    // Assigned in afterViews from the host activity. Navigation, dialogs and the window call in
    // requestFocusNoKeyBoard read it, so none of them may run before afterViews.
    private lateinit var mainActivity: AuthenticationActivity

    override fun getLayoutId(): Int {
        return R.layout.fragment_auth_personal_details
    }

    override fun instantiatePresenter(): PersonalDetailsPresenter = PersonalDetailsPresenter(this)


    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showError(error: String) {
    }

    // Delegates to the default implementation in PersonalDetailsView, not the base fragment, which
    // the interface-qualified super call selects.
    override fun showError(@StringRes messageRes: Int) {
        super<PersonalDetailsView>.showError(messageRes)
    }

    override fun afterViews() {
        mainActivity = activity as AuthenticationActivity

        btn_next.setOnClickListener(this)
        iv_back.setOnClickListener(this)
        tv_terms.setOnClickListener(this)
        cb_agree.setOnClickListener(this)
        btn_facebook.setOnClickListener(this)
        btn_google.setOnClickListener(this)

        // A stored provider of facebook or google means the names and email came from that
        // provider. They are shown from preferences and disabled, the social buttons are hidden,
        // and focus goes to the password.
        if(mPreference.getString("social").equals("facebook") || mPreference.getString("social").equals("google")){
            cl_social.visibility = View.GONE
            setSocialInformation()

            et_first_name.isEnabled = false
            et_last_name.isEnabled = false
            et_email.isEnabled = false

            requestFocus(et_password)

        }else{
            // These initialise the lateinit fbcallbackManager and googleSignInClient that the
            // Google button and onActivityResult use.
            facebookLogin()
            googleLogin()
        }
    }

    // Built in googleLogin. onClick takes its sign-in intent and starts it with request code 101.
    lateinit var googleSignInClient:GoogleSignInClient;
    private fun googleLogin(){
        // Requests an ID token for the web client id from resources, plus the email.
        // onActivityResult later reads both from the account and passes them to presenter.login.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(activity!!.getString(R.string.google_sign_in_web_client))
                .requestEmail()
                .build()
        googleSignInClient = GoogleSignIn.getClient(activity!!, gso);

    }

    // Created in facebookLogin. onActivityResult forwards results to it, and it dispatches them to
    // the callback registered below.
    lateinit var fbcallbackManager: CallbackManager
    private fun facebookLogin(){
        val permissionNeeds = Bundle()
        // Used as the Graph request parameters, so the "me" response carries first_name, last_name
        // and email, which the callback reads by name.
        permissionNeeds.putString("fields", "first_name,last_name, email, id")


        btn_facebook_native.setPermissions(listOf("email"))
        fbcallbackManager = CallbackManager.Factory.create()


        // Binds the native login button to this fragment, so its result arrives in this fragment's
        // onActivityResult.
        btn_facebook_native.setFragment(this)
        btn_facebook_native.registerCallback(fbcallbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {

                val access_token = loginResult.accessToken.token
                // A successful login only yields a token. The profile comes from this second,
                // asynchronous request, and only in its callback are preferences written and login
                // called, with the access token string as the token and an empty second argument.
                val request = GraphRequest.newMeRequest(
                        loginResult.accessToken
                ) { `object`, response ->
                    var email = "";

                    email = `object`!!.getString("email")
                    // Storing "facebook" here is what makes afterViews lock the name and email
                    // fields. social_id is written after the fields are filled and is read later
                    // by the register call.
                    mPreference.putString("social", "facebook")
                    mPreference.putString("first_name", `object`.getString("first_name"))
                    mPreference.putString("last_name", `object`.getString("last_name"))
                    mPreference.putString("userEmail", email)
                    setSocialInformation()
                    mPreference.putString("social_id", loginResult.accessToken.userId.toString())

                  presenter
                          .login(requireActivity(), mPreference, email!!, "", access_token!!, "facebook")
                }
                request.parameters = permissionNeeds
                request.executeAsync()
            }

            override fun onCancel() {
            }

            override fun onError(error: FacebookException) {
            }

        })
    }

    // Reads from preferences, not from the sign-in result, so callers must store first_name,
    // last_name and userEmail before calling it.
    fun setSocialInformation(){
        et_first_name.setText(mPreference.getString("first_name"))
        et_last_name.setText(mPreference.getString("last_name"))
        et_email.setText(mPreference.getString("userEmail"))

    }

    override fun onClick(view: View?) {
        if (view == btn_facebook) {
            // The visible button only forwards a click to the native Facebook login button.
            btn_facebook_native.performClick()
            facebookLogin()
        } else if (view == btn_google) {
            val signInIntent:Intent = googleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, 101);
        } else if (view == cb_agree) {
            hideKeyboard()

        } else if (view == tv_terms) {
            mainActivity.changeFragment(
                    CommonWebviewFragment.newInstance(getString(R.string.terms_url),
                            "Terms And Conditions"))

        } else if (view == btn_next) {
            // Checks run in order and stop at the first failure, which gets an error text and
            // focus. For example, an empty first name together with a bad email shows only the
            // first-name error.
            if (!ValidationUtils.emptyName(et_first_name!!.text.toString())) {
                et_first_name!!.error = getString(R.string.first_name_empty)
                requestFocus(et_first_name!!)
            } else if (!ValidationUtils.emptyName(et_last_name!!.text.toString())) {
                et_last_name!!.error = getString(R.string.last_name_empty)
                requestFocus(et_last_name!!)
            } else if (!ValidationUtils.isValidEmail(et_email!!.text.toString())) {
                et_email!!.error = getString(R.string.invalid_email)
                requestFocus(et_email!!)
            } else if (!ValidationUtils.validatePassword(et_password!!.text.toString())) {
                et_password!!.error = getString(R.string.invalid_password)
                // The password fields use requestFocusNoKeyBoard instead of requestFocus.
                requestFocusNoKeyBoard(et_password!!)
            } else if (!ValidationUtils.comparePasswords(et_password!!.text.toString(), et_confirm_password!!.text.toString())) {
                et_confirm_password!!.error = getString(R.string.password_not_match)
                requestFocusNoKeyBoard(et_confirm_password!!)
            } else if (!cb_agree!!.isChecked) {
                // Reached only when every field is valid but the terms box is unchecked, so
                // registration is not sent.
                makeToastMessage(getString(R.string.read_terms_and_conditions))
            } else {

                // The phone number must be in the fragment arguments under "phoneNo". The provider
                // and social id are read from preferences and passed through toString.
                val phoneNo = arguments!!.getString("phoneNo")

                presenter
                        .register(et_first_name!!.text.toString(),
                                et_last_name!!.text.toString(),
                                phoneNo,
                                et_email!!.text.toString(),
                                et_password!!.text.toString(),
                                et_confirm_password!!.text.toString(),
                                "1", mPreference.getString("social").toString(),
                                mPreference.getString("social_id").toString(),
                                mainActivity, this)

            }


        } else if (view == iv_back) {
            (activity as AuthenticationActivity).changeFragment(PhoneFragment())
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Pass the activity result back to the Facebook SDK
        if (requestCode == 64206) {
            fbcallbackManager.onActivityResult(requestCode, resultCode, data)
            super.onActivityResult(requestCode, resultCode, data)
        } else if (requestCode == 101){
            // Only an OK result is parsed. Any other result code just reaches the super call
            // below.
            if (resultCode == Activity.RESULT_OK && requestCode == 101) {
                try {
                    val task:Task< GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data);
                    // Google Sign In was successful
                    val account = task.getResult(ApiException::class.java)!!
                    val googleeToken = account.idToken
                    val email = account.email
                    val familyName = account.familyName
                    val givenName = account.givenName

                    // Uses the same keys as the Facebook path, so setSocialInformation and
                    // afterViews treat both providers alike.
                    mPreference.putString("social", "google")
                    mPreference.putString("first_name", givenName)
                    mPreference.putString("last_name", familyName)
                    mPreference.putString("userEmail", email)
                    mPreference.putString("social_id", account.id)
                    setSocialInformation()
                    presenter
                            .login(requireActivity(), mPreference, email!!, "", googleeToken!!, "google")

                } catch (e: ApiException) {
                    Log.w("ContentValues", "signInResult:failed code=" + e.statusCode)
                }
            }
            super.onActivityResult(requestCode, resultCode, data)
        }

    }


    // On a true status, copies the returned profile into preferences. Data fields are read with
    // safe calls, so a null data object stores "null" for id and avatar, "null null" for fullName,
    // and null for the other fields. A false status shows the message in a dialog, where a null
    // message appears as "null".
    override fun isStatus(registerResponse: RegisterResponse) {
        if (registerResponse.status!!) {
            mPreference.putString("token_id", registerResponse.data?.id.toString())
            mPreference.putString("fullName", registerResponse.data?.first_name + " " + registerResponse.data?.last_name)
            mPreference.putString("mobileNo", registerResponse.data?.mobile_no)
            mPreference.putString("userEmail", registerResponse.data?.email)
            mPreference.putString("userName", registerResponse.data?.email)
            mPreference.putString("profileImage", registerResponse.data?.avatar.toString())
            mPreference.putString("token", registerResponse.data?.token)
            // Status is known to be true at this point, so isLoggedIn is always stored as true.
            mPreference.putBoolean("isLoggedIn", registerResponse.status!!)
            mPreference.putString("first_name", registerResponse.data?.first_name)
            mPreference.putString("last_name", registerResponse.data?.last_name)
            var message = ""

            if (registerResponse.message != null) {
                message = registerResponse.message!!
            }
            AppUtils.hideKeyboard(requireActivity())
            // Navigation to RegistrationSuccessFragment waits until the user taps OK in this
            // dialog.
            DialogUtils.singleButtonDialogWithCallback(requireActivity(), "Registration", message, object : DialogUtils.DialogCallBack {
                override fun onOkClicked() {
                    mainActivity.changeFragment(RegistrationSuccessFragment())
                }

            })

        } else {
            makeDialogMessage("${registerResponse.message}")
            hideKeyboard()
        }
    }


    // Unlike requestFocus, this does not toggle the keyboard. It sets the activity's soft input
    // mode to always visible, and only when the view actually took focus.
    private fun requestFocusNoKeyBoard(view: View) {
        if (view.requestFocus()) {
            mainActivity.window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
    }

    private fun makeDialogMessage(message: String) {
        DialogUtils.singleButtonDialog(mainActivity, getString(R.string.app_name), message, 0)
    }

    // Only the terms-checkbox check in onClick calls this.
    private fun makeToastMessage(@Suppress("SameParameterValue") message: String) {

        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()

    }

    private fun requestFocus(view: View) {
        val imm = requireActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput flips the keyboard's current state, then focus moves to the view.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                InputMethodManager.HIDE_IMPLICIT_ONLY)
        view.requestFocus()
    }

    private fun hideKeyboard() {
        val imm = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses this fragment's view window token. requireView throws if the view has not been
        // created.
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
    }


}
