/*
 * Shows one bundled PDF asset, named from the book_name string resource, in a PDFView and keeps
 * reading state in the "my-pref" SharedPreferences file. onCreate reads the launch intent's
 * "pageNumber" keyword, picks the opening page from the stored "pageNumberSP" value or from the
 * "pageBypageNumber" or "pageNumberBookMark" extras, and builds the view chain for each keyword
 * the extra contains. Menu handlers rebuild the view from the current page to switch day/night or
 * layout, add bookmarks through BookmarkDatabase, open BookmarkActivity and toggle a search bar
 * whose Go button relaunches this activity at a typed page. Going back stores the current page and
 * resets the stored mode to "day" before ExitAdHelper runs, and a banner ad is sized to its
 * container and loaded once, after the first layout pass.
 */
package com.example.sultanateusmainabook;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.nextguidance.ahmadshahabdali.islamichistorybooks.historicalbooks.R;

public class BookActivity extends AppCompatActivity  {

    /**
     * Set in onCreateOptionsMenu; the day/night handlers call findItem on it, so they depend on
     * the menu having been created first.
     */
    Menu optionsMenu;
    /**
     * Both onCreate and onBackPressed point this and the editor below at the same "my-pref" file,
     * and the one editor is reused for every apply call.
     */
    SharedPreferences preferences;
    SharedPreferences.Editor preferencesEditor;
    /**
     * Holds "day" or "night"; it is written under the "mode" key and decides the last argument of
     * the layout-switching chains in onOptionsItemSelected.
     */
    String readingMode;
    /**
     * Raw "pageNumber" extra, a keyword such as "start", "page", "night", "resume" or "bookMark".
     * It is matched with contains everywhere except the equals("bookMark") check that picks the
     * start page.
     */
    String pageNumber;
    int pageByPageNumber;
    int bookmarkPageNumber;
    PDFView pdfView;
    BookmarkDatabase bookmarkDatabase;
    ProgressBar progressBar;
    TextView progressBarText, pageNumberText;
    Button searchGoButton;
    LinearLayout searchLayout;
    EditText searchEditText;
    /**
     * 1 while the search bar is hidden and 0 while it is shown; each change is also written to the
     * "flag" preference.
     */
    int searchHidden;

    // Admob
    RelativeLayout adContainer;
    /**
     * Guards the global layout listener so loadBannerAd runs only on the first layout pass, even
     * though that listener fires on every layout.
     */
    private boolean adLoaded = false;
    ExitAdHelper exitAdHelper;
    AdView bannerAdView;


    /**
     * Converts the container's pixel width into density-independent units and passes that width
     * with this context to AdSize.a.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = adContainer.getWidth();

        // A width of 0 means the container has not been measured yet, so the full display width is
        // used instead.
        if (adWidthPixels == 0) {
            adWidthPixels = outMetrics.widthPixels;
        }

        // Truncating division, e.g. a 1080 px container at density 2.75 gives (int) 392.7 = 392.
        int adWidth = (int) (adWidthPixels / density);
        return AdSize.a(this, adWidth);
    }

    /**
     * Sets the unit id and size before loadAd. Because getAdSize reads the container width, this
     * runs from the layout listener rather than directly in onCreate.
     */
    private void loadBannerAd() {
        bannerAdView.setAdUnitId(getString(R.string.admobe_banner_pdf_view));

        AdRequest adRequest = new AdRequest.Builder().g();

        AdSize adSize = getAdSize();
        bannerAdView.setAdSize(adSize);

        bannerAdView.loadAd(adRequest);
    }

    /**
     * Stores the current page as "pageNumberSP" so a later "resume" launch reopens there, and
     * forces the stored mode back to "day". showAdThenExit is called before super.onBackPressed
     * finishes the activity.
     */
    @Override
    public void onBackPressed() {
        preferences = this.getSharedPreferences("my-pref", MODE_PRIVATE);
        preferencesEditor = preferences.edit();
        preferencesEditor.putInt("pageNumberSP", pdfView.getCurrentPage());
        readingMode = "day";
        preferencesEditor.putString("mode", readingMode);
        preferencesEditor.apply();
        exitAdHelper.showAdThenExit();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book);

        adContainer = findViewById(R.id.relative_admob);
        exitAdHelper = new ExitAdHelper(this, BookActivity.this);
        ActionBar actionBar = getSupportActionBar();
        // Created in code, not inflated; it enters the layout only when its listener's g callback
        // adds it to adContainer.
        bannerAdView = new AdView(this);
        // Load the banner once, after the container has been laid out
        adContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (!adLoaded) {
                            adLoaded = true;
                            loadBannerAd();
                        }
                    }
                }
        );

        // The container is cleared before the banner is added, so a repeated callback removes the
        // banner from its parent and re-adds it instead of adding a view that already has a
        // parent, which Android rejects.
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void g() {
                super.g();
                adContainer.setVisibility(View.VISIBLE);
                adContainer.removeAllViews();
                adContainer.addView(bannerAdView);
            }
        });

        if(actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // The interstitial is requested during creation, before any back press calls
        // showAdThenExit.
        exitAdHelper.requestAd(getString(R.string.admobe_intertesial_pdf_view));

        pdfView = findViewById(R.id.pdfView);
        progressBar = findViewById(R.id.progressBar);
        progressBarText = findViewById(R.id.progressBarText);
        bookmarkDatabase = new BookmarkDatabase(this);
        pageNumberText = findViewById(R.id.pageNumberText);
        searchGoButton = findViewById(R.id.searchGo);
        searchLayout = findViewById(R.id.searchLinearLayout);
        searchEditText = findViewById(R.id.searchEditText);

        preferences = this.getSharedPreferences("my-pref", MODE_PRIVATE);
        preferencesEditor = preferences.edit();


        // Writing 1 and reading it straight back means searchHidden always starts at 1, whatever
        // value the previous session stored.
        preferencesEditor.putInt("flag", 1);
        preferencesEditor.apply();
        searchHidden = preferences.getInt("flag",1);
        // Hidden to match searchHidden's starting value of 1.
        searchLayout.setVisibility(View.INVISIBLE);
        // Mode is stored as "night" on "night" launches and as "day" on every other open.
        // onPrepareOptionsMenu reads this value to pick the visible menu item.
        readingMode = getIntent().getStringExtra("pageNumber").contains("night") ? "night" : "day";
        preferencesEditor.putString("mode", readingMode);
        preferencesEditor.apply();

        Intent intent = getIntent();
        // The stored page is the default start page; only the "start", "page" and "bookMark"
        // keywords below override it, so "resume" and "night" launches open at the stored page.
        int pageNumberSP = preferences.getInt("pageNumberSP", 0);
        pageNumber = intent.getStringExtra("pageNumber");
        pageByPageNumber = intent.getIntExtra("pageBypageNumber",0);
        bookmarkPageNumber = intent.getIntExtra("pageNumberBookMark",0);

        // The checks run in order, so the last match wins. For example, extra "page" with
        // pageBypageNumber 42 sets pageNumberSP to 42, while extra "start" sets it to 0.
        if (pageNumber.contains("start"))
        {
            pageNumberSP = 0;
        }
        if (pageNumber.contains("page"))
        {
            pageNumberSP = pageByPageNumber;
        }
        if (pageNumber.equals("bookMark"))
        {
            pageNumberSP = bookmarkPageNumber;
        }

        // Shows the chosen start page until the first page-change callback replaces it with the
        // view's current page.
        pageNumberText.setText(String.valueOf(pageNumberSP));

        // Go stores the typed number as "pageNumberSP" and starts a new instance with the "resume"
        // keyword, which reads that value back as its start page. For example, typing 57 reopens
        // the book at page 57.
        searchGoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try
                {
                    // An empty box only shows a toast. Non-numeric input throws
                    // NumberFormatException, which the catch below logs and answers with the same
                    // toast.
                    String searchBox = searchEditText.getText().toString();
                    if(!searchBox.isEmpty()) {
                        int pgNo = Integer.parseInt(searchBox);
                        Intent intent = new Intent(BookActivity.this, BookActivity.class);
                        preferencesEditor.putInt("pageNumberSP", pgNo);
                        preferencesEditor.apply();
                        intent.putExtra("pageNumber", "resume");
                        startActivity(intent);
                        // Closes this instance so the reader opened at the new page replaces it
                        // instead of stacking on top of it.
                        finish();
                    }
                    else
                    {
                        Toast.makeText(BookActivity.this, "Please enter a valid page number", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    Toast.makeText(BookActivity.this, "Please enter a valid page number", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Each keyword branch is a separate if, so every keyword contained in the extra builds its
        // own chain from the same asset with pageNumberSP. The catch only logs, which leaves the
        // progress bar showing if building throws.
        try {

            // Every branch passes the same callbacks. The callback from a2.d_2 receives a page
            // count and hides the progress bar and its text.
            if (pageNumber.contains("page")) {
                pdfView.fromAsset(getString(R.string.book_name) + ".pdf")
                        .b(true)
                        .a(pageNumberSP)
                        .e(new a2.d_2() {
                            @Override
                            public void a(int nbPages) {
                                progressBar.setVisibility(View.GONE);
                                progressBarText.setVisibility(View.GONE);
                            }
                        })
                        .onPageChange(new OnPageChangeListener() {
                            // Ignores the page argument and reads getCurrentPage instead, writing
                            // it into the page counter.
                            @Override
                            public void onPageChanged(int page, int pageCount) {
                                try {
                                    int currentPageNumber = pdfView.getCurrentPage();
                                    String currentPageNumberString = String.valueOf(currentPageNumber);
                                    pageNumberText.setText(currentPageNumberString);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .k(false)
                        .c();
            }

            if (pageNumber.contains("start")) {
                pdfView.fromAsset(getString(R.string.book_name)+ ".pdf")
                        .b(true)
                        .a(pageNumberSP)
                        .e(new a2.d_2() {
                            @Override
                            public void a(int nbPages) {
                                progressBar.setVisibility(View.GONE);
                                progressBarText.setVisibility(View.GONE);
                            }
                        })
                        .onPageChange(new OnPageChangeListener() {
                            @Override
                            public void onPageChanged(int page, int pageCount) {
                                try {
                                    int currentPageNumber = pdfView.getCurrentPage();
                                    String currentPageNumberString = String.valueOf(currentPageNumber);
                                    pageNumberText.setText(currentPageNumberString);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .k(false)
                        .c();
            }

            // Apart from its keyword, this branch differs from the others only by the added
            // d(true) call.
            if (pageNumber.contains("night")) {
                pdfView.fromAsset(getString(R.string.book_name) + ".pdf")
                        .b(true)
                        .a(pageNumberSP)
                        .e(new a2.d_2() {
                            @Override
                            public void a(int nbPages) {
                                progressBar.setVisibility(View.GONE);
                                progressBarText.setVisibility(View.GONE);
                            }
                        })
                        .onPageChange(new OnPageChangeListener() {
                            @Override
                            public void onPageChanged(int page, int pageCount) {
                                try {
                                    int currentPageNumber = pdfView.getCurrentPage();
                                    String currentPageNumberString = String.valueOf(currentPageNumber);
                                    pageNumberText.setText(currentPageNumberString);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .d(true)
                        .k(false)
                        .c();
            }

            // Reached from the options screen and from the search Go button; both rely on
            // "pageNumberSP" already holding the target page.
            if (pageNumber.contains("resume")) {
                pdfView.fromAsset(getString(R.string.book_name) + ".pdf")
                        .b(true)
                        .a(pageNumberSP)
                        .e(new a2.d_2() {
                            @Override
                            public void a(int nbPages) {
                                progressBar.setVisibility(View.GONE);
                                progressBarText.setVisibility(View.GONE);
                            }
                        })
                        .onPageChange(new OnPageChangeListener() {
                            @Override
                            public void onPageChanged(int page, int pageCount) {
                                try {
                                    int currentPageNumber = pdfView.getCurrentPage();
                                    String currentPageNumberString = String.valueOf(currentPageNumber);
                                    pageNumberText.setText(currentPageNumberString);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .k(false)
                        .c();
            }

            // The page chosen above uses the exact value "bookMark", which supplies the
            // pageNumberBookMark extra as the start page.
            if (pageNumber.contains("bookMark")) {
                pdfView.fromAsset(getString(R.string.book_name)+ ".pdf")
                        .b(true)
                        .a(pageNumberSP)
                        .e(new a2.d_2() {
                            @Override
                            public void a(int nbPages) {
                                progressBar.setVisibility(View.GONE);
                                progressBarText.setVisibility(View.GONE);
                            }
                        })
                        .onPageChange(new OnPageChangeListener() {
                            @Override
                            public void onPageChanged(int page, int pageCount) {
                                try {
                                    int currentPageNumber = pdfView.getCurrentPage();
                                    String currentPageNumberString = String.valueOf(currentPageNumber);
                                    pageNumberText.setText(currentPageNumberString);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .k(false)
                        .c();
            }
        }

        catch (Exception e) {e.printStackTrace();}
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        optionsMenu = menu;
        getMenuInflater().inflate(R.menu.book_menu, menu);
        return true;
    }

    @Override
    public void onDestroy()
    {
        // The banner is always created in onCreate, so it is non-null here; its a() call runs
        // before super.onDestroy.
        bannerAdView.a();
        super.onDestroy();
    }

    /**
     * Each layout case rebuilds the view from the asset, starting at getCurrentPage, so the reader
     * stays on the same page. Cases that return true keep the activity open, while the two cases
     * that break fall through to finish().
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            // Passes d(true), hides the night item, shows the day item and stores "night", which
            // onPrepareOptionsMenu and the layout cases then read.
            case R.id.action_nightMode:

                pdfView.fromAsset(getString(R.string.book_name) + ".pdf")
                        .b(true)
                        .a(pdfView.getCurrentPage())
                        .onPageChange(new OnPageChangeListener() {
                            @Override
                            public void onPageChanged(int page, int pageCount) {
                                try {
                                    int currentPage = pdfView.getCurrentPage();
                                    String currentPageString = String.valueOf(currentPage);
                                    pageNumberText.setText(currentPageString);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .k(false)
                        .d(true)
                        .c();
                optionsMenu.findItem(R.id.action_nightMode).setVisible(false);
                optionsMenu.findItem(R.id.action_dayMode).setVisible(true);
                readingMode = "night";
                preferencesEditor.putString("mode", readingMode);
                preferencesEditor.apply();
                return true;

            // Mirror of the night case: passes d(false), swaps the items back and stores "day".
            case R.id.action_dayMode:

                pdfView.fromAsset(getString(R.string.book_name) + ".pdf")
                        .b(true)
                        .a(pdfView.getCurrentPage())
                        .onPageChange(new OnPageChangeListener() {
                            @Override
                            public void onPageChanged(int page, int pageCount) {
                                try {
                                    int currentPage = pdfView.getCurrentPage();
                                    String currentPageString = String.valueOf(currentPage);
                                    pageNumberText.setText(currentPageString);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .k(false)
                        .d(false)
                        .c();
                optionsMenu.findItem(R.id.action_nightMode).setVisible(true);
                optionsMenu.findItem(R.id.action_dayMode).setVisible(false);
                readingMode = "day";
                preferencesEditor.putString("mode", readingMode);
                preferencesEditor.apply();
                return true;

            // The vertical, scrolling and paginated options keep the current mode and leave the
            // stored mode and the day/night menu items unchanged.
            case R.id.action_verticalPagination:

                // Adds i(true) to the chain; the d argument follows readingMode, so the current
                // day or night choice is kept.
                pdfView.fromAsset(getString(R.string.book_name)+ ".pdf")
                        .b(true)
                        .i(true)
                        .a(pdfView.getCurrentPage())
                        .onPageChange(new OnPageChangeListener() {
                            @Override
                            public void onPageChanged(int page, int pageCount) {
                                try {
                                    int currentPage = pdfView.getCurrentPage();
                                    String currentPageString = String.valueOf(currentPage);
                                    pageNumberText.setText(currentPageString);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .k(false)
                        .d(readingMode.equals("night"))
                        .c();
                return true;

            case R.id.action_scrollingMode:

                // The empty scroll listener does nothing, and the start page is set after the
                // listeners. Otherwise this chain matches the default layout.
                pdfView.fromAsset(getString(R.string.book_name)+ ".pdf")
                        .b(true)
                        .onPageScroll(new OnPageScrollListener() {
                            @Override
                            public void onPageScrolled(int page, float positionOffset) {
                            }
                        })
                        .onPageChange(new OnPageChangeListener() {
                            @Override
                            public void onPageChanged(int page, int pageCount) {
                                try {
                                    int currentPage = pdfView.getCurrentPage();
                                    String currentPageString = String.valueOf(currentPage);
                                    pageNumberText.setText(currentPageString);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .a(pdfView.getCurrentPage())
                        .k(false)
                        .d(readingMode.equals("night"))
                        .c();
                return true;

            case R.id.action_paginatedMode:
                // Differs from the other layout chains by passing k(true) where they pass
                // k(false).
                pdfView.fromAsset(getString(R.string.book_name) + ".pdf")
                        .b(true)
                        .a(pdfView.getCurrentPage())
                        .onPageChange(new OnPageChangeListener() {
                            @Override
                            public void onPageChanged(int page, int pageCount) {
                                try {
                                    int currentPage = pdfView.getCurrentPage();
                                    String currentPageString = String.valueOf(currentPage);
                                    pageNumberText.setText(currentPageString);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        })
                        .k(true)
                        .d(readingMode.equals("night"))
                        .c();
                return true;

            case R.id.add_boookmark:
                // Yes stores the current page as a string through a new Bookmark, and No cancels
                // the dialog; the page is read when Yes is tapped, not when the dialog opens.
                AlertDialog.Builder builder = new AlertDialog.Builder(BookActivity.this);
                builder.setTitle("Bookmark");
                builder.setMessage("Do you want to bookmark this page?");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int pageNumberFromPdf = pdfView.getCurrentPage();
                        Bookmark ourBookMark = new Bookmark();
                        ourBookMark.setPageNumber(String.valueOf(pageNumberFromPdf));
                        bookmarkDatabase.addBookmark(ourBookMark);
                        Log.d("pageNumber", "" + pageNumberFromPdf);
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                builder.show();
                return true;

            // The break reaches finish() below, so opening the bookmark list also closes this
            // reader.
            case R.id.bookmark:
                startActivity(new Intent(this, BookmarkActivity.class));
                break;

            // Also reaches finish(), which skips the page save and the exit ad that onBackPressed
            // performs.
            case android.R.id.home:
                break;

            case R.id.search:
                optionsMenu.findItem(R.id.search);
                // The first tap shows the bar and stores 0; the next tap hides it with GONE,
                // taking it out of layout, and stores 1.
                if(searchHidden == 1)
                {
                    searchHidden = 0;
                    preferencesEditor.putInt("flag", searchHidden);
                    preferencesEditor.apply();
                    searchLayout.setVisibility(View.VISIBLE);
                    return true;
                }
                searchLayout.setVisibility(View.GONE);
                searchHidden = 1;
                preferencesEditor.putInt("flag", searchHidden);
                preferencesEditor.apply();
                return true;

            default:
                return true;
        }
        // Reached only by the bookmark-list and home cases.
        finish();
        return true;
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }


    /**
     * The stored mode is read because onCreate and the day/night handlers write it. Any value
     * containing "day", including the default when the key is missing, shows the night item and
     * hides the day item; "night" does the reverse.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
       if (preferences.getString("mode","day").contains("day"))
        {
            menu.findItem(R.id.action_dayMode).setVisible(false);
            menu.findItem(R.id.action_nightMode).setVisible(true);
        }
        else
        {
            menu.findItem(R.id.action_dayMode).setVisible(true);
            menu.findItem(R.id.action_nightMode).setVisible(false);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }
}
