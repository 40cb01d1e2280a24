package com.beltenor.buysellrent.view.custom.camera2API

import android.graphics.Bitmap
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream

object Converters {

    /**
     * Writes the bitmap as a JPEG into a new temporary file (the app's cache directory on a
     * device) off the main thread, then hands the file to onBitmapConverted on the main thread.
     * Disposing the result drops the callback; a failed write is only logged.
     */
    @JvmStatic
    fun convertBitmapToFile(bitmap: Bitmap, onBitmapConverted: (File) -> Unit): Disposable {
        return Single.fromCallable {
            val file = File.createTempFile("photo_", ".jpg")
            FileOutputStream(file).use { out ->
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                    throw IllegalStateException("Bitmap could not be compressed")
                }
            }
            file
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ file -> onBitmapConverted(file) }, { error -> Timber.e(error, "Saving the photo failed") })
    }
}
