/*
 * Presenter for the gallery screen; it only hands its view to BasePresenter.
 */
package com.beltenor.buysellrent.ui.fragments.details.gallery

import com.beltenor.buysellrent.ui.base.BasePresenter

class ImageGalleryPresenter(imageGalleryView: ImageGalleryView): BasePresenter<ImageGalleryView>(imageGalleryView) {
}
