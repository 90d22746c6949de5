// Stand-in for the PDF viewer's view: the real viewer renders through native pdfium libraries,
// which can't be had here. It loads the asset for real with PDFBox to count its pages, answers on
// the main looper as the real viewer's decoding does, and draws a blank page: light, or dark in
// night mode. The configurator's members keep the short names the app calls them by.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.io.RandomAccessReadBuffer;
import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.IOException;
import java.io.InputStream;

public class PDFView extends View {

    /** The settings of the document on show, or null before the first load is answered. */
    private Configurator document;
    private int currentPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public int getCurrentPage() {
        return currentPage;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This draws only a flat colour, dark grey in night mode and white otherwise, where the
        // real PDFView renders page bitmaps through pdfium.
        canvas.drawColor(document != null && document.nightMode ? Color.rgb(33, 33, 33) : Color.WHITE);
    }

    public class Configurator {
        private final String assetName;
        private int defaultPage;
        /**
         * swipeEnabled, verticalPaging, paginated, fitPolicy and onPageScroll are only stored in
         * this stub. The real viewer lays out, swipes and scrolls pages by them, and it calls
         * onPageScroll while scrolling, which never happens here.
         */
        private boolean swipeEnabled;
        private boolean verticalPaging;
        private boolean paginated;
        private boolean nightMode;
        private a2.d_2 onLoad;
        private e2.c_2 fitPolicy;
        private int[] pages;
        private OnPageChangeListener onPageChange;
        private OnPageScrollListener onPageScroll;

        private Configurator(String assetName) {
            this.assetName = assetName;
        }

        /** The default page. */
        public Configurator a(int page) {
            defaultPage = page;
            return this;
        }

        public Configurator b(boolean swipeEnabled) {
            this.swipeEnabled = swipeEnabled;
            return this;
        }

        public Configurator i(boolean verticalPaging) {
            this.verticalPaging = verticalPaging;
            return this;
        }

        public Configurator k(boolean paginated) {
            this.paginated = paginated;
            return this;
        }

        /** Night mode. */
        public Configurator d(boolean nightMode) {
            this.nightMode = nightMode;
            return this;
        }

        /** The on-load listener. */
        public Configurator e(a2.d_2 onLoad) {
            this.onLoad = onLoad;
            return this;
        }

        /** The fit policy. */
        public Configurator h(e2.c_2 fitPolicy) {
            this.fitPolicy = fitPolicy;
            return this;
        }

        /** The pages to show: the document is these pages alone. */
        public Configurator j(int[] pages) {
            this.pages = pages;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener onPageChange) {
            this.onPageChange = onPageChange;
            return this;
        }

        public Configurator onPageScroll(OnPageScrollListener onPageScroll) {
            this.onPageScroll = onPageScroll;
            return this;
        }

        /** Loads the document and answers on the main looper; a missing or unreadable asset calls nothing. */
        public void c() {
            final int pageCount;
            try (InputStream in = getContext().getAssets().open(assetName);
                 PDDocument pdf = Loader.loadPDF(new RandomAccessReadBuffer(in))) {
                pageCount = pages != null ? pages.length : pdf.getNumberOfPages();
            } catch (IOException e) {
                Log.e("PDFView", "Cannot load " + assetName, e);
                return;
            }
            final int page = Math.max(0, Math.min(defaultPage, pageCount - 1));
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    document = Configurator.this;
                    // currentPage changes only here, on load. Unlike the real view, the stub never
                    // moves it by swiping or scrolling.
                    currentPage = page;
                    invalidate();
                    if (onLoad != null) {
                        onLoad.a(pageCount);
                    }
                    if (onPageChange != null) {
                        onPageChange.onPageChanged(page, pageCount);
                    }
                }
            });
        }
    }
}
