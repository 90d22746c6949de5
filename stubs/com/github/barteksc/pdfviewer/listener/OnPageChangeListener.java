// Stand-in for the PDF viewer's page-change listener (the real viewer can't be had here).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
