// Stand-in for the ad SDK's native ad (the ad service can't be had here). It has no video.
package com.google.android.gms.ads.nativead;

import com.google.android.gms.ads.MediaContent;

public class a_2 {
    private MediaContent mediaContent = new MediaContent();

    /** Destroys the ad. */
    public void a() {
        mediaContent = null;
    }

    /** The ad's media content. */
    public MediaContent g() {
        return mediaContent;
    }

    /** Hears that a native ad was loaded. */
    public interface c_2 {
        void a(a_2 nativeAd);
    }
}
