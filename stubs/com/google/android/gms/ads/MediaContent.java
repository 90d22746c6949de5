// Stand-in for the ad SDK's media content of a native ad (the ad service can't be had here).
package com.google.android.gms.ads;

public class MediaContent {
    private final h2.v_2 videoController = new h2.v_2();

    public h2.v_2 getVideoController() {
        return videoController;
    }
}
