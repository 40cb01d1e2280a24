/*
 * Shows a live camera preview for photographing the front of an identity card, then crops the shot
 * and hands it on for upload. On resume, init builds a Camera2 on the texture view if camera and
 * storage permissions are granted, or on versions below M without asking; otherwise it requests
 * them. Tapping the record image takes a photo, writes it to a file through Converters, decodes
 * and crops it, and encodes it to a string with AppUtils. That string goes to FrontPresenter, and
 * a successful response moves the activity on to BackFragment. init reads kycActivity, which
 * afterViews sets.
 */
package com.beltenor.buysellrent.ui.fragments.knowyourclient.user.frontIC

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
import com.beltenor.buysellrent.ui.fragments.knowyourclient.user.backIC.BackFragment
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.buysellrent.view.custom.camera2API.AutoFitTextureView
import com.beltenor.buysellrent.view.custom.camera2API.Camera2
import com.beltenor.buysellrent.view.custom.camera2API.Converters
import com.beltenor.starcore.models.knowyourclient.uploadphoto.ImageResponse
import io.reactivex.disposables.Disposable

class FrontFragment : BaseFragmentMVP<FrontPresenter>(),FrontView,View.OnClickListener{


    //    ************************** Photo Capturing *****************************
    private lateinit var camera2: Camera2

    private var mCurrentPhotoPath :String? = null

    /**
     * Holds the file-conversion subscription from the latest shot, which is disposed in onDestroy.
     */
    var disposable: Disposable? = null

    lateinit var kycActivity: KYCActivity

    /**
     * Encoded form of the last cropped image sent for upload, replaced on every shot.
     */
    var image64:String = ""

    override fun onUploadImageSuccess(imageResponse: ImageResponse) {
        // Only a true status advances the flow; a false status does nothing here, and failures are
        // reported by the presenter instead.
        if (imageResponse.status){
            AppUtils.showSnack(kycActivity,"NRIC Front Image successfully uploaded")
            kycActivity.changeFragment(BackFragment())
        }
    }


    private fun init() {

        // On M and above, if either permission is missing, the camera is not created and camera2
        // stays uninitialized, which is why onClick checks isInitialized before taking a photo.
        if (ContextCompat.checkSelfPermission(kycActivity,
                        Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(kycActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            camera2 = Camera2(kycActivity, view!!.findViewById<AutoFitTextureView>(R.id.texture))
            camera2.onResume()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), 3)
            } else {
                camera2 = Camera2(kycActivity, view!!.findViewById<AutoFitTextureView>(R.id.texture))
                camera2.onResume()
            }
        }
    }

    override fun onPause() {
        camera2 = Camera2(kycActivity, view!!.findViewById<AutoFitTextureView>(R.id.texture))
        camera2.close()
        super.onPause()
    }

    override fun onResume() {
        init()
        super.onResume()
    }

    override fun onDestroy() {
        if (disposable != null)
            disposable!!.dispose()
        super.onDestroy()
    }



    override fun instantiatePresenter(): FrontPresenter {
        return FrontPresenter(this)
    }

    override fun afterViews() {
        kycActivity = this.activity as KYCActivity


        view!!.findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)

        view!!.findViewById<ImageView>(R.id.iv_out_record).setOnClickListener(this)

            init()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_kyc_ic_front
    }

    /**
     * The clicked view is compared against fresh lookups by id on each tap.
     */
    override fun onClick(v: View?) {
        if (v == view!!.findViewById<ImageView>(R.id.iv_back)) {
            kycActivity.onBackPressed()

        } else if (v == view!!.findViewById<ImageView>(R.id.iv_out_record)){
            // The captured image is saved to a file first and then decoded back from that path
            // before cropping; each new shot replaces disposable.
            if (::camera2.isInitialized) camera2.takePhoto {
                disposable = Converters.convertBitmapToFile(it) { file ->
                    val mBitmap = BitmapFactory.decodeFile(file.absolutePath)
                    image64 = AppUtils.encodeImage(cropImage(mBitmap))
                    presenter.uploadImage(kycActivity, image64)
                }
            }
        }
    }

    fun cropImage(bitmap: Bitmap):Bitmap{
        // createBitmap takes x, y, width and height, so this keeps the 540 by 810 region starting
        // at (260, 280); the decoded photo must be at least 800 wide and 1090 tall, or
        // createBitmap throws IllegalArgumentException.
        return Bitmap.createBitmap(bitmap, 260, 280, 540, 810)

    }
}
