/*
 * Binding adapter that uses Glide to load a drawable resource id bound to android:src into an
 * ImageView.
 */
package com.beltenor.buysellrent.viewmodel

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.beltenor.buysellrent.R

object NearbyBindingAdapter {

        @BindingAdapter("android:src" )
        @JvmStatic fun setImageUrl(iv:ImageView , resource: Int ){
            // The placeholder shows while loading and on failure, and dontAnimate turns off the
            // transition.
            Glide.with(iv.context)
                .load(resource)
                .apply(RequestOptions()
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .dontAnimate())
                .into(iv)
        }


}
