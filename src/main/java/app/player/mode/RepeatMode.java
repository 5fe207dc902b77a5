/*
 * Pairs a play-order constant with a loop flag. The player service hands one out through
 * getRepeatMode.
 */
package app.player.mode;

/**
 * The play order of the queue: a mode and whether it loops.
 */
public class RepeatMode {
    /** Plays the queue in order; when looping it starts again from the first song after the last. */
    public static final int REPEAT_MODE_NONE = 100;
    /** Plays the current song again when it ends. */
    public static final int REPEAT_MODE_ONE = 200;
    /** Plays the queue in random order, each song once a round; when looping a new round starts. */
    public static final int REPEAT_MODE_SHUFFLE = 300;

    /**
     * Not checked against the three constants; any int is stored as given.
     */
    private final int mode;
    private final boolean isLoop;

    public RepeatMode(int mode, boolean isLoop) {
        this.mode = mode;
        this.isLoop = isLoop;
    }

    public int getMode() {
        return mode;
    }

    public boolean isLoop() {
        return isLoop;
    }
}
