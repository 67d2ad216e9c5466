/*
 * Stand-in for the Cocos2d-x engine's helper: the current activity and its activity-result listeners.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.preference.PreferenceManager;

import java.util.LinkedHashSet;
import java.util.Set;

public class Cocos2dxHelper {
    private static Activity activity;
    private static final Set<PreferenceManager.OnActivityResultListener> listeners = new LinkedHashSet<>();

    /** A new activity starts a new engine, with no listeners yet. */
    static void init(Activity newActivity) {
        activity = newActivity;
        listeners.clear();
    }

    public static Activity getActivity() {
        return activity;
    }

    public static void addOnActivityResultListener(PreferenceManager.OnActivityResultListener listener) {
        listeners.add(listener);
    }

    public static Set<PreferenceManager.OnActivityResultListener> getOnActivityResultListeners() {
        return listeners;
    }
}
