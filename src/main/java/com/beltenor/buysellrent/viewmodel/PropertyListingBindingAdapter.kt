/*
 * Data-binding adapter that loads a listing image URL into an ImageView through Glide.
 */
package com.beltenor.buysellrent.viewmodel

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.beltenor.buysellrent.R

object PropertyListingBindingAdapter {
    @JvmStatic
    @BindingAdapter("android:src")

    fun setImageUrl(iv: ImageView, url: String) {
        // Shows a placeholder while loading and on error. Turns off Glide's default crossfade
        // animation.
        Glide.with(iv.context)
            .load(url)
            .apply(RequestOptions().placeholder(R.drawable.placeholder).error(R.drawable.placeholder).dontAnimate())
            .into(iv)
    }
}
