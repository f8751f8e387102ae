/*
 * Prints start-up progress and asserts nothing, so it passes whatever the app does unless
 * something throws.
 */
package org.cocos2dx.cpp;

import android.view.View;

import org.cocos2dx.shadows.ShadowGame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The README's start command, not a test: starts the app from its launcher activity, lets it open
 * Game and run its first eight ticks, and prints the app's log lines and the native calls it made.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp
{
    @Test
    public void start()
    {
        // Sends Robolectric's captured Log output to standard output, so the app's log lines print
        // as they happen.
        ShadowLog.stream = System.out;
        AppStart start = new AppStart();
        System.out.println("launched " + start.splash.get().getLocalClassName());
        Game game = start.openGame();
        System.out.println("opened " + game.getLocalClassName());
        for (int tick = 1; tick <= 8; tick++)
        {
            AppStart.ticks(1);
            // ShadowGame.calls is never cleared here, so each tick prints every native call since
            // start, not only that tick's.
            System.out.println("tick " + tick + ": splash " + (AppStart.splashOf(game).getVisibility() == View.VISIBLE
                    ? "shown" : "hidden") + ", native calls " + ShadowGame.calls);
        }
    }
}
