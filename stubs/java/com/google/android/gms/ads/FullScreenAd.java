package com.google.android.gms.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for what Google Mobile Ads' full-screen ads share, with no network. show(activity)
 * records the ad and its activity in shown, then the ad is shown and dismissed; with no activity
 * it fails to show.
 */
public abstract class FullScreenAd {
    public static final List<FullScreenAd> shown = new ArrayList<>();
    public Activity shownOn;
    private FullScreenContentCallback callback = new FullScreenContentCallback() {
    };

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        if (activity == null) {
            callback.onAdFailedToShowFullScreenContent(new AdError());
            return;
        }
        shownOn = activity;
        shown.add(this);
        callback.onAdShowedFullScreenContent();
        // Dismissal follows at once here, whereas Google Mobile Ads sends it when the user closes
        // the ad.
        callback.onAdDismissedFullScreenContent();
    }
}
