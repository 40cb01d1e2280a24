/*
 * Loads, updates and prepares data for the edit-profile screen. Profile and country requests go
 * through the shared ApiProfile instance, and their results are pushed to an EditProfileView. The
 * helpers also preselect a nationality, split a stored birth date for a date picker, and turn a
 * captured photo into an upright, compressed Base64 data URI ready for upload.
 */
package com.beltenor.buysellrent.ui.fragments.editprofile

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.util.Base64
import android.widget.Spinner

import androidx.lifecycle.ViewModelProviders

import com.beltenor.buysellrent.ui.activities.profile.ProfileActivity
import com.beltenor.buysellrent.ui.base.BasePresenter
import com.beltenor.buysellrent.viewmodel.CountryListViewModel
import com.beltenor.starcore.calls.ApiProfile
import com.beltenor.starcore.models.nationalitylist.CountryResponse
import com.beltenor.starcore.models.profile.editProfile.EditProfileResponse
import com.beltenor.starcore.models.profile.viewProfile.ViewProfileResponse

import java.io.ByteArrayOutputStream
import java.io.IOException

class EditProfilePresenter(editProfileView: EditProfileView) :
    BasePresenter<EditProfileView>(editProfileView) {

    fun getProfileData(
        activity: Activity,
        editProfileView: EditProfileView
    ) {
        // The successful profile is given to the editProfileView argument, so the caller chooses
        // which view receives it.
        ApiProfile.getInstance()!!.getProfile(
            activity,
            object : ApiProfile.GetProfileCallBack {
                override fun onSuccess(viewProfileResponse: ViewProfileResponse) {
                    editProfileView.gotProfileData(viewProfileResponse)
                }
            }
        )
    }

    fun updateProfileData(
        activity: Activity, editProfileView: EditProfileView,
        profile_image: String, first_name: String, last_name: String,
        gender: String, date_of_birth: String, mobile_no: String,
        email: String, password: String, password_confirmation: String,
        occupation: String, icno: String, about_me: String,
        nationality: String, income: String
    ) {
        // All fields are forwarded unchanged, and only the success response reaches the view.
        ApiProfile.getInstance()!!.updateProfile(
            activity, profile_image, first_name, last_name,
            gender, date_of_birth, mobile_no, email, password,
            password_confirmation, occupation, icno, about_me,
            nationality, income, object : ApiProfile.UpdateProfileCallBack {
                override fun onSuccess(editProfileResponse: EditProfileResponse) {
                    editProfileView.updateProfile(editProfileResponse)
                }
            }
        )
    }

    /**
     * Only country names are passed on, in the order the response lists them.
     */
    fun getCountryList(activity: Activity) {
        ApiProfile.getInstance()!!.getCountryList(
            activity,
            object : ApiProfile.CountryListCallBack {

                override fun onCountryListSuccess(countryRes: CountryResponse) {
                    val countryListViewModel: CountryListViewModel =
                        ViewModelProviders.of(activity as ProfileActivity).get(
                            CountryListViewModel::class.java
                        )
                    val nationalityList = ArrayList<String>()
                    for (data in countryRes.data) {
                        nationalityList.add(data.name)
                    }
                    view.countryListLoaded(nationalityList)

                }

                override fun onCountryListFailed(msg: String) {
                }
            }
        )
    }

    fun setNationality(
        spinner: Spinner, userNationality: String,
        nationalityList: List<String>
    ) {
        // Without an adapter there is nothing to select, so the method returns without changing
        // the spinner.
        if (spinner.adapter == null) return
        if (userNationality.isNotEmpty() && nationalityList.isNotEmpty()) {
            if (nationalityList.contains(userNationality)) {
                // The index is taken from nationalityList, so this relies on the spinner's adapter
                // listing entries in the same order.
                spinner.setSelection(nationalityList.indexOf(userNationality))
            }
        }
    }

    fun getBirthDetail(birth: String) {
        // The date is read as day-month-year. For example, "25-12-1990" gives year 1990, month 11
        // and day 25. A non-numeric part makes toInt throw. A string with a dash but not exactly
        // three parts triggers neither callback.
        if (birth.isNotEmpty() && !birth.trim().isBlank() && birth.contains("-")) {
            val birthDetails = birth.split("-")
            if (birthDetails.size == 3) {
                view.userBirthDetail(
                    birthDetails[2].toInt(), birthDetails[1].toInt() - 1,
                    birthDetails[0].toInt()
                )
            }
        } else {
            view.setDatePicker()
        }
    }

    fun rotateImage(img: Bitmap, degree: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degree)
        val rotatedImg =
            Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
        // The source bitmap is recycled, so callers must use only the returned bitmap afterwards.
        img.recycle()
        return rotatedImg
    }

    @Throws(IOException::class)
    fun getRotatedBitmap(photoPath: Uri, bitmap: Bitmap): Bitmap {
        // The EXIF data is read from the URI's path. An absent orientation tag defaults to 0,
        // which matches no branch below, so the bitmap comes back unchanged.
        val ei = ExifInterface(photoPath.path)
        val orientation = ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)

        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(bitmap, 90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(bitmap, 180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(bitmap, 270f)
            else -> bitmap
        }
    }

    @Throws(IOException::class)
    fun encodeImageFromCamera(imageUri: Uri, activity: Activity): String {
        // If the stream cannot be decoded, null is turned into an IOException rather than passed
        // on to the rotation step.
        val bm = activity.contentResolver.openInputStream(imageUri).use { bis ->
            BitmapFactory.decodeStream(bis, null, null)
        } ?: throw IOException("Unable to decode image")
        val bitmap = getRotatedBitmap(imageUri, bm)
        // get Base 64
        var encodedData = ""
        val baos = ByteArrayOutputStream()
        // JPEG quality 35 trades image detail for a smaller payload.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 35, baos)

        val byteArray = baos.toByteArray()

        // NO_WRAP keeps the Base64 on one line, so the data URI prefix and payload form a single
        // string.
        encodedData = "data:image/jpeg;base64," + Base64.encodeToString(byteArray, Base64.NO_WRAP)

        return encodedData
    }

}
