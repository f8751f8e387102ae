/*
 * Launch splash that shows the splash layout, loads the no-ads flag and launch count from the
 * "config" preferences into AppConfig, and records this launch. Two handlers then start Game after
 * 200 ms and finish the splash after 3500 ms. A launch that only brings an existing task to the
 * front closes at once without starting Game.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.util.Calendar;

import rennevex.klondike.solitaire.poker.R;

public class son_asp extends Activity {
    OpenGameHandler mHandler;
    FinishHandler finishHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The brought-to-front flag means the task already runs, so the splash closes without
        // touching preferences or starting Game again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        setContentView(R.layout.splash);
        // When the check fails, only the dialog shows; OK finishes the activity and no handler or
        // preference update runs.
        if (!isGooglePlayServicesAvailable(this)) {
            new AlertDialog.Builder(this).setTitle("Alert").setMessage("You need to install Google Play service")
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface v, int arg1) {
                            finish();
                        }
                    }).show();
            return;
        }

        SharedPreferences config = getSharedPreferences("config", Context.MODE_PRIVATE);

        // The value 10000 under "no_ads" turns on noAds for this process.
        if (config.getInt("no_ads", 0) == 10000) {
            AppConfig.noAds = true;
        }
        // Defaults to 0 on the first launch.
        AppConfig.startTimes = config.getInt("start_times", 0);
        Log.e("fff", "startTimes = " + AppConfig.startTimes);

        // Open the game after 200 ms and close this splash after 3500 ms
        Message msg1 = new Message();
        msg1.what = 0;
        mHandler = new OpenGameHandler();
        mHandler.sendMessageDelayed(msg1, 200);

        Message msg3 = new Message();
        msg3.what = 0;
        finishHandler = new FinishHandler();
        finishHandler.sendMessageDelayed(msg3, 3500);

        Calendar calendar = Calendar.getInstance();
        long timeInMillis = calendar.getTimeInMillis();
        // start_time is committed first; then start_times is raised from the value read above, so
        // a stored 4 becomes 5 while AppConfig.startTimes keeps 4 for this run.
        SharedPreferences.Editor editor = config.edit();
        editor.putLong("start_time", timeInMillis);
        editor.commit();

        editor.putInt("start_times", AppConfig.startTimes + 1);
        editor.commit();

    }

    /**
     * Always reports Google Play services as available.
     */
    public static boolean isGooglePlayServicesAvailable(Context activity) {
        return true;
    }

    /**
     * Finishes the splash whatever the message says; at 3500 ms it runs well after the 200 ms step
     * that opens Game.
     */
    class FinishHandler extends Handler {

        public FinishHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            son_asp.this.finish();
        }
    }

    /**
     * Left empty, so Back does nothing while the splash shows.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Ignores the message contents and starts Game with the same fade animation for entering and
     * leaving.
     */
    class OpenGameHandler extends Handler {

        public OpenGameHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent = new Intent(son_asp.this, Game.class);
            startActivity(intent);
            overridePendingTransition(R.anim.animation_fade, R.anim.animation_fade);
        }
    }
}
