/*
 * Records video with sound through camera2 and MediaRecorder inside a fragment, and shows a live
 * preview on a TextureView. The lifecycle drives it. onResume starts a background handler thread
 * and opens the camera once the texture is available, and the device callback posts startPreview
 * to the main thread. startRecordingVideo replaces the preview session with one that feeds both
 * the texture and the recorder's surface, and stopRecording tears that down and restarts the
 * preview. onPause stops any recording, closes the camera and recorder, and joins the thread. A
 * one-permit semaphore is held from the open request until the device answers, so closing waits
 * for an open still in flight.
 */
package com.beltenor.buysellrent.view.custom.camera2video;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.beltenor.buysellrent.view.custom.camera2API.AutoFitTextureView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Fragment that records video (with sound) through camera2 and MediaRecorder. The subclass
 * inflates its own view; the TextureView with id getTextureResource() shows the preview of the
 * front camera (the back one when there is no front camera), and each recording goes to a new
 * file from getVideoFile.
 * <p>
 * The camera opens in onResume and closes in onPause (a recording running then is stopped). It
 * asks once for the CAMERA and RECORD_AUDIO permissions when they are missing.
 */
public abstract class Camera2Fragment extends Fragment {

    /**
     * Request code matched in onRequestPermissionsResult; results for any other code are ignored
     * there.
     */
    private static final int REQUEST_VIDEO_PERMISSIONS = 1;
    /**
     * Both must be granted before openCamera goes further; hasPermissions checks each in turn.
     */
    private static final String[] VIDEO_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    /**
     * closeCamera waits at most this long for an open still in flight; after the timeout it closes
     * anyway without holding the permit.
     */
    private static final long LOCK_TIMEOUT_MS = 2500;
    /**
     * Pixel-count cap of 921,600 for the recording size: 1920x1080 (2,073,600) exceeds it, while
     * 1280x720 and 960x960 (exactly 921,600) both pass.
     */
    private static final int MAX_VIDEO_AREA = 1280 * 720;
    /**
     * Encoder bit rate in bits per second, paired with the 30 fps frame rate below in
     * setUpMediaRecorder.
     */
    private static final int VIDEO_BIT_RATE = 2_000_000;
    private static final int VIDEO_FRAME_RATE = 30;

    /**
     * Found in onViewCreated by getTextureResource; stays null if the layout lacks that id, and
     * then the camera is never opened.
     */
    private TextureView mTextureView;
    /**
     * Non-null only from onOpened until close, disconnect or error; openCamera returns early while
     * it is set, so no second device is requested.
     */
    private CameraDevice mCameraDevice;
    /**
     * The current session, either preview-only or recording; closePreviewSession drops it before
     * each new one is created.
     */
    private CameraCaptureSession mSession;
    /**
     * Builder of the current session's request; updatePreview builds it and sets it repeating.
     */
    private CaptureRequest.Builder mRequestBuilder;
    /**
     * Created in openCamera when null, reset after each recording so it can be configured again,
     * and released in closeCamera.
     */
    private MediaRecorder mMediaRecorder;
    /**
     * Chosen in openCamera; while null, startPreview, startRecordingVideo and configureTransform
     * all return early.
     */
    private Size mPreviewSize;
    private Size mVideoSize;
    /**
     * Overwritten from the chosen camera in openCamera before any use; it becomes 0 when the
     * camera does not report it.
     */
    private int mSensorOrientation = 270;
    private boolean mFrontFacing = true;
    /**
     * Created in startBackgroundThread and nulled in stopBackgroundThread; camera and session
     * callbacks run on its handler.
     */
    private HandlerThread mBackgroundThread;
    private Handler mBackgroundHandler;
    /**
     * Moves work from camera callbacks on the background thread onto the main thread, where the
     * recorder and views are touched.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * One permit: openCamera takes it before requesting the device, the state callback returns it,
     * and closeCamera takes it to wait out a pending open.
     */
    private final Semaphore mCameraOpenCloseLock = new Semaphore(1);
    /**
     * Set on the first request and never cleared in this class, so after a denial the permissions
     * are not asked for again by this fragment.
     */
    private boolean mPermissionsRequested = false;

    /**
     * True from the moment startRecordingVideo commits until a stop or a failure; posted session
     * callbacks check it to learn whether a stop came in between.
     */
    private boolean mIsRecording = false;
    /**
     * True only after MediaRecorder.start succeeded; stop() is called only then, because stopping
     * a recorder that never started throws.
     */
    private boolean mRecorderStarted = false;
    private File mCurrentFile;

    /** Listener type kept from the camera library this fragment replaces; it is never called here. */
    public abstract com.wesley.camera2.fragment.Camera2Fragment.Cam2Listener getCam2Listener();

    /** Id of the TextureView (an AutoFitTextureView keeps the preview's proportions) in the view. */
    public abstract int getTextureResource();

    /** File the next recording is written to. */
    public abstract File getVideoFile(Context context);

    /**
     * Used only when onResume finds the texture not yet available.
     */
    private final TextureView.SurfaceTextureListener mSurfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
            // The width and height are the new surface's size in pixels.
            openCamera(width, height);
        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
            // Refits the preview to the new size; the camera and session are left as they are.
            configureTransform(width, height);
        }

        @Override
        public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
        }
    };

    /**
     * Runs on mBackgroundHandler, the handler openCamera passes to CameraManager.openCamera.
     */
    private final CameraDevice.StateCallback mStateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            mCameraDevice = camera;
            // The open has finished, so the permit taken in openCamera is returned and a waiting
            // closeCamera can proceed.
            mCameraOpenCloseLock.release();
            // Posted to the main thread because startPreview and configureTransform read the
            // TextureView.
            mMainHandler.post(() -> {
                startPreview();
                if (mTextureView != null) {
                    configureTransform(mTextureView.getWidth(), mTextureView.getHeight());
                }
            });
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            // The permit is still held only if onOpened never ran for this device, so
            // mCameraDevice is not yet this camera; after onOpened it was already returned, and
            // releasing again would add a second permit.
            if (mCameraDevice != camera) {
                mCameraOpenCloseLock.release();
            }
            camera.close();
            mCameraDevice = null;
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            if (mCameraDevice != camera) {
                mCameraOpenCloseLock.release();
            }
            camera.close();
            mCameraDevice = null;
            // The error value is one of CameraDevice.StateCallback's ERROR_ codes.
            Timber.e("Camera error %d", error);
        }
    };

    /**
     * The subclass inflates its layout here. The inflater is declared nullable so that a Kotlin
     * override may take LayoutInflater?.
     */
    @Nullable
    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // May be null if the id is absent; every later use checks for null first.
        mTextureView = view.findViewById(getTextureResource());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Started before any open, since openCamera hands mBackgroundHandler to the camera; does
        // nothing if the thread is already running.
        startBackgroundThread();
        if (mTextureView == null) {
            return;
        }
        // After a pause the existing texture can still be available, and then the listener would
        // not fire again, so the camera is opened directly.
        if (mTextureView.isAvailable()) {
            openCamera(mTextureView.getWidth(), mTextureView.getHeight());
        } else {
            mTextureView.setSurfaceTextureListener(mSurfaceTextureListener);
        }
    }

    @Override
    public void onPause() {
        // Stopping first finishes the file before closeCamera releases the recorder; false skips
        // the preview restart, since the camera closes right after.
        if (mIsRecording) {
            stopRecording(false);
        }
        closeCamera();
        // Runs after closeCamera, because the camera's callbacks were given this thread's handler.
        stopBackgroundThread();
        super.onPause();
    }

    public boolean isRecording() {
        return mIsRecording;
    }

    /** The file of the current or last recording; null before the first one. */
    public File getCurrentFile() {
        return mCurrentFile;
    }

    /** Shows both views (either may be null) and makes them blink until their animation is cleared. */
    public void setBlink(TextView textView, ImageView imageView) {
        for (View view : new View[]{textView, imageView}) {
            if (view == null) {
                continue;
            }
            // Fades from opaque to transparent in 500 ms and back again (REVERSE), forever, so one
            // full blink takes one second.
            Animation blink = new AlphaAnimation(1f, 0f);
            blink.setDuration(500);
            blink.setRepeatMode(Animation.REVERSE);
            blink.setRepeatCount(Animation.INFINITE);
            view.setVisibility(View.VISIBLE);
            view.startAnimation(blink);
        }
    }

    /**
     * Starts recording into a new file from getVideoFile. The recorder starts as soon as the camera
     * session is ready; isRecording is true from this call on.
     */
    public void startRecordingVideo() {
        // Needs an open camera, an available texture, a chosen preview size and no recording
        // already running; otherwise it only logs.
        if (mCameraDevice == null || mTextureView == null || !mTextureView.isAvailable()
                || mPreviewSize == null || mIsRecording) {
            Timber.w("startRecordingVideo: camera is not ready");
            return;
        }
        try {
            // A session's outputs are fixed when it is created, so the preview session is closed
            // and a new one is built with the recorder's surface added.
            closePreviewSession();
            // Must come before getSurface: with VideoSource.SURFACE, the recorder's input surface
            // exists only after prepare.
            setUpMediaRecorder();
            SurfaceTexture texture = mTextureView.getSurfaceTexture();
            texture.setDefaultBufferSize(mPreviewSize.getWidth(), mPreviewSize.getHeight());
            List<Surface> surfaces = new ArrayList<>();
            Surface previewSurface = new Surface(texture);
            Surface recorderSurface = mMediaRecorder.getSurface();
            surfaces.add(previewSurface);
            surfaces.add(recorderSurface);
            // The TEMPLATE_RECORD request targets both surfaces, so each frame goes to the screen
            // and to the encoder.
            mRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
            mRequestBuilder.addTarget(previewSurface);
            mRequestBuilder.addTarget(recorderSurface);
            // Set before the session is ready so isRecording reports true at once, and so the
            // posted start can detect a stop made in between.
            mIsRecording = true;
            mCameraDevice.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                    mSession = session;
                    // Starts the repeating request, which feeds frames to both the preview and the
                    // recorder surfaces.
                    updatePreview();
                    mMainHandler.post(() -> {
                        // Stopped again before the session was ready: nothing to start.
                        if (!mIsRecording || mMediaRecorder == null) {
                            return;
                        }
                        try {
                            mMediaRecorder.start();
                            mRecorderStarted = true;
                        } catch (IllegalStateException e) {
                            Timber.e(e, "MediaRecorder could not start");
                            // A failed start returns to preview-only: the flag is cleared, reset
                            // readies the recorder for the next attempt, and a preview session
                            // replaces the recording one.
                            mIsRecording = false;
                            mMediaRecorder.reset();
                            startPreview();
                        }
                    });
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                    Timber.e("Recording session configuration failed");
                    mMainHandler.post(() -> {
                        // A stop that already ran has cleared the flag and restarted the preview
                        // itself, so nothing more is done here.
                        if (!mIsRecording) {
                            return;
                        }
                        mIsRecording = false;
                        if (mMediaRecorder != null) {
                            mMediaRecorder.reset();
                        }
                        startPreview();
                    });
                }
            }, mBackgroundHandler);
        } catch (CameraAccessException | IOException | IllegalStateException e) {
            // Covers a prepare failure, a detached fragment or a failed session request; the
            // recording is abandoned and the recorder reset for a later try.
            Timber.e(e, "startRecordingVideo failed");
            mIsRecording = false;
            if (mMediaRecorder != null) {
                mMediaRecorder.reset();
            }
        }
    }

    /** Stops the recording (the file from getCurrentFile is complete afterwards) and resumes the preview. */
    public void stopRecordingVideo() {
        stopRecording(true);
    }

    /**
     * restartPreview is false only when called from onPause.
     */
    private void stopRecording(boolean restartPreview) {
        // Cleared first, so a recorder start still pending on the main handler sees it and does
        // nothing.
        mIsRecording = false;
        if (mSession != null) {
            try {
                // Halts the repeating request, so no more frames reach the recorder's surface
                // before stop.
                mSession.stopRepeating();
            } catch (CameraAccessException | IllegalStateException e) {
                Timber.e(e, "Stopping the recording session failed");
            }
        }
        if (mMediaRecorder != null) {
            if (mRecorderStarted) {
                try {
                    mMediaRecorder.stop();
                } catch (RuntimeException e) {
                    // Thrown when stop follows start too closely to have recorded anything.
                    Timber.e(e, "MediaRecorder stopped without data");
                }
            }
            // Resets to idle whether or not it started, so setUpMediaRecorder can configure it
            // again.
            mMediaRecorder.reset();
        }
        mRecorderStarted = false;
        if (restartPreview) {
            // startPreview closes the recording session and builds a preview-only one.
            startPreview();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are not handled here.
        if (requestCode != REQUEST_VIDEO_PERMISSIONS) {
            return;
        }
        // Any single denial only logs; an empty result array, as on a cancelled request, passes
        // silently.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                Timber.w("Camera or microphone permission denied");
                return;
            }
        }
        // Granted: onResume, which follows the permission dialog, opens the camera.
    }

    /**
     * True only when each entry of VIDEO_PERMISSIONS is granted.
     */
    private boolean hasPermissions(Context context) {
        for (String permission : VIDEO_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @SuppressLint("MissingPermission")
    private void openCamera(int width, int height) {
        Activity activity = getActivity();
        // Returns early with no activity, while the activity is finishing, or when a camera is
        // already open.
        if (activity == null || activity.isFinishing() || mCameraDevice != null) {
            return;
        }
        if (!hasPermissions(activity)) {
            // Asks at most once; on return from the dialog the fragment resumes and onResume calls
            // openCamera again.
            if (!mPermissionsRequested) {
                mPermissionsRequested = true;
                requestPermissions(VIDEO_PERMISSIONS, REQUEST_VIDEO_PERMISSIONS);
            }
            return;
        }
        CameraManager manager = (CameraManager) activity.getSystemService(Context.CAMERA_SERVICE);
        try {
            // Takes the first front-facing camera, otherwise the first one listed.
            String cameraId = chooseCamera(manager);
            if (cameraId == null) {
                Timber.w("No camera on this device");
                return;
            }
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(cameraId);
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            // Without the configuration map no sizes can be chosen, so the camera is not opened.
            if (map == null) {
                return;
            }
            Integer sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            // A missing orientation counts as 0 degrees.
            mSensorOrientation = sensorOrientation == null ? 0 : sensorOrientation;
            Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
            mFrontFacing = facing != null && facing == CameraMetadata.LENS_FACING_FRONT;

            // The recording size is chosen first, because its proportions restrict which preview
            // sizes may be used.
            mVideoSize = chooseVideoSize(map.getOutputSizes(MediaRecorder.class));
            // A sensor mounted at 90 or 270 degrees is turned relative to the display, so the
            // view's width and height are swapped before being compared with sensor-oriented
            // sizes; a 1080x1920 view becomes 1920x1080.
            boolean swapped = mSensorOrientation == 90 || mSensorOrientation == 270;
            mPreviewSize = choosePreviewSize(map.getOutputSizes(SurfaceTexture.class),
                    swapped ? height : width, swapped ? width : height, mVideoSize);
            // Landscape gives the view the buffer's proportions as they are; portrait gives it the
            // swapped proportions, such as 720:1280 for a 1280x720 preview.
            if (mTextureView instanceof AutoFitTextureView) {
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    ((AutoFitTextureView) mTextureView).setAspectRatio(mPreviewSize.getWidth(), mPreviewSize.getHeight());
                } else {
                    ((AutoFitTextureView) mTextureView).setAspectRatio(mPreviewSize.getHeight(), mPreviewSize.getWidth());
                }
            }
            // Uses the size given here; onOpened applies it again with the texture's current size.
            configureTransform(width, height);
            // Kept across recordings; only closeCamera's release makes a new one necessary.
            if (mMediaRecorder == null) {
                // API 31 and later use the constructor that takes a Context; older versions use
                // the no-argument one.
                mMediaRecorder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        ? new MediaRecorder(activity) : newLegacyMediaRecorder();
            }
            // Held from here until the camera reports back: a second call meanwhile does nothing.
            if (!mCameraOpenCloseLock.tryAcquire()) {
                return;
            }
            try {
                manager.openCamera(cameraId, mStateCallback, mBackgroundHandler);
            } catch (CameraAccessException | RuntimeException e) {
                // If the request itself throws, no callback will come, so the permit is returned
                // here. A CameraAccessException or SecurityException is then logged by the outer
                // catch, and any other RuntimeException leaves this method.
                mCameraOpenCloseLock.release();
                throw e;
            }
        } catch (CameraAccessException | SecurityException e) {
            Timber.e(e, "Cannot open the camera");
        }
    }

    @SuppressWarnings("deprecation")
    private static MediaRecorder newLegacyMediaRecorder() {
        return new MediaRecorder();
    }

    private static String chooseCamera(CameraManager manager) throws CameraAccessException {
        // Cameras are checked in the order the list gives.
        String[] ids = manager.getCameraIdList();
        for (String id : ids) {
            Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
            if (facing != null && facing == CameraMetadata.LENS_FACING_FRONT) {
                return id;
            }
        }
        // An empty list gives null, which openCamera logs as no camera.
        return ids.length > 0 ? ids[0] : null;
    }

    /** The largest recording size up to 1280x720 (a smaller file to upload); else the smallest offered. */
    private static Size chooseVideoSize(Size[] choices) {
        // For 1920x1080, 1280x720 and 640x480, the result is 1280x720. For only 1920x1080 and
        // 3840x2160, no size is under the cap, so the smallest, 1920x1080, is returned. An empty
        // array gives null.
        Size best = null;
        Size smallest = null;
        for (Size size : choices) {
            long area = (long) size.getWidth() * size.getHeight();
            if (area <= MAX_VIDEO_AREA && (best == null || area > (long) best.getWidth() * best.getHeight())) {
                best = size;
            }
            if (smallest == null || area < (long) smallest.getWidth() * smallest.getHeight()) {
                smallest = size;
            }
        }
        return best != null ? best : smallest;
    }

    /**
     * The smallest preview size with the video's proportions that covers the view; else the
     * largest one with those proportions; else the first offered.
     */
    private static Size choosePreviewSize(Size[] choices, int width, int height, Size aspectRatio) {
        List<Size> bigEnough = new ArrayList<>();
        Size largestSameRatio = null;
        for (Size option : choices) {
            // Compares proportions by cross-multiplying instead of dividing. Against 1280x720,
            // 1920x1080 gives 1080*1280 = 1,382,400 and 1920*720 = 1,382,400, so it is kept.
            // 640x480 gives 614,400 against 460,800, so it is skipped.
            if ((long) option.getHeight() * aspectRatio.getWidth() != (long) option.getWidth() * aspectRatio.getHeight()) {
                continue;
            }
            // Covers the view in both dimensions, whose width and height the caller has already
            // swapped for the sensor.
            if (option.getWidth() >= width && option.getHeight() >= height) {
                bigEnough.add(option);
            }
            if (largestSameRatio == null
                    || (long) option.getWidth() * option.getHeight() > (long) largestSameRatio.getWidth() * largestSameRatio.getHeight()) {
                largestSameRatio = option;
            }
        }
        Size best = null;
        // For a 1920x1080 target and choices 1280x720, 1920x1080 and 3840x2160, both larger sizes
        // qualify and 1920x1080, the smallest, wins; a 2400x1350 target leaves only 3840x2160.
        for (Size option : bigEnough) {
            if (best == null || (long) option.getWidth() * option.getHeight() < (long) best.getWidth() * best.getHeight()) {
                best = option;
            }
        }
        if (best != null) {
            return best;
        }
        // Falls back to the first size offered when none matches the video's proportions.
        return largestSameRatio != null ? largestSameRatio : choices[0];
    }

    private void startPreview() {
        // Silently skipped until every prerequisite exists; it is called again from onOpened and
        // after each recording.
        if (mCameraDevice == null || mTextureView == null || !mTextureView.isAvailable() || mPreviewSize == null) {
            return;
        }
        try {
            // Closes whatever session is current, such as the recording session after
            // stopRecording.
            closePreviewSession();
            SurfaceTexture texture = mTextureView.getSurfaceTexture();
            // The camera picks its output size for this surface from the texture's default buffer
            // size, which here is one of the sizes offered for SurfaceTexture.
            texture.setDefaultBufferSize(mPreviewSize.getWidth(), mPreviewSize.getHeight());
            mRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            // A new Surface is created for each session from the same texture.
            Surface previewSurface = new Surface(texture);
            mRequestBuilder.addTarget(previewSurface);
            mCameraDevice.createCaptureSession(Arrays.asList(previewSurface), new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                    mSession = session;
                    updatePreview();
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                    // The preview stays blank; no new attempt is made from here.
                    Timber.e("Preview session configuration failed");
                }
            }, mBackgroundHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            Timber.e(e, "Cannot start the preview");
        }
    }

    private void updatePreview() {
        // The session may not be configured yet, or the camera may already be closed.
        if (mCameraDevice == null || mSession == null || mRequestBuilder == null) {
            return;
        }
        try {
            // Leaves exposure, focus and white balance to the device's automatic control.
            mRequestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
            // Repeats until stopRepeating or until the session closes; no per-frame results are
            // needed, hence the null listener.
            mSession.setRepeatingRequest(mRequestBuilder.build(), null, mBackgroundHandler);
        } catch (CameraAccessException | IllegalStateException e) {
            Timber.e(e, "Cannot update the preview");
        }
    }

    private void closePreviewSession() {
        if (mSession != null) {
            mSession.close();
            // Nulled at once, so updatePreview and stopRecording skip it until the new session
            // reports configured.
            mSession = null;
        }
    }

    /**
     * MediaRecorder requires this order: the sources, then the output format, then the file, size
     * and encoders, then prepare. Calls out of order throw IllegalStateException.
     */
    private void setUpMediaRecorder() throws IOException {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment is not attached");
        }
        // A new file for each recording; it remains what getCurrentFile returns after the
        // recording stops.
        mCurrentFile = getVideoFile(activity);
        mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        mMediaRecorder.setOutputFile(mCurrentFile.getAbsolutePath());
        mMediaRecorder.setVideoEncodingBitRate(VIDEO_BIT_RATE);
        mMediaRecorder.setVideoFrameRate(VIDEO_FRAME_RATE);
        // mVideoSize comes from the sizes the camera offers for MediaRecorder.
        mMediaRecorder.setVideoSize(mVideoSize.getWidth(), mVideoSize.getHeight());
        mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
        mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        int displayDegrees = displayRotationDegrees(activity);
        // Rotation that makes the recording play upright, as for camera2's JPEG orientation.
        int hint = mFrontFacing
                ? (mSensorOrientation + displayDegrees) % 360
                : (mSensorOrientation - displayDegrees + 360) % 360;
        // For a front camera with the sensor at 270 and the display at 0, (270 + 0) % 360 = 270.
        // For a back camera with the sensor at 90 and the display at 90, (90 - 90 + 360) % 360 =
        // 0.
        mMediaRecorder.setOrientationHint(hint);
        // Once prepared, the recorder's input surface can be read with getSurface.
        mMediaRecorder.prepare();
    }

    @SuppressWarnings("deprecation")
    private static int displayRotationDegrees(Activity activity) {
        // Turns the display's rotation constant into degrees; ROTATION_0 and any other value give
        // 0.
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    /** Fills the view with the preview without distorting it, turned upright for the display rotation. */
    private void configureTransform(int viewWidth, int viewHeight) {
        Activity activity = getActivity();
        // A zero size means the view is not laid out yet, so there is nothing to fit.
        if (mTextureView == null || mPreviewSize == null || activity == null || viewWidth == 0 || viewHeight == 0) {
            return;
        }
        int rotation = displayRotationDegrees(activity);
        Matrix matrix = new Matrix();
        RectF viewRect = new RectF(0, 0, viewWidth, viewHeight);
        float centerX = viewRect.centerX();
        float centerY = viewRect.centerY();
        // At 90 or 270 degrees the view is mapped onto the buffer's swapped rectangle, scaled up
        // to cover it and turned by rotation - 180 (-90 or +90). A 1920x1080 view with a 1280x720
        // preview scales by max(1080/720, 1920/1280) = 1.5.
        if (rotation == 90 || rotation == 270) {
            RectF bufferRect = new RectF(0, 0, mPreviewSize.getHeight(), mPreviewSize.getWidth());
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
            float scale = Math.max((float) viewHeight / mPreviewSize.getHeight(),
                    (float) viewWidth / mPreviewSize.getWidth());
            matrix.postScale(scale, scale, centerX, centerY);
            matrix.postRotate(rotation - 180, centerX, centerY);
        } else {
            // Upright the buffer shows as previewHeight x previewWidth; scale it to cover the view.
            float contentWidth = mPreviewSize.getHeight();
            float contentHeight = mPreviewSize.getWidth();
            float scale = Math.max(viewWidth / contentWidth, viewHeight / contentHeight);
            // With a 1280x720 preview: a 1080x1920 view gives scale 1.5 and factors of 1.0 on both
            // axes, so there is no change. A 1080x2340 view gives scale 2340/1280 = 1.828, an x
            // factor of 720*1.828/1080 = 1.22 and a y factor of 1.0, so the sides are cropped.
            matrix.setScale(contentWidth * scale / viewWidth, contentHeight * scale / viewHeight, centerX, centerY);
            if (rotation == 180) {
                matrix.postRotate(180, centerX, centerY);
            }
        }
        // Changes only how the texture is drawn in the view, not the camera's frames or the
        // recording.
        mTextureView.setTransform(matrix);
    }

    private void closeCamera() {
        boolean locked = false;
        try {
            // On timeout locked stays false: the close goes ahead anyway and no permit is
            // released. An interrupt here jumps to the catch before any step of the close runs.
            locked = mCameraOpenCloseLock.tryAcquire(LOCK_TIMEOUT_MS, TimeUnit.MILLISECONDS);
            closePreviewSession();
            if (mCameraDevice != null) {
                // Closing the device also ends any session still attached to it.
                mCameraDevice.close();
                mCameraDevice = null;
            }
            if (mMediaRecorder != null) {
                mMediaRecorder.release();
                // A released recorder cannot be reused; nulling it makes openCamera create a new
                // one next time.
                mMediaRecorder = null;
            }
        } catch (InterruptedException e) {
            Timber.e(e, "Interrupted while closing the camera");
        } finally {
            if (locked) {
                mCameraOpenCloseLock.release();
            }
        }
    }

    private void startBackgroundThread() {
        // Does nothing if a thread is already running, such as on a resume with no pause before
        // it.
        if (mBackgroundThread != null) {
            return;
        }
        mBackgroundThread = new HandlerThread("CameraBackground");
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
    }

    private void stopBackgroundThread() {
        if (mBackgroundThread == null) {
            return;
        }
        // quitSafely lets messages already due run and then ends the loop; join waits for the
        // thread to finish.
        mBackgroundThread.quitSafely();
        try {
            mBackgroundThread.join();
        } catch (InterruptedException e) {
            Timber.e(e, "Interrupted while stopping the camera thread");
        }
        // Nulled so the next startBackgroundThread creates a new thread.
        mBackgroundThread = null;
        mBackgroundHandler = null;
    }
}
