/*
 * Reports whether the shared music database has no entries by delegating to MusicDao.isEmpty.
 */
package download.player.mp3.music.ui.main.viewmodel;

import download.player.mp3.music.base.BaseViewModel;

import app.database.MusicDao;

public class MainViewModel extends BaseViewModel {

    private MusicDao dbManager = MusicDao.getInstance();

    public boolean locationIsEmpty() {
        return dbManager.isEmpty();
    }
}
