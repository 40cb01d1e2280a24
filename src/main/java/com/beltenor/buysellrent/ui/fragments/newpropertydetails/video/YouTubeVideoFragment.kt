/*
 * Plays a YouTube video whose URL is passed through the fragment arguments. afterViews pulls the
 * video id out of the URL and starts the player view. It then waits for the player to report ready
 * before loading the video. The back icon leaves the screen, and onDestroyView releases the
 * player.
 */
package com.beltenor.buysellrent.ui.fragments.newpropertydetails.video

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayer
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerInitListener
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.ui.base.BaseFragmentMVP

class YouTubeVideoFragment : BaseFragmentMVP<YouTubeVideoPresenter>(), YouTubeVideoView, View.OnClickListener {


    override fun afterViews() {
        // If the URL argument is null, no player is started, but the back icon is still wired
        // below.
        arguments!!.getString(YOUTUBEURL)?.let {
            // E.g. "watch?v=abc123" splits into ["watch", "v=abc123"],
            // and dropping "v=" leaves "abc123".
            val listSplit = it.split("?")


            // query part after "?" with its two-character prefix (e.g. "v=") dropped
            // without a query part, the last path segment is taken as the video id
            val mVideoId = if (listSplit.size > 1) listSplit[1].substring(2, listSplit[1].length).substringBefore("&")
            else it.substringAfterLast('/')

            // Any "&" parameters are cut from the id first, so "watch?v=abc123&t=5" gives
            // "abc123".
            requireView().findViewById<YouTubePlayerView>(R.id.ytp_video)
                .initialize(object : YouTubePlayerInitListener {
                    override fun onInitSuccess(youTubePlayer: YouTubePlayer) {
                        youTubePlayer.addListener(object : AbstractYouTubePlayerListener() {
                            override fun onReady() {
                                // Loading happens only in onReady because the player cannot take
                                // commands before then; 0f starts playback at the beginning.
                                youTubePlayer.loadVideo(mVideoId, 0f)
                            }
                        })
                    }

                }, true)


        }

        requireView().findViewById<ImageView>(R.id.iv_back_video).setOnClickListener(this)
    }

    companion object {
        val YOUTUBEURL = "you_tube_url"


        fun newInstance(youtube: String): YouTubeVideoFragment {
            val myFragment = YouTubeVideoFragment()

            val args = Bundle()
            args.putString(YOUTUBEURL, youtube)


            myFragment.arguments = args

            return myFragment

        }
    }

    override fun instantiatePresenter(): YouTubeVideoPresenter {
        return YouTubeVideoPresenter(this)
    }

    override fun onClick(v: View?) {
        when (v) {
            // The clicked view is compared by identity with the back icon found in this fragment's
            // view.
            requireView().findViewById<ImageView>(R.id.iv_back_video) -> activity?.onBackPressed()

        }


    }

    override fun onDestroyView() {
        // The view may already be gone, so the safe calls skip release when there is nothing to
        // free.
        view?.findViewById<YouTubePlayerView>(R.id.ytp_video)?.release()
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_youtube_video
    }
}
