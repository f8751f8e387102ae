package com.ironsource.mediationsdk.sdk;

/** Stand-in for IronSource's rewarded video listener: hears the reward of a watched video. */
public interface RewardedVideoListener {
    void onRewardedVideoAdRewarded();
}
