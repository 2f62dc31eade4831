/*
 * Tracks every activity of the app through the lifecycle callbacks. It keeps the activities in a
 * list ordered so the most recently resumed one is last, records each one's lifecycle state in a
 * map, and publishes the current top activity through LiveData. A started counter, corrected for
 * picture-in-picture activities, decides when the app goes to the background and back, and
 * registered ForegroundListeners are told of each switch. Static helpers read the one shared
 * instance to find, check or finish activities. The instance receives data only after it is
 * registered as the application's lifecycle callbacks.
 */
package com.evsazo.game.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.ArrayMap;

import androidx.collection.ArraySet;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evsazo.game.utils.YsLog;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public static final String TAG = "a";

    /**
     * INSTANCE is created when the holder class is first loaded, and getInstance routes every
     * static helper to that one object.
     */
    public static class InstanceHolder {
        public static final ActivityTracker INSTANCE = new ActivityTracker();

        public static ActivityTracker getInstance() {
            return INSTANCE;
        }
    }

    public synchronized void addListener(ForegroundListener listener) {
        this.listeners.add(listener);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    /**
     * Walks from the newest end and finishes each activity until it meets one whose class equals
     * clazz exactly; that one and everything below it keep running. If no activity matches, all
     * are finished. Removal during the loop works because the index only moves downward.
     */
    public void finishUntil(Class<?> clazz) {
        ActivityTracker tracker = getInstance();
        for (int i = tracker.activities.size() - 1; i >= 0; i--) {
            Activity activity = tracker.activities.get(i);
            if (activity.getClass().equals(clazz)) {
                break;
            } else {
                finishActivity(activity);
            }
        }
    }

    /**
     * The codes follow lifecycle order, so comparing codes tells whether an activity has reached a
     * later stage, as getVisibleCount does against STOPED.
     */
    public enum ActivityState {
        CREATED(0),
        STARTED(1),
        RESUMED(2),
        PAUSED(3),
        STOPED(4),
        DESTROYED(5);

        ActivityState(int code) {
            this.code = code;
        }

        public static ActivityState[] getAll() {
            return new ActivityState[]{
                    CREATED,
                    STARTED,
                    RESUMED,
                    PAUSED,
                    STOPED,
                    DESTROYED
            };
        }

        public int getCode() {
            return this.code;
        }

        public int code;
    }

    public interface ForegroundListener {
        /**
         * The live iterator over the listener set is passed along with the activity, which lets a
         * listener call iterator.remove() to unregister itself during notification.
         */
        void onForeground(Activity activity, Iterator<ForegroundListener> iterator);

        void onBackground(Activity activity);
    }

    public ArraySet<ForegroundListener> listeners = new ArraySet<ForegroundListener>();
    /**
     * Ordered so the last element is the most recently created or resumed activity; a
     * copy-on-write list lets callers iterate while entries are removed.
     */
    public CopyOnWriteArrayList<Activity> activities = new CopyOnWriteArrayList<>();
    /**
     * Holds the last lifecycle state per activity; entries are removed on destroy, so lookups for
     * destroyed activities return null.
     */
    public ArrayMap<Activity, ActivityState> activityStates = new ArrayMap<>();
    public MutableLiveData<Activity> topActivity = new MutableLiveData<>();

    public Application application;

    public ArraySet<Fragment> fragments = new ArraySet<>();

    public ActivityTracker() {
    }

    public static List<Activity> getActivities() {
        return getInstance().activities;
    }

    /**
     * Scans the whole list and returns true if any tracked activity's class equals clazz exactly;
     * subclasses do not count.
     */
    public static boolean hasActivity(Class<?> clazz) {
        ActivityTracker tracker = getInstance();

        Activity activity = null;
        for (Activity one : tracker.activities) {
            if (one.getClass().equals(clazz)) {
                activity = one;
            }
        }
        return activity != null;
    }

    public ActivityState getState(Activity activity) {
        if (activity == null) {
            return null;
        }
        return activityStates.get(activity);
    }

    public static void finishActivity(Activity activity) {
        ActivityTracker tracker = getInstance();
        if (activity != null) {
            if (tracker.activities.contains(activity)) {
                tracker.activities.remove(activity);
            }
            activity.finish();
        }
    }

    public Application getApplication() {
        return application;
    }

    public static ActivityTracker getInstance() {
        return InstanceHolder.getInstance();
    }

    // Started activities, without those in picture-in-picture mode that have not stopped yet.
    public int getVisibleCount() {
        // Example: with startedCount 2 and one started activity in picture-in-picture mode that is
        // still before STOPED, the result is 1. The loop is skipped when startedCount is zero or
        // less.
        int visibleCount = this.startedCount;
        if (visibleCount > 0) {
            for (Activity activity : getInstance().activities) {
                if (activity.isInPictureInPictureMode() &&
                        getState(activity) != null &&
                        getState(activity).getCode() < ActivityState.STOPED.getCode()) {
                    visibleCount--;
                }
            }
        }
        return visibleCount;
    }

    public int startedCount;
    public LiveData<Activity> topActivityLiveData() {
        return topActivity;
    }
    /**
     * Set when the last visible activity stops and cleared on the next start. It starts false, so
     * the very first activity start does not fire onForeground.
     */
    public boolean wasBackground;

    public static Activity getTopActivity() {
        return findTopActivity(null);
    }

    /**
     * Searches from the newest end and returns the first activity that is not finishing, not in
     * picture-in-picture mode and accepted by screener (a null screener accepts all). Returns null
     * when none qualify or the list is empty.
     */
    public static Activity findTopActivity(ActivityFilter screener) {
        ActivityTracker manager = getInstance();

        Activity top = null;
        if (!manager.activities.isEmpty()) {
            for (int i = manager.activities.size() - 1; i >= 0; i--) {
                Activity temp = manager.activities.get(i);
                if (!temp.isFinishing() && !temp.isInPictureInPictureMode() && (screener == null || screener.accept(temp))) {
                    top = manager.activities.get(i);
                    break;
                }
            }
        }
        YsLog.debug.log(TAG, "=========== Top: %s", top == null ? "null" : top.getClass().getSimpleName() );

        return top;
    }

    public boolean removeFragment(Fragment fragment) {
        return fragments.remove(fragment);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        YsLog.debug.log(TAG, ">>> onCreated: %s", activity.getClass().getSimpleName());
        this.activityStates.put(activity, ActivityState.CREATED);

        this.activities.add(activity);
        this.topActivity.setValue(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        YsLog.debug.log(TAG, " >> onStarted: %s", activity.getClass().getSimpleName());
        this.activityStates.put(activity, ActivityState.STARTED);
        this.startedCount++;
        // Listeners hear onForeground only on the first start after a background switch, not on
        // every activity start.
        if (this.wasBackground) {
            this.wasBackground = false;
            ArraySet<ForegroundListener> listeners = this.listeners;
            if (listeners != null) {
                for (Iterator<ForegroundListener> iterator = listeners.iterator(); iterator.hasNext(); ) {
                    iterator.next().onForeground(activity, iterator);
                }
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        YsLog.debug.log(TAG, "  > onResumed: %s", activity.getClass().getSimpleName());
        this.activityStates.put(activity, ActivityState.RESUMED);
        // Removing and then adding moves the resumed activity to the end, which keeps the
        // newest-last order that findTopActivity and finishUntil rely on.
        this.activities.remove(activity);
        this.activities.add(activity);
        this.topActivity.setValue(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        YsLog.debug.log(TAG, "  < onPaused: %s", activity.getClass().getSimpleName());
        this.activityStates.put(activity, ActivityState.PAUSED);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        YsLog.debug.log(TAG, " << onStopped: %s", activity.getClass().getSimpleName());
        this.activityStates.put(activity, ActivityState.STOPED);
        this.startedCount--;
        // A stop caused by a configuration change such as rotation is ignored, because the
        // activity is recreated at once. Otherwise the app counts as backgrounded when no visible
        // activity remains after the decrement above.
        if (!activity.isChangingConfigurations() && getVisibleCount() == 0) {
            this.wasBackground = true;
            ArraySet<ForegroundListener> listeners = this.listeners;
            if (listeners != null) {
                for (ForegroundListener listener : listeners) {
                    if (listener != null) {
                        listener.onBackground(activity);
                    }
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        YsLog.debug.log(TAG, "<<< onDestroyed: %s", activity.getClass().getSimpleName());
        this.activityStates.remove(activity);

        this.activities.remove(activity);
        // After removal, the new top is the last remaining entry, or null once no activity is
        // left.
        this.topActivity.setValue((this.activities.isEmpty()) ? null : this.activities.get(this.activities.size() - 1));
    }

    public void setApplication(Application application) {
        this.application = application;
    }

    public interface ActivityFilter {
        boolean accept(Activity activity);
    }

}
