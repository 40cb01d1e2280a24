package com.beltenor.buysellrent.ui.base

import android.content.Context

interface BaseView {

    /**
     * Presenters and default methods such as showError resolve resources through this context.
     */
    val context: Context

}
