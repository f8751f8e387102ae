package org.cocos2dx.shadows;

import org.cocos2dx.cpp.Game;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's native library, which is C++ built for the device: Game's static native
 * methods record each call here in order, as its name and value.
 */
@Implements(Game.class)
public class ShadowGame extends ShadowActivity {
    public static final List<String> calls = new ArrayList<>();

    @Implementation
    protected static void sendVideoWatched(String value) {
        calls.add("sendVideoWatched " + value);
    }

    @Implementation
    protected static void sendVideoStatus(int status) {
        calls.add("sendVideoStatus " + status);
    }

    @Implementation
    protected static void sendOfferwallStatus(int status) {
        calls.add("sendOfferwallStatus " + status);
    }

    @Implementation
    protected static void notifyOfferwallCoinsGot(int coins) {
        calls.add("notifyOfferwallCoinsGot " + coins);
    }

    @Implementation
    protected static void notifyItemBought(int coins) {
        calls.add("notifyItemBought " + coins);
    }

    @Implementation
    protected static void notifyShowOurBigAd(int status) {
        calls.add("notifyShowOurBigAd " + status);
    }
}
