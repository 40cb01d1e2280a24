/*
 * Data-binding adapter for android:src that loads the bound string into the ImageView with Glide.
 * It shows the placeholder drawable while loading and on failure, with no animation. @JvmStatic
 * makes it the static method data binding calls.
 */
package com.beltenor.buysellrent.viewmodel

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.beltenor.buysellrent.R

import kotlin.jvm.JvmStatic

object SmartContentBindingAdapter {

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
