/*
 * Application class that holds one shared analytics tracker in static fields, created lazily on
 * the first getDefaultTracker call.
 */
package com.galdero.codebox;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class Codebox extends Application {

    private static GoogleAnalytics mGa;
    private static Tracker mTracker;
    private static final String GA_PROPERTY_ID = "UA-XXXXXXXX-X";
    /**
     * Synchronized so that concurrent first calls still create a single tracker.
     */
    synchronized public Tracker getDefaultTracker() {
        if (mTracker == null) {
            mGa = GoogleAnalytics.getInstance(this);
            mTracker = mGa.newTracker(GA_PROPERTY_ID);
        }
        return mTracker;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
    
    /**
     * Returns null until getDefaultTracker has run at least once; getGaInstance below behaves the
     * same way.
     */
    public static Tracker getGaTracker() {
        return mTracker;
    }
    
    public static GoogleAnalytics getGaInstance() {
        return mGa;
    }
}
