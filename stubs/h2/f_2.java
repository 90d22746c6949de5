// Stand-in for the ad SDK's native ad loader (the ad service can't be had here). A load is
// answered as every load of the stand-in is: see AdServing.
package h2;

import android.content.Context;

import com.google.android.gms.ads.AdServing;

public class f_2 {
    private final a_2 builder;

    private f_2(a_2 builder) {
        this.builder = builder;
    }

    /** Loads a native ad. */
    public void a(g_2 request) {
        AdServing.answer(builder.context,
                () -> builder.onLoaded.a(new com.google.android.gms.ads.nativead.a_2()),
                error -> builder.onFailed.e(error));
    }

    public static class a_2 {
        private final Context context;
        private com.google.android.gms.ads.nativead.a_2.c_2 onLoaded;
        private d_2 onFailed;

        public a_2(Context context, String adUnitId) {
            // The ad unit id is dropped in this stub, unlike the real loader builder, which keeps
            // it for its loads.
            this.context = context;
        }

        public a_2 b(com.google.android.gms.ads.nativead.a_2.c_2 onLoaded) {
            this.onLoaded = onLoaded;
            return this;
        }

        public a_2 c(d_2 onFailed) {
            this.onFailed = onFailed;
            return this;
        }

        /** The native options. */
        public a_2 d(y2.b_2 options) {
            // The options are ignored here, unlike the real builder, which applies them to the ads
            // it loads.
            return this;
        }

        public f_2 a() {
            return new f_2(this);
        }
    }
}
