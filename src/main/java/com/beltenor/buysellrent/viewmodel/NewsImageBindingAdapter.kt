/*
 * Data binding uses this for android:src when given a String. Glide loads the URL into the
 * ImageView with no animation and shows the placeholder drawable while loading and on error.
 */
package com.beltenor.buysellrent.viewmodel

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.beltenor.buysellrent.R

import kotlin.jvm.JvmStatic

object NewsImageBindingAdapter {
    /**
     * Lets data binding call the adapter as a static method.
     */
    @JvmStatic
    @BindingAdapter("android:src")
    fun setImageUrl(iv: ImageView, url: String) {
        Glide.with(iv.context)
                .load(url)
                .apply(
                        RequestOptions().placeholder(R.drawable.placeholder).error(R.drawable.placeholder).dontAnimate()
                )
                .into(iv)
    }
}
