package com.tendcloud.tenddata;

import android.content.Context;

/** Stand-in for the TalkingData analytics SDK. No OAID service is here, so there is no OAID. */
public class TalkingDataSDK {
    public static String getOAID(Context context) {
        return null;
    }
}
