package org.cocos2dx.cpp;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Logs messages under the "TToast" tag instead of showing toasts on screen. The cached Toast field
 * is filled only by getToast and cleared by reset.
 */
public final class TToast {
    private static Toast toast = null;

    public static void show(Context context, String msg) {
        // Passes the short duration, which the three-argument form does not use.
        show(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * Only logs msg. The duration is ignored and no toast appears.
     */
    public static void show(Context context, String msg, int duration) {
        Log.e("TToast", "toast msg: " + msg);
    }

    /**
     * A null context returns the cached toast, which may be null. Any other context replaces the
     * cache with a new toast.
     */
    private static Toast getToast(Context context) {
        if (context == null) {
            return toast;
        }

        // Built from the application context, so the cached toast holds no activity.
        toast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_SHORT);
        return toast;
    }

    public static void reset() {
        toast = null;
    }

}
