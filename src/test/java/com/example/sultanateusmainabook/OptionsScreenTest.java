/*
 * Checks the options screen on its own. Its four reading choices and the more-apps button must be
 * shown and clickable. The banner must stay hidden until the ad network answers, and then appear
 * only while the screen is resumed. The more-apps button must open a store page with ACTION_VIEW,
 * and the up arrow must finish the screen.
 */
package com.example.sultanateusmainabook;

import static com.example.sultanateusmainabook.Screens.served;
import static com.example.sultanateusmainabook.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.nextguidance.ahmadshahabdali.islamichistorybooks.historicalbooks.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OptionsScreenTest {

    @Test
    public void opensWithFourChoicesMoreAppsAndBannerOnceServed() {
        // The screen is built with buildActivity rather than start, because start already lets the
        // ad be served and the hidden state before serving could not be checked.
        BookViewOptionsActivity options = Robolectric.buildActivity(BookViewOptionsActivity.class).setup().get();
        // The first four ids are the reading choices and the last is the more-apps button.
        for (int choice : new int[] {R.id.pageLayout, R.id.nightLayout, R.id.resumeLayout, R.id.startFromBeginingLayout, R.id.adButtton}) {
            assertTrue(options.findViewById(choice).isShown());
            assertTrue(options.findViewById(choice).hasOnClickListeners());
        }
        assertEquals(View.GONE, options.adView.getVisibility());
        served();
        assertEquals(View.VISIBLE, options.adView.getVisibility());
    }

    @Test
    public void pausedBannerWaitsForResumeAndDestroyedOneStaysHidden() {
        ActivityController<BookViewOptionsActivity> paused = Robolectric.buildActivity(BookViewOptionsActivity.class).setup();
        // The screen is paused before the answer arrives, so the banner stays GONE and appears
        // only when the screen is resumed.
        paused.pause();
        served();
        assertEquals(View.GONE, paused.get().adView.getVisibility());
        paused.resume();
        assertEquals(View.VISIBLE, paused.get().adView.getVisibility());

        ActivityController<BookViewOptionsActivity> destroyed = Robolectric.buildActivity(BookViewOptionsActivity.class).setup();
        // A screen already destroyed when the answer arrives never shows the banner.
        destroyed.pause().stop().destroy();
        served();
        assertEquals(View.GONE, destroyed.get().adView.getVisibility());
    }

    @Test
    public void moreAppsOpensStoreLink() {
        BookViewOptionsActivity options = start(BookViewOptionsActivity.class);
        options.findViewById(R.id.adButtton).performClick();
        Intent sent = shadowOf(options).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.photocollage", sent.getDataString());
    }

    @Test
    public void upBehavesAsBack() {
        BookViewOptionsActivity options = start(BookViewOptionsActivity.class);
        shadowOf(options).clickMenuItem(android.R.id.home);
        assertTrue(options.isFinishing());
    }
}
