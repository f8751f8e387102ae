package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

/**
 * Stand-in for the IronSource ad service, with no network. Nothing is ready before init. A loaded
 * interstitial is used up when shown; once initialised a rewarded video and the offerwall are
 * available, and a shown video is watched to its reward at once.
 */
public class IronSource {
    private static boolean initialized;
    private static boolean interstitialReady;
    private static RewardedVideoListener rewardedVideoListener;

    public static void init(Activity activity, String appKey) {
        initialized = true;
    }

    public static void setRewardedVideoListener(RewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public static void loadInterstitial() {
        // Ready at once here, whereas IronSource loads over the network and reports readiness
        // later.
        interstitialReady = initialized;
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        interstitialReady = false;
    }

    public static boolean isRewardedVideoAvailable() {
        return initialized;
    }

    public static void showRewardedVideo() {
        if (initialized && rewardedVideoListener != null) {
            rewardedVideoListener.onRewardedVideoAdRewarded();
        }
    }

    public static boolean isOfferwallAvailable() {
        return initialized;
    }
}
