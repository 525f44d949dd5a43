/*
 * Tracks live activities in a static list, in creation order, through the application's lifecycle
 * callbacks, and finishes them by exact class. initStackManager must run once before the
 * activities to be tracked are created; only create and destroy events change the list.
 */
package com.jalrolia.management.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class StackManager {

    private static final List<Activity> activities = new ArrayList<>();

    public static void initStackManager(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    public static void finishExcludeActivity(Class<?> cls) {
        // Loops over a copy, so the list can change during the loop without breaking it.
        for (Activity activity : new ArrayList<>(activities)) {
            // Exact class match: a subclass of cls is finished here and is never matched by
            // finishActivity. finish only requests the end; the entry stays in the list until
            // onActivityDestroyed.
            if (activity.getClass() != cls)
                activity.finish();
        }
    }

    public static void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls)
                activity.finish();
        }
    }
}
