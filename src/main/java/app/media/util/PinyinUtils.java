/*
 * Builds a letter-based name key from text. Each character in the range 0x4e00 to 0x9fa5 is
 * replaced by its first pinyin4j reading, and all other characters are kept as they are. If the
 * result does not begin with an ASCII letter, its first character is swapped for a decoded string,
 * so such names sort together.
 */
package app.media.util;

import android.util.Log;

import app.security.StringDecoder;

public class PinyinUtils {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});


    public static String toPinyin(String str) {

        String strPingYin = "";
        if (str == null) {
            return null;
        }

        int strLen = str.length();
        for (int i = 0; i < strLen; ++i) {
            // The same range test is repeated inside charToPinyin, so callers reaching that method
            // directly see the same behaviour.
            if (str.charAt(i) >= 0x4e00 && str.charAt(i) <= 0x9fa5) {
                strPingYin += charToPinyin(str.charAt(i));
            } else {
                strPingYin += str.charAt(i);
            }
        }
        // an empty name is filed with the names that do not start with a letter
        if (strPingYin.isEmpty() || strPingYin.toUpperCase().charAt(0) < 65 || strPingYin.toUpperCase().charAt(0) > 90) {
            StringBuilder sb = new StringBuilder(strPingYin);
            sb.replace(0, 1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            strPingYin = sb.toString();
        }
        return strPingYin;
    }


    public static String charToPinyin(char ch) {
        // A new format is built on every call: lowercase, no tone marks, and ü written as the
        // Unicode character rather than as v.
        net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat format = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();
        format.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(net.sourceforge.pinyin4j.format.HanyuPinyinVCharType.WITH_U_UNICODE);

        String[] m = null;
        if (ch >= 0x4e00 && ch <= 0x9fa5) {
            try {
                m = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(ch, format);
            } catch (net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination e) {
                e.printStackTrace();
                Log.e(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ch);
                new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw null;
            }
        }

        // Characters with several readings return several strings, and only the first is used. A
        // null or empty array logs the character and returns a decoded fallback.
        if (m != null && m.length > 0) {
            return m[0];
        } else {
            Log.e(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ch);
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }
}
