package app.analytics;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.security.StringDecoder;

import java.util.HashMap;
import java.util.Map;

public class EventLogger {

    public static FirebaseAnalytics firebaseAnalytics;

    public static void logFlurryAndFirebaseEvent() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            firebaseAnalytics.logEvent(StringDecoder.decode(
                    new byte[]{}, new byte[]{}), new Bundle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logDualPlatformEvent() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            firebaseAnalytics.logEvent(StringDecoder.decode(
                    new byte[]{}, new byte[]{}), new Bundle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logFlurryAlphaEvent() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logFlurryAndFirebaseAlt() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            firebaseAnalytics.logEvent(StringDecoder.decode(
                    new byte[]{}, new byte[]{}), new Bundle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logEventWithTwoValues(String eventKey, String firstValue, String secondValue) {
        try {
            Map p = new HashMap();
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstValue);
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondValue);
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}) + eventKey, p);
            Bundle b = new Bundle();
            b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), firstValue);
            b.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), secondValue);
            firebaseAnalytics.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}) + eventKey, b);
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logFlurryBravoEvent() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void logFlurryEventWithParam(String param) {
        try {
            Map<String, String> p = new HashMap<String, String>();
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), p);
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logFlurryParamEvent(String param) {
        try {
            Map<String, String> p = new HashMap<String, String>();
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), p);
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logFlurryValueEvent(String param) {
        try {
            Map<String, String> p = new HashMap<String, String>();
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), p);
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logFlurryCharlieEvent() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) { e.printStackTrace(); }
    }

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

    public static void logFlurryDeltaEvent() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logFlurryEchoEvent() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logFlurryFoxtrotEvent() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logFlurryGolfEvent() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logFlurryHotelEvent() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logFlurryIndiaEvent() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logFlurryJulietEvent() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) { e.printStackTrace(); }
    }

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

    public static void logFlurryTwoParams(String p1, String p2) {
        try {
            Map<String, String> p = new HashMap<String, String>();
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), p1);
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), p2);
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), p);
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logFlurryAndFirebaseTwoParams(String p1, String p2) {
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

    public static void logFlurryOneParam(String param) {
        try {
            Map<String, String> p = new HashMap<String, String>();
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), p);
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logTwoParamsBothPlatforms(String p1, String p2) {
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

    public static void logFlurryParamAlt(String param) {
        try {
            Map<String, String> p = new HashMap<String, String>();
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), p);
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logFlurryKiloEvent() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logFlurryParamBeta(String param) {
        try {
            Map<String, String> p = new HashMap<String, String>();
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), p);
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logBothPlatformsSimple() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            firebaseAnalytics.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), new Bundle());
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logFlurryLimaEvent() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logFlurryMikeAndFirebase() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            firebaseAnalytics.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), new Bundle());
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logFlurryNovemberAndFirebase() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            firebaseAnalytics.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), new Bundle());
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logFlurryOscarAndFirebase() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            firebaseAnalytics.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), new Bundle());
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logFlurryPapaAndFirebase() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            firebaseAnalytics.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), new Bundle());
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logFlurryQuebecAndFirebase() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            firebaseAnalytics.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), new Bundle());
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logFlurryRomeoAndFirebase() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            firebaseAnalytics.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), new Bundle());
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logFlurrySierraEvent() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void initFirebase(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public static void logFlurryTangoEvent() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logFlurryUniformEvent() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logEventWithFallback(String value, String param) {
        try {
            // an empty value is replaced by a default one
            String p2 = value;
            if (TextUtils.isEmpty(value)) {
                p2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            Map<String, String> p = new HashMap<String, String>();
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), p2);
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), p);
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logFlurryAndFirebaseVictor() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            firebaseAnalytics.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), new Bundle());
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logFlurryWhiskeyParam(String param) {
        try {
            Map<String, String> p = new HashMap<String, String>();
            p.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), p);
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logFlurryXrayEvent() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logFlurryYankeeEvent() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) { e.printStackTrace(); }
    }

    public static void logFlurryZuluEvent() {
        try {
            FlurryAgent.logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) { e.printStackTrace(); }
    }
}
