/*
 * Lets the Robolectric tests run the main looper, reach the test application's preferences and
 * connectivity, and start activities to completion. follow starts the activity that another
 * activity asked for, which chains screens as a user would move between them. Every start ends by
 * advancing the clock, so callers see a screen whose posted loads, such as the PDF page count and
 * ad answers, have already arrived.
 */
package com.example.sultanateusmainabook;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** What the tests share: starting screens as the app starts them, and the looper. */
final class Screens {

    private Screens() {
    }

    static void idle() {
        // Runs only the tasks due now and never moves the paused looper's clock forward.
        shadowOf(getMainLooper()).idle();
    }

    /** Lets the ad network's answers arrive. */
    static void served() {
        // Moves the clock one second forward, running every task posted with a delay up to then.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static void networkOff() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the connectivity manager reports no network. ExitAdTest and
        // BookmarkScreenTest use this to make ad loads fail.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /** Starts the screen, lets its loads be answered and returns it. */
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setup takes the activity through create, start, postCreate, resume and visible.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        served();
        return activity;
    }

    static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Starts the screen that the given one has just asked for, with the intent it sent. */
    static Activity follow(Activity from) {
        // Each call takes the oldest intent not yet taken, so each follow matches one start. If
        // nothing was started it gets null, and the next line throws.
        Intent sent = shadowOf(from).getNextStartedActivity();
        try {
            // asSubclass throws ClassCastException if the named class is not an Activity.
            return start(Class.forName(sent.getComponent().getClassName()).asSubclass(Activity.class), sent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
