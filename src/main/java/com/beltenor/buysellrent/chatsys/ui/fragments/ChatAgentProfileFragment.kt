/*
 * Shows the profile of the agent whose ID is stored in AwsPreference under "agentID". onCreateView
 * inflates the layout, wires the back arrow to onClick and starts ApiProperty.getAgentProfile.
 * When the response arrives, a true status fills the name, company and stats and loads the avatar,
 * while a false status shows the server message in a one-button dialog whose OK goes back. Both
 * response paths write into the rootView captured from onCreateView.
 */
package com.beltenor.buysellrent.chatsys.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.beltenor.buysellrent.R
import com.beltenor.starcore.calls.ApiProperty
import com.beltenor.starcore.models.agentProfile.AgentProfileResponse
import com.beltenor.starcore.utils.AwsPreference
import com.beltenor.starcore.utils.DialogUtils

class ChatAgentProfileFragment : Fragment(), View.OnClickListener {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_agent_profile, container, false)

        // backpress
        rootView.findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)

        // activity!! throws if the fragment is not attached when the view is built.
        val agentID =
            AwsPreference.getInstance(activity!!).getString("agentID").toString()

        ApiProperty.getInstance()
            .getAgentProfile(activity!!, agentID, object : ApiProperty.AboutAgentCallBack {
                override fun onAboutAgentSuccess(agentProfileResponse: AgentProfileResponse) {
                    if (agentProfileResponse.status) {
                        // Name and company use safe calls, so a null data object only blanks these
                        // two views.
                        rootView.findViewById<TextView>(R.id.tv_name).text =
                            agentProfileResponse.data?.name
                        rootView.findViewById<TextView>(R.id.tv_company).text =
                            agentProfileResponse.data?.companyName
                        // Each stat gets a label prefix, so listed = 12 shows "Listed 12".
                        rootView.findViewById<TextView>(R.id.tv_listed).text =
                            "Listed " + agentProfileResponse.data!!.listed
                        rootView.findViewById<TextView>(R.id.tv_deals).text =
                            "Deals " + agentProfileResponse.data!!.deals
                        rootView.findViewById<TextView>(R.id.tv_score).text =
                            "Score " + agentProfileResponse.data!!.score

                        // image
                        loadImage(agentProfileResponse.data!!.avatarUrl.toString(), rootView)
                    } else {
                        // toString() turns a null message into the text "null".
                        makeDialogMessage(agentProfileResponse.message.toString())
                    }
                }
            })

        return rootView
    }

    override fun onClick(v: View?) {
        // View.findViewById also checks the view itself, so this returns v only when the clicked
        // view is iv_back, and only then does the when branch match.
        val view = v!!.findViewById<ImageView>(R.id.iv_back)
        when (v) {
            view -> activity?.onBackPressed()
        }
    }

    private fun makeDialogMessage(message: String) {
        // Returns without a dialog if the fragment has been detached by the time the response
        // arrives.
        val activity = activity ?: return
        DialogUtils.singleButtonDialogWithCallback(
            activity,
            getString(R.string.app_name),
            message,
            object : DialogUtils.DialogCallBack {
                override fun onOkClicked() {
                    // Uses the activity captured above, so OK leaves the screen.
                    activity!!.onBackPressed()
                }
            }
        )
    }

    private fun loadImage(url: String, view: View) {
        // Same detached guard as the dialog; both the placeholder and the error image are
        // colored_circle, and the bitmap is circle-cropped.
        val activity = activity ?: return
        Glide.with(activity)
            .asBitmap()
            .load(url)
            .apply(RequestOptions().placeholder(R.drawable.colored_circle).error(R.drawable.colored_circle))
            .apply(RequestOptions.circleCropTransform())
            .into(view.findViewById(R.id.iv_profile))
    }
}
