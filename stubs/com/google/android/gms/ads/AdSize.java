// Stand-in for the ad SDK's banner size (the ad service can't be had here).
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    final int widthDp;
    final int heightDp;

    private AdSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /** A banner size of the given width. */
    public static AdSize a(Context context, int widthDp) {
        return new AdSize(widthDp, 50);
    }
}
