/*
 * Replays an app launch under Robolectric for the tests. The constructor clears the recorded
 * native calls and shown ads, makes billing decline, sets noAds to false, installs the process
 * lifecycle provider, and creates son_asp from the launcher intent. openGame advances 0.2 s so
 * son_asp starts Game, then builds Game from that started intent. ticks and send drive the main
 * looper so that posted and delayed work runs.
 */
package org.cocos2dx.cpp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.android.billingclient.api.BillingClient;
import com.google.android.gms.ads.FullScreenAd;

import org.cocos2dx.shadows.ShadowGame;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Starts the app as the system does: the lifecycle provider, then the manifest's launcher activity,
 * then the Game that it opens. The stand-ins' records start empty.
 */
class AppStart
{
    final Application app = RuntimeEnvironment.getApplication();
    final ActivityController<son_asp> splash;
    ActivityController<Game> game;

    AppStart()
    {
        ShadowGame.calls.clear();
        FullScreenAd.shown.clear();
        BillingClient.testPays(false);
        AppConfig.noAds = false;
        // Installed before any activity is built, so ProcessLifecycleOwner is initialized before
        // the first activity starts.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                app.getPackageName() + ".lifecycle-process");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        splash = Robolectric.buildActivity(son_asp.class, launch).setup();
    }

    Game openGame()
    {
        ticks(0.2);
        Intent started = shadowOf(app).getNextStartedActivity();
        game = Robolectric.buildActivity(Game.class, started).setup();
        return game.get();
    }

    /** The splash image, which Game adds above the engine's view. */
    static View splashOf(Game game)
    {
        // Index 1 relies on the engine's view having been added to the content view first.
        return ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(1);
    }

    static void ticks(double seconds)
    {
        // Converts seconds to milliseconds with truncation, so 0.2 becomes 200 ms and any fraction
        // of a millisecond is dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    static void send(Game game, int code)
    {
        game.cppMsgSendToJava(code);
        // idle runs only tasks that are already due. Delayed work needs ticks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
