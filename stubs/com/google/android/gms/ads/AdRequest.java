// Stand-in for the ad SDK's banner request (the ad service can't be had here).
package com.google.android.gms.ads;

/**
 * This stub request carries no settings, unlike the SDK's AdRequest.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest g() {
            return new AdRequest();
        }
    }
}
