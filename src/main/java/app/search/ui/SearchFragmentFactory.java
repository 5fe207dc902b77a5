/*
 * Builds the online search tabs, one fragment per search source in a fixed order. Each fragment
 * gets the same keyword, filter word, listener, colors and icons through setup.
 */
package app.search.ui;

import download.player.mp3.music.musicdownloadapi.download.fragment.BaseSearchMusicFragment;
import download.player.mp3.music.musicdownloadapi.download.fragment.JamSearchMusicFragment;
import download.player.mp3.music.musicdownloadapi.download.fragment.NhacSearchMusicFragment;
import download.player.mp3.music.musicdownloadapi.download.fragment.YTSearchMusicFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of the online search, one per search source
 */
public class SearchFragmentFactory {

    public static List<BaseSearchMusicFragment> createFragments(String keyword, String filterWord, DownloadPlayListener listener,
                                                                int titleColor, int infoColor, int playIconRes, int downloadIconRes) {
        // The list order is the tab order: YTSearchMusicFragment first, then
        // JamSearchMusicFragment, then NhacSearchMusicFragment.
        List<BaseSearchMusicFragment> fragments = new ArrayList<>();
        fragments.add(new YTSearchMusicFragment());
        fragments.add(new JamSearchMusicFragment());
        fragments.add(new NhacSearchMusicFragment());
        // setup runs on every fragment before the list is returned, so all tabs share the same
        // search parameters and listener.
        for (BaseSearchMusicFragment fragment : fragments) {
            fragment.setup(keyword, filterWord, listener, titleColor, infoColor, playIconRes, downloadIconRes);
        }
        return fragments;
    }
}
