// Stand-in for the PDF viewer's page-scroll listener (the real viewer can't be had here).
package com.github.barteksc.pdfviewer.listener;

public interface OnPageScrollListener {
    void onPageScrolled(int page, float positionOffset);
}
