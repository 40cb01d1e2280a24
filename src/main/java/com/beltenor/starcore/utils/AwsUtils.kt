/*
 * Static helpers for a connectivity check that warns with a dialog, for turning an amount into a
 * whole-dollar string, and for building a string of carpark terms. They hold no state apart from
 * one shared Gson instance.
 */
package com.beltenor.starcore.utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager

import com.google.gson.Gson
import com.beltenor.starcore.R

import java.text.NumberFormat
import java.util.Locale

class AwsUtils {

    companion object {
        @JvmField val gson = Gson()
        fun getGson() = gson

        /**
         * Returns true only when the active network is Wi-Fi or mobile; otherwise it shows a
         * dialog, so context must be an Activity or the cast throws.
         */
        fun isInternetAvailable(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val info = cm.activeNetworkInfo
            if ((info == null || info.type != ConnectivityManager.TYPE_WIFI)
                && (info == null || info.type != ConnectivityManager.TYPE_MOBILE)
            ) {
                DialogUtils.singleButtonDialog(
                    context as Activity,
                    context.getString(R.string.no_connection),
                    context.getString(R.string.no_internet),
                    0
                )
                return false
            }
            return true
        }

        // Formats as US currency and strips the leading symbol and the cents
        fun currencyFormatting(amount: String?): String {
            if (!amount.isNullOrEmpty()) {
                var priceStringTag: String? = null
                try {
                    val fmt: NumberFormat = NumberFormat.getCurrencyInstance(Locale("en", "US"))
                    val convertedAmt: Double = (amount.toDouble())
                    priceStringTag = fmt.format(convertedAmt)
                    // Drops the first character and the last three, e.g. "1234.5" formats as
                    // "$1,234.50" and becomes "1,234".
                    priceStringTag = priceStringTag.substring(1, priceStringTag.length - 3)
                    return priceStringTag
                } catch (e: Exception) {
                    e.printStackTrace()
                    return priceStringTag?:"0"
                }

            }
            return "0"
        }

        /**
         * Lists the given carpark, then each higher number up to 7, then each lower one down to 0,
         * e.g. 3 gives " carpark:3 carpark:4 carpark:5 carpark:6 carpark:7 carpark:2 carpark:1
         * carpark:0".
         */
        fun getCarparkOr(carpark: Int): String {
            var carparkOr = ""
            carparkOr += " carpark:$carpark"
            var x = carpark + 1
            while (x != 8) {
                carparkOr += " carpark:$x"
                x++
            }

            var l = carpark - 1
            while (l != -1) {
                carparkOr += " carpark:$l"
                l--
            }
            return carparkOr
        }
    }

}
