/*
 * Lets layouts bind a String URL to android:src on an ImageView, loading it with Glide.
 */
package com.beltenor.buysellrent.viewmodel

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.beltenor.buysellrent.R

object StoriesBindingAdapter {
    @BindingAdapter("android:src")
    @JvmStatic
    fun setImageUrl(iv: ImageView, url: String) {

        // The placeholder shows while loading and on failure; dontAnimate turns off Glide's
        // transition animation.
        Glide.with(iv.context)

            .load(url)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .dontAnimate()
            )
            .into(iv)
    }

}
