/*
 * Shows one list whose rows come wholly from PageAdapter, built from this activity alone, so the
 * row count, the labels and the tap that opens BookActivity are all decided there.
 */
package com.example.sultanateusmainabook;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.nextguidance.ahmadshahabdali.islamichistorybooks.historicalbooks.R;

/**
 * Lists the book's pages one by one through PageAdapter; tapping a page opens it in BookActivity.
 */
public class PageByPageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_by_page);

        ListView pageListView = findViewById(R.id.pageListView);
        // PageByPageTest expects 193 rows, labelled from page 0 to page 192.
        pageListView.setAdapter(new PageAdapter(this));
    }
}
