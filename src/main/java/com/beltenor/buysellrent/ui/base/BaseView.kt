/*
 * Views expose a Context, whose getter is named getViewContext on the JVM.
 */
package com.beltenor.buysellrent.ui.base

import android.content.Context

interface BaseView {

    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("getViewContext")
    val context: Context

}
