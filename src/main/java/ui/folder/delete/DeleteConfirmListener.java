/*
 * Stores everything a single delete needs when the confirm dialog is created and, on confirmation,
 * passes it unchanged to the fragment callback's performDelete.
 */
package ui.folder.delete;

import download.player.mp3.music.bean.MusicInfo;
import download.player.mp3.music.dialog.DeleteDialog;
import download.player.mp3.music.ui.folder.DirectoryFragment;

public final class DeleteConfirmListener implements DeleteDialog.ConfirmListener {
    public final DirectoryFragment.Callback fragment;
    /**
     * Taken when the dialog is built and not looked up again, so it points at the same list slot
     * even if the list has changed meanwhile.
     */
    public final int position;
    public final String folderPath;
    public final String title;
    public final String artist;
    public final String album;
    public final MusicInfo music;
    public final DeleteDialog dialog;

    public DeleteConfirmListener(DirectoryFragment.Callback fragment,
                               int position,
                               String folderPath,
                               String title,
                               String artist,
                               String album,
                               MusicInfo music,
                               DeleteDialog dialog) {
        this.fragment = fragment;
        this.position = position;
        this.folderPath = folderPath;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.music = music;
        this.dialog = dialog;
    }

    @Override
    public final void onConfirm() {
        // Passes the dialog along with the item data, so performDelete receives it together with
        // the item being removed.
        fragment.performDelete(position, folderPath, title, artist, album, music, dialog);
    }
}
