/*
 * Builds the bookmark screen entirely in onCreate. The stored bookmarks are read once and handed
 * to BookmarkAdapter, and a row listener turns the tapped Bookmark into an intent for
 * BookActivity. An ExitAdHelper is then asked to load the native ad named by a string resource.
 * Nothing is refreshed after creation.
 */
package com.example.sultanateusmainabook;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.nextguidance.ahmadshahabdali.islamichistorybooks.historicalbooks.R;

import java.util.ArrayList;

/**
 * Lists the stored bookmarks; tapping one opens BookActivity at its page with the "bookMark"
 * extra. A native ad is shown below the list once served.
 */
public class BookmarkActivity extends AppCompatActivity {

    BookmarkAdapter bookmarkAdapter;
    ExitAdHelper exitAdHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);

        // The bookmarks are read from the database a single time, when the screen is created, and
        // copied into a new raw ArrayList that the adapter is built on.
        bookmarkAdapter = new BookmarkAdapter(this, new ArrayList(new BookmarkDatabase(this).getBookmarks()));
        ListView bookmarkListView = findViewById(R.id.bookmarkListView);
        bookmarkListView.setAdapter(bookmarkAdapter);
        bookmarkListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bookmark bookmark = (Bookmark) bookmarkAdapter.getItem(position);
                Intent intent = new Intent(BookmarkActivity.this, BookActivity.class);
                // "pageNumber" carries the tag "bookMark", not a number, and the page goes
                // separately in "pageNumberBookMark" as an int parsed from the stored string. A
                // bookmark stored as "7" therefore opens BookActivity at page 7. A stored page
                // that is not a number makes parseInt throw NumberFormatException.
                intent.putExtra("pageNumber", "bookMark");
                intent.putExtra("pageNumberBookMark", Integer.parseInt(bookmark.getPageNumber()));
                startActivity(intent);
            }
        });

        // BookmarkScreenTest shows the template visible once the ad is served and gone when the
        // load fails.
        exitAdHelper = new ExitAdHelper(this, BookmarkActivity.this);
        exitAdHelper.loadNativeAd(getString(R.string.admobe_native_bookmark_view));
    }
}
