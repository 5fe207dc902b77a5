/*
 * Binder handed to local clients of MusicService. It carries a direct reference to the service, so
 * PlaybackManager calls it in-process.
 */
package app.player.music.core.playback.binder;

import android.os.Binder;

import download.player.mp3.music.player.service.MusicService;

/**
 * Hands the bound player service to its clients.
 */
public class PlaybackBinder extends Binder {
    private final MusicService service;

    public PlaybackBinder(MusicService service) {
        this.service = service;
    }

    public MusicService getService() {
        return service;
    }
}
