/*
 * Connects Game's requests to IronSource, AdMob and Play Billing, and sends results back through
 * videoAdReflection and Game.ArgumentBuyItem. init has to run before buyItem, because buyItem uses
 * the billing client that init builds. The single AdMob interstitial field is filled
 * asynchronously by loadAdmobAds. showAdmobInterstitial empties that field and requests the next
 * ad, so at most one loaded ad is held at a time.
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.net.Uri;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;

import java.util.List;

/**
 * Ad and purchase layer between TTAdActivity and Game: IronSource interstitials, rewarded video
 * and offerwall, the AdMob interstitial and in-app items. While AppConfig.noAds is true
 * the interstitials show nothing; the rewarded video still shows.
 */
public class AdsActivity extends TTAdActivity
{
    /**
     * Built in init, and buyItem depends on it, so init must have run before any purchase is
     * launched.
     */
    private BillingClient billingClient;
    /** The loaded AdMob interstitial, kept until it is shown. */
    private InterstitialAd admobInterstitial;

    /**
     * A rewarded video's reward reaches videoAdReflection; each bought item's id reaches
     * Game.ArgumentBuyItem.
     */
    public void init()
    {
        IronSource.setRewardedVideoListener(new RewardedVideoListener()
        {
            @Override
            public void onRewardedVideoAdRewarded()
            {
                videoAdReflection();
            }
        });
        IronSource.init(this, AppConfig.ironSourceAppKey);
        billingClient = BillingClient.newBuilder(this).setListener(new PurchasesUpdatedListener()
        {
            @Override
            public void onPurchasesUpdated(int responseCode, List<Purchase> purchases)
            {
                // A purchase is acted on only when the response is OK and the list is non-null;
                // any other response code is dropped without a callback.
                if (responseCode == BillingClient.BillingResponse.OK && purchases != null)
                {
                    for (Purchase purchase : purchases)
                    {
                        // The sku is parsed back as a decimal integer, matching the form buyItem
                        // writes: sku "39" calls ArgumentBuyItem(39).
                        Game.ArgumentBuyItem(Integer.parseInt(purchase.getSku()));
                    }
                }
            }
        }).build();
    }

    public void loadAdmobAds()
    {
        // The load is asynchronous, and the field stays null until onAdLoaded runs, so a show
        // before then does nothing. Load failures are not handled, so the field stays null until
        // the next load.
        InterstitialAd.load(this, AppConfig.admobInterstitialAdUnitId, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback()
                {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd)
                    {
                        admobInterstitial = interstitialAd;
                    }
                });
    }

    public void showIronSourceInterstitial()
    {
        // noAds takes priority over readiness, so a ready IronSource interstitial stays unshown
        // while noAds is true.
        if (!AppConfig.noAds && IronSource.isInterstitialReady())
        {
            IronSource.showInterstitial();
        }
    }

    /**
     * Shows the kept AdMob interstitial, then loads the next one.
     */
    public void showAdmobInterstitial()
    {
        if (!AppConfig.noAds && admobInterstitial != null)
        {
            admobInterstitial.show(this);
            // Cleared right after show so the same ad object is never shown twice.
            admobInterstitial = null;
            // The next ad is requested at once, and the field stays null until it arrives.
            loadAdmobAds();
        }
    }

    public boolean isRewardedVideoAvailable()
    {
        return IronSource.isRewardedVideoAvailable();
    }

    public void showRewardedVideo()
    {
        // Unlike the interstitials, there is no noAds check, so the video shows whenever
        // IronSource reports one available.
        if (isRewardedVideoAvailable())
        {
            IronSource.showRewardedVideo();
        }
    }

    public boolean isOfferwallAvailable()
    {
        return IronSource.isOfferwallAvailable();
    }

    /**
     * Opens the developer's page in the store.
     */
    public void showMoreApps()
    {
        // The developer name is appended to the query exactly as it is, without URL encoding.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + AppConfig.developerName)));
    }

    /**
     * Launches the purchase of the item whose sku is its id.
     */
    public void buyItem(int itemId)
    {
        // The item id becomes the sku as a decimal string, so 39 becomes "39", the same form the
        // purchase listener parses back.
        billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder()
                .setSku(String.valueOf(itemId)).setType(BillingClient.SkuType.INAPP).build());
    }

    /**
     * The four methods from here down have empty bodies, so calls to them do nothing.
     */
    public void hideModifierMid()
    {
    }

    public void showMotherMid()
    {
    }

    public void winLevel(int value)
    {
    }

    public void loadInfiniteInteroperabilityMid()
    {
    }
}
