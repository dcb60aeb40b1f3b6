/*
 * Keeps process-wide state in static fields that any activity reads and writes. onCreate records
 * the running instance so code without a Context can reach it. shutdown delegates to the
 * AppManager, which the activities in this document join in their own onCreate.
 */
package cn.ralrotra.client3350328;

import android.app.Activity;
import android.app.Application;

import unnamed.AppManager;
import unnamed.LoginResponse;

public class MyApplication extends Application {
    /** The app's activities, for Exit. */
    public static final AppManager appManager = new AppManager();
    /** The running application. */
    public static MyApplication instance;
    /** Whether a user is logged in on the server; logout clears it. */
    public static boolean isLoggedIn;
    /** The user logged in by phone, if any; the login pages' two links. */
    public static LoginResponse.User currentUser;
    /**
     * Both start as "" rather than null, so code can read them before any login without a null
     * check.
     */
    public static String firstLinkSourceId = "", secondLinkSourceId = "";
    /** Set, an item page counts no view in the app's statistics. */
    public static boolean skipExtraLoad;
    /** Whether the map SDK's key was granted. */
    public boolean permissionGranted = true;
    /** The activity in front, for the dialogs of pages; set as each one resumes. */
    public static Activity currentActivity, currentContext, context;

    /**
     * Written only through setInitializing; nothing in this class reads it.
     */
    private boolean initializing;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity is created, so instance is set by the time
        // the first activity starts.
        instance = this;
    }

    /** Closes every activity of the app. */
    public void shutdown() {
        appManager.exit();
    }

    public static void setInitializing(MyApplication application, boolean initializing) {
        application.initializing = initializing;
    }
}
