package com.solrevel.ajgwpt.model.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Open screens, so that they can all be closed at once.
 */
public class ActivityGroup {

    /**
     * Strong references in an unsynchronized list; add, remove and finish from the main thread,
     * and expect entries to outlive their screens.
     */
    private static List<Activity> activityList = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    /**
     * Takes the activity out of the group without finishing it.
     */
    public static void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * Screens are never removed on destroy, so the list can hold ones that are already finishing.
     */
    public static void finishAllActivity() {
        for (Activity activity : activityList) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared after the loop rather than inside it, since changing the list during the
        // for-each would throw ConcurrentModificationException.
        activityList.clear();
    }
}
