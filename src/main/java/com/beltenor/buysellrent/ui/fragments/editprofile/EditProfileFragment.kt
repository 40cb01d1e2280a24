/*
 * Runs the screen where a signed-in user edits their profile: it fills the form from a presenter
 * load, lets the user change avatar and birth date, checks the inputs and sends them back through
 * the presenter. afterViews wires the listeners and asks EditProfilePresenter for the profile and
 * the country list; the presenter replies through EditProfileView callbacks such as
 * gotProfileData, countryListLoaded, userBirthDetail, setDatePicker and updateProfile. The avatar
 * flow goes from a tap on iv_circle_small through a storage-permission check and a chooser dialog
 * to a camera or gallery activity, whose result lands in onActivityResult and becomes
 * encodedImage. The birth fields, encodedImage and nationalitySelectedName are shared state: the
 * pickers and callbacks write them, and the save button reads them.
 */
package com.beltenor.buysellrent.ui.fragments.editprofile

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.StrictMode
import android.provider.MediaStore
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.profile.ProfileActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.buysellrent.utils.ValidationUtils
import com.beltenor.starcore.models.profile.editProfile.EditProfileResponse
import com.beltenor.starcore.models.profile.viewProfile.ViewProfileResponse
import com.beltenor.starcore.utils.DialogUtils

import kotlinx.android.synthetic.main.fragment_edit_profile.*

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class EditProfileFragment : BaseFragmentMVP<EditProfilePresenter>(), EditProfileView,
        View.OnClickListener {
    /**
     * Host activity, set by the cast in afterViews; every method that uses it must run after
     * afterViews.
     */
    private lateinit var mainActivity: ProfileActivity
    /**
     * Request codes that onActivityResult uses to tell a camera result from a gallery result.
     */
    private val AVATAR_FROM_CAMERA = 1
    private val AVATAR_FROM_GALLERY = 2
    /**
     * Birth date that the date picker opens on; birthMonth is zero-based as in Calendar, so 2
     * means March.
     */
    private var birthDay = 0
    private var birthMonth = 0
    private var birthYear = 0
    /**
     * "file:" plus the absolute path of the last temp file created for the camera, so Uri.parse
     * gives a file-scheme Uri.
     */
    private var mCurrentPhotoPath: String? = null
    private var mImageBitmap: Bitmap? = null
    /**
     * Country name last chosen in sp_nationality, sent on save; stays empty until the spinner
     * reports a selection.
     */
    private var nationalitySelectedName = ""
    /**
     * Nationality from the loaded profile, kept until countryListLoaded hands it to the presenter
     * to preselect the spinner.
     */
    private var nationalityFromApi = ""
    private val REQUEST_CAMERA = 87
    /**
     * Encoded avatar sent with every save; it stays empty unless a camera or gallery pick
     * succeeded.
     */
    private var encodedImage=""
    override fun showError(@StringRes i: Int) {
        super.showError(i)
    }

    /**
     * Views are matched by identity against the synthetic view references, so each branch handles
     * exactly one clickable view.
     */
    override fun onClick(v: View?) {
        if (v == iv_back) {
            activity!!.onBackPressed()
        } else if (v == tv_change_password) {
            // The arrow icon is picked from the state read after the toggle: up when the password
            // section is open, down when it is closed.
            expandable_layout.toggle()
            if (expandable_layout.isExpanded) {
                tv_change_password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_up_primary, 0);
            } else {
                tv_change_password.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_down_primary, 0);
            }
        } else if (v == btn_save) {

            // The checks run in order, and most of them return on the first failure, so one tap
            // marks one field.
            if (et_first_name.text.isNullOrEmpty()) {
                et_first_name.error = getString(R.string.required_field)
                return
            }
            if (et_last_name.text.isNullOrEmpty()) {
                et_last_name.error = getString(R.string.required_field)
                return
            }
            if (et_email.text.isNullOrEmpty()) {
                et_email.error = getString(R.string.required_field)
                return
            }
            if (et_mobile.text.isNullOrEmpty()) {
                et_mobile.error = getString(R.string.required_field)
                return
            }
            if (et_date.text.isNullOrEmpty()) {
                et_date.error = getString(R.string.required_field)

            }

            // The new-password fields are optional: they are checked only when either is typed.
            val passwordStr = et_new_password.text.toString()
            val passwordConfirmStr = et_confirm_new_password.text.toString()
            val newPassword = passwordStr.isNotEmpty() || passwordConfirmStr.isNotEmpty()
            if (newPassword && !ValidationUtils.validatePassword(passwordStr)) {
                et_new_password.error = getString(R.string.invalid_password)
                return
            }
            if (newPassword && !ValidationUtils.validatePassword(passwordConfirmStr)) {
                et_confirm_new_password.error = getString(R.string.invalid_password)
                return
            }
            val emailStr = et_email.text.toString()
            if (!ValidationUtils.isValidEmail(emailStr)) {
                et_email.error = getString(R.string.invalid_email)
                return
            }
            // Sends every field as plain text, plus the gender spinner's label and the encoded
            // avatar, which is empty when no new photo was taken.
            presenter.updateProfileData(mainActivity, this, encodedImage, et_first_name.text.toString()
                    , et_last_name.text.toString(), sp_gender.selectedItem.toString(),
                    et_date.text.toString(), et_mobile.text.toString(), et_email.text.toString(),
                    et_new_password.text.toString(),
                    et_confirm_new_password.text.toString(), et_occupation.text.toString(), et_nric.text.toString(),
                    et_about_me.text.toString(), nationalitySelectedName, et_income.text.toString())

        } else if (v == iv_circle_small) {
            // The chooser opens only after the activity reports the storage permission granted.
            mainActivity.externalStoragePermission(object : ProfileActivity.PermissionCallBack {
                override fun onPermissionGranted() {
                    selectImage()
                }
            })
        }
    }

    /*
   Select photo from gallery and camera
    */
    private fun selectImage() {
        val items = arrayOf<CharSequence>(getString(R.string.tv_take_photo), getString(R.string.tv_from_gallery), getString(R.string.tv_cancel))
        val builder = AlertDialog.Builder(mainActivity)
        builder.setTitle(R.string.tv_add_photo)
        // The tapped row is matched by comparing its label with the same string resources, so the
        // labels must stay distinct.
        builder.setItems(items) { dialog, item ->
            if (items[item] == getString(R.string.tv_take_photo)) {
                dialog!!.dismiss()
                takePicture()
            } else if (items[item] == getString(R.string.tv_from_gallery)) {
                dialog!!.dismiss()
                chooseFromGallery()
            } else if (items[item] == getString(R.string.tv_cancel)) {
                dialog!!.dismiss()
            }
        }
        builder.show()
    }

    /*
    Take photo with camera
     */
    private fun takePicture() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Does nothing when no app can handle the capture intent, or when the temp file could not
        // be created.
        if (takePictureIntent.resolveActivity(mainActivity!!.packageManager) != null) {
            var photoFile: File? = null

            try {
                photoFile = createImageFile()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            if (photoFile != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    try {
                        // Calls StrictMode's hidden method by reflection so that the file-scheme
                        // Uri below can be passed to the camera app; a failure is only logged.
                        val m = StrictMode::class.java.getMethod("disableDeathOnFileUriExposure")
                        m.invoke(null)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                // The camera writes the full-size photo into photoFile, and onActivityResult reads
                // it back through mCurrentPhotoPath.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(photoFile))
                startActivityForResult(takePictureIntent, AVATAR_FROM_CAMERA)
            }
        }
    }

    /*
    Choose photo from gallery
     */
    private fun chooseFromGallery() {
        val intent: Intent

        // use external storage when it is mounted
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        } else {
            intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI)
        }
        intent.putExtra("return-data", true)
        intent.type = "image/*"
        startActivityForResult(intent, AVATAR_FROM_GALLERY)
    }

    private fun createImageFile(): File {
        // The name is built from the "yyyyMMdd_HHmmss" pattern; createTempFile adds its own unique
        // part before ".jpg", so two photos taken in the same second still get different files.
        @SuppressLint("SimpleDateFormat") val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(imageFileName, ".jpg", storageDir)
        mCurrentPhotoPath = "file:" + image.absolutePath
        return image
    }

    /**
     * Returns a rotated copy and recycles the input, so the caller must not touch img afterwards.
     */
    private fun rotateImage(img: Bitmap, degree: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(degree)
        val rotatedImg = Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
        img.recycle()
        return rotatedImg
    }

    /**
     * Any result other than RESULT_OK, cancel included, shows the "didn't pick" toast whichever
     * request it was.
     */
    override fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(reqCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (reqCode == AVATAR_FROM_CAMERA) {
                // Camera path: decode the saved file, rotate it with the presenter, insert it into
                // the media store, then encode and show it from the resulting content Uri.
                mImageBitmap = MediaStore.Images.Media.getBitmap(mainActivity.contentResolver, Uri.parse(mCurrentPhotoPath))
                val rBitmap = presenter.getRotatedBitmap(Uri.parse(mCurrentPhotoPath), mImageBitmap!!)
                val path = MediaStore.Images.Media.insertImage(mainActivity.contentResolver, rBitmap, "Title", null)
                val uri = Uri.parse(path)
                encodedImage = AppUtils.encodeImage(uri, activity!!)
                val stringUri=uri.toString()
                loadImage(stringUri)
            } else if (reqCode == AVATAR_FROM_GALLERY) {

                try {
                    // Gallery path: the picked Uri is encoded and shown directly; only
                    // FileNotFoundException is turned into a toast.
                    val imageUri = data!!.data
                    encodedImage = AppUtils.encodeImage(imageUri, activity!!)

                    loadImage(imageUri.toString())

                } catch (ex: FileNotFoundException) {
                    ex.printStackTrace()
                    Toast.makeText(mainActivity, getString(R.string.Unknown_Error), Toast.LENGTH_LONG).show()
                }
            }
        } else {
            Toast.makeText(mainActivity, getString(R.string.didnt_pick_image), Toast.LENGTH_LONG).show()
        }
    }

    override fun instantiatePresenter(): EditProfilePresenter {
        return EditProfilePresenter(this)
    }

    /**
     * The cast must come first, because getProfileData and the later callbacks use mainActivity; a
     * host other than ProfileActivity throws ClassCastException.
     */
    override fun afterViews() {
        mainActivity = activity as ProfileActivity

        getProfileData()
        tv_change_password.setOnClickListener(this)
        iv_back.setOnClickListener(this)
        btn_save.setOnClickListener(this)

        iv_circle_small.setOnClickListener(this)

        presenter.getCountryList(activity!!)


       val window:Window=activity!!.getWindow()
       window.setStatusBarColor(ContextCompat.getColor(activity!!, R.color.colorPrimary))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_edit_profile
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showError(error: String) {

    }

    override fun gotProfileData(viewProfileResponse: ViewProfileResponse) {

        // A false status shows the server message in a dialog and leaves the form as it is.
        if (viewProfileResponse.status!!) {

            et_first_name.setText(viewProfileResponse.data?.first_name)
            et_last_name.setText(viewProfileResponse.data?.last_name)
            et_date.setText(viewProfileResponse.data?.date_of_birth)
            // The presenter receives the date text just written, so it parses the server's date
            // string.
            presenter.getBirthDetail(et_date.text.toString())
            et_nric.setText(viewProfileResponse.data?.icno)
            et_mobile.setText(viewProfileResponse.data?.mobile_no)
            et_email.setText(viewProfileResponse.data?.email)
            et_occupation.setText(viewProfileResponse.data?.occupation)
            et_income.setText(viewProfileResponse.data?.income)
            et_about_me.setText(viewProfileResponse.data?.about_me)
            // Stored rather than applied here, because the nationality spinner is filled only in
            // countryListLoaded.
            if (!viewProfileResponse.data!!.nationality.isNullOrEmpty()) {
                nationalityFromApi = viewProfileResponse.data!!.nationality!!

            }

            // Maps the gender onto spinner positions 0 and 1, so the spinner's entries must be in
            // that order; any other value leaves the current selection.
            when (viewProfileResponse.data?.gender) {
                "Male" -> sp_gender.setSelection(0)
                "Female" -> sp_gender.setSelection(1)
            }

            if (viewProfileResponse.data?.avatar != null) {
                loadImage(viewProfileResponse.data?.avatar.toString())
            }

        } else {
            makeDialogMessage(viewProfileResponse.message.toString())
        }
    }

    override fun updateProfile(editProfileResponse: EditProfileResponse) {

        // On success, the dialog's OK button closes the screen, and the name, mobile, email and
        // avatar are saved to preferences for other screens.
        if (editProfileResponse.status!!) {
            makeDialogMessageWithCallBack(editProfileResponse.message.toString())

            // First and last name are stored joined by a single space.
            mPreference.putString("fullName", editProfileResponse.data?.first_name + " " + editProfileResponse.data?.last_name)
            mPreference.putString("mobileNo", editProfileResponse.data?.mobile_no)
            mPreference.putString("userEmail", editProfileResponse.data?.email)
            mPreference.putString("profileImage", editProfileResponse.data?.avatar)

        } else {
            makeDialogMessage(editProfileResponse.message.toString())
        }
    }

    private fun getProfileData() {
        presenter.getProfileData(mainActivity, this)
    }

    private fun makeDialogMessageWithCallBack(message: String) {
        DialogUtils.singleButtonDialogWithCallback(mainActivity, getString(R.string.app_name), message, object : DialogUtils.DialogCallBack {
            override fun onOkClicked() {
                activity!!.onBackPressed()
            }

        })
    }

    private fun makeDialogMessage(message: String) {
        DialogUtils.singleButtonDialog(mainActivity, getString(R.string.app_name), message, 0)
    }

    /**
     * Loads the image as a circle-cropped bitmap into the avatar view and shows the same colored
     * circle while loading and on error.
     */
    private fun loadImage(url: String) {
        Glide.with(context!!)
                .asBitmap()
                .load(url)
                .apply(RequestOptions().placeholder(R.drawable.colored_circle).error(R.drawable.colored_circle))
                .apply(RequestOptions.circleCropTransform())
                .into(iv_circle_small)
    }

    /**
     * Replaces et_date's click listener; the dialog opens on the stored birth fields, which
     * userBirthDetail sets before calling this.
     */
    private fun setUpDatePicker() {

        val myCalender = Calendar.getInstance()
        // myCalender is shared across picks: an accepted pick changes it. Age checks measure the
        // picked date against today.
        val dateListener = DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->

            val age = AppUtils.ageOn(year, month, dayOfMonth)
            // A date under 18 years is rejected with a snackbar, and the field and the birth
            // fields keep their old values.
            if (age < 18) {
                Snackbar.make(activity!!.findViewById(android.R.id.content), getString(R.string.birth_date_minimum_error), Snackbar.LENGTH_SHORT).show()
            } else {
                myCalender.set(Calendar.YEAR, year)
                myCalender.set(Calendar.MONTH, month)
                myCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                updateLabel(myCalender)

                // Saving the accepted date makes the next dialog open on it.
                birthYear = year
                birthMonth = month
                birthDay = dayOfMonth
            }

        }

        et_date.setOnClickListener {
            DatePickerDialog(mainActivity, dateListener, birthYear, birthMonth, birthDay).show()
        }

    }

    private fun updateLabel(myCalender: Calendar) {
        // Calendar months are zero-based but "MM" prints them from 1, so year 1990, month 2, day 5
        // shows as "05-03-1990".
        val myFormat = "dd-MM-yyyy"
        val sdf = SimpleDateFormat(myFormat, Locale.US)
        et_date.setText(sdf.format(myCalender.time))
    }

    override fun countryListLoaded(countryListViewModel: ArrayList<String>) {

        // Replaces the adapter and listener on each call, then asks the presenter to preselect the
        // nationality that gotProfileData stored, or an empty one if the profile has not arrived
        // yet.
        sp_nationality.adapter = ArrayAdapter<String>(activity!!, R.layout.item_spinner_basic_regular_padding, countryListViewModel)
        sp_nationality.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, viewC: View?, position: Int, id: Long) {

                // Guards the list lookup so an empty country list never gets indexed.
                if (countryListViewModel.isNotEmpty()) {
                    nationalitySelectedName = countryListViewModel[position]
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }


        }
        presenter.setNationality(sp_nationality, nationalityFromApi, countryListViewModel)
    }

    /**
     * Stores the parsed birth date, then installs the picker that opens on it.
     */
    override fun userBirthDetail(year: Int, month: Int, day: Int) {
        birthYear = year
        birthMonth = month
        birthDay = day
        setUpDatePicker()
    }

    override fun setDatePicker() {
        setUpCurrentDayPicker()
    }

    /**
     * Same age rule as setUpDatePicker, but the first dialog opens on today; after an accepted
     * pick it opens on the picked date, since myCalender is updated.
     */
    private fun setUpCurrentDayPicker() {
        val myCalender = Calendar.getInstance()
        val dateListener = DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
            val age = AppUtils.ageOn(year, month, dayOfMonth)
            if (age < 18) {
                Snackbar.make(activity!!.findViewById(android.R.id.content), getString(R.string.birth_date_minimum_error), Snackbar.LENGTH_SHORT).show()
            } else {
                myCalender.set(Calendar.YEAR, year)
                myCalender.set(Calendar.MONTH, month)
                myCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                updateLabel(myCalender)
                birthYear = year
                birthMonth = month
                birthDay = dayOfMonth
            }

        }

        et_date.setOnClickListener {
            DatePickerDialog(mainActivity, dateListener, myCalender.get(Calendar.YEAR), myCalender.get(Calendar.MONTH), myCalender.get(Calendar.DAY_OF_MONTH)).show()
        }
    }

}
