/*
 * Drives the book screen the way a user reaches it. Each test saves page 40, starts the options
 * screen, taps one of its choices and follows the resulting intent to BookActivity. The tests then
 * use its options menu, dialogs and search bar. They check the page label, the colour the PDF view
 * paints, the "my-pref" preferences, the bookmark database and which screen is started next. The
 * select and answer helpers idle the main looper so that menu actions and dialog clicks finish
 * before the asserts run, and answer is static so BookmarkScreenTest can reuse it.
 */
package com.example.sultanateusmainabook;

import static com.example.sultanateusmainabook.Screens.follow;
import static com.example.sultanateusmainabook.Screens.idle;
import static com.example.sultanateusmainabook.Screens.prefs;
import static com.example.sultanateusmainabook.Screens.start;
import static com.example.sultanateusmainabook.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.AdView;

import com.nextguidance.ahmadshahabdali.islamichistorybooks.historicalbooks.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookScreenTest {

    /**
     * These are the two colours the PDFView stub paints for day and night, so pageColour results
     * can be compared with them directly.
     */
    static final int DAY = Color.WHITE;
    static final int NIGHT = Color.rgb(33, 33, 33);

    BookViewOptionsActivity options;

    @Before
    public void savedPage() {
        // apply updates the in-memory preferences at once, so the options screen started on the
        // next line already reads 40 as the saved page. Resume and night open at 40, and
        // start-from-beginning opens at 0.
        prefs("my-pref").edit().putInt("pageNumberSP", 40).apply();
        options = start(BookViewOptionsActivity.class);
    }

    /**
     * Clicks a choice on the options screen and starts whatever activity it asked for. The cast
     * fails the test if the choice led anywhere other than BookActivity.
     */
    private BookActivity choose(int choice) {
        options.findViewById(choice).performClick();
        return (BookActivity) follow(options);
    }

    static void select(BookActivity book, int item) {
        // Runs the item on the activity's own menu field as if the user had chosen it, then lets
        // the posted work finish.
        book.optionsMenu.performIdentifierAction(item, 0);
        idle();
    }

    /**
     * Clicks the given button, for example DialogInterface.BUTTON_POSITIVE, on the most recently
     * shown dialog. This fails if that dialog is not an AppCompat AlertDialog.
     */
    static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    /** The colour that the view paints its page with. */
    private static int pageColour(View view) {
        int[] painted = new int[1];
        // The canvas records the drawColor argument instead of painting, so drawing the view
        // returns its page colour. A view that never calls drawColor gives 0.
        view.draw(new Canvas() {
            @Override
            public void drawColor(int colour) {
                painted[0] = colour;
            }
        });
        return painted[0];
    }

    @Test
    public void startOpensAtPageZero() {
        BookActivity book = choose(R.id.startFromBeginingLayout);
        assertEquals("0", text(book, R.id.pageNumberText));
        assertEquals(View.GONE, book.findViewById(R.id.progressBar).getVisibility());
    }

    @Test
    public void resumeOpensAtSavedPage() {
        assertEquals("40", text(choose(R.id.resumeLayout), R.id.pageNumberText));
    }

    @Test
    public void nightOpensAtSavedPageInNightMode() {
        BookActivity book = choose(R.id.nightLayout);
        assertEquals("40", text(book, R.id.pageNumberText));
        // Night mode must show on three fronts at once: the dark page colour, "night" stored in
        // preferences, and the day-mode menu item offered.
        assertEquals(NIGHT, pageColour(book.pdfView));
        assertEquals("night", prefs("my-pref").getString("mode", null));
        assertTrue(book.optionsMenu.findItem(R.id.action_dayMode).isVisible());
    }

    @Test
    public void backStoresCurrentPageSoResumeReopensThere() {
        BookActivity book = choose(R.id.startFromBeginingLayout);
        // Back overwrites the saved 40 with page 0 and stores mode "day". Choosing Resume again on
        // the same options screen therefore opens at 0.
        book.onBackPressed();
        assertEquals(0, prefs("my-pref").getInt("pageNumberSP", -1));
        assertEquals("day", prefs("my-pref").getString("mode", null));
        assertTrue(book.isFinishing());
        assertEquals("0", text(choose(R.id.resumeLayout), R.id.pageNumberText));
    }

    @Test
    public void dayNightMenuRerendersSwapsItemsAndStoresMode() {
        BookActivity book = choose(R.id.resumeLayout);
        assertEquals(DAY, pageColour(book.pdfView));
        select(book, R.id.action_nightMode);
        assertEquals(NIGHT, pageColour(book.pdfView));
        // Switching mode redraws the document but stays on page 40.
        assertEquals(40, book.pdfView.getCurrentPage());
        assertFalse(book.optionsMenu.findItem(R.id.action_nightMode).isVisible());
        assertTrue(book.optionsMenu.findItem(R.id.action_dayMode).isVisible());
        assertEquals("night", prefs("my-pref").getString("mode", null));

        select(book, R.id.action_dayMode);
        assertEquals(DAY, pageColour(book.pdfView));
        assertTrue(book.optionsMenu.findItem(R.id.action_nightMode).isVisible());
        assertFalse(book.optionsMenu.findItem(R.id.action_dayMode).isVisible());
        assertEquals("day", prefs("my-pref").getString("mode", null));
    }

    @Test
    public void viewOptionsRerenderAtCurrentPageInCurrentMode() {
        BookActivity book = choose(R.id.resumeLayout);
        for (int option : new int[] {R.id.action_verticalPagination, R.id.action_scrollingMode, R.id.action_paginatedMode}) {
            // The label is blanked before each option so that the assert proves the redraw set it
            // again, rather than finding it left over from before.
            book.pageNumberText.setText("");
            select(book, option);
            assertEquals("40", text(book, R.id.pageNumberText));
            assertEquals(DAY, pageColour(book.pdfView));
        }
        // After switching to night mode, a layout option must keep the dark colour.
        select(book, R.id.action_nightMode);
        select(book, R.id.action_paginatedMode);
        assertEquals(NIGHT, pageColour(book.pdfView));
    }

    @Test
    public void addBookmarkStoresCurrentPageOnYesOnly() {
        BookActivity book = choose(R.id.resumeLayout);
        select(book, R.id.add_boookmark);
        // After No the database stays empty. Only Yes stores the current page, as the string "40".
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(book.bookmarkDatabase.getBookmarks().isEmpty());
        select(book, R.id.add_boookmark);
        answer(DialogInterface.BUTTON_POSITIVE);
        List<?> bookmarks = book.bookmarkDatabase.getBookmarks();
        assertEquals(1, bookmarks.size());
        assertEquals("40", ((Bookmark) bookmarks.get(0)).getPageNumber());
    }

    @Test
    public void bookmarksMenuOpensListAndClosesBook() {
        BookActivity book = choose(R.id.resumeLayout);
        select(book, R.id.bookmark);
        // getNextStartedActivity shows BookmarkActivity was started, and isFinishing shows the
        // book screen closed itself.
        assertEquals(BookmarkActivity.class.getName(), shadowOf(book).getNextStartedActivity().getComponent().getClassName());
        assertTrue(book.isFinishing());
    }

    @Test
    public void searchBarTogglesAndGoesToTypedPage() {
        BookActivity book = choose(R.id.resumeLayout);
        select(book, R.id.search);
        assertEquals(View.VISIBLE, book.searchLayout.getVisibility());
        select(book, R.id.search);
        assertEquals(View.GONE, book.searchLayout.getVisibility());
        select(book, R.id.search);

        // With empty text the button shows a toast. With "abc" nothing is started and the screen
        // stays open. Only "25" finishes the screen and opens a new book screen at page 25.
        book.searchGoButton.performClick();
        assertEquals("Please enter a valid page number", ShadowToast.getTextOfLatestToast());
        book.searchEditText.setText("abc");
        book.searchGoButton.performClick();
        assertNull(shadowOf(book).getNextStartedActivity());
        assertFalse(book.isFinishing());

        book.searchEditText.setText("25");
        book.searchGoButton.performClick();
        assertTrue(book.isFinishing());
        assertEquals("25", text(follow(book), R.id.pageNumberText));
    }

    @Test
    public void upClosesBook() {
        BookActivity book = choose(R.id.resumeLayout);
        // android.R.id.home is the up arrow in the action bar.
        shadowOf(book).clickMenuItem(android.R.id.home);
        assertTrue(book.isFinishing());
    }

    @Test
    public void bannerIsSizedFromContainerAndAddedOnceServed() {
        BookActivity book = choose(R.id.resumeLayout);
        // The container holds exactly one child, an AdView, with the same width as the container.
        assertEquals(1, book.adContainer.getChildCount());
        assertTrue(book.adContainer.getChildAt(0) instanceof AdView);
        assertEquals(book.adContainer.getWidth(), book.adContainer.getChildAt(0).getWidth());
    }
}
