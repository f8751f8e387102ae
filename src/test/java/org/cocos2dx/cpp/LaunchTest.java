/*
 * Tests son_asp, the launcher. It reads the "config" preferences, stores the launch count and
 * time, and sets AppConfig from them. It then opens Game after 0.2 s and finishes some seconds
 * after back rather than at once. A relaunch flagged as brought to front finishes during create
 * without starting anything.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest
{
    @Test
    public void launchCountsOpensGameAndClosesAfterIgnoringBack()
    {
        SharedPreferences config = RuntimeEnvironment.getApplication()
                .getSharedPreferences("config", Context.MODE_PRIVATE);
        // A stored count of 2 gives startTimes 2 and writes back 3. A no_ads value of 10000 turns
        // noAds on.
        config.edit().putInt("start_times", 2).putInt("no_ads", 10000).commit();

        AppStart start = new AppStart();
        son_asp splash = start.splash.get();
        assertEquals(2, AppConfig.startTimes);
        assertEquals(3, config.getInt("start_times", 0));
        assertTrue(config.getLong("start_time", 0) > 0);
        assertTrue(AppConfig.noAds);

        AppStart.ticks(0.2);
        Intent game = shadowOf(start.app).getNextStartedActivity();
        assertEquals(Game.class.getName(), game.getComponent().getClassName());

        // Back does not close the splash: it is still open 3.2 s later and finishing 0.1 s after
        // that.
        splash.onBackPressed();
        AppStart.ticks(3.2);
        assertFalse(splash.isFinishing());
        AppStart.ticks(0.1);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void relaunchBroughtToFrontClosesAtOnce()
    {
        Intent relaunch = new Intent().addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        // Only create() runs, because the brought-to-front check happens in onCreate.
        son_asp splash = Robolectric.buildActivity(son_asp.class, relaunch).create().get();
        assertTrue(splash.isFinishing());
        AppStart.ticks(0.2);
        // The 0.2 s delay passes, but no Game start follows.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
