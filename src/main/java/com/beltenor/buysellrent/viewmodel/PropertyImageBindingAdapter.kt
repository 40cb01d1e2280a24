/*
 * Data-binding adapter that loads an image URL into an ImageView through Glide.
 */
package com.beltenor.buysellrent.viewmodel

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.beltenor.buysellrent.R

object PropertyImageBindingAdapter {
    @JvmStatic
    @BindingAdapter("android:src")

    fun setImageUrl(iv: ImageView, propImage: String) {
        // Uses a centre-cropped placeholder, which is shown both while loading and on failure.
        Glide.with(iv.context)
            .load(propImage)
            .apply(RequestOptions().placeholder(R.drawable.placeholder).error(R.drawable.placeholder).centerCrop())
            .into(iv)
    }
}
