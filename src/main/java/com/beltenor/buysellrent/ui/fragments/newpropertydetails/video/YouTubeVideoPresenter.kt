/*
 * Presenter for the video fragment; it adds nothing to BasePresenter.
 */
package com.beltenor.buysellrent.ui.fragments.newpropertydetails.video

import com.beltenor.buysellrent.ui.base.BasePresenter

class YouTubeVideoPresenter(youTubeVideoView: YouTubeVideoView) : BasePresenter<YouTubeVideoView>(youTubeVideoView) {
}
