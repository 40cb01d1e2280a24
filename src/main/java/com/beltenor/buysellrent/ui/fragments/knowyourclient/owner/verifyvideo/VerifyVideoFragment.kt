/*
 * Shows the reviewer the user's verification video together with its code. afterViews wires the
 * buttons and asks VerifyVideoPresenter for the video by the reviewed user's id.
 * onGetuserVideoSuccess then loads the video URL into the VideoView and shows the code with
 * dashes. The play button starts playback, and yes advances the host activity to
 * VerifiedUpdatedFragment. A VideoUri and a VideoFile path are read from Paper storage when the
 * fragment instance is constructed, not when its view is created.
 */
package com.beltenor.buysellrent.ui.fragments.knowyourclient.owner.verifyvideo

import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView

import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.activities.knowyourclient.KYCActivity
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP
import com.beltenor.buysellrent.ui.fragments.knowyourclient.owner.VerifiedUpdatedFragment
import com.beltenor.starcore.models.knowyourclient.getuservideo.GetUserVideoResponse

import io.paperdb.Paper

import java.io.File

class VerifyVideoFragment : BaseFragmentMVP<VerifyVideoPresenter>(), VerifyVideoView,
    View.OnClickListener {

    private lateinit var kycActivity: KYCActivity
    private lateinit var vid: VideoView
    var video64: String = ""
    var videoURL: String = ""
    var code: String = ""
    /**
     * This is read from the default Paper book when the fragment is constructed and is null if
     * nothing is stored under the key.
     */
    val videoURI = Paper.book().read<Uri>("VideoUri")
    private val videoFile = Paper.book().read<String>("VideoFile")
    /**
     * Wraps the stored path, with a fallback path when none was saved.
     */
    val video: File = File(videoFile ?: "")

    /**
     * The completion listener restarts playback only while this is true; the play button sets it
     * to false.
     */
    var isContinuously: Boolean = false

    override fun onGetuserVideoSuccess(getUserVideoResponse: GetUserVideoResponse) {
        videoURL = getUserVideoResponse.data.video
        // Replacing the empty string puts a dash before, between and after every character, so a
        // code of 1234 is shown as -1-2-3-4-.
        code = getUserVideoResponse.data.code.toString().replace("", "-")
        // This only sets the source; playback does not begin until play is tapped.
        vid.setVideoPath(videoURL)
        // The safe calls skip the text update if the view is already gone when the response
        // arrives.
        view?.findViewById<TextView>(R.id.tv_numbers)?.text = code
    }

    override fun instantiatePresenter(): VerifyVideoPresenter {
        return VerifyVideoPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_kyc_verify_video
    }

    /**
     * reviewedUserId.toInt() throws NumberFormatException if the id is not a decimal integer; the
     * identity screen passes the same id as a string.
     */
    override fun afterViews() {
        kycActivity = activity as KYCActivity

        vid = view!!.findViewById(R.id.iv_review_video)
        (requireView().findViewById<ImageView>(R.id.iv_back)).setOnClickListener(this)
        (requireView().findViewById<ImageView>(R.id.iv_play)).setOnClickListener(this)
        (requireView().findViewById<TextView>(R.id.tv_no)).setOnClickListener(this)
        (requireView().findViewById<TextView>(R.id.tv_yes)).setOnClickListener(this)

        // The video and its code arrive through onGetuserVideoSuccess.
        presenter.getUserVideo(kycActivity, kycActivity.reviewedUserId.toInt())
        // Because isContinuously is false after a play tap, a finished video stays stopped instead
        // of looping.
        vid.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
            override fun onCompletion(player: MediaPlayer) {
                if (isContinuously) {
                    vid.start()
                }
            }
        })
    }

    /**
     * Clicks are matched by reference against views looked up by id. Back goes to the activity,
     * play starts the video, and yes moves to the confirmation screen.
     */
    override fun onClick(view: View?) {
        if (view == (requireView().findViewById<ImageView>(R.id.iv_back))) {
            kycActivity.onBackPressed()
        } else if (view == (requireView().findViewById<ImageView>(R.id.iv_play))) {
            isContinuously = false
            // Focus is requested before start so that the VideoView receives focus when playback
            // begins.
            vid.requestFocus()
            vid.start()
        } else if (view == (requireView().findViewById<TextView>(R.id.tv_yes))) {
            kycActivity.changeFragment(VerifiedUpdatedFragment())
        }
    }

}
