// Stand-in for the ad SDK's interstitial (the ad service can't be had here). A load is answered as
// every load of the stand-in is (see AdServing); a shown ad is closed at once, and its callbacks
// hear later on the main looper that it was shown and then dismissed.
package u2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdServing;

public class a_2 {
    private h2.k_2 callbacks;

    /** Loads an interstitial. */
    public static void b(Activity activity, String adUnitId, h2.g_2 request, b_2 loadCallback) {
        // The ad unit id and request are ignored here, unlike the real interstitial load, which
        // uses both.
        AdServing.answer(activity, () -> loadCallback.b(new a_2()), loadCallback::a);
    }

    /** Sets the full-screen callbacks. */
    public void c(h2.k_2 callbacks) {
        this.callbacks = callbacks;
    }

    /** Shows the ad. */
    public void e(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callbacks != null) {
                callbacks.e();
                callbacks.b();
            }
        });
    }
}
