// Stand-in for com.safedk.android.utils.Logger (SafeDK, inserted into apps by its build-time
// instrumentation; not served by any registry). Written from the app's callers: writes the message to
// the Android log.
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
