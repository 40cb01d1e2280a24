// Stand-in for the old YouTube player library (com.pierfrancescosoffritti.youtubeplayer.player), which is not served: no video playback; the view shows which video was loaded and whether it is paused.
package com.pierfrancescosoffritti.youtubeplayer.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class YouTubePlayerView extends FrameLayout {
    private final TextView status;
    private String videoId;
    private float startSeconds;
    private boolean playing;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        status = new TextView(context);
        status.setTextColor(Color.WHITE);
        status.setGravity(Gravity.CENTER);
        addView(status, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Creates the player and hands it to the listener. */
    public void initialize(YouTubePlayerInitListener initListener, boolean handleNetworkEvents) {
        initListener.onInitSuccess(new Player());
    }

    /** Id of the last video loaded, or null. */
    public String getVideoId() {
        return videoId;
    }

    public float getStartSeconds() {
        return startSeconds;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** Stops the player and lets go of its video. */
    public void release() {
        videoId = null;
        playing = false;
        showState();
    }

    private void showState() {
        status.setText(videoId == null ? "" : "YouTube video " + videoId + (playing ? "" : " (paused)"));
    }

    private class Player implements YouTubePlayer {
        private final List<YouTubePlayerListener> listeners = new ArrayList<>();

        @Override
        public boolean addListener(YouTubePlayerListener listener) {
            if (listeners.contains(listener)) {
                return false;
            }
            listeners.add(listener);
            listener.onReady();
            return true;
        }

        @Override
        public boolean removeListener(YouTubePlayerListener listener) {
            return listeners.remove(listener);
        }

        @Override
        public void loadVideo(String id, float start) {
            videoId = id;
            startSeconds = start;
            playing = true;
            showState();
        }

        @Override
        public void play() {
            playing = videoId != null;
            showState();
        }

        @Override
        public void pause() {
            playing = false;
            showState();
        }
    }
}
