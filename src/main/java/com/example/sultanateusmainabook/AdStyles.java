/*
 * Groups the look of a native ad template into one value. For each of four text roles (primary,
 * secondary, tertiary and call to action) it holds a background drawable, a text size, a typeface
 * and a text color, plus a separate main background. Callers read these values through getters
 * only, because the class has no setters, and instances come from the nested StylesBuilder.
 * ExitAdHelper.loadNativeAd builds one and passes it to the template view through setStyles before
 * it attaches the ad.
 */
package com.example.sultanateusmainabook;

import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;

public class AdStyles  {
    private ColorDrawable primaryBackground;
    private float primaryTextSize;
    private Typeface primaryTypeface;
    private int primaryTextColor;
    /**
     * Background that belongs to none of the four text roles.
     */
    private ColorDrawable mainBackground;
    private ColorDrawable secondaryBackground;
    private float secondaryTextSize;
    private Typeface secondaryTypeface;
    private int secondaryTextColor;
    private ColorDrawable tertiaryBackground;
    private float tertiaryTextSize;
    private Typeface tertiaryTypeface;
    private int tertiaryTextColor;
    private ColorDrawable callToActionBackground;
    private float callToActionTextSize;
    private Typeface callToActionTypeface;
    private int callToActionTextColor;

    public ColorDrawable getPrimaryBackground() {
        return primaryBackground;
    }

    public float getPrimaryTextSize() {
        return primaryTextSize;
    }

    public Typeface getPrimaryTypeface() {
        return primaryTypeface;
    }

    public int getPrimaryTextColor() {
        return primaryTextColor;
    }

    public ColorDrawable getMainBackground() {
        return mainBackground;
    }

    public ColorDrawable getSecondaryBackground() {
        return secondaryBackground;
    }

    public float getSecondaryTextSize() {
        return secondaryTextSize;
    }

    public Typeface getSecondaryTypeface() {
        return secondaryTypeface;
    }

    public int getSecondaryTextColor() {
        return secondaryTextColor;
    }

    public ColorDrawable getTertiaryBackground() {
        return tertiaryBackground;
    }

    public float getTertiaryTextSize() {
        return tertiaryTextSize;
    }

    public Typeface getTertiaryTypeface() {
        return tertiaryTypeface;
    }

    public int getTertiaryTextColor() {
        return tertiaryTextColor;
    }

    public ColorDrawable getCallToActionBackground() {
        return callToActionBackground;
    }

    public float getCallToActionTextSize() {
        return callToActionTextSize;
    }

    public Typeface getCallToActionTypeface() {
        return callToActionTypeface;
    }

    public int getCallToActionTextColor() {
        return callToActionTextColor;
    }

    /**
     * The builder creates its AdStyles as soon as the builder is constructed, not when build is
     * called.
     */
    public static class StylesBuilder {

        private  AdStyles styles = new AdStyles();

        /**
         * Returns the same instance on every call, so two build calls on one builder give one
         * shared object.
         */
        public AdStyles build() {
            return styles;
        }

    }
}
