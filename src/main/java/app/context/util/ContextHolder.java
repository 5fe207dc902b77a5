/*
 * Keeps one Context in a static field for global access.
 */
package app.context.util;

import android.content.Context;

public class ContextHolder {

  public static Context context;

  public static void setContext(Context context) {
    ContextHolder.context = context;
  }
}
