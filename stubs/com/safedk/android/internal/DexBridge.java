// Stand-in for com.safedk.android.internal.DexBridge (SafeDK, inserted into apps by its build-time
// instrumentation; not served by any registry). SafeDK's runtime is not in this build, so the hook it
// calls when the Application is created does nothing.
package com.safedk.android.internal;

import android.content.Context;

public class DexBridge {
    public static void appClassOnCreateBefore(Context context) {
    }
}
