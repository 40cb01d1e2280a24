/*
 * Application subclass exposing itself statically after onCreate, plus a global debug-mode flag.
 */
package com.beltenor.starcore.utils

import android.app.Application

open class AppCore : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        var instance: AppCore? = null
        var isDebugMode: Boolean = false
    }

}
