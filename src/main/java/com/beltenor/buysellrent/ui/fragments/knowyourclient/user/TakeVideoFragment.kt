/*
 * Records the verification video. On creation it requests a code from ApiKYC, shows it on screen
 * and saves it with Paper, and one record button then starts or stops recording through the
 * Camera2Fragment base class. Stopping saves the file path, clears the blinking indicators and
 * opens VideoReviewFragment through KYCActivity.
 */
package com.beltenor.buysellrent.ui.fragments.knowyourclient.user

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.knowyourclient.KYCActivity
import com.beltenor.buysellrent.ui.fragments.knowyourclient.user.videoreview.VideoReviewFragment
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.buysellrent.view.custom.camera2video.Camera2Fragment
import com.beltenor.starcore.calls.ApiKYC
import com.beltenor.starcore.models.knowyourclient.verificationcode.RandomResponse
import io.paperdb.Paper
import java.io.File
import java.io.IOException
import java.util.Date
import timber.log.Timber

class TakeVideoFragment : Camera2Fragment() {

    private lateinit var kycActivity: KYCActivity
    var tvRecord: TextView? = null
    var ivCircle: ImageView? = null

    override fun onCreateView(
            inflater: LayoutInflater?, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // In this signature the inflater is nullable, so it is forced with !!. The layout must
        // contain tv_recording, iv_circle, iv_record and tv_code.
        val root = inflater!!.inflate(R.layout.fragment_kyc_video, container, false)
        kycActivity = activity as KYCActivity

        // The request goes out before the views are looked up. Its callback finds tv_code through
        // view, which is non-null only after onCreateView returns, and it skips the label if the
        // view is gone.
        getRandomNumbers(kycActivity)

        tvRecord = root.findViewById(R.id.tv_recording)
        ivCircle = root.findViewById(R.id.iv_circle)
        val recordControl: ImageView = root.findViewById(R.id.iv_record)

        recordControl.setOnClickListener {
            onCameraControlClick(recordControl)
        }

        return root
    }

    fun getRandomNumbers(activity: Activity) {
        ApiKYC.getInstance()!!.generateVerificationCode(activity, object:ApiKYC.GetVerificationCode{
            override fun onSuccess(randomResponse: RandomResponse) {
                // The data list needs at least three entries. For example, entries 4, 7 and 2
                // become the code "4-7-2".
                val value1 = randomResponse.data[0].toInt()
                val value2 = randomResponse.data[1].toInt()
                val value3 = randomResponse.data[2].toInt()

                val verificationCode = "$value1-$value2-$value3"
                view?.findViewById<TextView>(R.id.tv_code)?.text = verificationCode

                // Stored under the "random code" key in Paper's default book, so the code outlives
                // this fragment.
                Paper.book().write("random code", verificationCode)

                Timber.d("verification code", verificationCode)
            }

        })
    }

    override fun getCam2Listener(): com.wesley.camera2.fragment.Camera2Fragment.Cam2Listener {
        TODO("not implemented")
    }

    override fun getTextureResource(): Int {
        return R.id.camera_preview
    }

    /**
     * Uses the current time in milliseconds as the prefix, and createTempFile adds a random part
     * so names don't clash in the app's external "video" directory.
     */
    override fun getVideoFile(context: Context?): File {
        return try {
            val externalFilesDir = context!!.getExternalFilesDir("video")
            val videoName = Date().time.toString()
            File.createTempFile(videoName, ".mp4", externalFilesDir)
        } catch (e: IOException) {
            // Fall back to a plain timestamp-named file in the same directory
            val externalFilesDir = context!!.getExternalFilesDir("video")
            val videoName = Date().time.toString()
            // Unlike the try branch, this only builds the path and does not create the file.
            val videoFile = File(externalFilesDir, "$videoName.mp4")
            videoFile
        }
    }

    private fun onCameraControlClick(cameraControl: ImageView) {
        // isRecording comes from the base class, so this one button both starts and stops capture.
        if (isRecording) {
            val videoFile: File = getCurrentFile()
            Timber.d("File Saved, ", videoFile.name)

            cameraControl.setImageResource(R.drawable.btn_record)
            stopRecordingVideo()

            // After stopping, the current file's path is stored under "VideoFile" in Paper before
            // the screen moves to review.
            Paper.book().write("VideoFile", getCurrentFile().path)
            AppUtils.showSnack(kycActivity, "Recording Ended")

            tvRecord!!.clearAnimation()
            ivCircle!!.clearAnimation()
            view!!.findViewById<ImageView>(R.id.iv_circle).clearAnimation()
            kycActivity.changeFragment(VideoReviewFragment())
        } else {
            startRecordingVideo()
            setBlink(tvRecord, ivCircle)
            AppUtils.showSnack(kycActivity, "Recording Started")
        }
    }
}
