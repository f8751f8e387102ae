/*
 * Counts app-open ads through the static FullScreenAd.shown list while AppStart takes the app from
 * launch to Game, and asserts which activity each ad was shown on. The list is never cleared here,
 * so the expected sizes 1, 2 and 3 are totals since the process started.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Alone in its class: the process start happens once a process. */
@RunWith(RobolectricTestRunner.class)
public class ProcessStartTest
{
    @Test
    public void appOpenAdShowsOnceOnProcessStartAndAKeptOneOnGameAfterTheSplashClosesOrAFailedShow()
    {
        // Construction alone launches the splash and shows one ad there before it returns.
        AppStart start = new AppStart();
        assertEquals(1, FullScreenAd.shown.size());
        assertTrue(FullScreenAd.shown.get(0) instanceof AppOpenAd);
        assertSame(start.splash.get(), FullScreenAd.shown.get(0).shownOn);
        assertEquals(1, CJni.de_StartHerselfLvalue);
        assertEquals(1, CJni.de_EbcoKindheartedReady);

        Game game = start.openGame();
        start.splash.pause().stop().destroy();
        CJni.de_StartHerselfLvalue = 0; // as native code does through JNI
        AppStart.send(game, 35);
        assertEquals(2, FullScreenAd.shown.size());
        assertSame(game, FullScreenAd.shown.get(1).shownOn);

        start.game.pause().stop().destroy();
        AppStart.ticks(3);
        CJni.de_StartHerselfLvalue = 0;
        CJni.de_SisterWoman.showAdIfAvailable(); // no activity: the ad fails to show
        AppStart.ticks(0.1);
        Game reopened = Robolectric.buildActivity(Game.class).setup().get();
        AppStart.ticks(0.1);
        // The failed show left the list at size 2, because FullScreenAd records only shows that
        // have an activity, so the third entry is the reopened Game's.
        assertEquals(3, FullScreenAd.shown.size());
        assertSame(reopened, FullScreenAd.shown.get(2).shownOn);
    }
}
