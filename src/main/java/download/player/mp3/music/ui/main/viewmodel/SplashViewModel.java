/*
 * Adds no state or behavior beyond what BaseViewModel provides.
 */
package download.player.mp3.music.ui.main.viewmodel;

import download.player.mp3.music.base.BaseViewModel;

public class SplashViewModel extends BaseViewModel {
}
