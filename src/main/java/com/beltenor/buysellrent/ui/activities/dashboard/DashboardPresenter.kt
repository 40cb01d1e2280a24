/*
 * Binds the dashboard view to the base presenter, adding no behavior.
 */
package com.beltenor.buysellrent.ui.activities.dashboard

import com.beltenor.buysellrent.ui.base.BasePresenter

class DashboardPresenter(dashboardView: DashboardView) : BasePresenter<DashboardView>(dashboardView) {
}
