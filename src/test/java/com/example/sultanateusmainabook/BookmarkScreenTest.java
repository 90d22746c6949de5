/*
 * Checks the bookmark screen against a database seeded with pages 3, 7 and 12 before each test. It
 * covers the rows and their order, a tap opening the book at the row's page, deletion through each
 * row's cancel button and its confirm dialog, and the native ad template. Deletion is checked in
 * two steps. Yes removes the bookmark from the database at once, but the row leaves the list only
 * after a delay, which rowRemovalDue lets pass.
 */
package com.example.sultanateusmainabook;

import static com.example.sultanateusmainabook.BookScreenTest.answer;
import static com.example.sultanateusmainabook.Screens.follow;
import static com.example.sultanateusmainabook.Screens.idle;
import static com.example.sultanateusmainabook.Screens.networkOff;
import static com.example.sultanateusmainabook.Screens.start;
import static com.example.sultanateusmainabook.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.nextguidance.ahmadshahabdali.islamichistorybooks.historicalbooks.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BookmarkScreenTest {

    BookmarkDatabase database;

    @Before
    public void bookmarksOnPages3And7And12() {
        // The bookmarks are written through the test application, and the activity started later
        // lists them from the same database.
        database = new BookmarkDatabase(RuntimeEnvironment.getApplication());
        for (String page : new String[] {"3", "7", "12"}) {
            Bookmark bookmark = new Bookmark();
            bookmark.setPageNumber(page);
            database.addBookmark(bookmark);
        }
    }

    private List<String> storedPages() {
        List<String> pages = new ArrayList<>();
        for (Object bookmark : database.getBookmarks()) {
            pages.add(((Bookmark) bookmark).getPageNumber());
        }
        return pages;
    }

    private static List<String> rowsShown(ListView list) {
        // Idling first lets pending list changes be laid out. Only child views are read, meaning
        // the rows on screen, which covers all three rows here.
        idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.bookmarkPageNumber)).getText().toString());
        }
        return rows;
    }

    private static void rowRemovalDue() {
        // Moves the looper's clock 500 ms forward so the delayed row removal seen after Yes has
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void delete(ListView list, int row, int answer) {
        list.getChildAt(row).findViewById(R.id.cancelBookmark).performClick();
        answer(answer);
    }

    @Test
    public void listsBookmarksAndTapOpensBookAtItsPage() {
        BookmarkActivity bookmarks = start(BookmarkActivity.class);
        ListView list = bookmarks.findViewById(R.id.bookmarkListView);
        assertEquals(List.of("Page Number : 3", "Page Number : 7", "Page Number : 12"), rowsShown(list));
        // This taps row 1 with id 1, which is page 7, and the followed book screen must show "7".
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("7", text(follow(bookmarks), R.id.pageNumberText));
    }

    @Test
    public void deleteYesRemovesFromDatabaseAtOnceAndFromListLaterKeepingOtherRows() {
        ListView list = start(BookmarkActivity.class).findViewById(R.id.bookmarkListView);
        delete(list, 0, DialogInterface.BUTTON_POSITIVE);
        // The database already lacks page 3, yet all three rows are still on screen.
        assertEquals(List.of("7", "12"), storedPages());
        assertEquals(3, rowsShown(list).size());
        rowRemovalDue();
        assertEquals(List.of("Page Number : 7", "Page Number : 12"), rowsShown(list));

        // Row 1 is now page 12, because the rows moved up once page 3 left.
        delete(list, 1, DialogInterface.BUTTON_POSITIVE);
        rowRemovalDue();
        assertEquals(List.of("7"), storedPages());
        assertEquals(List.of("Page Number : 7"), rowsShown(list));
    }

    @Test
    public void deleteNoKeepsBookmark() {
        ListView list = start(BookmarkActivity.class).findViewById(R.id.bookmarkListView);
        delete(list, 0, DialogInterface.BUTTON_NEGATIVE);
        rowRemovalDue();
        // No keeps all three bookmarks in the database and all three rows in the list, even after
        // the delay.
        assertEquals(List.of("3", "7", "12"), storedPages());
        assertEquals(3, rowsShown(list).size());
    }

    @Test
    public void nativeAdShowsTemplateWhenServedAndHidesItWhenLoadFails() {
        // start lets the load be served, which makes the template visible. With no active network,
        // the next screen's load fails and the template ends up GONE.
        assertEquals(View.VISIBLE, start(BookmarkActivity.class).findViewById(R.id.my_template).getVisibility());
        networkOff();
        assertEquals(View.GONE, start(BookmarkActivity.class).findViewById(R.id.my_template).getVisibility());
    }
}
