/*
 * Reports device details as strings: the Settings ANDROID_ID value, the OS release, the app
 * version, a URL-escaped device name and a phone or tablet layout label.
 */
package com.beltenor.buysellrent.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings

class DeviceUtils {
    companion object {

        val PHONE_LAYOUT = "androidphone"
        val TABLET_LAYOUT = "androidtablet"

        @SuppressLint("HardwareIds")
        fun androidId(context: Context): String {
            return Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID)
        }

        fun getOsVersion(context: Context): String {
            var mOsVersion = Build.VERSION.RELEASE
            var mManufacturer = Build.MANUFACTURER
            var mModel = Build.MODEL
            return mOsVersion
        }

        /**
         * Returns the same ANDROID_ID value as androidId.
         */
        fun deviceId(context: Context): String {
            return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }

        fun getDeviceLayoutType(context: Context): String {
            val displayMetrics = context.resources.displayMetrics
            // Pixels divided by density give the width in dp. For example, 1080 px at density
            // 2.625 is about 411 dp, a phone, while 1600 px at 2.0 is 800 dp, a tablet.
            val dpWidth = displayMetrics.widthPixels / displayMetrics.density

            return if (dpWidth >= 600) {
                TABLET_LAYOUT
            } else {
                PHONE_LAYOUT
            }
        }

        /**
         * Gives an empty string when the package lookup throws NameNotFoundException.
         */
        fun getAppVersion(context: Context): String {
            return try {
                context.packageManager.getPackageInfo(context.packageName, 0)
                    .versionName
            } catch (e: PackageManager.NameNotFoundException) {
                "";
            }
        }

        fun getDeviceName(context: Context): String {
            // Only spaces are escaped, as %20; for example "Acme X 1" becomes "Acme%20X%201".
            return "${Build.MANUFACTURER} ${Build.MODEL}".replace(" ", "%20")
        }
    }
}
