package org.cocos2dx.cpp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Target of the notification intent built in Game. Every broadcast it receives is ignored.
 */
public class sdk_sorting extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

    }


}
