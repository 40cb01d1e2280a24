// Stand-in for the old YouTube player library (com.pierfrancescosoffritti.youtubeplayer.player), which is not served: player events.
package com.pierfrancescosoffritti.youtubeplayer.player;

public interface YouTubePlayerListener {
    /** The player can take commands such as loadVideo. */
    void onReady();
}
