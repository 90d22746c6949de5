/*
 * Start screen for reading the book: its rows open BookActivity with a "pageNumber" keyword of
 * "night", "resume" or "start", or open PageByPageActivity. It also shows a banner ad, requests an
 * interstitial that runs on exit, and has a button that opens a store listing.
 */
package com.example.sultanateusmainabook;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nextguidance.ahmadshahabdali.islamichistorybooks.historicalbooks.R;

public class BookViewOptionsActivity extends AppCompatActivity {

    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    RelativeLayout backgroundLayout, adButton;
    LinearLayout nightLayout, resumeLayout, pageLayout, startFromBeginningLayout;
    /**
     * Read from "pageNumberSP" in onCreate; BookActivity reads the same preference itself on a
     * "resume" launch.
     */
    int pageNumber;
    AdView adView;
    ExitAdHelper interstitialAds;

    @Override
    public void onBackPressed()
    {
        // The interstitial gets its chance to show before super.onBackPressed finishes the screen.
        interstitialAds.showAdThenExit();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_view_options);

        adView = findViewById(R.id.adView);
        interstitialAds = new ExitAdHelper(this,BookViewOptionsActivity.this);
        // Requested during creation so that a later back press or Up tap can call showAdThenExit.
        interstitialAds.requestAd(getString(R.string.admobe_intertesial_books_view_option));

        ActionBar actionBar = getSupportActionBar();

        if(actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        AdRequest adRequest = new AdRequest.Builder().g();
        adView.loadAd(adRequest);

        // The banner is made visible only when the listener's g callback fires.
        adView.setAdListener(new AdListener()
        {
            @Override
            public void g() {
                adView.setVisibility(View.VISIBLE);
            }
        });


        backgroundLayout = findViewById(R.id.relativeBackgroundLayout);
        pageLayout =findViewById(R.id.pageLayout);
        nightLayout = findViewById(R.id.nightLayout);
        backgroundLayout.setAlpha(0.8f);
        resumeLayout = findViewById(R.id.resumeLayout);
        startFromBeginningLayout = findViewById(R.id.startFromBeginingLayout);

        preferences = this.getSharedPreferences("my-pref", MODE_PRIVATE);
        preferencesEditor = preferences.edit();

        pageNumber = preferences.getInt("pageNumberSP", 0);

        adButton = findViewById(R.id.adButtton);

        adButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the listing with an ACTION_VIEW intent; unlike the book rows, this call
                // has no ActivityNotFoundException catch.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.photocollage")));
            }
        });

        pageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent pageIntent = new Intent(BookViewOptionsActivity.this, PageByPageActivity.class);
                startActivity(pageIntent);
            }
        });

        nightLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent nightIntent = new Intent(BookViewOptionsActivity.this, BookActivity.class);
                // "night" makes BookActivity open at the stored page and build the chain that adds
                // d(true).
                nightIntent.putExtra("pageNumber", "night");
                startActivity(nightIntent);
            }
        });

        resumeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent resumeIntent = new Intent(BookViewOptionsActivity.this, BookActivity.class);
                    // "resume" makes BookActivity open at the page saved in "pageNumberSP".
                    resumeIntent.putExtra("pageNumber", "resume");
                    startActivity(resumeIntent);
                }
                catch (ActivityNotFoundException e) {e.printStackTrace();}
            }
        });

        startFromBeginningLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               try {
                    Intent startIntent = new Intent(BookViewOptionsActivity.this, BookActivity.class);
                    // "start" makes BookActivity open at page 0, whatever page is stored.
                    startIntent.putExtra("pageNumber", "start");
                    startActivity(startIntent);
                }
               catch (ActivityNotFoundException | NullPointerException e) {e.printStackTrace();}
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            case android.R.id.home:
                // Routes Up through onBackPressed, so it takes the same ad-then-exit path.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy()
    {
        // The null checks in onDestroy, onPause and onResume guard the banner calls in case
        // findViewById found no view.
        if (adView != null)
        {
            adView.a();
        }
        super.onDestroy();
    }

    @Override
    public void onPause()
    {
        if (adView != null)
        {
            adView.c();
        }
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        if (adView != null)
        {
            adView.d();
        }
        super.onResume();
    }
}
