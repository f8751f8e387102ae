/*
 * Holds the ad unit ids, keys and switches that the ad, billing and launch code read. Every field
 * is a plain static, so each reader sees whatever value was written last at the time it reads.
 */
package org.cocos2dx.cpp;

/**
 * Process-wide settings held in mutable static fields with no synchronization.
 */
public class AppConfig
{
    public static int de_Travel = 0;
    /**
     * Prefixes the notification action that Game builds, giving "34_NOTIFICATION_MESSAGE".
     */
    public static String notificationPrefix = "34";
    /**
     * showMoreApps appends this to the store search query, and GameTest checks the resulting data
     * string.
     */
    public static String developerName = "";
    public static String de_HandPersonal = "";
    /**
     * AppOpenManager copies this into its static AD_UNIT_ID when that class initializes, so later
     * changes here do not reach it.
     */
    public static String appOpenAdUnitId = "YOUR_ADMOB_AD_UNIT_ID_1";
    /**
     * Read on every AdsActivity.loadAdmobAds call, so a change takes effect on the next load.
     */
    public static String admobInterstitialAdUnitId = "YOUR_ADMOB_AD_UNIT_ID_2";
    public static String de_NinthConst = "YOUR_ADMOB_AD_UNIT_ID_3";
    public static String de_OverloadedEnergy = "YOUR_ADMOB_AD_UNIT_ID_4";
    public static String de_AustraliaKeyboard = "YOUR_ADMOB_AD_UNIT_ID_5";
    public static String de_Trace = "YOUR_ADMOB_AD_UNIT_ID_6";
    public static String de_Certainly = "YOUR_ADMOB_AD_UNIT_ID_7";
    public static String id = "YOUR_ADMOB_AD_UNIT_ID_7";
    public static int de_Minute = 2;
    public static int de_Online = 0;
    public static String de_Polyester = "";
    public static String de_Eulerian = "YOUR_DEVICE_ID";
    public static String de_XmlVideoWelcome = "YOUR_AD_SLOT_ID_1";
    public static String de_InCompositionJacket = "YOUR_AD_SLOT_ID_2";
    public static String de_MissingFork = "YOUR_AD_SLOT_ID_3";
    public static String de_OdbcImprove = "";
    public static boolean de_Difficulty = true;
    public static String de_Sorting = "";
    public static String de_SingleStir = "";
    /**
     * son_asp sets this to the number of earlier launches.
     */
    public static int startTimes = 0;

    public static int de_Relay = 0;
    /**
     * son_asp sets this to true when "no_ads" in "config" equals 10000.
     */
    public static boolean noAds = false;
    public static String de_FormAppBrowser_accessible = "YOUR_AD_APP_ID";
    /**
     * Passed to IronSource.init in AdsActivity.init, so it must hold its final value before init
     * runs.
     */
    public static String ironSourceAppKey = "YOUR_APP_KEY";
    public static String de_BedSdk = "";

    public static boolean de_CinemaInteger = true;
    public static boolean de_CommonGhost = false;
    public static int de_Paddle = 1;

}
