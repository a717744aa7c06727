/*
 * Keeps one process-wide list of open activities behind a lazily created singleton, so callers can
 * register and unregister activities and finish every open instance of a given class.
 */
package com.obviren.transportation.Utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 管理
 */
public class AppManager {
    private static AppManager instance;
    private final List<Activity> activityStack = new ArrayList<>();

    /**
     * The instance is created on the first call and reused afterwards.
     */
    public static AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 关闭指定类名的 Activity
     */
    public void killActivity(Class<?> cls) {
        // Iterates over a copy because the loop removes from activityStack while walking it.
        // Matching uses exact class equality, so subclasses of cls are not finished.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
                activityStack.remove(activity);
            }
        }
    }
}
