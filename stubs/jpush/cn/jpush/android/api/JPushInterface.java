// Stand-in for the JPush SDK (cn.jpush.android), which no registry serves: only the members this
// app calls. No push server is reached; it records that the service was started.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * Entry point of the push service.
 */
public class JPushInterface {
    private static final String TAG = "JPushInterface";

    private static boolean sDebugMode;
    private static Context sAppContext;

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    /**
     * Starts the push service for the app.
     */
    public static void init(Context context) {
        sAppContext = context.getApplicationContext();
        if (sDebugMode) {
            Log.d(TAG, "push service started for " + sAppContext.getPackageName());
        }
    }
}
