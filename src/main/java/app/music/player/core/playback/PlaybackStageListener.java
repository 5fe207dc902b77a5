/*
 * Callback interface that receives a PlaybackEvent for each player stage change.
 */
package app.music.player.core.playback;

import app.music.player.core.playback.event.PlaybackEvent;

/**
 * Told of every stage the player goes through.
 */
public interface PlaybackStageListener {
    void onPlaybackStageChange(PlaybackEvent event);
}
