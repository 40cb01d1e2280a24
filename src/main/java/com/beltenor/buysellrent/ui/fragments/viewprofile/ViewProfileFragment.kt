/*
 * Shows the signed-in user's profile and handles logout. afterViews caches the host
 * ProfileActivity, wires the four clickable views, asks the presenter for profile data and
 * recolors the status bar. The presenter answers through gotProfileData and isLoggedOut. A logout
 * tap asks the server to log out and also ends the Facebook session. Once the server confirms,
 * local preferences, bookmarks and the Qiscus user are cleared and the splash screen is relaunched
 * in a new task. Failures show a single-button dialog titled with the app name.
 */
package com.beltenor.buysellrent.ui.fragments.viewprofile

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.facebook.login.LoginManager
import com.qiscus.sdk.Qiscus
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.profile.ProfileActivity
import com.beltenor.buysellrent.ui.activities.splash.SplashActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.ui.fragments.editprofile.EditProfileFragment
import com.beltenor.buysellrent.utils.BookmarkUtils
import com.beltenor.starcore.models.profile.logout.LogOutResponse
import com.beltenor.starcore.models.profile.viewProfile.ViewProfileResponse
import com.beltenor.starcore.utils.DialogUtils
import kotlinx.android.synthetic.main.fragment_view_profile.*

class ViewProfileFragment : BaseFragmentMVP<ViewProfilePresenter>(), ViewProfileView, View.OnClickListener{

    // Set in afterViews, so any use before that throws UninitializedPropertyAccessException; the
    // host must be a ProfileActivity or the cast there fails.
    private lateinit var mainActivity: ProfileActivity

    override fun instantiatePresenter(): ViewProfilePresenter {
        return ViewProfilePresenter(this)
    }

    override fun afterViews() {
        mainActivity = activity as ProfileActivity

        tv_personal_info.setOnClickListener(this)
        tv_verification.setOnClickListener(this)
        iv_back.setOnClickListener(this)
        logout.setOnClickListener(this)

        presenter.getProfileData(mainActivity, this)

        //CHANGE Profile status bar color to colorPrimary
        activity!!.window.statusBarColor = ContextCompat.getColor(activity!!, R.color.colorPrimary)
    }

    // Glide loads the image as a bitmap, shows the default profile drawable while loading and on
    // error, and circle-crops the result into iv_profile.
    private fun loadImage(url: String) {
        Glide.with(context!!)
            .asBitmap()
            .load(url)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.ic_default_profile)
                    .error(R.drawable.ic_default_profile)
            )
            .apply(RequestOptions.circleCropTransform())
            .into(iv_profile)
    }

    override fun gotProfileData(viewProfileResponse: ViewProfileResponse) {
        // A null status throws here; a false status shows the server's message instead of the
        // fields.
        if (viewProfileResponse.status!!) {

            //Load image
            if(viewProfileResponse.data?.avatar != null) {
                loadImage(viewProfileResponse.data?.avatar.toString())
            }

            // toString on a null-safe chain gives the text "null" when data or the field is
            // missing, so a missing last name shows as "firstName null".
            val firstName = viewProfileResponse.data?.first_name.toString()
            val lastName = viewProfileResponse.data?.last_name.toString()

            tv_first_name.text = "$firstName $lastName"
            tv_phone.text = viewProfileResponse.data?.mobile_no.toString()
            tv_email.text = viewProfileResponse.data?.email.toString()


        } else {
            makeDialogMessage(viewProfileResponse.message.toString())
        }
    }

    override fun isLoggedOut(logOutResponse: LogOutResponse) {

        // Comparing with true treats a null status like false and shows the error dialog, whereas
        // gotProfileData throws on null.
        if (logOutResponse.status == true) {
            //LOGGED OUT
            mPreference.clear()
            BookmarkUtils.clearBookmarks()

            Qiscus.clearUser()

            val intent = Intent(mainActivity, SplashActivity::class.java)
            // CLEAR_TASK together with NEW_TASK drops the whole back stack, so Back cannot return
            // to the profile after logout.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)

            mainActivity.finish()

        } else {
            makeDialogMessage(getString(R.string.log_out_error))
        }


    }

    override fun onClick(v: View?) {
        when {
            v == tv_personal_info -> {
                mainActivity.changeFragment(EditProfileFragment())
            }
            v == tv_verification -> {

            }
            v == iv_back -> {
                activity!!.onBackPressed()
            }
            v == logout -> {
                // The Facebook logout runs at once and does not wait for the server's answer, so
                // it happens even if the server logout later fails.
                presenter.logOut(mainActivity, this)
                LoginManager.getInstance().logOut()
            }
        }
    }

    private fun makeDialogMessage(message : String) {
        DialogUtils.singleButtonDialog(mainActivity, getString(R.string.app_name), message, 0)
    }

    override fun getLayoutId(): Int = R.layout.fragment_view_profile

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showError(error: String) {

    }
}
