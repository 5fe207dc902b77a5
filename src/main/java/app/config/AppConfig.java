/*
 * Holds app-wide static settings and mutable state for the music player. It builds storage paths
 * from the application's files directory and the public DCIM directory, creates many strings at
 * class load through StringDecoder.decode, keeps playback and UI counters and flags, and defines a
 * fixed language list plus a keyed language map. Every value is assigned in static initializers
 * the first time the class is touched. So MusicApplication.getInstance() must already return a
 * live instance at that moment, or class initialization fails with an ExceptionInInitializerError
 * and AppConfig cannot be used.
 */
package app.config;

import android.os.Environment;

import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.bean.LanguageBean;

import app.security.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * All members are static and the shown code never creates an instance. Static initializers run top
 * to bottom, so reordering fields changes what later initializers see.
 */
public class AppConfig {

    // =========================
    //  路径配置
    // =========================

    public static final String filesDirPath =
            MusicApplication.getInstance().getFilesDir().getPath();

    /**
     * Static initializers run in order, so filesDirPath is already assigned when this
     * concatenation runs. If this field were moved above filesDirPath and referenced it by
     * qualified name, it would read null and the path would start with the text "null".
     */
    public static final String songArtDir =
            filesDirPath + StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Built the same way as songArtDir, so it depends on the same ordering.
     */
    public static final String albumArtDir =
            filesDirPath + StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String textA =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    // =========================
    //  DCIM 路径
    // =========================

    /**
     * 对应系统相册 DCIM 路径
     */
    public static final String dcimPath =
            Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM
            ).getAbsolutePath();

    /**
     * A mutable playback setting that starts at 1. It is neither final nor private, so any class
     * can change it, and the value is lost when the process restarts.
     */
    public static int loopMode = 1;

    public static int shuffleMode = 1;

    // =========================
    //  字符配置
    // =========================

    public static final String textB =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Unlike the text constants around it, this string is not final, so callers may replace the
     * decoded value at runtime.
     */
    public static String prefixP =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * queueIdSuffix reads this field on every call, so reassigning it changes every suffix
     * produced afterwards but not ones already handed out.
     */
    public static String queueIdMarker =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String prefixR =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String textC =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String textD =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    // =========================
    //  状态变量
    // =========================

    public static int audioSessionId = 0;

    /**
     * These state fields start at false or zero and are not persisted here, so every process
     * restart resets them.
     */
    public static boolean ratingEnabled = false;

    public static int skipCount = 0;

    public static int rewardPopRemaining = 0;

    public static boolean downloadActive = false;

    /**
     * This is the only flag in this group that starts as true, so the first read after the class
     * loads sees it set until some caller clears it.
     */
    public static boolean needApplyLanguage = true;

    public static final String textE =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String textF =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    // =========================
    //  文本配置
    // =========================

    public static final String textG =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String textH =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String textI =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String textJ =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String textK =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String textL =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String textM =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String textN =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String textO =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String textP =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String textQ =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String textR =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String textS =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String textT =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String textY =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String textZ =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String textUpperA =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String textUpperB =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String textUpperC =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String textUpperD =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String textUpperE =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String textUpperF =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String textUpperG =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String textUpperH =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String textUpperI =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String textUpperJ =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String textUpperK =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String textUpperL =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String textUpperM =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    // =========================
    //  语言列表
    // =========================

    public static final List<LanguageBean> languages =
            new ArrayList<LanguageBean>() {
                {
                    // The anonymous ArrayList subclass fills itself in an instance initializer, so
                    // the list order is the order of these add calls. Only this first entry uses
                    // the built-in Locale.ENGLISH.
                    add(new LanguageBean(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            Locale.ENGLISH));

                    // Passing an empty country makes this a language-only Locale, with no region
                    // part. The next three entries follow the same pattern with their own decoded
                    // values.
                    add(new LanguageBean(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            new Locale(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    ""
                            )
                    ));

                    add(new LanguageBean(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            new Locale(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    ""
                            )
                    ));

                    add(new LanguageBean(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            new Locale(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    ""
                            )
                    ));

                    add(new LanguageBean(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            new Locale(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    ""
                            )
                    ));
                }
            };

    // =========================
    //  语言映射
    // =========================

    public static final Map<String, LanguageBean> languageMap =
            new HashMap() {
                {

                    // The anonymous raw HashMap subclass fills itself with five put calls. If two
                    // decoded keys are equal, the later put replaces the earlier one, so the map
                    // can end up with fewer than five entries. Its LanguageBean values are new
                    // objects, separate from those in languages, so a reference comparison between
                    // an entry here and one in that list never matches.
                    put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            new LanguageBean(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    Locale.ENGLISH
                            ));

                    put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            new LanguageBean(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    new Locale(
                                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                                            ""
                                    )
                            ));

                    put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            new LanguageBean(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    new Locale(
                                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                                            ""
                                    )
                            ));

                    put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            new LanguageBean(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    new Locale(
                                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                                            ""
                                    )
                            ));

                    put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            new LanguageBean(
                                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    new Locale(
                                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                                            ""
                                    )
                            ));
                }
            };

    /**
     * Builds the result by appending the current millisecond clock to whatever queueIdMarker holds
     * when the method is called. For example, a marker of "q" at 1000 ms gives "q1000". Two calls
     * in the same millisecond return equal strings.
     */
    public static String queueIdSuffix() {
        return queueIdMarker + System.currentTimeMillis();
    }

    /**
     * A mutable long with a fixed starting value. Since it is not final, callers can replace it at
     * runtime.
     */
    public static long promoAdId = 22937L;

    /**
     * This string and the two that follow are decoded at class load but stay reassignable.
     */
    public static String regionSuffix =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String textC0 =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static String textD0 =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A counter that starts at zero. Nothing in this class increments or resets it, so that is
     * left entirely to callers.
     */
    public static int tabSwitchCount = 0;

    /**
     * This flag and flagG0 both start false and are plain mutable statics that any class can
     * change.
     */
    public static boolean flagF0 = false;

    public static boolean flagG0 = false;

    /**
     * Also mutable. Replacing it affects only code that reads the field after the change.
     */
    public static String onlineSongIdSuffix =
            StringDecoder.decode(new byte[]{}, new byte[]{});
}
