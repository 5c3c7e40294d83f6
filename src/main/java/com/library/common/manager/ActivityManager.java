package com.library.common.manager;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, oldest first. BaseActivity adds itself on create and removes itself
 * on destroy.
 */
public class ActivityManager {

    private static final ActivityManager INSTANCE = new ActivityManager();
    private final List<Activity> mActivityList = new ArrayList<>();

    public static ActivityManager get() {
        return INSTANCE;
    }

    public void push(Activity activity) {
        mActivityList.add(activity);
    }

    public void remove(Activity activity) {
        mActivityList.remove(activity);
    }

    public List<Activity> getActivityList() {
        return mActivityList;
    }

    /**
     * Finishes every listed activity. Each one leaves the list itself when it is destroyed.
     */
    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(mActivityList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * Leaves the app: every activity is finished.
     */
    public void exitApp(Context context) {
        finishAllActivity();
    }
}
