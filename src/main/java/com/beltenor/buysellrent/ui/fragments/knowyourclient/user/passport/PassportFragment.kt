/*
 * Captures a passport photo from a live camera preview, crops and encodes it, uploads it, and on
 * success moves to the video instruction step. afterViews binds the host activity and the click
 * handlers, then init builds a Camera2 on the texture view once camera and storage permission are
 * granted. A capture tap saves the bitmap to a file, then decodes, crops and encodes it, and hands
 * the string to the presenter, which answers through onUploadImageSuccess.
 */
package com.beltenor.buysellrent.ui.fragments.knowyourclient.user.passport

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.view.View

import androidx.core.content.ContextCompat

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.knowyourclient.KYCActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.ui.fragments.knowyourclient.user.VideoInstructFragment
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.buysellrent.view.custom.camera2API.Camera2
import com.beltenor.buysellrent.view.custom.camera2API.Converters
import com.beltenor.starcore.models.knowyourclient.uploadphoto.ImageResponse

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.fragment_kyc_passport.*

import kotlin.TypeCastException

class PassportFragment : BaseFragmentMVP<PassportPresenter>(), PassportView,View.OnClickListener {


    private lateinit var kycActivity: KYCActivity
    private lateinit var camera2: Camera2

    /**
     * Holds the latest bitmap-to-file conversion so onDestroy can cancel it.
     */
    private var disposable: Disposable? = null
    var image64 = ""
    override fun instantiatePresenter(): PassportPresenter {
        return PassportPresenter(this)
    }

    override fun getLayoutId(): Int = R.layout.fragment_kyc_passport

    override fun afterViews() {
        // A detached fragment has no activity, so this fails fast before kycActivity is set.
        if(activity == null){
            throw TypeCastException("null cannot be cast to non-null type com.beltenor.buysellrent.ui.activities.knowyourclient.KYCActivity")
        }else{
            kycActivity = activity as KYCActivity
        }

        iv_back.setOnClickListener(this)
        tv_capture.setOnClickListener(this)

        this.init()


    }

    override fun onClick(v: View?) {
        when {
            v === iv_back -> {
                kycActivity.onBackPressed()
            }
            v === tv_capture -> {

                // camera2 must already be assigned by init or onResume, and the conversion
                // callback below receives the saved file.
                camera2.takePhoto { pictureBitmap ->


                    disposable = Converters.convertBitmapToFile(pictureBitmap) {


                        val decodedByte = BitmapFactory.decodeFile(it.absolutePath)
                        val croppedImage = cropImage(decodedByte)
                        image64 = AppUtils.encodeImage(croppedImage)

                        presenter.uploadImage(kycActivity, image64)


                    }


                }

            }
        }
    }

    /**
     * Cuts a fixed 540 by 810 region starting at x 260, y 280, so the decoded photo must be at
     * least 800 wide and 1090 tall or createBitmap throws.
     */
    fun cropImage(decodedByte: Bitmap): Bitmap = Bitmap.createBitmap(decodedByte, 260, 280, 540, 810)

    /**
     * A false status leaves the screen in place without a message.
     */
    override fun onUploadImageSuccess(imageResponse: ImageResponse) {
        if (imageResponse.status) {
            AppUtils.showSnack(kycActivity, "Passport Image successfully uploaded")
            kycActivity.changeFragment(VideoInstructFragment())
        }
    }


    /**
     * Below Android M, permissions are granted at install, so the preview starts at once; on M and
     * up, a missing permission requests both with code 3.
     */
    private fun init() {
        if (ContextCompat.checkSelfPermission(kycActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(kycActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            camera2 = Camera2(kycActivity, requireView().findViewById(R.id.texture))
            camera2.onResume()

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), 3)
        } else {
            camera2 = Camera2(kycActivity, requireView().findViewById(R.id.texture))
            camera2.onResume()
        }
    }

    override fun onPause() {
        camera2 = Camera2(kycActivity, requireView().findViewById(R.id.texture))
        camera2.close()

        super.onPause()
    }

    /**
     * Each resume builds a fresh Camera2 on the texture view before starting it.
     */
    override fun onResume() {
        camera2 = Camera2(kycActivity, requireView().findViewById(R.id.texture))
        camera2.onResume()

        super.onResume()
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }
}
