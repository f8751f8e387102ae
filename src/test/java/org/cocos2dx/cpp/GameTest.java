/*
 * Tests Game through AppStart. Each test starts a fresh app, advances the main looper in seconds
 * and sends native message codes. It then checks the recorded native calls, started intents, shown
 * full-screen ads, alarms and notifications. The timing checks follow Game's one-second tick: the
 * splash is hidden on tick 4, and readiness is reported on tick 5 and every third tick after.
 */
package org.cocos2dx.cpp;

import static org.cocos2dx.cpp.AppStart.send;
import static org.cocos2dx.cpp.AppStart.splashOf;
import static org.cocos2dx.cpp.AppStart.ticks;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.ironsource.mediationsdk.IronSource;

import org.cocos2dx.shadows.ShadowGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.stream.Collectors;

import rennevex.klondike.solitaire.poker.R;

@RunWith(RobolectricTestRunner.class)
public class GameTest
{
    private static String nextStartedData()
    {
        // Takes the next started activity off the queue and returns its data URI string.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString();
    }

    private static List<String> calls(String name)
    {
        // Matches by prefix, so "sendVideoWatched" matches entries with any argument.
        return ShadowGame.calls.stream().filter(c -> c.startsWith(name)).collect(Collectors.toList());
    }

    private static long interstitialsShown()
    {
        // Counts only the InterstitialAd entries of the shown list.
        return FullScreenAd.shown.stream().filter(ad -> ad instanceof InterstitialAd).count();
    }

    @Test
    public void startHidesSplashOnTick4AndReportsReadinessEveryThirdTickFrom5()
    {
        Game game = new AppStart().openGame();
        String channel = game.getString(R.string.app_name);
        assertNotNull(game.getSystemService(NotificationManager.class).getNotificationChannel(channel));
        assertTrue(splashOf(game) instanceof ImageView);

        // After three seconds the splash is still visible, and the fourth second hides it.
        ticks(3);
        assertEquals(View.VISIBLE, splashOf(game).getVisibility());
        ticks(1);
        assertEquals(View.GONE, splashOf(game).getVisibility());
        assertTrue(ShadowGame.calls.isEmpty());
        ticks(1);
        // Tick 5 sends both readiness reports, each with 1.
        assertEquals(Arrays.asList("sendVideoStatus 1", "sendOfferwallStatus 1"), ShadowGame.calls);
        ticks(2);
        // By second 7 nothing new has been sent. Second 8 adds the next pair, so reports come on
        // ticks 5, 8, 11 and so on.
        assertEquals(2, ShadowGame.calls.size());
        ticks(1);
        assertEquals(4, ShadowGame.calls.size());
    }

    @Test
    public void nativeCodesOpenStorePagesShareRewardTheVideoAndQuit()
    {
        AppStart start = new AppStart();
        Game game = start.openGame();
        String store = "market://details?id=" + game.getPackageName();
        // Codes 0 and 30 both open this app's store page, and code 7 opens the developer search.
        send(game, 0);
        assertEquals(store, nextStartedData());
        send(game, 30);
        assertEquals(store, nextStartedData());
        send(game, 7);
        assertEquals("market://search?q=pub:" + AppConfig.developerName, nextStartedData());
        // Codes 6 and 10 start no activity.
        send(game, 6);
        send(game, 10);
        assertNull(shadowOf(game).getNextStartedActivity());

        // Code 1 opens a share chooser whose text ends with this app's store id.
        send(game, 1);
        Intent chooser = shadowOf(game).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + game.getPackageName()));

        // Code 8's reward reaches native code one tick later, not during the send.
        send(game, 8);
        assertTrue(calls("sendVideoWatched").isEmpty());
        ticks(1);
        assertEquals(Arrays.asList("sendVideoWatched "), calls("sendVideoWatched"));

        // Code 2 finishes Game. After destroy, a count that does not change over three seconds
        // shows the tick stopped with the activity.
        send(game, 2);
        assertTrue(game.isFinishing());
        start.game.pause().stop().destroy();
        int count = game.count;
        ticks(3);
        assertEquals(count, game.count);
    }

    @Test
    public void interstitialsAreHeldBackForTwentyTicksAfterEither()
    {
        Game game = new AppStart().openGame();
        ticks(5);
        // After codes 201 and 3 the IronSource interstitial is no longer ready. The noAds test
        // shows the contrast, where it stays ready.
        send(game, 201);
        send(game, 3);
        assertFalse(IronSource.isInterstitialReady());
        send(game, 9);
        assertEquals(0, interstitialsShown());

        // Twenty ticks after that, code 9 still shows no AdMob interstitial; one more tick lets it
        // through.
        ticks(20);
        send(game, 9);
        assertEquals(0, interstitialsShown());
        ticks(1);
        send(game, 9);
        assertEquals(1, interstitialsShown());
        // The ad is shown on the Game activity itself.
        assertSame(game, FullScreenAd.shown.get(FullScreenAd.shown.size() - 1).shownOn);
    }

    @Test
    public void noAdsSwitchHoldsBackInterstitialsButNotTheVideo()
    {
        // Written before AppStart, so son_asp reads it during launch and sets noAds to true after
        // AppStart's reset to false.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE)
                .edit().putInt("no_ads", 10000).commit();
        Game game = new AppStart().openGame();
        ticks(5);
        send(game, 201);
        send(game, 3);
        // The interstitial stays ready because noAds held back the show.
        assertTrue(IronSource.isInterstitialReady());
        ticks(21);
        send(game, 9);
        assertEquals(0, interstitialsShown());

        // The rewarded video path ignores noAds, so the reward still arrives one tick later.
        send(game, 8);
        ticks(1);
        assertEquals(1, calls("sendVideoWatched").size());
    }

    @Test
    public void itemCodesBuyNothingUnpaidAndTheirItemIdsWhenPaid()
    {
        Game game = new AppStart().openGame();
        // AppStart made billing decline, so no item is reported.
        send(game, 51);
        assertTrue(calls("notifyItemBought").isEmpty());

        BillingClient.testPays(true);
        // Each code maps to an item id 50 lower: 51 to 1, 89 to 39, 90 to 40, 109 to 59.
        for (int code : new int[] {51, 89, 90, 109})
        {
            send(game, code);
        }
        assertEquals(Arrays.asList("notifyItemBought 1", "notifyItemBought 39", "notifyItemBought 40",
                "notifyItemBought 59"), calls("notifyItemBought"));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void callsFromNativeCodeReachNativeCodeTheStoreAndTheSplash()
    {
        Game game = new AppStart().openGame();
        // Static calls from native code are recorded at once, with no looper step.
        Game.ArgumentBuyItem(7);
        Game.ComparativeGameSingle_threadedCoins(30);
        assertEquals(Arrays.asList("notifyItemBought 7", "notifyOfferwallCoinsGot 30"), ShadowGame.calls);

        Game.sendStatistics("level 3");
        // The log text is "sendStatistics" joined to the argument with no separator, under tag
        // "fff".
        assertEquals("sendStatisticslevel 3", ShadowLog.getLogsForTag("fff").get(ShadowLog.getLogsForTag("fff").size() - 1).msg);
        assertEquals(150, Game.Active(game, 300));
        assertEquals(2, Game.Active(game, 3));

        // Any package id gives its own store details page.
        game.openPlayRelax("com.example.other");
        assertEquals("market://details?id=com.example.other", nextStartedData());
        game.hideGraph();
        assertEquals(View.GONE, splashOf(game).getVisibility());
    }

    @Test
    public void reminderIsSetForTheNextDayOnceTheHourHasPassedAndPostsANotificationThatOpensTheSplash()
            throws Exception
    {
        TimeZone zone = TimeZone.getDefault();
        // 86,400,000 ms in a day.
        long dayMs = 24 * 3600000L;
        // A zone of whole minutes in which it is now 21:00, after the 20:00 reminder.
        long offset = Math.floorMod(21 * 3600000L - System.currentTimeMillis() / 60000 * 60000, dayMs);
        // Offsets over half a day are made negative to stay within ±12 h, so 20 h becomes -4 h.
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > dayMs / 2 ? offset - dayMs : offset), "21:00"));
        try
        {
            Game game = new AppStart().openGame();
            ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(game.getSystemService(AlarmManager.class))
                    .getNextScheduledAlarm();
            Calendar tomorrow = Calendar.getInstance();
            tomorrow.add(Calendar.DAY_OF_YEAR, 1);
            tomorrow.set(Calendar.HOUR_OF_DAY, 20);
            tomorrow.set(Calendar.MINUTE, 0);
            tomorrow.set(Calendar.SECOND, 0);
            // Compared in whole seconds. It is already past 20:00, so the reminder falls on
            // tomorrow at 20:00.
            assertEquals(tomorrow.getTimeInMillis() / 1000, alarm.getTriggerAtMs() / 1000);

            // Firing the alarm's pending intent posts the notification once the looper idles.
            alarm.operation.send();
            shadowOf(Looper.getMainLooper()).idle();
            String channel = game.getString(R.string.app_name);
            Notification reminder = shadowOf(game.getSystemService(NotificationManager.class))
                    .getAllNotifications().get(0);
            assertEquals(channel, reminder.getChannelId());
            assertEquals(channel, reminder.extras.getString(Notification.EXTRA_TITLE));
            assertEquals(game.getString(R.string.content), reminder.extras.getString(Notification.EXTRA_TEXT));
            assertTrue((reminder.flags & Notification.FLAG_AUTO_CANCEL) != 0);
            // Tapping the notification opens son_asp, the launcher, not Game directly.
            assertEquals(son_asp.class.getName(),
                    shadowOf(reminder.contentIntent).getSavedIntent().getComponent().getClassName());
        }
        finally
        {
            // Restores the zone so later tests run in the default zone.
            TimeZone.setDefault(zone);
        }
    }
}
