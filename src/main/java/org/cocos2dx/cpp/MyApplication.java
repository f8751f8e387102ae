/*
 * Creates the app open ad manager when the process starts, and the callbacks it registers keep it
 * alive.
 */
package org.cocos2dx.cpp;

import android.app.Application;

/**
 * Creates the app-open ad holder, which registers itself for the process and activity callbacks.
 */
public class MyApplication extends Application
{
    @Override
    public void onCreate()
    {
        super.onCreate();
        new AppOpenManager(this);
    }
}
