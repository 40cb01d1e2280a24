package com.beltenor.buysellrent.view.custom;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

import timber.log.Timber;

/**
 * TextureView that plays one video through a MediaPlayer, scaled to fill the view (centre crop).
 * A cover image passed with the data source stays visible until the first video frame is drawn,
 * and again when the video cannot be played.
 * <p>
 * Use: setDataSource, optionally setLooping, then play; pause stops playback. A new setDataSource
 * releases the previous player.
 */
public class TextureVideoView extends TextureView implements TextureView.SurfaceTextureListener {

    private MediaPlayer mMediaPlayer;
    private Surface mSurface;
    private ImageView mCover;
    private boolean mLooping = false;
    private boolean mPrepared = false;
    private boolean mPlayRequested = false;
    private int mVideoWidth = 0;
    private int mVideoHeight = 0;

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSurfaceTextureListener(this);
    }

    /**
     * Prepares the video at uri (any uri MediaPlayer accepts, e.g. android.resource://pkg/raw_id).
     * cover may be null.
     */
    public void setDataSource(Context context, Uri uri, ImageView cover) {
        releasePlayer();
        mCover = cover;
        showCover(true);

        MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        player.setLooping(mLooping);
        player.setOnPreparedListener(mp -> {
            if (mp != mMediaPlayer) {
                return;
            }
            mPrepared = true;
            startIfReady();
        });
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            mVideoWidth = width;
            mVideoHeight = height;
            updateTransform();
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                showCover(false);
            }
            return false;
        });
        player.setOnErrorListener((mp, what, extra) -> {
            Timber.e("Video playback error %d/%d", what, extra);
            showCover(true);
            releasePlayer();
            return true;
        });
        try {
            player.setDataSource(context, uri);
            if (mSurface != null) {
                player.setSurface(mSurface);
            }
            player.prepareAsync();
        } catch (Exception e) {
            // IOException, bad uri or a player in the wrong state: keep the cover instead.
            Timber.e(e, "Cannot play %s", uri);
            releasePlayer();
        }
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
        if (mMediaPlayer != null) {
            mMediaPlayer.setLooping(looping);
        }
    }

    /** Starts playback now, or as soon as both the video and the view's surface are ready. */
    public void play() {
        mPlayRequested = true;
        startIfReady();
    }

    public void pause() {
        mPlayRequested = false;
        if (mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    private void startIfReady() {
        if (mMediaPlayer != null && mPrepared && mPlayRequested && mSurface != null && !mMediaPlayer.isPlaying()) {
            mMediaPlayer.start();
        }
    }

    private void showCover(boolean show) {
        if (mCover != null) {
            mCover.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    private void releasePlayer() {
        if (mMediaPlayer != null) {
            MediaPlayer player = mMediaPlayer;
            mMediaPlayer = null;
            try {
                player.reset();
            } catch (IllegalStateException ignored) {
            }
            player.release();
        }
        mPrepared = false;
    }

    /** Scales the texture so the video keeps its aspect ratio and fills the whole view. */
    private void updateTransform() {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        if (viewWidth == 0 || viewHeight == 0 || mVideoWidth == 0 || mVideoHeight == 0) {
            return;
        }
        float scale = Math.max(viewWidth / mVideoWidth, viewHeight / mVideoHeight);
        float scaleX = mVideoWidth * scale / viewWidth;
        float scaleY = mVideoHeight * scale / viewHeight;
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY, viewWidth / 2f, viewHeight / 2f);
        setTransform(matrix);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateTransform();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        mSurface = new Surface(surfaceTexture);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSurface(mSurface);
        }
        updateTransform();
        startIfReady();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        updateTransform();
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        releasePlayer();
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        showCover(true);
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
