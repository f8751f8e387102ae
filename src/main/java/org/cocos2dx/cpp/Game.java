/*
 * Hosts the Cocos2d-x game view and links it to Android. Integer codes passed to cppMsgSendToJava
 * are queued on CheckJniHandler, and the static native methods send ad, offerwall and purchase
 * results back to the native side. A once-a-second tick on the same handler runs startup steps by
 * its counter: Cocos2dxHelper.init and the OAID request at tick 3, hiding the splash image at
 * ticks 4 and 5, ad loading at tick 5, and ad status polling every third tick after that. onCreate
 * also creates the notification channel, stores the launch time and schedules a reminder alarm
 * that sdk_sorting turns into a notification.
 */
package org.cocos2dx.cpp;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.ironsource.mediationsdk.IronSource;
import com.tendcloud.tenddata.TalkingDataSDK;

import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxHelper;

import rennevex.klondike.solitaire.poker.R;

public class Game extends AdsActivity
{
    /**
     * Created in onCreate and shared by the tick and by cppMsgSendToJava, so it must exist before
     * any code is sent.
     */
    CheckJniHandler jniHandler;

    /**
     * Full-window image added in onCreate; hideGraph only hides it and never removes it.
     */
    private ImageView splashView = null;

    /**
     * Number of ticks handled so far, so it reads roughly as seconds since onCreate; it is also
     * the clock for the gap between interstitials.
     */
    int count = 0;
    /**
     * Value of count when an interstitial was last shown; 0 means none yet and lets the first
     * request through.
     */
    int lastShowAd = 0;
    /**
     * Set by message 8 and cleared by the next tick before it shows the rewarded video, so several
     * requests within one second show the video once.
     */
    boolean showVideo = false;

    public static native void sendVideoWatched(String value);

    /**
     * sendVideoStatus and sendOfferwallStatus receive 1 for available and 0 for not, from the
     * polling tick.
     */
    public static native void sendVideoStatus(int status);

    public static native void sendOfferwallStatus(int status);

    public static native void notifyOfferwallCoinsGot(int coins);

    /**
     * Receives the item id passed to ArgumentBuyItem.
     */
    public static native void notifyItemBought(int coins);

    /**
     * Only writes the value to the log; nothing is forwarded.
     */
    public static void sendStatistics(String value)
    {
        Log.e("fff", "sendStatistics" + value);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        // The splash image is added before super.onCreate and stays visible until the fourth tick,
        // about four seconds after start.
        addSplashView();
        super.onCreate(savedInstanceState);
        // The no-argument Handler binds to the looper of the thread running onCreate, so every
        // tick and every queued code is handled on the main thread.
        jniHandler = new CheckJniHandler();
        // Starts the tick loop. Each 20000 message schedules the next one, so the loop keeps
        // running as long as ticks complete, until onDestroy removes the pending tick.
        Message msg1 = new Message();
        msg1.what = 20000;
        jniHandler.sendMessageDelayed(msg1, 1000);

        // The third tick passes this to Cocos2dxHelper.init; the first tick comes a second later,
        // so setting it here is in time.
        CJni.de_Destination = this;

        init();

        createNotificationChannel();

        Calendar calendar = Calendar.getInstance();

        long timeInMillis = calendar.getTimeInMillis();
        // This overwrites any start_time that son_asp stored in the same "config" file.
        SharedPreferences.Editor editor = getSharedPreferences("config", Context.MODE_PRIVATE).edit();
        editor.putLong("start_time", timeInMillis);
        editor.commit();

        // Launches before 08:00 target 10:00, any later launch 20:00. When that hour has already
        // passed today, the reminder is for the same hour tomorrow.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour < 8)
        {
            calendar.set(Calendar.HOUR_OF_DAY, 10);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
        }
        else
        {
            calendar.set(Calendar.HOUR_OF_DAY, 20);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
        }

        Intent intent2 = new Intent(getApplicationContext(), sdk_sorting.class);
        // The action is built from notificationPrefix, for example "34_NOTIFICATION_MESSAGE".
        intent2.setAction(AppConfig.notificationPrefix + "_NOTIFICATION_MESSAGE");
        // Example: a launch at 21:30 sets 20:00 today, which has passed, so the alarm moves to
        // 20:00 tomorrow; a launch at 07:00 keeps 10:00 today.
        if (calendar.getTimeInMillis() <= timeInMillis)
        {
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        // Request code 0 with the same action gives a matching PendingIntent on every launch, and
        // AlarmManager.set replaces an alarm already set for it, so only one reminder is pending
        // at a time.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent2, PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // RTC_WAKEUP fires at wall-clock time and wakes the device; on newer Android versions set
        // may deliver it inexactly.
        alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);

    }

    private void addSplashView()
    {
        splashView = new ImageView(this);
        splashView.setImageResource(R.drawable.bg);
        splashView.setScaleType(ImageView.ScaleType.FIT_XY);
        // MATCH_PARENT both ways plus FIT_XY stretches the bg drawable over the whole window,
        // ignoring its aspect ratio.
        this.addContentView(splashView, new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT));
    }

    /**
     * The view is hidden rather than removed, so the second call at tick 5 changes nothing.
     */
    public void hideGraph()
    {
        if (splashView != null)
        {
            splashView.setVisibility(View.GONE);
        }
    }

    private void createNotificationChannel()
    {
        // Channels exist only from API 26; older versions skip this, and sdk_sorting builds its
        // notification without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            CharSequence name = getString(com.bytedance.R.string.app_name);
            String description = getString(com.bytedance.R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Id, name and description all come from the app_name string, and sdk_sorting posts to
            // that same string as channel id, so both must stay in step.
            NotificationChannel channel = new NotificationChannel(getString(com.bytedance.R.string.app_name), name, importance);
            channel.setDescription(description);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Runs the base handling first, then tells the native side a video was watched, with an empty
     * value.
     */
    @Override
    public void videoAdReflection()
    {
        super.videoAdReflection();

        Log.e("videoAdReflection", "videoAdReflection");
        sendVideoWatched("");
    }

    public void openPlayRelax(String value)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + value));
        startActivity(intent);
    }


    @Override
    public Cocos2dxGLSurfaceView onCreateView()
    {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests a 5-6-5 RGB surface with no alpha, a 16-bit depth buffer and an 8-bit stencil
        // buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        return glSurfaceView;
    }


    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The null token removes every pending message, including the next tick, so none runs
        // against the destroyed activity.
        jniHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The code is queued and handled later on the handler's thread, never inside this call.
     */
    public void cppMsgSendToJava(int msg)
    {
        Message msg1 = new Message();
        msg1.what = msg;
        jniHandler.sendMessage(msg1);
    }


    /**
     * Divides v by the display density and rounds half up: with density 2.0, v = 31 gives 15.5 +
     * 0.5, so 16.
     */
    public static int Active(Context context, float v)
    {
        final float sScale = context.getResources().getDisplayMetrics().density;
        return (int) (v / sScale + 0.5f);
    }

    @Override
    public void hideModifierMid()
    {
        Log.e("fff", "############# hideNative ");
    }

    @Override
    public void showMotherMid()
    {

    }

    @Override
    public void winLevel(int value)
    {

    }

    public static native void notifyShowOurBigAd(int status);


    /**
     * Logs and forwards the item id to the native side unchanged.
     */
    public static void ArgumentBuyItem(int itemId)
    {
        Log.e("fff", "#####ArgumentBuyItem = " + itemId);
        notifyItemBought(itemId);
    }

    /**
     * Logs and forwards status to the native side as the offerwall coin count.
     */
    public static void ComparativeGameSingle_threadedCoins(int status)
    {

        Log.e("fff", "#####ComparativeGameSingle_threadedCoins = " + status);
        notifyOfferwallCoinsGot(status);

    }

    /**
     * Runs at tick 5 and on message 201; the three loaders come from the superclass and run in
     * this order.
     */
    public void FastTTAds()
    {
        Log.e("fff", "#############################FastTTAds#######################");

        loadFullScreenVideoAd();
        loadTTRewardAd();
        loadUmlAd();
    }

    @Override
    public void loadInfiniteInteroperabilityMid()
    {

    }

    class CheckJniHandler extends Handler
    {

        public CheckJniHandler()
        {
        }

        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            // Exceptions from any message are dropped silently, so a failed intent or SDK call
            // does not crash the activity.
            try
            {
                // 20000 is the once-a-second tick that drives startup and ad status polling
                if (msg.what == 20000)
                {
                    // With 1000 ms between ticks, tick n runs about n seconds after onCreate, plus
                    // handling time.
                    count++;
                    // True for ticks 4 and 5 only.
                    if (count > 3 && count <= 5)
                    {
                        hideGraph();
                    }

                    if (count == 3)
                    {
                        // This inner catch keeps a failing init from skipping the rest of the
                        // tick, including the reschedule.
                        try
                        {
                            Cocos2dxHelper.init(CJni.de_Destination);
                            TalkingDataSDK.getOAID(Game.this);
                        }
                        catch (Exception e)
                        {

                        }
                    }

                    if (count == 5)
                    {
                        FastTTAds();
                    }

                    // Polls at ticks 5, 8, 11 and every third tick after, so the native side
                    // learns of availability changes within about three seconds; at tick 5 this
                    // runs right after the loads start.
                    if ((count % 3 == 2) && count >= 5)
                    {
                        if (isRewardedVideoAvailable())
                        {
                            sendVideoStatus(1);
                        }
                        else
                        {
                            sendVideoStatus(0);
                        }

                        if (isOfferwallAvailable())
                        {
                            sendOfferwallStatus(1);
                        }
                        else
                        {
                            sendOfferwallStatus(0);
                        }
                    }

                    // A request from message 8 is shown here, up to a second later, rather than in
                    // its case.
                    if (showVideo)
                    {
                        showVideo = false;
                        showRewardedVideo();
                    }

                    // A new Message is needed because msg is recycled by the looper once
                    // handleMessage returns.
                    Message message = new Message();
                    message.what = 20000;
                    jniHandler.sendMessageDelayed(message, 1000);
                }
                // The tick code 20000 matches no case, so it passes through the switch with no
                // effect.
                switch (msg.what)
                {
                    case 2:
                        finish();
                        break;

                    // Codes 0 and 30 both open this app's own store page.
                    case 0:
                        Log.e("fff", "##### show good");
                        String appPackageName = getPackageName();
                        Intent intent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + appPackageName));
                        startActivity(intent);
                        break;
                    case 30:
                        String packageName = getPackageName();
                        Intent rateIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + packageName));
                        startActivity(rateIntent);
                        break;
                    case 6:
                        Log.e("fff", "##### show rate");
                        break;
                    case 7:
                        Log.e("fff", "##### show more");
                        showMoreApps();
                        break;
                    case 1:
                        // Shares the content string, the app name and a store link built from the
                        // package name, through a chooser titled by the title string.
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        share.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.subject));
                        share.putExtra(
                                Intent.EXTRA_TEXT,
                                getResources().getString(R.string.content)
                                        + " "
                                        + getResources().getString(
                                        com.bytedance.R.string.app_name)
                                        + " \n https://play.google.com/store/apps/details?id="
                                        + getPackageName());
                        startActivity(Intent.createChooser(share, getResources()
                                .getString(R.string.title)));
                        break;

                    case 8:
                        Log.e("fff", "##### show video ad");

                        // Only sets the flag; the next tick shows the video.
                        showVideo = true;

                        break;

                    case 10:
                        Log.e("fff", "#####  ANDROID_MSG_SHOW_OFFWALL");
                        break;
                    case 201:
                        // Reloads all ad types at once: the three loaders of FastTTAds, an
                        // interstitial only when none is ready, then loadAdmobAds.
                        FastTTAds();
                        Log.e("fff", "#####  ANDROID_MSG_LOAD_ADS?????????????");
                        if (!IronSource.isInterstitialReady())
                        {
                            IronSource.loadInterstitial();
                        }

                        loadAdmobAds();
                        break;

                    case 3:
                        Log.e("fff", "##### show ad");
                        // Codes 3 and 9 share lastShowAd, so an interstitial from either blocks
                        // both for more than 20 ticks: one shown at count 30 allows the next at
                        // count 51 or later.
                        if (count - lastShowAd > 20 || lastShowAd == 0)
                        {
                            showIronSourceInterstitial();
                            lastShowAd = count;
                        }
                        break;

                    case 35:
                        Log.e("fff", "##### ANDROID_MSG_SHOW_START_AD");
                        // Skipped while CJni has no de_SisterWoman set.
                        if (CJni.de_SisterWoman != null)
                            CJni.de_SisterWoman.showAdIfAvailable();
                        break;

                    case 9:
                        if (count - lastShowAd > 20 || lastShowAd == 0)
                        {
                            showAdmobInterstitial();
                            lastShowAd = count;
                        }
                        break;

                    // Codes 51 to 89 buy item code - 50, that is items 1 to 39.
                    case 51:
                        buyItem(1);
                        break;
                    case 52:
                        buyItem(2);
                        break;
                    case 53:
                        buyItem(3);
                        break;
                    case 54:
                        buyItem(4);
                        break;
                    case 55:
                        buyItem(5);
                        break;
                    case 56:
                        buyItem(6);
                        break;
                    case 57:
                        buyItem(7);
                        break;
                    case 58:
                        buyItem(8);
                        break;
                    case 59:
                        buyItem(9);
                        break;
                    case 60:
                        buyItem(10);
                        break;
                    case 61:
                        buyItem(11);
                        break;
                    case 62:
                        buyItem(12);
                        break;
                    case 63:
                        buyItem(13);
                        break;
                    case 64:
                        buyItem(14);
                        break;
                    case 65:
                        buyItem(15);
                        break;
                    case 66:
                        buyItem(16);
                        break;
                    case 67:
                        buyItem(17);
                        break;
                    case 68:
                        buyItem(18);
                        break;
                    case 69:
                        buyItem(19);
                        break;
                    case 70:
                        buyItem(20);
                        break;
                    case 71:
                        buyItem(21);
                        break;
                    case 72:
                        buyItem(22);
                        break;
                    case 73:
                        buyItem(23);
                        break;
                    case 74:
                        buyItem(24);
                        break;
                    case 75:
                        buyItem(25);
                        break;
                    case 76:
                        buyItem(26);
                        break;
                    case 77:
                        buyItem(27);
                        break;
                    case 78:
                        buyItem(28);
                        break;
                    case 79:
                        buyItem(29);
                        break;
                    case 80:
                        buyItem(30);
                        break;
                    case 81:
                        buyItem(31);
                        break;
                    case 82:
                        buyItem(32);
                        break;
                    case 83:
                        buyItem(33);
                        break;
                    case 84:
                        buyItem(34);
                        break;
                    case 85:
                        buyItem(35);
                        break;
                    case 86:
                        buyItem(36);
                        break;
                    case 87:
                        buyItem(37);
                        break;
                    case 88:
                        buyItem(38);
                        break;
                    case 89:
                        buyItem(39);
                        break;

                    case 90:
                    case 91:
                    case 92:
                    case 93:
                    case 94:
                    case 95:
                    case 96:
                    case 97:
                    case 98:
                    case 99:
                    case 100:
                    case 101:
                    case 102:
                    case 103:
                    case 104:
                    case 105:
                    case 106:
                    case 107:
                    case 108:
                    case 109:
                        // msg.what + 40 - 90 equals msg.what - 50, the same mapping as above: 90
                        // buys item 40 and 109 buys item 59.
                        buyItem(msg.what + 40 - 90);
                        break;
                }
            }
            catch (Exception e)
            {

            }
        }

    }


}
