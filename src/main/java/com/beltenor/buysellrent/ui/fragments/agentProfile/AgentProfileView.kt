/*
 * Callbacks the agent profile screen implements; AgentProfilePresenter calls gotAgentProfile with
 * each response.
 */
package com.beltenor.buysellrent.ui.fragments.agentProfile

import androidx.annotation.StringRes
import com.beltenor.buysellrent.ui.base.BaseView
import com.beltenor.starcore.models.agentProfile.AgentProfileResponse

interface AgentProfileView: BaseView {

    fun gotAgentProfile(agentProfileResponse: AgentProfileResponse)

    /**
     * Looks up the string through context and passes the text to showError(String).
     */
    fun showError(@StringRes errorResId: Int) = showError(context.getString(errorResId))
    fun showError(error: String)

    fun showLoading()

    fun hideLoading()
}
