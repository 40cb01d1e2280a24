/*
 * View contract for the video fragment, declaring nothing beyond BaseView.
 */
package com.beltenor.buysellrent.ui.fragments.newpropertydetails.video

import com.beltenor.buysellrent.ui.base.BaseView

interface YouTubeVideoView:BaseView
