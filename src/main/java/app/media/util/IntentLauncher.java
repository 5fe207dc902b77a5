/*
 * Starts activities for web addresses and URIs, catching every failure and either printing or
 * dropping it. openUrl first targets one package with a decoded action and prefixed data. If no
 * activity matches, it falls back to an intent with no package set. openUri sends a single intent
 * for a parsed URI. Both go through startActivitySafely, which logs a fixed line and ignores a
 * null intent.
 */
package app.media.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.security.StringDecoder;

import com.safedk.android.utils.Logger;

public class IntentLauncher {

    static public void openUrl(Context context, String url) {
        try {
            // A null or empty url returns before any intent is built.
            if (TextUtils.isEmpty(url)) return;
            try {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setPackage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + url));
                // FLAG_ACTIVITY_NEW_TASK allows the start from a context that is not an activity,
                // such as the application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivitySafely(context, intent);
            } catch (ActivityNotFoundException exp) {
                // the given package is missing, let any app handle it
                try {
                    // The fallback intent sets neither a package nor the NEW_TASK flag, so any app
                    // that handles the action and data can match it.
                    startActivitySafely(context, new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    static public void openUri(Context context, String uri) {
        try {
            Uri httpUri = Uri.parse(uri);
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), httpUri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Any exception, including ActivityNotFoundException, is dropped silently here.
            startActivitySafely(context, intent);
        } catch (Exception e) {
        }
    }

    public static void startActivitySafely(Context ctx, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // The log line is written before the null check. A null intent returns quietly, while a
        // missing handler throws ActivityNotFoundException back to the caller.
        if (null == intent) return;
        ctx.startActivity(intent);
    }

}
