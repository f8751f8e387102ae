/*
 * Loads an app open ad and shows it each time the process comes to the foreground. The constructor
 * registers for activity callbacks, which keep currentActivity pointing at the last started or
 * resumed activity, and for process ON_START, which calls showAdIfAvailable. When no ad can be
 * shown, fetchAd loads one, and a load that finishes within 2.1 s of a start is shown at once.
 * Show and ready state is shared with native code through the CJni flags de_StartHerselfLvalue and
 * de_EbcoKindheartedReady.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Watches the process start through ProcessLifecycleOwner and tracks the current activity through
 * the activity callbacks, so an app open ad can be shown when the app comes to the foreground.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {


    /**
     * Same tag as TTAdActivity.TAG; GameTest reads Game's statistics log under "fff".
     */
    private static final String LOG_TAG = "fff";

    /**
     * Copied once, when the class initializes.
     */
    private static final String AD_UNIT_ID = AppConfig.appOpenAdUnitId;

    /** Callback invoked when an ad finishes loading. */
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /**
     * Null until a load completes, and set back to null after a dismissal or a failed show.
     */
    private AppOpenAd appOpenAd = null;
    /**
     * Static, so it is shared by every instance. It becomes true only when content is on screen
     * and false only on dismissal.
     */
    private static boolean adShowing = false;
    /**
     * Epoch milliseconds of the last successful load, checked against the 4-hour limit.
     */
    private long loadTime = 0;
    /**
     * Stays 0 until the first onStart, so a load finishing before then gives a difference of
     * decades and wasStartedWithin returns false.
     */
    private long startTime = 0;
    private final MyApplication application;
    private Activity currentActivity;


    /**
     * Both registrations pass this instance to the platform, and those registrations keep it
     * reachable even though the caller keeps no reference.
     */
    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    //这个是我们热启动的地方
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {

        // Reassigned on every process start, so CJni always holds this instance once the app has
        // started.
        CJni.de_SisterWoman=this;

        // On a cold start no ad is held yet, so this call ends in fetchAd.
        showAdIfAvailable();
        // This is stamped after the show attempt. A load that finishes within 2.1 s of this time
        // counts as part of this start.
        startTime = (new Date()).getTime();
        Log.e(LOG_TAG, "onStart");
    }


    /** Check if the app started within the last n seconds. */
    private boolean wasStartedWithin(float n) {
        // For example, an onStart at t followed by a load at t + 1500 ms gives 1500 < 2100, so the
        // ad is shown.
        long dateDifference = (new Date()).getTime() - this.startTime;

        Log.e(LOG_TAG, "#############dateDifference = " + dateDifference);
        // The float is multiplied by a long, so the result is a float. For example, 2.1f gives
        // 2100 ms.
        float numMilliSeconds = n * 1000L;

        return dateDifference < (numMilliSeconds);
    }


    /** Request an ad. */
    public void fetchAd() {

        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            return;
        }

        // A new callback is created for each fetch, and the field keeps only the latest one.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // The ad is kept whatever the timing, so a late load is used on the next
                        // start.
                        AppOpenManager.this.appOpenAd = ad;
                        AppOpenManager.this.loadTime = (new Date()).getTime();

                        Log.e(LOG_TAG,"#############fetchAd ad loaded");

                        // An ad that arrives later than this is only kept and marked ready. It is
                        // not tried right away.
                        if(wasStartedWithin(2.1f)){
                            Log.e(LOG_TAG,"#####" + "1 de_StartHerselfLvalue =" +  CJni.de_StartHerselfLvalue );
                            // On a cold start this is how the first ad appears, because onStart
                            // found nothing to show. The de_StartHerselfLvalue check inside still
                            // applies.
                            AppOpenManager.this.showAdIfAvailable();
                        }

                        // This runs after the show attempt above, so the flag ends at 1 even when
                        // showAdIfAvailable just set it to 0.
                        CJni.de_EbcoKindheartedReady=1;
                        Log.e(LOG_TAG,"#####"+ "1 de_EbcoKindheartedReady =" + CJni.de_EbcoKindheartedReady);
                    }
                };
        AdRequest request = createAdRequest();
        // The application context is used for loading; only showing needs the current activity.
        AppOpenAd.load(
                this.application, AD_UNIT_ID, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_LANDSCAPE, loadCallback);
    }

    /** Creates and returns ad request. */
    private AdRequest createAdRequest() {
        return new AdRequest.Builder().build();
    }

    /** Check if ad was loaded less than n hours ago. */
    private boolean wasLoadedWithinHours(long n) {
        // With loadTime still 0 the difference spans decades, so the check is false; appOpenAd is
        // also null then.
        long dateDifference = (new Date()).getTime() - this.loadTime;
        // For example, 4 hours gives 4 * 3600000 = 14,400,000 ms. The sum stays in long, so it
        // does not overflow.
        long numMilliSecondsPerHour = n * 3600000;
        return dateDifference < (numMilliSecondsPerHour);
    }

    /** Check if ad exists and can be shown. */
    public boolean isAdAvailable() {

        Log.e(LOG_TAG,"isAdAvailable appOpenAd = " + appOpenAd );
        Log.e(LOG_TAG,"isAdAvailable wasLoadedWithinHours = " + wasLoadedWithinHours(4));

        // Both parts must hold: an ad is held, and it was loaded less than 4 hours ago. A new
        // instance has no ad, so this is false.
        return appOpenAd != null && wasLoadedWithinHours(4);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Start and resume both update the reference, so it follows the latest foreground
        // activity.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Clears the reference only when the tracked activity is destroyed.
        if (activity == currentActivity) {
            currentActivity = null;
        }
    }

    /** Shows the ad if one isn't already showing. */
    public void showAdIfAvailable() {

        Log.e(LOG_TAG,"showAdIfAvailable");

        Log.e(LOG_TAG,"adShowing = " + adShowing);

        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!adShowing && isAdAvailable() && CJni.de_StartHerselfLvalue==0) {
            Log.e(LOG_TAG,"#####Will show ad.");

            // The waiting ad is about to be used, so the ready flag drops before show.
            CJni.de_EbcoKindheartedReady=0;
            // The flags are set before show(), so they are already changed when show() runs.
            CJni.de_StartHerselfLvalue=1;
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            AppOpenManager.this.appOpenAd = null;
                            AppOpenManager.adShowing = false;

                            // Loading at once after dismissal keeps an ad ready for the next
                            // start.
                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Nothing was shown: drop the ad, allow the next show and load another.
                            AppOpenManager.this.appOpenAd = null;
                            // Because nothing appeared, the show flag is reset so the next start
                            // may try again. adShowing was never set, so it is left alone.
                            CJni.de_StartHerselfLvalue=0;
                            fetchAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Set only once content is on screen. Between show() and this callback
                            // adShowing is still false, and de_StartHerselfLvalue covers that gap.
                            AppOpenManager.adShowing = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            // Shown on the activity last recorded by the start or resume callbacks.
            appOpenAd.show(currentActivity);

            Log.e(LOG_TAG,"##################currentActivity " + currentActivity);


        } else {
            Log.e(LOG_TAG,"Can not show ad.");
            // This is safe to call often, because fetchAd returns early while a fresh ad is held.
            fetchAd();
        }
    }
}
