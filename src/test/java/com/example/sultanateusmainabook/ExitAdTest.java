/*
 * Follows the exit-ad flag, isAdLoaded in the "appReview" preferences, across launches of the
 * options screen. The first launch only sets the flag. A second launch shows an interstitial on
 * back and clears the flag once it has been shown. With no network the loads fail, and back
 * finishes the screen with the flag clear.
 */
package com.example.sultanateusmainabook;

import static com.example.sultanateusmainabook.Screens.idle;
import static com.example.sultanateusmainabook.Screens.networkOff;
import static com.example.sultanateusmainabook.Screens.prefs;
import static com.example.sultanateusmainabook.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExitAdTest {

    private static boolean adFlag() {
        // Returns false when the flag has never been written.
        return prefs("appReview").getBoolean("isAdLoaded", false);
    }

    @Test
    public void firstLaunchOnlySetsFlagAndBackCloses() {
        BookViewOptionsActivity options = start(BookViewOptionsActivity.class);
        assertTrue(adFlag());
        options.onBackPressed();
        idle();
        assertTrue(options.isFinishing());
        assertTrue(adFlag());
    }

    @Test
    public void nextLaunchShowsInterstitialOnBackAndClearsFlagOnceShown() {
        start(BookViewOptionsActivity.class);
        // The first start leaves the flag set in the application's preferences, so this second
        // start acts as the next launch.
        BookViewOptionsActivity options = start(BookViewOptionsActivity.class);
        options.onBackPressed();
        // Straight after back the flag is still set. It clears only once idle lets the ad finish
        // being shown.
        assertTrue(adFlag());
        idle();
        assertFalse(adFlag());
        assertTrue(options.isFinishing());
    }

    @Test
    public void withNetworkOffLoadsFailAndControllerIsUsedOnBack() {
        networkOff();
        start(BookViewOptionsActivity.class);
        BookViewOptionsActivity options = start(BookViewOptionsActivity.class);
        assertEquals(View.GONE, options.adView.getVisibility());
        options.onBackPressed();
        assertFalse(adFlag());
        assertTrue(options.isFinishing());
    }
}
