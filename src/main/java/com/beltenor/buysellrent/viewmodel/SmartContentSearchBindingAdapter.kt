/*
 * Binds a String to android:src on an ImageView. @JvmStatic exposes setImageUrl as a static method
 * for data binding, and Glide loads the string into the view, using R.drawable.placeholder during
 * loading and on error, with animation turned off.
 */
package com.beltenor.buysellrent.viewmodel

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.beltenor.buysellrent.R

import kotlin.jvm.JvmStatic

object SmartContentSearchBindingAdapter {
    @JvmStatic
    @BindingAdapter("android:src")
    fun setImageUrl(iv: ImageView, propImage: String) {

        Glide
            .with(iv.getContext())
            .load(propImage)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .dontAnimate()
            )
            .into(iv)
    }
}
