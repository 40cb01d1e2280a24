/*
 * Holds the display fields of one related new-property card, copied from a Data model by the
 * second constructor, and also serves as the list holder. getRelatedList stores a list of these
 * view models and publishes it through a LiveData for a screen to observe. A data-binding adapter
 * loads String image URLs into ImageViews with Glide.
 */
package com.beltenor.buysellrent.viewmodel.newpropertydetail

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.beltenor.buysellrent.R
import com.beltenor.starcore.models.relatednewproperty.Data

class NewPropertyRelatedViewModel : ViewModel {

    var mRelatedImage: String = ""
    var mRelatedPrice: String = ""
    var mRelatedAddress: String = ""
    var mRelatedTitle: String = ""

    var mNewPropertyRelatedList = ArrayList<NewPropertyRelatedViewModel>()
    var mNewPropertyRelatedMutableList = MutableLiveData<ArrayList<NewPropertyRelatedViewModel>>()

    constructor() : super()

    constructor(relatedModel: Data) : super() {
        // mRelatedId is declared further down, but its initializer runs before this constructor
        // body, so the id written here is kept: an id of 42 leaves "42".
        this.mRelatedId = relatedModel.id.toString()
        // Keep the empty default when there is no thumbnail
        relatedModel.thumbnailUrl?.let {
            if (it.isNotEmpty()) {
                this.mRelatedImage = it
            }
        }

        this.mRelatedAddress = relatedModel.locationState
        this.mRelatedPrice = relatedModel.priceFrom
        this.mRelatedTitle = relatedModel.name
    }

    var mRelatedId = ""

    val relatedImageThumb: String
        get() {
            return mRelatedImage
        }

    val relatedPrice: String
        get() {
            return if (mRelatedPrice.isNotEmpty())
                mRelatedPrice
            else ""
        }

    object NewPropertyRelatedImageBinding {
        /**
         * Any binding expression that gives android:src a String lands here. The placeholder shows
         * while the image loads and again if the load fails, with no crossfade.
         */
        @BindingAdapter("android:src")
        @JvmStatic
        fun setImageUrl(iv: ImageView, url: String) {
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

    fun getRelatedList(list: ArrayList<NewPropertyRelatedViewModel>): MutableLiveData<ArrayList<NewPropertyRelatedViewModel>> {
        mNewPropertyRelatedList = list
        // Setting value notifies observers at once and, like any LiveData setValue, must run on
        // the main thread. Every call returns the same LiveData instance.
        mNewPropertyRelatedMutableList.value = mNewPropertyRelatedList
        return mNewPropertyRelatedMutableList
    }
}
