// Stand-in for the ad SDK's banner view (the ad service can't be had here). A served banner shows
// a plain solid block with the word "Ad", at its AdSize. A paused banner holds its answer until it
// is resumed; a destroyed one answers nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener listener;
    private AdSize adSize;
    private boolean answered;
    private boolean served;
    private boolean paused;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The ad unit id is ignored in this stub, unlike the real AdView, which keeps it and needs it,
     * along with the ad size, before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
        requestLayout();
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // A failed load is dropped here, so the listener never hears of it, unlike the real
        // AdView, which reports load failures to its AdListener.
        AdServing.answer(getContext(), () -> {
            answered = true;
            deliver();
        }, error -> {
        });
    }

    private void deliver() {
        if (!answered || paused || destroyed) {
            return;
        }
        answered = false;
        served = true;
        invalidate();
        if (listener != null) {
            listener.g();
        }
    }

    /** Destroys the banner. */
    public void a() {
        destroyed = true;
    }

    /** Pauses the banner. */
    public void c() {
        paused = true;
    }

    /** Resumes the banner. */
    public void d() {
        paused = false;
        deliver();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (adSize == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.widthDp * density), Math.round(adSize.heightDp * density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!served) {
            return;
        }
        canvas.drawColor(Color.rgb(255, 193, 7));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(getHeight() / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText("Ad", getWidth() / 2f, getHeight() * 0.68f, paint);
    }
}
