/*
 * Hands out analytics trackers by TrackerName. Each tracker is created from the GoogleAnalytics
 * instance on its first request, and later calls return that same tracker. getTracker is
 * synchronized, so two threads asking first at the same moment cannot create two trackers.
 */
package com.alvolia.gurugranthsahib;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

/**
 * Keeps one analytics tracker a name.
 */
public class MyApplication extends Application {

    enum TrackerName {
        APP_TRACKER
    }

    private final HashMap<TrackerName, Tracker> trackers = new HashMap<>();

    synchronized Tracker getTracker(TrackerName trackerId) {
        if (!trackers.containsKey(trackerId)) {
            trackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker("UA-00000000-0"));
        }
        return trackers.get(trackerId);
    }
}
