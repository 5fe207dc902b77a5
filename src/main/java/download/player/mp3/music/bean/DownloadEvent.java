/*
 * Mutable event pairing a download's status, progress and byte count with the MusicDownBean it
 * concerns.
 */
package download.player.mp3.music.bean;

public class DownloadEvent {
    public int status = 0;
    public int progress = 0;
    public int soBytes = 0;
    public MusicDownBean bean;
}
