/*
 * Keeps one shared sleep timer on the main looper. Starting it computes an absolute end time on
 * the elapsedRealtime clock and posts mTick. mTick reports the remaining time to the optional
 * TickListener about once a second and reposts itself until that end time. At the end it pauses
 * playback or, in full-song mode while something plays, tells PlaybackManager to stop after the
 * current song. The duration must be set first, through setMinutes or through setCustomTime
 * followed by startTimer. cancel removes the pending tick and clears the selection.
 */
package mp3.app.common.lib.playback.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.music.service.PlaybackManager;

import java.util.Locale;

/**
 * The sleep timer: counts down the chosen time and then stops playback, at once or, with "full
 * song", when the current song ends. Selection index: -1 off, 1 to 4 for 15/30/45/60 minutes, -2
 * custom.
 */
public class SleepTimerManager {

    private static SleepTimerManager sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mSelectedIndex = -1;
    private int mMinutes;
    private int mCustomHour;
    private int mCustomMinute;
    private boolean mFullSong;
    private long mEndTime;
    private TickListener mTickListener;

    public interface TickListener {
        void onTick(String remaining);
    }

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // elapsedRealtime keeps counting through deep sleep and ignores changes to the wall
            // clock.
            long remaining = mEndTime - SystemClock.elapsedRealtime();
            if (remaining > 0) {
                if (mTickListener != null) {
                    mTickListener.onTick(format(remaining));
                }
                // Waits a second, or less when less is left, so the last run falls on the end
                // time. For example, with 400 ms left it reposts in 400 ms and then calls timeUp.
                mHandler.postDelayed(this, Math.min(1000L, remaining));
            } else {
                timeUp();
            }
        }
    };

    /**
     * Created lazily on the first call and shared after that.
     */
    public static SleepTimerManager getInstance() {
        if (sInstance == null) {
            sInstance = new SleepTimerManager();
        }
        return sInstance;
    }

    public int getSelectedIndex() {
        return mSelectedIndex;
    }

    public void setTickListener(TickListener tickListener) {
        mTickListener = tickListener;
    }

    public void setFullSong(boolean fullSong) {
        mFullSong = fullSong;
    }

    public boolean isFullSong() {
        return mFullSong;
    }

    /** Starts a timer of 15, 30, 45 or 60 minutes (index 1 to 4). */
    public void setMinutes(int minutes) {
        mMinutes = minutes;
        // Integer division gives the index: 15 gives 1, 30 gives 2, 45 gives 3 and 60 gives 4.
        mSelectedIndex = minutes / 15;
        // Removing mTick first keeps an earlier tick chain from running alongside the new one.
        stopTimer();
        startTimer();
    }

    /** Selects the custom time; {@link #startTimer()} starts it. */
    public void setCustomTime(int hour, int minute) {
        setCustomHour(hour);
        setCustomMinute(minute);
        // This only selects the custom time; a timer already running is neither restarted nor
        // stopped.
        mSelectedIndex = -2;
    }

    /** The saved custom hour. */
    public void setCustomHour(int hour) {
        mCustomHour = hour;
    }

    /** The saved custom minute. */
    public void setCustomMinute(int minute) {
        mCustomMinute = minute;
    }

    public void cancel() {
        stopTimer();
        mSelectedIndex = -1;
    }

    public void stopTimer() {
        mHandler.removeCallbacks(mTick);
    }

    public void startTimer() {
        // The custom selection converts hours and minutes, so 1 h 30 min gives 90. Any other index
        // uses mMinutes. Long arithmetic keeps minutes * 60 * 1000 from overflowing int.
        long minutes = mSelectedIndex == -2 ? mCustomHour * 60L + mCustomMinute : mMinutes;
        mEndTime = SystemClock.elapsedRealtime() + minutes * 60 * 1000;
        // Posting right away gives the listener its first reading without waiting a second.
        mHandler.post(mTick);
    }

    private void timeUp() {
        // The selection is cleared first, so getSelectedIndex reports the timer as off from then
        // on.
        mSelectedIndex = -1;
        PlaybackManager manager = PlaybackManager.getInstance();
        // Full-song mode defers only while something is playing; otherwise playback is paused at
        // once.
        if (mFullSong && manager.isPlaying()) {
            manager.setStopAfterCurrent(true);
        } else {
            manager.pause();
        }
    }

    private static String format(long millis) {
        // Rounds up to whole seconds, so 59,001 ms shows 01:00 and the display reads 00:01, not
        // 00:00, while time remains. With an hour or more left, 3,725,000 ms shows 1:02:05.
        long seconds = (millis + 999) / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
