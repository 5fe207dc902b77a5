/*
 * Sends named usage events to two analytics backends, Flurry and Firebase Analytics, through
 * static methods that callers invoke at points of interest. Every event name and parameter key is
 * produced at call time by StringDecoder.decode. Caller-supplied strings fill only parameter
 * values or, in two methods, are appended to a decoded prefix to form the event name. Some methods
 * report to Flurry alone and others send the same event to both backends, Flurry first.
 * initFirebase must run before any method that uses firebaseAnalytics, because until then that
 * field is null.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.security.StringDecoder;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no instance state apart from the shared Firebase client, so callers use the static methods
 * directly and never need an object.
 */
public class EventLogger {

    /**
     * Shared Firebase client assigned by initFirebase and read by every method that reports to
     * both backends; being public and static, any later assignment changes it for all callers.
     */
    public static FirebaseAnalytics firebaseAnalytics;

    /**
     * Logs to Flurry first, then to Firebase with an empty Bundle. If initFirebase has not yet
     * run, the Firebase call throws a NullPointerException that is caught here after Flurry has
     * already recorded the event.
     */
    public static void logDownloadMusicClick() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            firebaseAnalytics.logEvent(StringDecoder.decode(
                    new byte[]{}, new byte[]{}), new Bundle());
        } catch (Exception e) {
            // The exception is printed and not rethrown, so a failed decode or send does not
            // propagate an Exception to the caller, which simply continues.
            e.printStackTrace();
        }
    }

    /**
     * Same two-backend pattern as logDownloadMusicClick: Flurry first, then Firebase with an empty
     * Bundle.
     */
    public static void logDownloadMusicShow() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            firebaseAnalytics.logEvent(StringDecoder.decode(
                    new byte[]{}, new byte[]{}), new Bundle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flurry-only, so it never reads firebaseAnalytics and behaves the same whether or not
     * initFirebase has run.
     */
    public static void logSearchScreenShow() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports to both backends; the order matters because a null firebaseAnalytics fails only the
     * second call.
     */
    public static void logOnlineSearchShow() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            firebaseAnalytics.logEvent(StringDecoder.decode(
                    new byte[]{}, new byte[]{}), new Bundle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * eventKey completes the event name, and firstValue and secondValue become two parameters
     * under decoded keys. The name is the decoded prefix followed by eventKey, so a suffix "Play"
     * yields prefix + "Play"; a null eventKey appends the text "null" through Java string
     * concatenation.
     */
    public static void logPrefixedEventWithThreeParams(String eventKey, String firstValue, String secondValue) {
        try {
            // Uses a raw Map; HashMap accepts null values, so a null firstValue or secondValue is
            // stored rather than rejected.
            Map p = new HashMap();
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstValue);
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondValue);
            // The Flurry call runs before the Bundle is built, so any failure on the Firebase side
            // still leaves the Flurry event sent.
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}) + eventKey, p);
            // Firebase takes a Bundle rather than a Map, so the same two key and value pairs are
            // copied into a new Bundle before the second send.
            Bundle b = new Bundle();
            b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), firstValue);
            b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), secondValue);
            // The Firebase event name is built the same way as the Flurry one, so both backends
            // receive matching names for a given eventKey.
            firebaseAnalytics.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}) + eventKey, b);
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logChangeCoverClick() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flurry-only event that carries the caller's param as its single parameter under one decoded
     * key.
     */
    public static void logFlurryEventWithParam(String param) {
        try {
            Map<String, String> p = new HashMap<String, String>();
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), p);
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Flurry-only; same shape as logFlurryEventWithParam, with one decoded key mapped to param.
     */
    public static void logFlurryParamEvent(String param) {
        try {
            Map<String, String> p = new HashMap<String, String>();
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), p);
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Flurry-only single-parameter event; param is passed through unchanged, and null is stored as
     * is.
     */
    public static void logFlurryValueEvent(String param) {
        try {
            Map<String, String> p = new HashMap<String, String>();
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), p);
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logSleepTimerClick() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Sends the same single-parameter event to Flurry, then Firebase, building a Map for one and a
     * Bundle for the other from the same decoded key and param.
     */
    public static void logFlurryAndFirebaseParam(String param) {
        try {
            Map<String, String> p = new HashMap<String, String>();
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), p);
            Bundle b = new Bundle();
            b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            firebaseAnalytics.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * The tab-show methods from here through logFoldersTabShow each send a parameterless event to
     * Flurry only.
     */
    public static void logPlaylistTabShow() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logSongsTabShow() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logArtistsTabShow() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logAlbumsTabShow() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logFoldersTabShow() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logEditMusicInfoShow() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logScanMusicClick() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Single-value counterpart of logPrefixedEventWithThreeParams: the event name is the decoded
     * prefix plus eventKey, and param is sent to Flurry and then mirrored to Firebase.
     */
    public static void logEventWithValue(String eventKey, String param) {
        try {
            Map p = new HashMap();
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}) + eventKey, p);
            Bundle b = new Bundle();
            b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            firebaseAnalytics.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}) + eventKey, b);
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Flurry-only event with two parameters, p1 and p2, each under its own decoded key.
     */
    public static void logFlurryTwoParams(String p1, String p2) {
        try {
            Map<String, String> p = new HashMap<String, String>();
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), p1);
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), p2);
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), p);
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Sends p1 and p2 to Flurry as a Map and then to Firebase as a Bundle with the same decoded
     * keys.
     */
    public static void logOnlineDownloadClick(String p1, String p2) {
        try {
            Map<String, String> p = new HashMap<String, String>();
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), p1);
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), p2);
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), p);
            Bundle b = new Bundle();
            b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), p1);
            b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), p2);
            firebaseAnalytics.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Flurry-only; param carries the chosen mode as a single parameter value.
     */
    public static void logLoopModeClick(String param) {
        try {
            Map<String, String> p = new HashMap<String, String>();
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), p);
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Two-parameter event sent to both backends, Flurry first, using the same Map-then-Bundle
     * steps as logOnlineDownloadClick.
     */
    public static void logOnlinePlay(String p1, String p2) {
        try {
            Map<String, String> p = new HashMap<String, String>();
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), p1);
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), p2);
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), p);
            Bundle b = new Bundle();
            b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), p1);
            b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), p2);
            firebaseAnalytics.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), b);
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Flurry-only single-parameter event.
     */
    public static void logPlayQueueClick(String param) {
        try {
            Map<String, String> p = new HashMap<String, String>();
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), p);
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logPreviousClick() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Flurry-only single-parameter event; param is stored unchanged.
     */
    public static void logShuffleClick(String param) {
        try {
            Map<String, String> p = new HashMap<String, String>();
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), p);
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Download-related events from here through logDownloadError each go to Flurry and then to
     * Firebase with an empty Bundle, so each depends on initFirebase having run for its second
     * half.
     */
    public static void logDownloadTaskDelete() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            firebaseAnalytics.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), new Bundle());
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logThemeClick() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logDownloadIconShow() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            firebaseAnalytics.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), new Bundle());
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logDownloadIconClick() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            firebaseAnalytics.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), new Bundle());
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logDownloadListClick() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            firebaseAnalytics.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), new Bundle());
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Parameterless two-backend event; nothing from the download itself is attached.
     */
    public static void logDownloadStart() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            firebaseAnalytics.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), new Bundle());
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logDownloadComplete() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            firebaseAnalytics.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), new Bundle());
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logDownloadError() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            firebaseAnalytics.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), new Bundle());
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Flurry-only and parameterless.
     */
    public static void logFileInfoShow() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Must be called before any two-backend method; it is not wrapped in a try block, so an
     * exception from FirebaseAnalytics.getInstance reaches the caller. A repeated call simply
     * reassigns the shared field.
     */
    public static void initFirebase(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    /**
     * Rating events from here through logRatingSubmit report to Flurry only.
     */
    public static void logRatingShown() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logRatingClose() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Flurry-only event with two parameters: value, after its empty check, and param.
     */
    public static void logEventWithFallback(String value, String param) {
        try {
            // an empty value is replaced by a default one
            String p2 = value;
            // TextUtils.isEmpty is true for both null and a zero-length string, so a null or ""
            // value is replaced by the decoded default, while "a" passes through unchanged; param
            // gets no such check.
            if (TextUtils.isEmpty(value)) {
                p2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            Map<String, String> p = new HashMap<String, String>();
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), p2);
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), p);
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Two-backend, parameterless event; Flurry is sent first.
     */
    public static void logTaskListOpened() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            firebaseAnalytics.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), new Bundle());
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Flurry-only; param is the single parameter value.
     */
    public static void logRatingSubmit(String param) {
        try {
            Map<String, String> p = new HashMap<String, String>();
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), p);
        } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Flurry-only, parameterless; logPauseClick and logTaskItemPlayed below follow the same form.
     */
    public static void logPlayClick() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logPauseClick() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logTaskItemPlayed() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) { e.printStackTrace(); }
    }
}
