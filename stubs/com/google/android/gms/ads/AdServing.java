// Part of the ad SDK's stand-in (the ad service can't be had here): how every load is answered.
// The answer comes on the main looper a tenth of a second later, as a network answer does: an ad
// is served when the
// device has an active network connection, and otherwise the load fails with a load
// error that says there is no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class AdServing {

    private AdServing() {
    }

    public static void answer(Context context, Runnable served, Consumer<h2.l_2> failed) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        boolean online = network != null && network.isConnected();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (online) {
                served.run();
            } else {
                failed.accept(new h2.l_2("No network connection: the ad could not be loaded"));
            }
        }, 100);
    }
}
