/*
 * The Application subclass. onCreate publishes the app and its context through statics, and
 * lifecycle callbacks track the resumed activity. Main-thread posting goes through a lazily made
 * Handler, and background work goes through ExecutorHolder's executor. Other classes read
 * appContext, so it is null until onCreate has run.
 */
package com.tornerix.android.tv;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

import app.task.ExecutorHolder;

/**
 * The application: the shared instance and context, the activity in front, and the main-thread
 * and background runners the other classes post to.
 */
public class App extends Application implements Application.ActivityLifecycleCallbacks {
    public static App instance;
    public static Context appContext;
    /**
     * Bound to the main looper, so runnables posted from any thread run on the UI thread.
     */
    private static Handler handler;

    /**
     * The currently resumed activity, or null while none is resumed.
     */
    public Activity activity;
    public WeakReference<Context> contextRef;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        contextRef = new WeakReference<>(appContext);
        registerActivityLifecycleCallbacks(this);
    }

    private static Handler handler() {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        return handler;
    }

    public static void post(Runnable runnable) {
        handler().post(runnable);
    }

    public static void post(Runnable runnable, long delay) {
        handler().postDelayed(runnable, delay);
    }

    /**
     * Removes only pending posts of this same Runnable instance, so callers must keep the
     * reference they posted.
     */
    public static void removeCallbacks(Runnable runnable) {
        handler().removeCallbacks(runnable);
    }

    public static void execute(Runnable runnable) {
        ExecutorHolder.executor.execute(runnable);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Clears the field only when the pausing activity is the tracked one, so a late pause of
        // an older activity leaves a newer one in place.
        if (this.activity == activity) this.activity = null;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
