/*
 * Reaches the page list through the options screen's page choice. It checks there are 193 rows
 * labelled from page 0 to page 192, and that tapping a row's pdf view opens the book at that row's
 * page.
 */
package com.example.sultanateusmainabook;

import static com.example.sultanateusmainabook.Screens.follow;
import static com.example.sultanateusmainabook.Screens.idle;
import static com.example.sultanateusmainabook.Screens.start;
import static com.example.sultanateusmainabook.Screens.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.nextguidance.ahmadshahabdali.islamichistorybooks.historicalbooks.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageByPageTest {

    /**
     * ListView builds only the rows in view. setSelection scrolls the position into view, idle
     * lays it out, and the child index is the position minus the first visible position. For
     * example, if row 185 is first visible, position 192 is child 7.
     */
    private static View rowAt(ListView pages, int position) {
        pages.setSelection(position);
        idle();
        return pages.getChildAt(position - pages.getFirstVisiblePosition());
    }

    private static String label(View row) {
        return ((TextView) row.findViewById(R.id.textViewPageNumber)).getText().toString();
    }

    @Test
    public void listsEveryPageAndTapOpensBookAtThatPage() {
        BookViewOptionsActivity options = start(BookViewOptionsActivity.class);
        options.findViewById(R.id.pageLayout).performClick();
        PageByPageActivity pageByPage = (PageByPageActivity) follow(options);
        ListView pages = pageByPage.findViewById(R.id.pageListView);

        assertEquals(193, pages.getCount());
        assertEquals("Page Number : 192", label(rowAt(pages, 192)));
        assertEquals("Page Number : 0", label(rowAt(pages, 0)));
        // The click goes to the row's pdf child view, not through performItemClick on the list.
        rowAt(pages, 4).findViewById(R.id.pdf).performClick();
        assertEquals("4", text(follow(pageByPage), R.id.pageNumberText));
    }
}
