/*
 * Shows a read-only summary of a song. Title, artist, album, duration and path come straight from
 * the MusicInfo, while genre and track are read from the file's tag on an I/O thread and filled in
 * when the parse succeeds. The edit button opens EditMusicInfoDialog for the same song and closes
 * this one, and it is hidden on Android 10 and later.
 */
package download.player.mp3.music.dialog;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.mpatric.mp3agic.ID3v1;
import com.mpatric.mp3agic.Mp3File;

import download.player.mp3.music.bean.MusicInfo;
import download.player.mp3.music.databinding.DialogFileInfoLayoutBinding;
import download.player.mp3.music.ioc.OnClick;
import download.player.mp3.music.ioc.ViewInject;

import app.security.StringDecoder;
import app.analytics.EventLogger;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import play.music.songs.dl.R;

public class FileInfoDialog extends BaseDialog<DialogFileInfoLayoutBinding> {

    /**
     * Null when built with the empty constructor; initView then shows an error toast and leaves
     * the fields empty.
     */
    private MusicInfo mClickInfo;

    public FileInfoDialog() {
    }

    public FileInfoDialog(MusicInfo info) {
        mClickInfo = info;
    }

    @Override
    public int getLayoutRes() {
        EventLogger.logFileInfoShow();
        return R.layout.dialog_file_info_layout;
    }

    /**
     * Formats milliseconds as minutes and seconds, padding each part with a decoded prefix when it
     * is below ten. For example, 125000 ms gives 2 minutes and leaves 5000 ms, so 5 seconds.
     * Minutes are not capped, so an hour-long track shows 60 or more.
     */
    public String getTime(long duration) {
        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
        // Subtracting the whole minutes first keeps seconds in the range 0 to 59.
        duration = duration - (minutes * 60 * 1000);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration);

        String sec = String.valueOf(seconds);
        if (seconds < 10) {
            sec = StringDecoder.decode(new byte[]{56}, new byte[]{}) + seconds;
        }
        String min = String.valueOf(minutes);
        if (minutes < 10) {
            min = StringDecoder.decode(new byte[]{10}, new byte[]{}) + minutes;
        }

        return min + StringDecoder.decode(new byte[]{107}, new byte[]{}) + sec;
    }

    @Override
    public void initView() {
        ViewInject.init(this);

        if (mClickInfo == null) {
            Toast.makeText(getContext(), getString(R.string.data_error), Toast.LENGTH_SHORT).show();
            return;
        }

        String path = mClickInfo.getPath();
        // Parsing runs on an I/O thread and the views are set on the main thread.
        Observable.create((ObservableOnSubscribe<Mp3File>) emitter -> {
            Mp3File audio = null;
            try {
                audio = new Mp3File(path);
            } catch (Exception e) {

                e.printStackTrace();
            }

            // null cannot be emitted; an unreadable file simply shows no tag info
            if (audio != null) {
                emitter.onNext(audio);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mp3File -> {
                    ID3v1 id3v1Tag = null;
                    if (null != mp3File) {
                        if (mp3File.hasId3v1Tag()) {
                            id3v1Tag = mp3File.getId3v1Tag();
                        } else {
                            id3v1Tag = mp3File.getId3v2Tag();
                        }
                    }
                    if (null != id3v1Tag) {
                        int genre = id3v1Tag.getGenre();
                        List<String> genreArray = Arrays.asList(getResources().getStringArray(R.array.genres));
                        // Uses the same offset as the genre spinner in EditMusicInfoDialog: genre
                        // n shows entry n + 1, and any genre whose entry would fall past the end
                        // shows entry 0. For example, genre 0 shows the second entry.
                        String genreName = genreArray.get(genre + 1 < genreArray.size() ? genre + 1 : 0);
                        String track = id3v1Tag.getTrack();
                        // A missing track is shown as empty text.
                        if (TextUtils.isEmpty(track)) {
                            track = "";
                        }

                        mBinding.genreText.setText(genreName);
                        mBinding.trackText.setText(track);
                    }
                });

        String singer = mClickInfo.getSinger();
        String album = mClickInfo.getAlbum();
        String title = mClickInfo.getName();

        mBinding.titleText.setText(title);
        mBinding.artistText.setText(singer);
        mBinding.albumText.setText(album);

        String time = getTime(mClickInfo.getDuration());

        mBinding.durationText.setText(time);
        mBinding.pathText.setText(path);

        // The edit option is removed on Android 10 (API 29) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            mBinding.editText.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.cancelText, R.id.editText})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelText) {
            dismissAllowingStateLoss();
        } else if (id == R.id.editText) {
            // The new dialog is shown on the parent fragment manager before this one is dismissed,
            // so it is not tied to this dialog's lifecycle.
            EditMusicInfoDialog dialog = new EditMusicInfoDialog(mClickInfo);
            dialog.show(getParentFragmentManager(), EditMusicInfoDialog.class.getName());
            dismissAllowingStateLoss();
        }
    }
}
