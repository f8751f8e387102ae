/*
 * Dispatches process lifecycle events to AppOpenManager without reflection. The lifecycle library
 * calls callMethods for each event, and it calls onStart only for a direct ON_START. Every other
 * event returns without action.
 */
package org.cocos2dx.cpp;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Lifecycle adapter that forwards ON_START events to {@link AppOpenManager#onStart()}.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {

  /**
   * The manager that receives the calls, fixed at construction.
   */
  final AppOpenManager mReceiver;

  AppOpenManager_LifecycleAdapter(AppOpenManager receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(
      LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // ON_ANY dispatches are ignored, so only the per-event call reaches the receiver.
    if (onAny) {
      return;
      }
    if (event == Lifecycle.Event.ON_START) {
      // With a logger, approveCall lets onStart run at most once per dispatch.
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        mReceiver.onStart();
        }
      return;
      }
    }
}
