/*
 * Fetches one agent's profile through ApiProperty and passes the response to the view given to
 * getProfileData, not to the constructor's view. Only onAboutAgentSuccess is overridden here.
 */
package com.beltenor.buysellrent.ui.fragments.agentProfile

import android.app.Activity
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.starcore.calls.ApiProperty
import com.beltenor.starcore.models.agentProfile.AgentProfileResponse

class AgentProfilePresenter(agentProfileView: AgentProfileView) :
    BasePresenter<AgentProfileView>(agentProfileView) {


    fun getProfileData(
        activity: Activity,
        agentProfileView: AgentProfileView,
        id: String
    ) {

        ApiProperty.getInstance()!!.getAgentProfile(activity, id, object :
            ApiProperty.AboutAgentCallBack {
            override fun onAboutAgentSuccess(agentProfileResponse: AgentProfileResponse) {
                agentProfileView.gotAgentProfile(agentProfileResponse)
            }
        })

    }
}
