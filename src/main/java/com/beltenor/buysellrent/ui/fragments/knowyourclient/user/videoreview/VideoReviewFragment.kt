/*
 * Lets the user replay a recorded verification video, go back to retake it, or submit it with a
 * verification code. The video path is read from Paper storage and Base64-encoded once, when the
 * fragment object is created. Back and retake ask the presenter for a new code, which arrives in
 * onRandomNumberSuccess and is saved under "random code". Submit reads that saved value, strips
 * its dashes and uploads it with the video. A successful upload replaces this screen with
 * InProgressFragment.
 */
package com.beltenor.buysellrent.ui.fragments.knowyourclient.user.videoreview

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.knowyourclient.KYCActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.ui.fragments.knowyourclient.user.InProgressFragment
import com.beltenor.buysellrent.utils.AppUtils
import com.beltenor.starcore.models.knowyourclient.uploadvideo.VideoResponse
import com.beltenor.starcore.models.knowyourclient.verificationcode.RandomResponse

import io.paperdb.Paper

import java.io.File

import timber.log.Timber

class VideoReviewFragment : BaseFragmentMVP<VideoReviewPresenter>(), VideoReviewView,
    View.OnClickListener {

    private lateinit var kycActivity: KYCActivity
    private lateinit var vid: VideoView
    var isContinuously = false
    var storedCode: String = ""
    /**
     * Runs at construction, so a path must already be stored under "VideoFile"; video and video64
     * are derived from it once and are not refreshed if the key changes later.
     */
    private val videoFile = Paper.book().read<String>("VideoFile")
    val video = File(videoFile)
    var video64 = AppUtils.getVideoBase64(video)

    override fun uploadVideoSuccess(videoResponse: VideoResponse) {
        if (videoResponse.status) {
            AppUtils.showSnack(kycActivity, "Video successfully uploaded")
            kycActivity.changeFragment(InProgressFragment())
        }
    }

    /**
     * Joins the first three entries as integers with dashes, e.g. ["4","07","2"] becomes "4-7-2".
     * toInt drops leading zeros and throws on a non-numeric entry, and fewer than three entries
     * throws on indexing.
     */
    override fun onRandomNumberSuccess(randomResponse: RandomResponse) {
        val code = randomResponse.data[0]
        val randomCode1: Int = code.toInt()
        val randomCode2: Int = randomResponse.data[1].toInt()
        val randomCode3: Int = randomResponse.data[2].toInt()
        val randomCode: String = "$randomCode1-$randomCode2-$randomCode3"
        Paper.book().write("random code", randomCode)
    }

    override fun instantiatePresenter(): VideoReviewPresenter {
        return VideoReviewPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_kyc_video_review
    }

    override fun afterViews() {
        kycActivity = activity as KYCActivity
        vid = view!!.findViewById(R.id.iv_review_video)
        view!!.findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_retake_video).setOnClickListener(this)
        view!!.findViewById<TextView>(R.id.tv_submit).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.iv_play).setOnClickListener(this)

        // Restarts on completion only while isContinuously is true; the play button clears it, so
        // a tap plays the video once.
        vid.setOnCompletionListener { mp ->
            if (isContinuously) {
                vid.start()
            }
        }
        Timber.d("videoBase64,", video64)

    }

    override fun onClick(v: View?) {
        // Matches the clicked view against views looked up again here, relying on findViewById
        // returning the same instances wired in afterViews.
        when (v) {
            view!!.findViewById<ImageView>(R.id.iv_back) -> {
                presenter.getVerificationCode(kycActivity)
                vid.stopPlayback()
                kycActivity.onBackPressed()
            }

            view!!.findViewById<TextView>(R.id.tv_retake_video) -> {
                presenter.getVerificationCode(kycActivity)
                vid.stopPlayback()
                kycActivity.onBackPressed()
            }

            view!!.findViewById<TextView>(R.id.tv_submit) -> {
                // Reads the code saved by onRandomNumberSuccess; with "4-7-2" stored, "472" is
                // sent.
                storedCode = Paper.book().read("random code")
                val verificationCode: String = storedCode.replace("-", "")
                presenter.uploadVideo(kycActivity, video64, verificationCode)
            }

            view!!.findViewById<ImageView>(R.id.iv_play) -> {
                isContinuously = false
                vid.setVideoPath(videoFile)
                vid.requestFocus()
                vid.start()
            }
        }
    }
}
