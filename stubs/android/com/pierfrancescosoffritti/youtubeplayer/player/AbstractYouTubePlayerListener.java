// Stand-in for the old YouTube player library (com.pierfrancescosoffritti.youtubeplayer.player), which is not served: a listener with empty methods to override.
package com.pierfrancescosoffritti.youtubeplayer.player;

public abstract class AbstractYouTubePlayerListener implements YouTubePlayerListener {
    @Override
    public void onReady() {
    }
}
