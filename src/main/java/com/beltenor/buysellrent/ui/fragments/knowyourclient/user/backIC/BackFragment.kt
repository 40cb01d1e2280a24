/*
 * Captures a photo of the back of an identity card through a Camera2 preview, then crops and
 * encodes it and passes it to BackPresenter for upload. Once the server reports success, it moves
 * the KYC flow on to VideoInstructFragment. Both afterViews and onResume run init, which starts
 * the camera once permissions allow. A capture chains takePhoto, file conversion, decoding,
 * cropping and encoding. kycActivity is assigned in afterViews, and every later step depends on
 * it.
 */
package com.beltenor.buysellrent.ui.fragments.knowyourclient.user.backIC

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.knowyourclient.KYCActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.ui.fragments.knowyourclient.user.VideoInstructFragment
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.buysellrent.view.custom.camera2API.AutoFitTextureView
import com.beltenor.buysellrent.view.custom.camera2API.Camera2
import com.beltenor.buysellrent.view.custom.camera2API.Converters
import com.beltenor.starcore.models.knowyourclient.uploadphoto.ImageResponse

import io.reactivex.disposables.Disposable

class BackFragment() : BaseFragmentMVP<BackPresenter>(), BackView, View.OnClickListener {
    private lateinit var camera2: Camera2
    private lateinit var kycActivity: KYCActivity
    /**
     * Holds only the latest conversion subscription, because each capture replaces it; onDestroy
     * disposes whatever is held.
     */
    var disposable : Disposable? = null
    private var mCurrentPhotoPath: String? = null
    /**
     * Encoded text of the most recent cropped capture; it starts empty and is overwritten on every
     * capture.
     */
    var image64 = ""

    /**
     * A response with status false does nothing here, so the user stays on this screen.
     */
    override fun onUploadImageSuccess(imageResponse: ImageResponse) {
        if (imageResponse.status) {
            AppUtils.showSnack(kycActivity, "NRIC Back Image successfully uploaded")
            kycActivity.changeFragment(VideoInstructFragment())
        }
    }

    private fun init() {
        if (ContextCompat.checkSelfPermission(kycActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(kycActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
        ) {
            camera2 = Camera2(
                kycActivity,
                requireView().findViewById<AutoFitTextureView>(R.id.texture)
            )
            camera2.onResume()
        } else {
            // Below API 23 permissions are granted at install, so the camera opens directly. On
            // newer versions the request dialog pauses this fragment, and init runs again from
            // onResume after the dialog closes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ), 3
                )
            } else {
                camera2 = Camera2(
                    kycActivity,
                    requireView().findViewById<AutoFitTextureView>(R.id.texture)
                )
                camera2.onResume()
            }
        }
    }

    override fun onPause() {
        camera2 = Camera2(
            kycActivity,
            requireView().findViewById<AutoFitTextureView>(R.id.texture)
        )
        camera2.close()
        super.onPause()
    }

    override fun onResume() {
        init()
        super.onResume()
    }

    override fun onDestroy() {
        if(disposable!=null) disposable!!.dispose()
        super.onDestroy()
    }

    override fun instantiatePresenter(): BackPresenter {
        return BackPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_kyc_ic_back
    }

    override fun afterViews() {
        kycActivity = activity as KYCActivity
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.iv_out_record).setOnClickListener(this)
        init()
    }

    override fun onClick(v: View?) {
        if (v == requireView().findViewById<ImageView>(R.id.iv_back)) {
            kycActivity.onBackPressed()
        } else if (v == requireView().findViewById<ImageView>(R.id.iv_out_record)) {
            // A tap before the camera has ever been created is ignored; reading the lateinit
            // property at that point would throw.
            if (::camera2.isInitialized) camera2.takePhoto {
                disposable = Converters.convertBitmapToFile(it) {file->
                    val croppedBitmap = cropImage(BitmapFactory.decodeFile(file.absolutePath))
                    image64 = AppUtils.encodeImage(croppedBitmap)
                    presenter.uploadImage(kycActivity, image64)
                }
            }
        }
    }

    /**
     * Cuts a fixed 540 by 810 region whose top-left corner is at (260, 280). The decoded photo
     * must be at least 800 wide and 1090 tall, or createBitmap throws.
     */
    fun cropImage(bitmap: Bitmap): Bitmap {
        return Bitmap.createBitmap(
            bitmap,
            260,
            280,
            540,
            810
        )
    }
}
