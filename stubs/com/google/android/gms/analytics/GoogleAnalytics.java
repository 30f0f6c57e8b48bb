// Stand-in for the analytics SDK's GoogleAnalytics (not served): one instance, making trackers and
// recording the activity reported through reportActivityStop; it sends nothing.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;

public final class GoogleAnalytics {

    private static GoogleAnalytics instance;

    public Activity reportedActivity;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }

    public void reportActivityStop(Activity activity) {
        reportedActivity = activity;
    }
}
