/*
 * Carries a file path together with the song name, artist and album to apply to it, all set at
 * construction and changeable through setters. Each getter turns a null field into an empty
 * string, so callers of the getters never receive null.
 */
package download.player.mp3.music.bean;

public class ChangeMusicInfoBean {
    private String path;
    private String finalSongName, finalArtist, finalAlbum;

    /**
     * Any argument may be null; the getters hide that by returning "".
     */
    public ChangeMusicInfoBean(String path, String finalSongName, String finalArtist, String finalAlbum) {
        this.path = path;
        this.finalSongName = finalSongName;
        this.finalArtist = finalArtist;
        this.finalAlbum = finalAlbum;
    }

    public String getFinalAlbum() {
        return finalAlbum == null ? "" : finalAlbum;
    }

    public String getFinalArtist() {
        return finalArtist == null ? "" : finalArtist;
    }

    public String getFinalSongName() {
        return finalSongName == null ? "" : finalSongName;
    }

    public String getPath() {
        return path == null ? "" : path;
    }

    public void setFinalAlbum(String finalAlbum) {
        this.finalAlbum = finalAlbum;
    }

    public void setFinalArtist(String finalArtist) {
        this.finalArtist = finalArtist;
    }

    public void setFinalSongName(String finalSongName) {
        this.finalSongName = finalSongName;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
