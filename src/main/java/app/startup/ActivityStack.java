/*
 * Keeps the open activities, in creation order, as weak references in one static list. push
 * appends and pop removes every entry for an activity. getTopActivity and getActivities read the
 * list while skipping entries whose activity has been collected, and clear prunes those entries.
 * The list is static while push, pop and getTopActivity go through the singleton, so all of them
 * reach the same list.
 */
package app.startup;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The open activities, in the order they were created (BaseActivity pushes in onCreate and pops
 * in onDestroy). Weak references, so a leaked entry never keeps an activity alive.
 */
public class ActivityStack {
    private static final ActivityStack instance = new ActivityStack();
    private static final List<WeakReference<Activity>> stack = new ArrayList<>();

    public static ActivityStack getInstance() {
        return instance;
    }

    public void push(Activity activity) {
        stack.add(new WeakReference<>(activity));
    }

    /**
     * Compares by identity and removes every match, so an activity pushed twice is gone after one
     * pop.
     */
    public void pop(Activity activity) {
        Iterator<WeakReference<Activity>> iterator = stack.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().get() == activity) {
                iterator.remove();
            }
        }
    }

    public Activity getTopActivity() {
        // Walks from the end so the newest live activity wins. Collected entries are skipped but
        // not removed, and the result is null when the list is empty or every entry is collected.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (activity != null) {
                return activity;
            }
        }
        return null;
    }

    // Drops the entries whose activity has already been collected
    public static void clear() {
        Iterator<WeakReference<Activity>> iterator = stack.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().get() == null) {
                iterator.remove();
            }
        }
    }

    /**
     * Returns a new list, oldest first; changing it does not change the stack.
     */
    public static List<Activity> getActivities() {
        List<Activity> activities = new ArrayList<>();
        for (WeakReference<Activity> reference : stack) {
            Activity activity = reference.get();
            if (activity != null) {
                activities.add(activity);
            }
        }
        return activities;
    }
}
