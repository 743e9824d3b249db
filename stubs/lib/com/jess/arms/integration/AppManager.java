/* Stand-in for MVPArms (com.jess.arms, not served by any registry): AppManager. As in MVPArms it is
 * one object for the process (getAppManager()), attached to the Application by init(); it tracks
 * every live Activity of the app (plain AppCompatActivities too) through ActivityLifecycleCallbacks
 * registered on that Application. */
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The live activities, oldest first, and the current one: set when an activity resumes, cleared
 * when that activity stops or is destroyed (as MVPArms does).
 */
public final class AppManager {
    private static volatile AppManager sAppManager;

    private Application mApplication;
    private final List<Activity> mActivityList = new ArrayList<>();
    private Activity mCurrentActivity;

    private AppManager() {
    }

    /**
     * Attaches the manager to the Application (DaggerAppComponent does, as MVPArms' AppModule).
     * A new Application (a new start of the app, e.g. the next test under Robolectric) starts with
     * no activities; objects that kept the manager keep working with it.
     */
    public synchronized AppManager init(Application application) {
        if (mApplication == application) {
            return this;
        }
        mApplication = application;
        mActivityList.clear();
        mCurrentActivity = null;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                clearCurrentActivity(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                clearCurrentActivity(activity);
                removeActivity(activity);
            }
        });
        return this;
    }

    /**
     * The manager of the process; ArmsUtils reaches it through here.
     */
    public static AppManager getAppManager() {
        if (sAppManager == null) {
            synchronized (AppManager.class) {
                if (sAppManager == null) {
                    sAppManager = new AppManager();
                }
            }
        }
        return sAppManager;
    }

    /**
     * The Application the manager tracks; ArmsUtils shows its toasts with it.
     */
    public synchronized Application getApplication() {
        return mApplication;
    }

    private synchronized void addActivity(Activity activity) {
        if (!mActivityList.contains(activity)) {
            mActivityList.add(activity);
        }
    }

    private synchronized void removeActivity(Activity activity) {
        mActivityList.remove(activity);
    }

    private synchronized void setCurrentActivity(Activity activity) {
        mCurrentActivity = activity;
    }

    private synchronized void clearCurrentActivity(Activity activity) {
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    /**
     * The activity in the foreground, or null while none is (between stop and the next resume).
     */
    public synchronized Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * The most recently created live activity, or null.
     */
    private synchronized Activity getTopActivity() {
        return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
    }

    /**
     * Starts from the top activity; with none alive it starts from the Application and adds
     * FLAG_ACTIVITY_NEW_TASK.
     */
    public void startActivity(Intent intent) {
        Activity top = getTopActivity();
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
            return;
        }
        top.startActivity(intent);
    }

    public void startActivity(Class activityClass) {
        startActivity(new Intent(mApplication, activityClass));
    }

    /**
     * Finishes every live activity of that class; they stop counting as live at once.
     */
    public synchronized void killActivity(Class<?> activityClass) {
        Iterator<Activity> iterator = mActivityList.iterator();
        while (iterator.hasNext()) {
            Activity next = iterator.next();
            if (next.getClass().equals(activityClass)) {
                iterator.remove();
                next.finish();
            }
        }
    }

    /**
     * Finishes every live activity.
     */
    public synchronized void killAll() {
        Iterator<Activity> iterator = mActivityList.iterator();
        while (iterator.hasNext()) {
            Activity next = iterator.next();
            iterator.remove();
            next.finish();
        }
    }

    public synchronized boolean activityClassIsLive(Class<?> activityClass) {
        return findActivity(activityClass) != null;
    }

    /**
     * The first live activity of that class, or null.
     */
    public synchronized Activity findActivity(Class<?> activityClass) {
        for (Activity activity : mActivityList) {
            if (activity.getClass().equals(activityClass)) {
                return activity;
            }
        }
        return null;
    }
}
