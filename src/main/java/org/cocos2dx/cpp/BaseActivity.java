/*
 * Supplies the default hooks for the activity chain below AdsActivity. Each readiness and
 * show-attempt method returns false, and the lifecycle overrides only call super, so all real
 * behaviour comes from subclass overrides.
 */
package org.cocos2dx.cpp;

import android.os.Bundle;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Base activity over Cocos2dxActivity. Every readiness check here returns false, so an ad reports
 * as available only where a subclass overrides the check.
 */
public class BaseActivity extends Cocos2dxActivity {
    private final String TAG = BaseActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Logs with an empty tag. Game overrides this and calls it before notifying native code.
     */
    public void videoAdReflection() {
        // Game overrides this and calls super first, so this log line appears whenever a rewarded
        // video pays out.
        Log.e("", "videoAdReflection");
    }

    /**
     * The three show attempts that follow also return false, so callers always see "not shown"
     * unless a subclass overrides them.
     */
    public boolean tryShowProgrammerConstruct() {
        return false;
    }

    public boolean tryShowProgrammerConstructLow() {
        return false;
    }

    public boolean tryShowProgrammerConstructMid() {
        return false;
    }

    public boolean isErrorMulticastReady() {
        return false;
    }


    public boolean isCapitalVideoLowGuard() {
        return false;
    }


    /**
     * The four checks from here down always return false at this level.
     */
    public boolean CairoDifferenceFacebookRewardVideo() {
        return false;
    }

    public boolean CairoDifferenceFacebookRewardVideoLow() {
        return false;
    }

    public boolean CairoDifferenceFacebookRewardVideoMid() {
        return false;
    }

    public boolean SheepFacebookViableMidReady() {
        return false;
    }
}
