package org.cocos2dx.cpp;

import android.app.Activity;

/**
 * Process-wide state shared by Game, AppOpenManager and native code.
 */
public class CJni
{
    /** The game activity, set in Game.onCreate and handed to Cocos2dxHelper on tick 3. */
    public static Activity de_Destination;
    /** The app-open ad holder, set when the process starts. */
    public static AppOpenManager de_SisterWoman;
    /** 1 once an app-open ad has been shown; while it is 1 no other one shows. */
    public static int de_StartHerselfLvalue = 0;
    /** 1 while a loaded app-open ad waits to be shown. */
    public static int de_EbcoKindheartedReady = 0;
}
