/*
 * Pairs a stage name, one of the string constants below, with the song it concerns. Only the
 * consumed flag can change after construction.
 */
package app.music.player.core.playback.event;

import download.player.mp3.music.player.SongInfo;

/**
 * A stage of the player and the song it concerns.
 */
public class PlaybackEvent {
    /** Another song became the current one. */
    public static final String SWITCH = "SWITCH";
    /** The current song is being prepared. */
    public static final String BUFFERING = "BUFFERING";
    public static final String PLAYING = "PLAYING";
    public static final String PAUSE = "PAUSE";
    /** Playback stopped: by a call, at the end of the queue or by the sleep timer. */
    public static final String STOP = "STOP";
    public static final String ERROR = "ERROR";

    private final String stage;
    private final SongInfo song;
    /**
     * Starts false and is set only by consume(); nothing here clears it.
     */
    private boolean consumed;

    /**
     * Neither argument is checked: any stage string and any song, including null, is stored as
     * given.
     */
    public PlaybackEvent(String stage, SongInfo song) {
        this.stage = stage;
        this.song = song;
    }

    public String getStage() {
        return stage;
    }

    public SongInfo getSong() {
        return song;
    }

    /** Marks the event as handled. */
    public void consume() {
        consumed = true;
    }
}
