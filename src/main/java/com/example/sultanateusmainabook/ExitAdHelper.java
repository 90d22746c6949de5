/*
 * Ties the closing of an activity to ads. A shared-preferences flag, isAdLoaded in the file
 * appReview, alternates between helper instances: requestAd loads an ad into interstitialAd only
 * if the flag was already true at construction, and otherwise just sets it. showAdThenExit shows
 * the stored ad and closes from its callbacks, or falls back to adController, or simply finishes.
 * Separately, loadNativeAd fills the my_template view and hides it on failure.
 */
package com.example.sultanateusmainabook;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.nextguidance.ahmadshahabdali.islamichistorybooks.historicalbooks.R;

import h2.k_2;
import h2.l_2;
import h2.w_2;

import n1.v_2;

public class ExitAdHelper {

    SharedPreferences.Editor preferencesEditor;
    /**
     * Holds the flag as read again inside showAdThenExit, which can differ from adLoadedOnCreate
     * after requestAd has written it.
     */
    boolean adLoaded;
    boolean adLoadedOnCreate;

    /**
     * Set by the load callback on success, and cleared on failure or after the ad has been shown;
     * null means there is nothing to show.
     */
    u2.a_2 interstitialAd;

    private v_2 adController=null;
    private final Activity activity;
    private final Context context;

    // Prepares the ad controller and loads the interstitial ad
    private void loadInterstitial(String id) {

        adController= v_2
                .f()
                .j(n1.b_2.o)
                .o(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the adController field at the moment the runnable runs, not a
                        // value captured here.
                        adController.i(context);
                    }
                }).i(context);

        h2.g_2 adRequest = new h2.g_2.a_2().g();

        u2.a_2.b(activity, id, adRequest, new
                u2.b_2() {
                    @Override
                    public void a(l_2 loadAdError) {

                        Log.i("--->NativeAd",loadAdError.c());

                        interstitialAd = null;
                    }

                    @Override
                    public void b(Object interstitialAd) {
                        storeAd ((u2.a_2)interstitialAd);
                    }

                    // Store the ad
                    public void storeAd(u2.a_2 interstitialAd) {
                            ExitAdHelper.this.interstitialAd = interstitialAd;
                            Log.i("--->NativeAd","onAdLoaded");
                        }
                });
    }

    /**
     * Finishes the activity first and then rebuilds adController with that activity, so every
     * close replaces the controller set up in loadInterstitial.
     */
    void closeActivity(){
        //Closes the Activity
        activity.finish();

        adController=v_2.f().
                j(n1.b_2.m).
                m(activity).
                i(activity);

    }

    SharedPreferences sharedPreferences;


    public ExitAdHelper(Context context, Activity activity) {
        this.activity = activity;
        this.context = context;

        // The constructor reads the same file and key that requestAd and showAdThenExit write, so
        // the flag carries over between helper instances.
        sharedPreferences=context.getSharedPreferences("appReview", Context.MODE_PRIVATE);
        adLoadedOnCreate=sharedPreferences.getBoolean("isAdLoaded",false);

    }
    TemplateView templateView;
    // Loads a native ad into the template view
     void loadNativeAd(String id) {
         templateView=activity.findViewById(R.id.my_template);

         w_2 videoOptions = new w_2.a_2()
                 .b(false)
                 .a();

         y2.b_2 adOptions = new y2.b_2.a_2()
                 .h(videoOptions)
                 .a();


         new h2.f_2.a_2(context, id)
                 .b(new com.google.android.gms.ads.nativead.a_2.c_2() {

                     @Override
                     public void a(com.google.android.gms.ads.nativead.a_2 unifiedNativeAd) {

                         Log.d("--->NativeAd","Native Ad Loaded");

                         // Drop the ad if the activity is already gone
                         if (activity.isDestroyed()){

                             // Calls a() on the ad and returns before the template view is
                             // touched.
                             unifiedNativeAd.a();

                             Log.d("--->NativeAd","Native Ad Destroyed");

                             return;
                         }

                            // The video callbacks are registered only when g() returns non-null,
                            // and each callback only logs.
                            if (unifiedNativeAd.g()!=null){
                                unifiedNativeAd.g().getVideoController();

                                unifiedNativeAd.g().getVideoController().a(new h2.v_2.a_2() {
                                    @Override
                                    public void a() {
                                        super.a();

                                        Log.d("--->NativeAd","Video Finished");
                                    }

                                    @Override
                                    public void b(boolean isMuted) {
                                        super.b(isMuted);
                                        Log.d("--->NativeAd","Video Mute : "+isMuted);
                                    }

                                    @Override
                                    public void c() {
                                        super.c();
                                        Log.d("--->NativeAd","Video Paused");
                                    }

                                    @Override
                                    public void d() {
                                        super.d();
                                        Log.d("--->NativeAd","Video Played");
                                    }

                                    @Override
                                    public void e() {
                                        super.e();
                                        Log.d("--->NativeAd","Video Started");
                                    }
                                });

                            }


                         AdStyles styles = new AdStyles.StylesBuilder()
                                 .build();

                         templateView.setStyles(styles);


                             templateView.setVisibility(View.VISIBLE);
                         templateView.setNativeAd(unifiedNativeAd);

                     }
                 })

                 .c(new h2.d_2() {
                     @Override
                     public void e(l_2 loadAdError) {
                         // Hide the template when loading fails

                         Log.d("--->NativeAd","Native Ad Failed To Load");
                         templateView.setVisibility(View.GONE);
                     }
                 })
                 .d(adOptions)
                 .a()
                 .a(new h2.g_2.a_2().g());

    }
    /**
     * Worked example: on the first run the constructor reads false, so requestAd only stores true
     * and loads nothing. On the next construction the flag is true, so loadInterstitial runs, and
     * once that ad has shown, showAdThenExit writes false again and the cycle repeats.
     */
    public void requestAd(String id){

        if (adLoadedOnCreate){
            loadInterstitial(id);

        }else {
            preferencesEditor = sharedPreferences.edit();
            preferencesEditor.putBoolean("isAdLoaded", true);
            preferencesEditor.apply();


        }

    }

    public void showAdThenExit() {


        Log.d("add", String.valueOf(adLoadedOnCreate));
        Log.d("add", String.valueOf(adLoadedOnCreate));

        SharedPreferences preferences=context.getSharedPreferences("appReview", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // Read again rather than taken from adLoadedOnCreate, so a first run reads true here even
        // though no ad was requested. In that case interstitialAd and adController are both null,
        // and the method ends in closeActivity.
        adLoaded=preferences.getBoolean("isAdLoaded",false);

        if (adLoaded){


            // Show interstitial ad if loaded
            if (interstitialAd!=null) {

                interstitialAd.e(activity);

                interstitialAd.c(new k_2() {
                    @Override
                    public void b() {
                        // In this branch the activity closes only from this callback or the
                        // failure callback, so it stays open while the ad is on screen.
                        closeActivity();

                        Log.d("TAG", "The ad was dismissed.");
                    }

                    @Override
                    public void c(h2.b_2 adError) {
                        // Called when fullscreen content failed to show.
                        Log.d("TAG", "The ad failed to show.");
                        closeActivity();

                    }

                    @Override
                    public void e() {
                        // Clearing the flag means the next helper constructed will not load an ad,
                        // which gives the alternation described at requestAd.
                        editor.putBoolean("isAdLoaded",false);
                        editor.apply();

                        interstitialAd = null;

                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }
            else {

                // The flag is cleared only when a controller exists, so with a null adController
                // the flag stays true and the next construction loads again.
                if (adController != null){
                    editor.putBoolean("isAdLoaded",false);
                    editor.apply();
                    adController.q(activity);
                }

                Log.i("testing_update"," this worked");

               closeActivity();
            }
        }

        else {
            // With the flag false no ad code runs, and adController is not rebuilt as it would be
            // in closeActivity.
            activity.finish();
        }


    }
}
