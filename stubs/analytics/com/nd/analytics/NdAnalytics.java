package com.nd.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the maker's analytics library (not served by any registry): it only logs the
 * sessions that the app opens and closes.
 */
public final class NdAnalytics {
    public static void onStartSession(Context ctx) {
        Log.d("NdAnalytics", "session start " + ctx.getClass().getSimpleName());
    }

    public static void onStopSession(Context ctx) {
        Log.d("NdAnalytics", "session stop " + ctx.getClass().getSimpleName());
    }
}
