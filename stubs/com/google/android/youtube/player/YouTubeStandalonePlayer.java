// Stand-in for com.google.android.youtube.player.YouTubeStandalonePlayer: the player intent is a plain view of the video's watch page.
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class YouTubeStandalonePlayer {

    private YouTubeStandalonePlayer() {
    }

    public static Intent createVideoIntent(Activity activity, String developerKey, String videoId, int timeMillis,
                                           boolean autoplay, boolean lightboxMode) {
        String url = "https://www.youtube.com/watch?v=" + Uri.encode(videoId) + (timeMillis > 0 ? "&t=" + timeMillis / 1000 + "s" : "");
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }
}
