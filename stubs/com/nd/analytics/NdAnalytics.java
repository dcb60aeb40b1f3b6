/*
 * Stand-in for the NdAnalytics SDK (usage statistics), which cannot be had here. It keeps no
 * statistics: the app's calls to it start and stop nothing.
 */
package com.nd.analytics;

import android.content.Context;

public final class NdAnalytics {
    private NdAnalytics() {
    }

    public static void onStartSession(Context context) {
    }

    public static void onStopSession(Context context) {
    }
}
