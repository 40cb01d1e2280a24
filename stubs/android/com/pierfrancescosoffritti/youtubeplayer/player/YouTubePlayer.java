// Stand-in for the old YouTube player library (com.pierfrancescosoffritti.youtubeplayer.player), which is not served: the commands a player takes.
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface YouTubePlayer {
    /** Adds a listener; the stand-in player is always ready, so onReady is called at once. */
    boolean addListener(YouTubePlayerListener listener);

    boolean removeListener(YouTubePlayerListener listener);

    void loadVideo(String videoId, float startSeconds);

    void play();

    void pause();
}
