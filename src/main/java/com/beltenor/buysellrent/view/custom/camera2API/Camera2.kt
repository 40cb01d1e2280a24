/*
 * Runs the camera2 pipeline for one preview view. onResume starts a background HandlerThread, then
 * opens the camera either at once or from surfaceTextureListener when the texture first becomes
 * available. stateCallback runs on that thread, stores the device and builds a capture session
 * that feeds both the preview surface and a JPEG ImageReader. takePhoto stores its callback in
 * pendingPhoto and sends one still request to the reader; onImageAvailable copies the bytes, turns
 * them into a view-sized bitmap and posts the callback to the main thread. cameraOpenCloseLock
 * makes closeCamera wait for an open that is still in progress.
 */
package com.beltenor.buysellrent.view.custom.camera2API

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.hardware.camera2.CaptureRequest
import android.media.ImageReader
import android.os.Handler
import android.os.HandlerThread
import android.util.Size
import android.view.Surface
import android.view.TextureView
import androidx.core.content.ContextCompat
import timber.log.Timber
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit

/**
 * Still camera on android.hardware.camera2: onResume opens the back camera and shows its preview
 * in the texture view, takePhoto captures a JPEG through an ImageReader and close releases it all.
 *
 * The photo handed to takePhoto's callback is upright and scaled to the texture view's size, so it
 * shows exactly what the preview showed and view coordinates (e.g. a frame drawn over the preview)
 * can be used to crop it.
 *
 * Only one camera is open at a time in the process: onResume closes the one another instance
 * opened, and close on any instance releases the open camera.
 */
class Camera2(private val activity: Activity, texture: AutoFitTextureView?) {

    /**
     * LOCK_TIMEOUT_MS bounds every wait on cameraOpenCloseLock. activeCamera lives in the
     * companion, so all instances in the process share it.
     */
    companion object {
        private const val MAX_PREVIEW_WIDTH = 1920
        private const val MAX_PREVIEW_HEIGHT = 1080
        private const val LOCK_TIMEOUT_MS = 2500L

        /** The instance whose camera is open (or opening). */
        private var activeCamera: Camera2? = null
    }

    // Nullable in the signature so callers can pass findViewById's result without a type argument.
    private val textureView: AutoFitTextureView = requireNotNull(texture) { "Camera2 needs the preview's AutoFitTextureView" }
    private var cameraDevice: CameraDevice? = null
    private var captureSession: CameraCaptureSession? = null
    private var imageReader: ImageReader? = null
    private var previewSize: Size? = null
    /**
     * The fallback of 90 applies until setUpCameraOutputs reads the real value; toViewBitmap
     * relies on it for the photo's rotation.
     */
    private var sensorOrientation = 90
    private var backgroundThread: HandlerThread? = null
    private var backgroundHandler: Handler? = null
    /**
     * Holds a single callback. A second takePhoto before the image arrives replaces it, so only
     * the latest caller receives a bitmap.
     */
    private var pendingPhoto: ((Bitmap) -> Unit)? = null
    /**
     * Set by close, so a camera that finishes opening afterwards is closed at once in onOpened
     * instead of starting a preview.
     */
    private var released = false
    /**
     * One permit, taken in openCamera and given back by whichever stateCallback branch fires.
     * closeCamera therefore waits, up to the timeout, for an open that is still in flight.
     */
    private val cameraOpenCloseLock = Semaphore(1)

    /**
     * Installed only when onResume finds the texture not yet available; the camera is then opened
     * at the surface's size.
     */
    private val surfaceTextureListener = object : TextureView.SurfaceTextureListener {
        override fun onSurfaceTextureAvailable(texture: SurfaceTexture, width: Int, height: Int) {
            openCamera(width, height)
        }

        override fun onSurfaceTextureSizeChanged(texture: SurfaceTexture, width: Int, height: Int) {
            configureTransform(width, height)
        }

        override fun onSurfaceTextureDestroyed(texture: SurfaceTexture): Boolean = true

        override fun onSurfaceTextureUpdated(texture: SurfaceTexture) {}
    }

    /**
     * Runs on backgroundHandler. Each branch releases the permit first, so a closeCamera blocked
     * on the lock can proceed.
     */
    private val stateCallback = object : CameraDevice.StateCallback() {
        override fun onOpened(camera: CameraDevice) {
            cameraOpenCloseLock.release()
            if (released) {
                camera.close()
                return
            }
            cameraDevice = camera
            createPreviewSession()
        }

        override fun onDisconnected(camera: CameraDevice) {
            cameraOpenCloseLock.release()
            camera.close()
            cameraDevice = null
        }

        override fun onError(camera: CameraDevice, error: Int) {
            cameraOpenCloseLock.release()
            camera.close()
            cameraDevice = null
            Timber.e("Camera error %d", error)
        }
    }

    /**
     * Runs on the background thread. acquireLatestImage drops older queued images, and the image
     * is closed in finally so the reader's buffer (two images at most) is freed even if copying
     * throws. For JPEG, plane 0 holds the whole compressed file.
     */
    private val onImageAvailable = ImageReader.OnImageAvailableListener { reader ->
        val image = reader.acquireLatestImage() ?: return@OnImageAvailableListener
        val bytes = try {
            val buffer = image.planes[0].buffer
            ByteArray(buffer.remaining()).also { buffer.get(it) }
        } finally {
            image.close()
        }
        // An image that arrives with no pending callback is discarded. pendingPhoto is cleared
        // before decoding, so a failed decode drops the request without calling back.
        val callback = pendingPhoto ?: return@OnImageAvailableListener
        pendingPhoto = null
        val bitmap = toViewBitmap(bytes) ?: return@OnImageAvailableListener
        activity.runOnUiThread { callback(bitmap) }
    }

    /** Opens the camera (needs the CAMERA permission) and starts the preview. */
    fun onResume() {
        // Keeps a single open camera: another instance's camera is released before this one opens.
        activeCamera?.let { if (it !== this) it.close() }
        activeCamera = this
        // Cleared so that resuming after close opens the camera again.
        released = false
        startBackgroundThread()
        if (textureView.isAvailable) {
            openCamera(textureView.width, textureView.height)
        } else {
            textureView.surfaceTextureListener = surfaceTextureListener
        }
    }

    /** Stops the preview and releases the open camera, whichever instance opened it. */
    fun close() {
        val opened = activeCamera
        if (opened != null && opened !== this) {
            opened.close()
        }
        // released is set before the device is closed, so an onOpened arriving later closes its
        // camera. The camera is closed before the thread stops, because its callbacks are posted
        // to that thread.
        released = true
        pendingPhoto = null
        closeCamera()
        stopBackgroundThread()
        if (activeCamera === this) {
            activeCamera = null
        }
    }

    /**
     * Captures a still photo and passes it to onPhotoTaken on the main thread. Does nothing while
     * the preview is not running.
     */
    fun takePhoto(onPhotoTaken: (Bitmap) -> Unit) {
        // Copies the fields to locals so that the null checks and the calls below see the same
        // objects.
        val device = cameraDevice
        val session = captureSession
        val reader = imageReader
        if (device == null || session == null || reader == null) {
            Timber.w("takePhoto: camera is not ready")
            return
        }
        // Set before the capture so the image listener finds it when the JPEG arrives.
        pendingPhoto = onPhotoTaken
        try {
            val request = device.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE).apply {
                addTarget(reader.surface)
                set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                set(CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON)
            }
            // No capture callback is passed; the result arrives only through the ImageReader
            // listener.
            session.capture(request.build(), null, backgroundHandler)
        } catch (e: CameraAccessException) {
            // Cleared so that a later image does not call back a request that failed.
            pendingPhoto = null
            Timber.e(e, "takePhoto failed")
        } catch (e: IllegalStateException) {
            pendingPhoto = null
            Timber.e(e, "takePhoto failed")
        }
    }

    @SuppressLint("MissingPermission")
    private fun openCamera(width: Int, height: Int) {
        if (released) return
        // Without the permission nothing opens and no preview starts; onResume has to run again
        // once the permission is granted.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Timber.w("Camera permission not granted")
            return
        }
        val manager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        try {
            // Must come first: configureTransform and createPreviewSession need the previewSize
            // this sets.
            val id = setUpCameraOutputs(manager, width, height) ?: return
            configureTransform(width, height)
            // Every return or throw after a successful acquire must release the permit. Here it
            // happens either in stateCallback or in the catch just below.
            if (!cameraOpenCloseLock.tryAcquire(LOCK_TIMEOUT_MS, TimeUnit.MILLISECONDS)) {
                Timber.e("Timed out waiting to open the camera")
                return
            }
            try {
                manager.openCamera(id, stateCallback, backgroundHandler)
            } catch (e: Exception) {
                // Released before rethrowing. Exceptions other than the three caught below escape
                // to the caller of openCamera.
                cameraOpenCloseLock.release()
                throw e
            }
        } catch (e: CameraAccessException) {
            Timber.e(e, "Cannot open the camera")
        } catch (e: InterruptedException) {
            Timber.e(e, "Interrupted while opening the camera")
        } catch (e: SecurityException) {
            Timber.e(e, "Cannot open the camera")
        }
    }

    /** Picks the back camera (else the first one), the JPEG and preview sizes; null without camera. */
    private fun setUpCameraOutputs(manager: CameraManager, width: Int, height: Int): String? {
        val ids = manager.cameraIdList
        if (ids.isEmpty()) {
            Timber.w("No camera on this device")
            return null
        }
        // The first back-facing lens wins; without one, the first listed camera is used.
        val id = ids.firstOrNull {
            manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK
        } ?: ids[0]
        val characteristics = manager.getCameraCharacteristics(id)
        val map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP) ?: return null

        // The largest size by area becomes the photo size and the ratio the preview must match,
        // e.g. 4032x3024 (about 12.2M pixels) beats 3840x2160 (about 8.3M). Long avoids Int
        // overflow in the product.
        val largest = map.getOutputSizes(ImageFormat.JPEG).maxByOrNull { it.width.toLong() * it.height } ?: return null
        // Closes the reader of an earlier open before a new one replaces it.
        imageReader?.close()
        imageReader = ImageReader.newInstance(largest.width, largest.height, ImageFormat.JPEG, 2).apply {
            setOnImageAvailableListener(onImageAvailable, backgroundHandler)
        }

        sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION) ?: 90
        // True when the sensor is turned a quarter against the display. For example, sensor 90
        // with display rotation 0 gives true, so a 1080x1920 view is compared as 1920x1080 against
        // the sensor-oriented sizes.
        val swapped = when (displayRotationDegrees()) {
            0, 180 -> sensorOrientation == 90 || sensorOrientation == 270
            else -> sensorOrientation == 0 || sensorOrientation == 180
        }
        val rotatedWidth = if (swapped) height else width
        val rotatedHeight = if (swapped) width else height
        val maxWidth = if (swapped) MAX_PREVIEW_HEIGHT else MAX_PREVIEW_WIDTH
        val maxHeight = if (swapped) MAX_PREVIEW_WIDTH else MAX_PREVIEW_HEIGHT

        val size = chooseOptimalSize(map.getOutputSizes(SurfaceTexture::class.java), rotatedWidth, rotatedHeight,
            maxWidth, maxHeight, largest)
        previewSize = size
        // Output sizes are in sensor orientation, so portrait swaps them; e.g. a 1440x1080 preview
        // asks the view for 1080:1440.
        if (activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            textureView.setAspectRatio(size.width, size.height)
        } else {
            textureView.setAspectRatio(size.height, size.width)
        }
        return id
    }

    /**
     * The smallest size of the JPEG's aspect ratio that covers the view and fits the maximum; else
     * the largest such size that fits; else the first size offered.
     */
    private fun chooseOptimalSize(choices: Array<Size>, viewWidth: Int, viewHeight: Int,
                                  maxWidth: Int, maxHeight: Int, aspectRatio: Size): Size {
        // Ratios are compared by cross-multiplying in Long. For example, 1440x1080 against
        // 4032x3024 gives 1080*4032 = 4354560 and 1440*3024 = 4354560, so it is kept.
        val sameRatio = choices.filter {
            it.width <= maxWidth && it.height <= maxHeight &&
                    it.height.toLong() * aspectRatio.width == it.width.toLong() * aspectRatio.height
        }
        // A size counts as big enough when it covers the view in both sides, already turned into
        // sensor orientation.
        val bigEnough = sameRatio.filter { it.width >= viewWidth && it.height >= viewHeight }
        return bigEnough.minByOrNull { it.width.toLong() * it.height }
            ?: sameRatio.maxByOrNull { it.width.toLong() * it.height }
            ?: choices[0]
    }

    private fun createPreviewSession() {
        // Any missing part means no preview session; takePhoto then stays a no-op because
        // captureSession is null.
        val device = cameraDevice ?: return
        val texture = textureView.surfaceTexture ?: return
        val size = previewSize ?: return
        val reader = imageReader ?: return
        try {
            // Makes the texture's buffers the chosen preview size, which configureTransform scales
            // to the view.
            texture.setDefaultBufferSize(size.width, size.height)
            val surface = Surface(texture)
            val builder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
            builder.addTarget(surface)
            @Suppress("DEPRECATION")
            device.createCaptureSession(listOf(surface, reader.surface), object : CameraCaptureSession.StateCallback() {
                override fun onConfigured(session: CameraCaptureSession) {
                    // A null device means the camera closed before configuration finished, so the
                    // session is not kept.
                    if (cameraDevice == null) return
                    captureSession = session
                    try {
                        builder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE)
                        session.setRepeatingRequest(builder.build(), null, backgroundHandler)
                    } catch (e: CameraAccessException) {
                        Timber.e(e, "Cannot start the preview")
                    } catch (e: IllegalStateException) {
                        Timber.e(e, "Cannot start the preview")
                    }
                }

                // Only logged. captureSession stays null, so takePhoto does nothing.
                override fun onConfigureFailed(session: CameraCaptureSession) {
                    Timber.e("Preview session configuration failed")
                }
            }, backgroundHandler)
        } catch (e: CameraAccessException) {
            Timber.e(e, "Cannot create the preview session")
        }
    }

    /** Rotates the preview for landscape displays and keeps its proportions. */
    private fun configureTransform(viewWidth: Int, viewHeight: Int) {
        val size = previewSize ?: return
        if (viewWidth == 0 || viewHeight == 0) return
        val rotation = displayRotationDegrees()
        val matrix = Matrix()
        val viewRect = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        val centerX = viewRect.centerX()
        val centerY = viewRect.centerY()
        // For quarter turns, the view rectangle is mapped onto the swapped buffer rectangle and
        // scaled by the larger ratio so that it fills the view. The image is then rotated about
        // the centre.
        if (rotation == 90 || rotation == 270) {
            val bufferRect = RectF(0f, 0f, size.height.toFloat(), size.width.toFloat())
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY())
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL)
            val scale = Math.max(viewHeight.toFloat() / size.height, viewWidth.toFloat() / size.width)
            matrix.postScale(scale, scale, centerX, centerY)
            // Display rotation 90 needs -90 and 270 needs +90 to show the image upright.
            matrix.postRotate((rotation - 180).toFloat(), centerX, centerY)
        } else if (rotation == 180) {
            matrix.postRotate(180f, centerX, centerY)
        }
        textureView.setTransform(matrix)
    }

    @Suppress("DEPRECATION")
    private fun displayRotationDegrees(): Int = when (activity.windowManager.defaultDisplay.rotation) {
        Surface.ROTATION_90 -> 90
        Surface.ROTATION_180 -> 180
        Surface.ROTATION_270 -> 270
        else -> 0
    }

    /** Decodes the JPEG, turns it upright and scales it to the texture view's size. */
    private fun toViewBitmap(jpeg: ByteArray): Bitmap? {
        // First pass reads only the JPEG's dimensions, without decoding pixels.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size, bounds)
        // Clockwise rotation that makes the back camera's picture upright.
        val rotation = (sensorOrientation - displayRotationDegrees() + 360) % 360
        val quarterTurn = rotation == 90 || rotation == 270
        val uprightWidth = if (quarterTurn) bounds.outHeight else bounds.outWidth
        val uprightHeight = if (quarterTurn) bounds.outWidth else bounds.outHeight
        // When the view has no size yet, the photo keeps its upright size.
        val targetWidth = if (textureView.width > 0) textureView.width else uprightWidth
        val targetHeight = if (textureView.height > 0) textureView.height else uprightHeight

        // Decode no larger than needed: halve while the result still covers the target size.
        var sampleSize = 1
        // For example, an upright 3024x4032 photo and a 1080x1920 view: 2 gives 1512x2016, which
        // still covers the view, while 4 gives 756x1008, which does not, so the sample size is 2.
        while (uprightWidth / (sampleSize * 2) >= targetWidth && uprightHeight / (sampleSize * 2) >= targetHeight) {
            sampleSize *= 2
        }
        val decoded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size,
            BitmapFactory.Options().apply { inSampleSize = sampleSize }) ?: return null

        val upright = if (rotation != 0) {
            val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
            // createBitmap may return the same bitmap; the source is recycled only when a new one
            // was made.
            Bitmap.createBitmap(decoded, 0, 0, decoded.width, decoded.height, matrix, true).also {
                if (it !== decoded) decoded.recycle()
            }
        } else {
            decoded
        }
        if (upright.width == targetWidth && upright.height == targetHeight) {
            return upright
        }
        // Scales to exactly the view's size, without keeping proportions.
        return Bitmap.createScaledBitmap(upright, targetWidth, targetHeight, true).also {
            if (it !== upright) upright.recycle()
        }
    }

    private fun closeCamera() {
        // The permit is released only if it was acquired. The camera is closed even when waiting
        // for it timed out.
        var locked = false
        try {
            locked = cameraOpenCloseLock.tryAcquire(LOCK_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            captureSession?.close()
            captureSession = null
            cameraDevice?.close()
            cameraDevice = null
            imageReader?.close()
            imageReader = null
        } catch (e: InterruptedException) {
            Timber.e(e, "Interrupted while closing the camera")
        } finally {
            if (locked) cameraOpenCloseLock.release()
        }
    }

    private fun startBackgroundThread() {
        // A repeated onResume reuses the running thread instead of starting a second one.
        if (backgroundThread != null) return
        backgroundThread = HandlerThread("CameraBackground").also {
            it.start()
            backgroundHandler = Handler(it.looper)
        }
    }

    private fun stopBackgroundThread() {
        val thread = backgroundThread ?: return
        // quitSafely lets messages already queued run, and join waits for the thread to end before
        // the handler is dropped.
        thread.quitSafely()
        try {
            thread.join()
        } catch (e: InterruptedException) {
            Timber.e(e, "Interrupted while stopping the camera thread")
        }
        backgroundThread = null
        backgroundHandler = null
    }
}
