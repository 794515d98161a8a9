/*
 * Process-wide holder for the most recently set activity. It keeps the activity through a weak
 * reference, so holding it here does not stop it from being garbage collected.
 */
package com.misavel.prevention;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityTracker
{
    /**
     * Static, so every instance, INSTANCE included, shares one reference; it is null until
     * setActivity is first called.
     */
    public static WeakReference activityRef;


    public static final ActivityTracker INSTANCE = new ActivityTracker();

    public static final int MAX_SIZE = 8;

    public final ActivityTracker setActivity(final Activity activity) {
        activityRef = new WeakReference(activity);
        return this;
    }

    /**
     * Returns null both before any activity is set and after the set activity has been collected.
     */
    public final Activity getActivity() {
        final WeakReference activityRef = ActivityTracker.activityRef;
        Activity activity;
        if (activityRef != null) {
            activity = (Activity)activityRef.get();
        }
        else {
            activity = null;
        }
        return activity;
    }
}
