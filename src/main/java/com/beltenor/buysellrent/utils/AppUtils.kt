/*
 * Gathers app-wide helpers in a companion object: keyboard and focus control, Snackbar messages,
 * image and file encoding to Base64, MD5 hashing, phone number normalising, and intents for
 * dialing, sharing, email, SMS and search. Several helpers read or write shared state: the login
 * flag and user names through AppPreference, and a device token and install UUID in
 * SharedPreferences named after the package. The companion also keeps mutable process-wide fields
 * (a listing list, coordinates and the selected search tab) that any caller can change between
 * calls. Search helpers pick a branch by the concrete activity type and set that screen's fields
 * directly.
 */
package com.beltenor.buysellrent.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.snackbar.Snackbar
import com.beltenor.buysellrent.ui.activities.authentication.AuthenticationActivity
import com.beltenor.buysellrent.ui.activities.dashboard.DashboardActivity
import com.beltenor.buysellrent.ui.activities.details.propertydetail.PropertyDetailsActivity
import com.beltenor.buysellrent.ui.activities.search.mainsearch.MainSearchActivity
import com.beltenor.buysellrent.ui.activities.search.searchfilters.mapfilter.MapsFilterActivity
import com.beltenor.buysellrent.ui.activities.search.searchfilters.propertybuyfilter.BuySearchActivity
import com.beltenor.buysellrent.ui.activities.search.searchfilters.propertyrentfilter.RentSearchActivity
import com.beltenor.buysellrent.ui.activities.search.searchresults.buy.BuySearchResultsActivity
import com.beltenor.buysellrent.ui.activities.search.searchresults.rent.RentSearchResultsActivity
import com.beltenor.buysellrent.utils.constants.SearchType
import com.beltenor.buysellrent.viewmodel.PropertyListingViewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.UUID

class AppUtils {
    companion object{
        /** Whole years from the given date (month 0-based, as date pickers give it) to today. */
        fun ageOn(year: Int, month: Int, dayOfMonth: Int): Int {
            val today = Calendar.getInstance()
            var age = today.get(Calendar.YEAR) - year
            val todayMonth = today.get(Calendar.MONTH)
            // Subtracts a year when this year's birthday has not arrived yet; for a birth month 5,
            // day 15, checked 24 years later on month 5, day 10, the months match and 10 < 15, so
            // the result is 23.
            if (todayMonth < month || (todayMonth == month && today.get(Calendar.DAY_OF_MONTH) < dayOfMonth)) {
                age--
            }
            return age
        }

        /**
         * Process-wide mutable state with no synchronisation: the list and coordinates live as
         * long as the process, and the coordinates stay 0.0 until a caller assigns them.
         */
        var mainList: ArrayList<PropertyListingViewModel> = ArrayList()
        var latitude : Double = 0.0
        var longitude : Double = 0.0

        fun openKeyboard(activity: Activity) {
            // Sets the window's soft input mode first; the forced toggle then runs only when a
            // view in the activity holds focus.
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            val imgr = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            if (activity.currentFocus != null) {
                imgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        }

        fun showSnack(activity: Activity, message: String){
            // Posts to the UI thread, so callers on background threads may use it; the Snackbar
            // attaches to the activity's root content view.
            activity.runOnUiThread {
                val snack = Snackbar.make(
                    activity.findViewById(android.R.id.content), message,
                    Snackbar.LENGTH_LONG
                )
                snack.show()
            }
        }

        fun openKeyboard(fragment: Fragment) {
            // Same steps as the Activity overload; the !! means a fragment not attached to an
            // activity throws before anything runs.
            fragment.activity!!.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            val imgr = fragment.activity!!.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            if (fragment.activity!!.currentFocus != null) {
                imgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
            }
        }
        fun hideKeyboard(activity: Activity) {
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
            val input = activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            val view = activity.currentFocus
            if (view != null) {
                // Hides the keyboard through the focused view's window token; with no focused
                // view, only the soft input mode is changed.
                input.hideSoftInputFromWindow(view.windowToken, 0);
            }
        }
        fun requestFocus(view: View, activity: Activity) {
            // The window mode is changed only when the view actually accepted focus.
            if (view.requestFocus()) {
                activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
        }

        fun requestFocusWithKeyBoard(view: View){
            val input: InputMethodManager = view.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            // Toggles the keyboard before requesting focus, so the keyboard state changes even
            // when the view refuses focus.
            input.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_IMPLICIT_ONLY)
            view.requestFocus()
        }

        /**
         * Whole seconds since the epoch, truncated by integer division.
         */
        fun unixTimeStamp(): Long = System.currentTimeMillis() / 1000L

        val vCKey: String
            get() = getHash((unixTimeStamp()).toString())

        fun getImageBase64(iv: ImageView?): String {
            // A null view gives an empty string instead of throwing.
            if (iv == null) {
                return ""
            }
            // The cast assumes the view holds a BitmapDrawable; any other drawable type throws
            // ClassCastException here.
            val image = (iv.getDrawable() as BitmapDrawable).bitmap
            val baos = ByteArrayOutputStream()
            image!!.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            val imageBytes = baos.toByteArray()
            var encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT)


            // Base64.DEFAULT breaks the output into lines, so the system line separator is
            // stripped to give one unbroken string.
            val ls = System.getProperty("line.separator")
            encodedImage = encodedImage!!.replace(ls, "")

            return encodedImage

        }

        fun encodeImage(image: Bitmap): String {
            val outputStream = ByteArrayOutputStream()
            // Quality 35 keeps uploads small; the data URI prefix lets the string be used directly
            // where an image data URI is expected.
            image.compress(Bitmap.CompressFormat.JPEG, 35, outputStream)
            val byteArray = outputStream.toByteArray()
            return "data:image/jpeg;base64,"+Base64.encodeToString(byteArray, Base64.NO_WRAP)
        }

        fun encodeImage(imageUri: Uri, activity: Activity): String {
            val imageStream = activity.getContentResolver().openInputStream(imageUri)
            // A null stream from the resolver, or a stream the decoder cannot read, ends in
            // FileNotFoundException; use closes the stream after decoding.
            val selectedImage = imageStream?.use { BitmapFactory.decodeStream(it, null, null) } ?: throw FileNotFoundException("Unable to decode image")
            val outputStream = ByteArrayOutputStream()
            selectedImage!!.compress(Bitmap.CompressFormat.JPEG, 35, outputStream)
            val byteArray = outputStream.toByteArray()
            return "data:image/jpeg;base64,"+Base64.encodeToString(byteArray, Base64.NO_WRAP)
        }

        fun encodeSignature(image: Bitmap): String {
            val outputStream = ByteArrayOutputStream()
            // Uses quality 100, unlike encodeImage's 35, so signature strokes stay sharp.
            image.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            val byteArray = outputStream.toByteArray()
            return "data:image/jpeg;base64,"+Base64.encodeToString(byteArray, Base64.NO_WRAP)
        }


        fun getVideoBase64(videoFile: File): String {
            // The buffer is the file length plus 100 bytes, and a single read fills it; only the
            // bytes actually read are encoded, and a read of -1 is clamped to 0, giving an empty
            // string.
            val s = ByteArray(videoFile.length().toInt() + 100)
            val inputStream = FileInputStream(videoFile)
            val read = inputStream.use { it.read(s) }
            return Base64.encodeToString(s, 0, maxOf(read, 0), Base64.NO_WRAP)
        }

        fun getActivity(context: Context): Activity {
            var activity: Activity? = null
            // Returns the context as an Activity only for the listed activity types; for any other
            // context the !! at the end throws NullPointerException.
            if (context is MapsFilterActivity) {
                activity = context
            } else if (context is PropertyDetailsActivity) {
                activity = context
            } else if (context is DashboardActivity) {
                activity = context
            } else if (context is BuySearchActivity) {
                activity = context
            } else if (context is RentSearchActivity) {
                activity = context
            } else if (context is BuySearchResultsActivity) {
                activity = context
            } else if (context is RentSearchResultsActivity) {
                activity = context
            } else if (context is MainSearchActivity) {
                activity = context
            }
            return activity!!
        }

        fun getHash(str: String): String {
            var bytes: ByteArray? = null
            try {
                // The digest is 16 bytes, which convertToHex turns into 32 hex characters.
                val md5: MessageDigest = MessageDigest.getInstance("MD5")
                md5.reset()
                bytes = md5.digest(str.toByteArray(charset("UTF-8")))
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
            // If either exception is caught, bytes stays null and this !! throws, so the method
            // never returns a partial hash.
            return convertToHex(bytes!!)
        }

        // Writes each byte as two lowercase hex digits, high nibble first.
        private fun convertToHex(data: ByteArray): String {
            val buf = StringBuffer()
            for (i in data.indices) {
                // ushr then the 0x0F mask isolates the high nibble even for negative bytes; for
                // the byte 0xAF it yields 0xA, then the low nibble 0xF, giving "af".
                var halfbyte =
                    (data[i].toInt() ushr 4) and 0x0F
                var two_halfs = 0
                do {
                    if (halfbyte in 0..9) buf.append('0' + halfbyte) else buf.append('a' + (halfbyte - 10))
                    halfbyte = data[i].toInt() and 0x0F
                } while (two_halfs++ < 1)
            }
            return buf.toString()
        }

        private fun CheckGooglePlayServices(activity: Activity): Boolean {
            val googleAPI = GoogleApiAvailability.getInstance()
            val result = googleAPI.isGooglePlayServicesAvailable(activity)
            // Any non-SUCCESS result returns false; only user-resolvable errors also show the
            // services error dialog, with request code 0.
            if (result != ConnectionResult.SUCCESS) {
                if (googleAPI.isUserResolvableError(result)) {
                    googleAPI.getErrorDialog(activity, result, 0).show()
                }
                return false
            }
            return true
        }

        fun setSearchType(
            activity: Activity,
            searchKeyword: String,
            displayKeyword: String,
            searchType: SearchType,
            locationId: String,
            propertyId: String,
            lat: String,
            lng: String
        ) {

            // Activities of other types fall through every branch, and the call does nothing.
            if(activity is RentSearchActivity){
                activity.searchType = searchType
                activity.searchKeywords = searchKeyword
                activity.displayKeyword = displayKeyword
            } else if (activity is BuySearchActivity){
                activity.searchType = searchType
                activity.searchKeywords = searchKeyword
                activity.displayKeyword = displayKeyword
            } else if (activity is MainSearchActivity){
                // Passes empty strings for the location-name and fourth slots; the other overload
                // fills the location name instead.
                activity.checkAndSetSearchTerms(displayKeyword, "", "", searchKeyword, searchType, locationId, propertyId, lat,
                    lng)
            }
        }


        fun setSearchType(
            activity: Activity,
            searchKeyword: String,
            displayKeyword: String,
            locationName: String,
            searchType: SearchType,
            locationId: String,
            propertyId: String,
            lat: String,
            lng: String
        ) {
            // Results screens take only the location fields and set orSearch; the searchType,
            // locationId and propertyId arguments are not used in these branches.
            if(activity is BuySearchResultsActivity){
                activity.orSearch = true
                activity.setLocationArea(displayKeyword,searchKeyword,locationName, lat, lng)
            } else if(activity is RentSearchResultsActivity){
                activity.orSearch = true
                activity.setLocationArea(displayKeyword,searchKeyword,locationName, lat, lng)
            } else if(activity is RentSearchActivity){
                activity.searchType = searchType
                activity.searchKeywords = searchKeyword
                activity.displayKeyword = displayKeyword
                activity.searchLocationName = locationName
                activity.searchType = searchType
            } else if(activity is BuySearchActivity){
                activity.searchType = searchType
                activity.searchKeywords = searchKeyword
                activity.displayKeyword = displayKeyword
                activity.searchLocationName = locationName
                activity.searchType = searchType
                // Only the buy filter also copies the location name into mPropertyName.
                activity.mPropertyName = locationName
            }  else if (activity is MainSearchActivity){
                activity.checkAndSetSearchTerms(displayKeyword, searchKeyword, locationName, "", searchType, locationId, propertyId, lat,
                    lng)
            }
        }

        fun openDialer(activity: Activity, number: String) {
            // ACTION_DIAL opens the dialer with the number filled in and places no call, so it
            // needs no call permission.
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:${number}")
            activity.startActivity(intent)
        }

        var selectedSearch : Int = 0

        fun openSearch(activity: Activity) {
            val intent = Intent(activity,MainSearchActivity::class.java)
            val bundle = Bundle()
            // Tabs 1 to 3 pass through unchanged; any other value, such as 0 or 5, sends tab 0.
            when (selectedSearch) {
                1 -> {
                    bundle.putInt("SearchTab", 1)
                }
                2 -> {
                    bundle.putInt("SearchTab", 2)
                }
                3 -> {
                    bundle.putInt("SearchTab", 3)
                }
                else -> {
                    bundle.putInt("SearchTab", 0)
                }
            }
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }

        fun checkLoginStatus(activity: Activity): Boolean {
            // Returns at once in both cases; when logged out the dialog is shown and false is
            // returned without waiting for the user's choice.
            if(AppPreference.getInstance(activity).getBoolean("isLoggedIn")){
                return true
            } else {
                DialogUtils.twoButtonDialogWithCallback(activity, object : DialogUtils.PushLoginCallBack{
                    override fun onRegisterClick() {
                        val intent = Intent(activity, AuthenticationActivity::class.java)
                        // Extra "1" is false for registration and true for login, so
                        // AuthenticationActivity can open the matching screen.
                        intent.putExtra("1",false)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        activity.startActivity(intent)
                    }

                    override fun onLoginClick() {
                        val intent = Intent(activity, AuthenticationActivity::class.java)
                        intent.putExtra("1",true)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        activity.startActivity(intent)
                    }
                })
                return false
            }
        }

        fun currencyFormat(amount: String): String {
            // Groups digits in threes and shows no fraction digits, so "1234567.6" becomes
            // "1,234,568"; the separator follows the default locale, and input that does not parse
            // as a number throws NumberFormatException.
            val formatter = DecimalFormat("###,###,###")
            return formatter.format(amount.toDouble())
        }

        fun isUserLogin(activity: Activity): Boolean {
            return AppPreference.getInstance(activity).getBoolean("isLoggedIn")
        }

        fun shareContent(message: String) {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_TEXT, message)
            sendIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Started from the application context rather than an activity, so both the chooser
            // and the inner intent carry FLAG_ACTIVITY_NEW_TASK; the chooser title is empty.
            App.instance!!.startActivity(
                Intent.createChooser(sendIntent, "")
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }

        fun shareWhatsApp(activity: Activity, number: String) {
            // The number is first normalised to the "+60" form that the send link's phone
            // parameter expects.
            val textPhoneNumber = phoneNumberFormatting(number)
            try {
                val url = "https://api.whatsapp.com/send?phone=$textPhoneNumber"
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(url)
                activity.startActivity(i)
            } catch (e: ActivityNotFoundException) {
                val snack = Snackbar.make(activity.findViewById(android.R.id.content), "Whatsapp have not been installed.",
                    Snackbar.LENGTH_SHORT
                )
                snack.show()
            }
        }

        fun shareEmail(activity: Activity, email: String, message: String) {
            val urlFromDescription = getUrlFromDescription(message)
            val appPreference = AppPreference.getInstance(activity)
            val userName = appPreference.getString("first_name") + " " + appPreference.getString("last_name")
            val textFinal: String
            // Logged-in users introduce themselves by first and last name; otherwise the message
            // starts with just "Hi, " before the listing sentence.
            if(appPreference.getBoolean("isLoggedIn")){
                textFinal = "Hi, I am "+ userName + ". "+urlFromDescription
            } else {
                textFinal = "Hi, $urlFromDescription"
            }
            val selectorIntent = Intent(Intent.ACTION_SENDTO)
            // The mailto data sets the recipient; if no app handles the intent, the exception is
            // only printed and nothing is shown to the user.
            selectorIntent.type = "message/rfc822"
            selectorIntent.data = Uri.parse("mailto:$email")
            selectorIntent.putExtra(Intent.EXTRA_TEXT,textFinal)

            try {
                activity.startActivity(selectorIntent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }

        fun shareSMS(activity: Activity, number: String, message: String) {
            val urlFromDescription = getUrlFromDescription(message)
            val appPreference = AppPreference.getInstance(activity)
            val userName = appPreference.getString("first_name") + " " + appPreference.getString(
                "last_name")
            val textFinal: String
            if(appPreference.getBoolean("isLoggedIn")){
                textFinal = "Hi, I am "+ userName + ". "+urlFromDescription
            } else {
                textFinal = "Hi, $urlFromDescription"
            }
            val selectorIntent = Intent(Intent.ACTION_SENDTO)
            selectorIntent.type = "text/plain"
            // The text goes in the "sms_body" extra, which SMS apps read to fill in the message.
            selectorIntent.data = Uri.parse("sms:$number")
            selectorIntent.putExtra("sms_body",textFinal)
            try {
                activity.startActivity(selectorIntent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
/**
 * Returns an empty string for a non-empty description with no link, and only the first link found
 * when there are several, wrapped in the "interested in the property" sentence.
 */
fun getUrlFromDescription(description: String): String {
    var url = ""
    if(description.isNotEmpty()){
        if(description.contains("http")||description.contains("https")){
            val links: MutableList<String> = ArrayList()
            // Scans with the platform's web URL pattern, which runs only after the cheap substring
            // check has found "http".
            val m = Patterns.WEB_URL.matcher(description)
            while (m.find()) {
                val urlStr = m.group()
                links.add(urlStr)
            }
            if(links.size > 0) {
                url = "I am interested in the property " + links[0]
            }
        }
        return url
    } else {
        return description
    }
}

        // Trims surrounding whitespace and normalises the number to a "+60" prefix.
        fun phoneNumberFormatting(number: String): String {
            var phoneNumber = number
            var startPos = 0
            var endPos = phoneNumber.length - 1
            var leadSpace = true
            // Walks inward from both ends, skipping characters up to and including the space,
            // which covers spaces and control characters.
            while (startPos <= endPos) {
                var cs = false
                cs = if (leadSpace) phoneNumber[startPos] <= ' ' else phoneNumber[endPos] <= ' '
                if (!leadSpace) {
                    if (!cs) break
                    endPos--
                } else if (cs) {
                    startPos++
                } else {
                    leadSpace = false
                }
            }
            phoneNumber = phoneNumber.subSequence(startPos, endPos + 1).toString()
            // After trimming, "0123" becomes "+60123", "60123" becomes "+60123", "123" becomes
            // "+60123", and "+60123" is left as it is.
            if (!phoneNumber.startsWith("+60")) {
                phoneNumber = if (phoneNumber.startsWith("6")) {
                    "+$phoneNumber"
                } else if (phoneNumber.startsWith("0")) {
                    "+6$phoneNumber"
                } else {
                    "+60$phoneNumber"
                }
            }
            return phoneNumber
        }

        fun setDeviceToken(mToken: String){
            // Device token and install UUID share one private SharedPreferences file named after
            // the package; apply writes in the background.
            App.instance!!.getSharedPreferences(App.instance!!.packageName, Context.MODE_PRIVATE).edit().putString("DEVICE_TOKEN",mToken).apply()
        }

        fun getDeviceToken(): String {
            // Returns an empty string when no token has been saved yet.
            return App.instance!!.getSharedPreferences(App.instance!!.packageName, Context.MODE_PRIVATE)
                .getString("DEVICE_TOKEN","")!!
        }

        fun getUUID(): String {
            val sharedPreferences = App.instance!!.getSharedPreferences(App.instance!!.packageName, Context.MODE_PRIVATE)
            var uuid = sharedPreferences.getString("UUID","")
            // Generated once and saved, so later calls return the same UUID until the app's data
            // is cleared.
            if(uuid == null || uuid.isEmpty()) {
                uuid = UUID.randomUUID().toString()
                sharedPreferences.edit().putString("UUID",uuid).apply()
            }
            return uuid
        }

    }
}
