// Stand-in for the old YouTube player library (com.pierfrancescosoffritti.youtubeplayer.player), which is not served: called once the player is created.
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface YouTubePlayerInitListener {
    void onInitSuccess(YouTubePlayer youTubePlayer);
}
