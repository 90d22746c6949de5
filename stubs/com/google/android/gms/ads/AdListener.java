// Stand-in for the ad SDK's banner listener (the ad service can't be had here).
package com.google.android.gms.ads;

/**
 * Only the served callback exists here, with an empty body. The SDK's AdListener also has
 * onAdFailedToLoad and other callbacks.
 */
public abstract class AdListener {

    /** The ad was served. */
    public void g() {
    }
}
