/*
 * Builds its label in code in the constructor rather than inflating a layout, so the label exists
 * from construction and setStyles can be called at any time after. The ad object passed to
 * setNativeAd is only kept in a field.
 */
package com.example.sultanateusmainabook;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The native ad's view: a labelled block, hidden by its layout until ExitAdHelper shows it.
 * setStyles applies each style that is set to the block and its label.
 */
public class TemplateView extends FrameLayout {

    private final TextView primaryView;
    private com.google.android.gms.ads.nativead.a_2 nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        primaryView = new TextView(context);
        primaryView.setText("Ad");
        // The label keeps its own wrapped size and sits centred in the frame.
        addView(primaryView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setStyles(AdStyles styles) {
        // Each style is applied only when it is set: a null drawable or typeface, a text size of 0
        // or less, and a colour of 0 all leave the current look alone. A text size of 14 is set as
        // 14 sp. A colour of 0, which is transparent black, cannot be applied through this method.
        if (styles.getMainBackground() != null) {
            setBackground(styles.getMainBackground());
        }
        if (styles.getPrimaryBackground() != null) {
            primaryView.setBackground(styles.getPrimaryBackground());
        }
        if (styles.getPrimaryTextSize() > 0) {
            primaryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, styles.getPrimaryTextSize());
        }
        if (styles.getPrimaryTypeface() != null) {
            primaryView.setTypeface(styles.getPrimaryTypeface());
        }
        if (styles.getPrimaryTextColor() != 0) {
            primaryView.setTextColor(styles.getPrimaryTextColor());
        }
    }

    public void setNativeAd(com.google.android.gms.ads.nativead.a_2 nativeAd) {
        this.nativeAd = nativeAd;
    }
}
