/*
 * Collects static helpers: a connectivity check, error and debug dialogs keyed on status codes
 * found in a message, JSON wrappers for media strings, a lat,lng joiner, an MD5-based key, and
 * boolean flags stored in the package-named preferences file. Every dialog goes through
 * DialogUtils.singleButtonDialog with an integer code as its last argument, and all but the
 * connectivity one use the app name as title. getVCKey feeds getHash, which feeds convertToHex.
 * Nothing holds state apart from one Gson instance.
 */
package com.beltenor.starcore.utils

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager

import com.google.gson.Gson
import com.beltenor.starcore.R

import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import org.json.JSONObject

import timber.log.Timber

class CoreUtils {

    companion object {
        @JvmField val gson = Gson()
        fun getGson() = gson

        /**
         * Same rule as in AwsUtils: only Wi-Fi or mobile counts, and context must be an Activity
         * for the dialog.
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

        fun showErrorDialog(activity: Activity) {
            DialogUtils.singleButtonDialog(
                    activity,
                    activity.getString(R.string.app_name),
                    activity.getString(R.string.error_api),
                    0
            )
        }

        /**
         * Checks for "401" before "503", so a message holding both gets the authentication dialog;
         * any other message is shown only while AppCore.isDebugMode is true and is otherwise
         * dropped.
         */
        fun showDebugDialog(activity: Activity, message: String) {
            if (message.contains("401")) {
                DialogUtils.singleButtonDialog(
                        activity,
                        activity.getString(R.string.app_name),
                        "We've encountered an authentication error. Kindly login again.\n(Error code : 401 )",
                        401
                )
            } else if (message.contains("503")){
                DialogUtils.singleButtonDialog(
                        activity,
                        activity.getString(R.string.app_name),
                        "Sorry, this App is under maintenance mode. Kindly check back later.\n(Code : 503 )",
                        503
                )
            } else {
                val msg = "I found an issue please fix :\n\n $message \n\n Thanks :)"
                if (AppCore.isDebugMode) {
                    DialogUtils.singleButtonDialog(
                            activity,
                            activity.getString(R.string.app_name),
                            msg,
                            500
                    )
                }
            }

        }

        fun showErrorDialog(activity: Activity, message: String) {
            DialogUtils.singleButtonDialog(
                    activity,
                    activity.getString(R.string.app_name),
                    message,
                    0
            )
        }

        /**
         * Wraps the value as {"photo": value} JSON text and logs the raw value; no decoding
         * happens here.
         */
        fun getDecodedPhoto(photo: String): String{
            val jsonObject = JSONObject()
            jsonObject.put("photo", photo)
            val data= jsonObject.toString()
            Timber.d("Image_STRING$photo")
            return data
        }

        fun getDecodedImage(image: String): String{
            val jsonObject = JSONObject()
            jsonObject.put("image", image)
            val data= jsonObject.toString()
            Timber.d("Image_STRING$image")
            return data
        }

        fun getDecodedVideo(video: String): String{
            val jsonObject = JSONObject()
            jsonObject.put("video", video)
            val data= jsonObject.toString()
            Timber.d("Video_STRING$video")
            return data
        }

        /**
         * Gives "lat,lng" only when both parts are non-empty, otherwise an empty string, e.g.
         * "1.3" and "103.8" give "1.3,103.8".
         */
        fun getDirectionApiString(mLat: String, mLng: String):String{
            var directionApiString = ""
            if (mLat.isNotEmpty() && mLng.isNotEmpty()){
                directionApiString = mLat + "," + mLng
            }
            return directionApiString
        }

        fun getVCKey(mDate: Long):String{
            return getHash("YOUR_VC_KEY_SALT$mDate")
        }

        /**
         * Whole seconds since the epoch; integer division drops the milliseconds, e.g.
         * 1700000000123 ms gives 1700000000.
         */
        fun unixTimeStamp():Long{
            return System.currentTimeMillis()/1000L
        }

        /**
         * MD5 of the UTF-8 bytes, returned as 32 lower-case hex characters; if either exception is
         * caught, digest stays null and the !! throws.
         */
        fun getHash(str: String): String {
            var digest: ByteArray? = null
            try {
                val md5 = MessageDigest.getInstance("MD5")
                md5.reset()
                digest = md5.digest(str.toByteArray(charset("UTF-8")))
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            return convertToHex(digest!!)
        }

        // Lower-case hex, high nibble first
        private fun convertToHex(data: ByteArray): String {
            val buf = StringBuffer()
            for (aData in data) {
                // Masking after ushr discards sign-extension bits, e.g. byte 0xA3 widens to
                // 0xFFFFFFA3, shifts to 0x0FFFFFFA and masks to 0xA, written as 'a'.
                var halfOfByte = aData.toInt().ushr(4) and 0x0F
                var twoHalfBytes = 0
                // Runs twice: the first pass writes the high nibble, then the low nibble replaces
                // it and the loop repeats once, so 0xA3 yields "a3".
                do {
                    buf.append(if (0 <= halfOfByte && halfOfByte <= 9) ('0'.toInt() + halfOfByte).toChar() else ('a'.toInt() + (halfOfByte - 10)).toChar())
                    halfOfByte = (aData.toInt() and 0x0F)
                } while (twoHalfBytes++ < 1)
            }
            return buf.toString()
        }

        /**
         * Uses the same package-named file as AwsPreference, so keys are shared and
         * AwsPreference.clear() resets these flags; an absent key reads as false.
         */
        fun getDeveloperPreference(context: Context, key: String): Boolean {
            val sharedPref = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            return sharedPref.getBoolean(key, false)
        }

        fun setDeveloperPreference(status: Boolean, context: Context, key: String) {
            val sharedPref = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)
            sharedPref.edit().putBoolean(key, status).apply()
        }
    }

}
