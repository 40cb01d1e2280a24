/*
 * Builds the view Google Maps shows as a marker's info window, with the layout chosen by the type
 * given at construction. getInfoWindow inflates a layout and passes it to render, which looks up
 * the marker in the shared marker-to-model map. render then fills the title and subtitle, plus a
 * header image for type 1. Because getInfoWindow never returns null, the map does not fall back to
 * getInfoContents.
 */
package com.beltenor.buysellrent.view.adapters.searchbymap

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.beltenor.buysellrent.R
import com.beltenor.buysellrent.model.InfoWindowModel

class CustomInfoWindowAdapter(
    private val mActivity: Activity,
    mInfoModel: HashMap<Marker, InfoWindowModel>,
    mType: Int
) :
    GoogleMap.InfoWindowAdapter {
    /**
     * Looked up by marker in render; a marker with no entry makes the !! there throw.
     */
    var mInfo = HashMap<Marker, InfoWindowModel>()
    private var mType: Int
    /**
     * Inflated once up front and replaced on every getInfoWindow call for type 1 or 2; for any
     * other type this initial view is returned unfilled.
     */
    private var window: View =
        mActivity.getLayoutInflater().inflate(R.layout.item_map_info_window, null)
    private var MAP_INFO = 1
    private var SEARCH_MAP_INFO = 2
    /**
     * Set only while showInfoWindow runs, so an image load that finishes during that redraw does
     * not start another redraw.
     */
    private var refreshing = false

    init {
        this.mInfo = mInfoModel
        this.mType = mType
    }

    /**
     * Inflating a new view on each call means every redraw starts from the layout's defaults
     * rather than the previous marker's text.
     */
    override fun getInfoWindow(marker: Marker): View? {
        if (mType == MAP_INFO) {
            window = mActivity.layoutInflater.inflate(R.layout.item_map_info_window, null)
        } else if (mType == SEARCH_MAP_INFO) {
            window = mActivity.layoutInflater.inflate(R.layout.item_search_map_info, null)
        }
        render(marker, window)
        return window
    }

    private fun render(marker: Marker, view: View) {
        val model = mInfo[marker]
        if (mType == MAP_INFO) {
            val headerImage =
                view.findViewById(R.id.iv_map_info_window) as ImageView
            val pickImageUrl = model!!.mImage
            val options = RequestOptions()
            options.placeholder(R.drawable.placeholder)
            options.error(R.drawable.placeholder)
            options.dontAnimate()
            // The map draws the window once as a snapshot, so show it again when the image arrives.
            Glide.with(view.context).load(pickImageUrl).apply(options)
                .into(object : DrawableImageViewTarget(headerImage) {
                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        super.onResourceReady(resource, transition)
                        // Skips the redraw if the window was closed before the image arrived.
                        if (!refreshing && marker.isInfoWindowShown) {
                            refreshing = true
                            marker.showInfoWindow()
                            refreshing = false
                        }
                    }
                })
            val title = view.findViewById(R.id.tv_map_info_window_title) as TextView
            title.text = model.mTitle
            val subTitle =
                view.findViewById(R.id.tv_map_info_window_subtitle) as TextView
            subTitle.text = model.mSubTitle
        } else if (mType == SEARCH_MAP_INFO) {
            // Null or empty fields leave the layout's own text in place.
            if (!model!!.mTitle.isNullOrEmpty()) {
                val title = view.findViewById(R.id.tv_map_info_window_title) as TextView
                title.text = model.mTitle
            }
            if (!model.mSubTitle.isNullOrEmpty()) {
                val subTitle =
                    view.findViewById(R.id.tv_map_info_window_subtitle) as TextView
                subTitle.text = model.mSubTitle
            }
        }
    }

    /**
     * Returning null here leaves the content view to the map's default.
     */
    override fun getInfoContents(marker: Marker): View? {
        return null
    }
}
