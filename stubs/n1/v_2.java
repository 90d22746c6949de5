// Stand-in for the ad controller that the exit ad falls back on (the ad service can't be had
// here). Its ad closes at once when shown, and then runs what o(...) set.
package n1;

import android.app.Activity;
import android.content.Context;

public class v_2 {
    private static final v_2 CONTROLLER = new v_2();

    private b_2 kind;
    private Runnable onClosed;
    private Activity activity;
    private Context context;

    /** The one controller. */
    public static v_2 f() {
        return CONTROLLER;
    }

    /** Sets the ad kind. */
    public v_2 j(b_2 kind) {
        this.kind = kind;
        return this;
    }

    /** Sets what runs when the ad closes. */
    public v_2 o(Runnable onClosed) {
        this.onClosed = onClosed;
        return this;
    }

    /** Loads the ad. */
    public v_2 i(Context context) {
        this.context = context;
        return this;
    }

    /** Sets the activity. */
    public v_2 m(Activity activity) {
        this.activity = activity;
        return this;
    }

    /** Shows the ad, which closes at once. */
    public void q(Activity activity) {
        if (onClosed != null) {
            onClosed.run();
        }
    }
}
