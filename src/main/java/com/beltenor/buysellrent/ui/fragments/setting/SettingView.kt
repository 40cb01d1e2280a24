/*
 * Marker contract for the settings screen, adding nothing to BaseView.
 */
package com.beltenor.buysellrent.ui.fragments.setting

import com.beltenor.buysellrent.ui.base.BaseView

interface SettingView : BaseView
