/*
 * Shows an agent's profile. afterViews asks the presenter for it with the agent id saved in
 * AwsPreference, and the presenter's callback hands the response to gotAgentProfile, which fills
 * or hides each field. The phone number kept from that response is shared with onClick, which
 * opens the dialer or an SMS with it. A response with a false status instead shows a dialog whose
 * OK leaves the screen.
 */
package com.beltenor.buysellrent.ui.fragments.agentProfile

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.annotation.StringRes
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.starcore.models.agentProfile.AgentProfileResponse
import com.beltenor.starcore.utils.AwsPreference
import com.beltenor.starcore.utils.DialogUtils
import kotlinx.android.synthetic.main.fragment_agent_profile.*

class AgentProfileFragment : BaseFragmentMVP<AgentProfilePresenter>(), AgentProfileView,
    View.OnClickListener {

    override fun showError(error: String) {


    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_agent_profile
    }

   // Empty until gotAgentProfile runs, so a tap on ivNewConversation before the response arrives
   // passes an empty number.
   var agentPhone=""
    override fun showError(@StringRes errorResId: Int) {
        super.showError(errorResId)
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    //  shows the agent's profile data
    override fun gotAgentProfile(agentProfileResponse: AgentProfileResponse) {

        // A false status skips every field update and only shows the server's message.
        if (agentProfileResponse.status) {
            tv_name.text = agentProfileResponse.data?.name
            tv_company.text = agentProfileResponse.data?.companyName
            tv_listed.text = "Listed   ${agentProfileResponse.data!!.listed}"

            tv_mobile.text = "Mobile ${agentProfileResponse.data?.mobileNo?.toString() ?: ""}"

            // Color.parseColor throws IllegalArgumentException for text it cannot read, so
            // colorCode must be in a form such as #RRGGBB.
            ImageViewCompat.setImageTintList(
                iv_rectangular, ColorStateList.valueOf(
                    Color.parseColor(
                        agentProfileResponse.data!!.status.colorCode
                    )
                )
            );
            tv_verified.text = agentProfileResponse.data!!.status.title
            iv_rectangular.setBackgroundColor(Color.parseColor(agentProfileResponse.data!!.status.colorCode))
            iv_rectangular.setBackgroundResource(R.drawable.rounded_border_greens)

            // toString() turns a null renCode into the text "null", hence the second check: null,
            // "" and "null" all hide the field.
            if (agentProfileResponse.data?.renCode.toString().isNotEmpty()&&agentProfileResponse.data?.renCode.toString()!="null"){
                tv_ren00839.text = agentProfileResponse.data?.renCode.toString()
            }else{
                tv_ren00839.visibility=View.GONE
            }


            // Only an empty number hides the call button; a null mobileNo arrives here as "".
            // INVISIBLE keeps the button's space in the layout.
            agentPhone= agentProfileResponse.data?.mobileNo?.toString() ?: ""
            iv_call.setOnClickListener(this)
            if (agentPhone.isEmpty()){
                iv_call.visibility=View.INVISIBLE
            }


            // A missing, empty or literal "null" introduction hides the text together with its
            // heading and divider, so no empty section is left.
            if (!agentProfileResponse.data?.introduction.isNullOrEmpty()&&agentProfileResponse.data?.introduction!="null"){
                tv_desc_profile.text = agentProfileResponse.data?.introduction

            }else{
                tv_desc_profile.visibility=View.GONE
                tv_profile.visibility=View.GONE
                profile_divider.visibility=View.GONE
            }
            // A null avatarUrl becomes the text "null" here, and a failed load falls back to the
            // error placeholder set in loadImage.
            loadImage(agentProfileResponse.data?.avatarUrl.toString())

        } else {

            makeDialogMessage(agentProfileResponse.message.toString())
        }
    }

    override fun instantiatePresenter(): AgentProfilePresenter {
        return AgentProfilePresenter(this)
    }

    override fun afterViews() {
        // If getInstance returns null, the id becomes the text "null" and is still sent.
        val id = AwsPreference.getInstance(activity!!)?.getString("agentID").toString()
        presenter.getProfileData(activity!!, this, id)

        iv_back.setOnClickListener(this)
        ivNewConversation.setOnClickListener(this)
    }

    // Views are matched by reference to the synthetic fields. iv_call only gets this listener once
    // a profile with a true status has arrived.
    override fun onClick(v: View?) {
        if (v == iv_back) {

            activity!!.onBackPressed()

        } else if(v == iv_call){
            AppUtils.openDialer(activity!!, agentPhone)

        } else if(v == ivNewConversation){
            AppUtils.shareSMS(activity!!, agentPhone, "")

        }



    }

    private fun makeDialogMessage(message: String) {
        // Returns without a dialog if the fragment is no longer attached; otherwise OK goes back
        // using the activity captured here.
        val activity = activity ?: return
        DialogUtils.singleButtonDialogWithCallback(activity,
            getString(R.string.app_name)
            , message, object : DialogUtils.DialogCallBack {
                override fun onOkClicked() {
                    activity!!.onBackPressed()
                }
            })
    }

    private fun loadImage(url: String) {
        // The same placeholder shows while loading and on error, and the result is cropped to a
        // circle.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.profile_placeholder)
                    .error(R.drawable.profile_placeholder)
            )
            .apply(RequestOptions.circleCropTransform())
            .into(iv_profile)
    }

}
