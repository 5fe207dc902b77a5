/*
 * Returns the country code of the current mobile network, or an empty string for CDMA phones or
 * when the lookup throws.
 */
package app.media.util;

import android.content.Context;
import android.telephony.TelephonyManager;

import app.security.StringDecoder;

public class SimCountryHelper {

    static public String getSimCountryIso(Context context) {
        String iso = "";
        try {
            // The service name is a decoded string. A null service or a failed cast is caught
            // below and leaves iso empty.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            int type = tm.getPhoneType();
            if (type != TelephonyManager.PHONE_TYPE_CDMA) {
                iso = tm.getNetworkCountryIso();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return iso;
    }

}
