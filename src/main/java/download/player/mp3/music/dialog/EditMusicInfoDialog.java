/*
 * Lets the user edit a song's title, artist, album and genre, and writes the changes into the MP3
 * file's tag. initView parses the file on an I/O thread into id3v1 and mMp3file. It also fills the
 * text fields from the MusicInfo values kept in mSongName, mArtist and mAlbum, and the spinner
 * listener keeps mGenre in step with the user's choice. On done, onClick compares the inputs with
 * those values on an I/O thread. It saves the tag to a temporary file that replaces the song,
 * rescans the file, updates the view models and posts bus events, and the dialog closes when the
 * stream completes. The subscriptions go into one CompositeDisposable that is cleared when the
 * view is destroyed.
 */
package download.player.mp3.music.dialog;

import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.blankj.utilcode.util.KeyboardUtils;
import com.hwangjr.rxbus.RxBus;
import com.mpatric.mp3agic.ID3v1;
import com.mpatric.mp3agic.Mp3File;
import com.mpatric.mp3agic.NotSupportedException;

import download.player.mp3.music.bean.ChangeMusicInfoBean;
import download.player.mp3.music.bean.MusicInfo;
import download.player.mp3.music.databinding.DialogEditMusicInfoLayoutBinding;
import download.player.mp3.music.ioc.OnClick;
import download.player.mp3.music.ioc.ViewInject;
import download.player.mp3.music.ui.main.viewmodel.ScanLocationMediaViewModel;
import download.player.mp3.music.ui.song.viewmodel.SongViewModel;

import app.security.StringDecoder;
import app.analytics.EventLogger;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

import play.music.songs.dl.R;

public class EditMusicInfoDialog extends BaseDialog<DialogEditMusicInfoLayoutBinding> {
    private ScanLocationMediaViewModel mMediaViewModel;
    private SongViewModel mSongViewModel;

    /**
     * Holds the tag-loading and saving subscriptions so onDestroyView can cancel their callbacks
     * together.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * Null when the empty constructor was used; initView then shows an error toast and sets up
     * nothing else.
     */
    private MusicInfo mClickInfo;

    /**
     * Values shown when the dialog opened; onClick treats an input equal to one of these as
     * unchanged.
     */
    private String mSongName = "";
    private String mArtist = "";
    private String mAlbum = "";
    /**
     * Spinner position of the chosen genre, which is the tag's genre number plus one; it stays -1
     * until the tag loads or the user picks an item.
     */
    private int mGenre = -1;

    /**
     * Tag read from mMp3file: the ID3v1 tag if present, else the ID3v2 tag. Edits are made on this
     * object and written by saving mMp3file. Both stay null until the background parse delivers.
     */
    private ID3v1 id3v1 = null;
    private Mp3File mMp3file = null;

    public EditMusicInfoDialog() {
    }

    /**
     * Only this constructor creates the view models and sets the song, so a dialog built with the
     * empty constructor reaches initView with mClickInfo null.
     */
    public EditMusicInfoDialog(MusicInfo info) {
        mMediaViewModel = new ScanLocationMediaViewModel();
        mSongViewModel = new SongViewModel();
        mClickInfo = info;
    }

    @Override
    public int getLayoutRes() {
        // Logs the show event each time the layout resource is requested.
        EventLogger.logEditMusicInfoShow();
        return R.layout.dialog_edit_music_info_layout;
    }

    @Override
    public void initView() {
        ViewInject.init(this);

        if (mClickInfo == null) {
            Toast.makeText(getContext(), getString(R.string.data_error), Toast.LENGTH_SHORT).show();
            return;
        }
        mSongViewModel.setContext(getContext());

        // Parsing happens on an I/O thread, and the result is handled on the main thread, where
        // the views may be touched.
        mCompositeDisposable.add(Observable.create((ObservableOnSubscribe<Mp3File>) emitter -> {
            String path = mClickInfo.getPath();
            Mp3File audio = null;
            try {
                audio = new Mp3File(path);
            } catch (Exception e) {

                e.printStackTrace();
            }

            // null cannot be emitted; an unreadable file simply leaves the tag unset
            if (audio != null) {
                emitter.onNext(audio);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mp3File -> {
                    // The ID3v2 tag is held through the ID3v1 type, so the same getters and
                    // setters serve both kinds of tag.
                    ID3v1 id3v1Tag = null;
                    if (null != mp3File) {
                        if (mp3File.hasId3v1Tag()) {
                            id3v1Tag = mp3File.getId3v1Tag();
                        } else {
                            id3v1Tag = mp3File.getId3v2Tag();
                        }
                    }
                    id3v1 = id3v1Tag;
                    mMp3file = mp3File;
                    if (null != id3v1Tag) {
                        int genre = id3v1Tag.getGenre();

                        // Tag genre numbers map to spinner positions shifted by one. Genre 3
                        // selects position 4 and genre -1 selects position 0. A genre whose
                        // position would fall past the end also falls back to 0; with 10 entries,
                        // genre 9 gives 10, which is not below 10, so 0 is used.
                        mGenre = genre + 1 < mBinding.genreSpinner.getCount() ? genre + 1 : 0;
                        mBinding.genreSpinner.setSelection(mGenre);
                    }
                }));

        // The text fields start from the stored MusicInfo values, not from the tag, and these
        // copies are the baseline for detecting edits.
        mSongName = mClickInfo.getName();
        mArtist = mClickInfo.getSinger();
        mAlbum = mClickInfo.getAlbum();

        mBinding.titleEdit.setText(mSongName);
        mBinding.artistEdit.setText(mArtist);
        mBinding.albumEdit.setText(mAlbum);

        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                getContext(), R.array.genres, R.layout.simple_spinner_item
        );
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        mBinding.genreSpinner.setAdapter(adapter);
        mBinding.genreSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Records the spinner position; onClick turns it back into a tag genre by
                // subtracting one.
                mGenre = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @OnClick({R.id.cancelText, R.id.doneText})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.cancelText) {
            dismissAllowingStateLoss();
        }

        if (id == R.id.doneText) {
            // Hides the keyboard for each of the three fields before their text is read.
            KeyboardUtils.hideSoftInput(mBinding.titleEdit);
            KeyboardUtils.hideSoftInput(mBinding.artistEdit);
            KeyboardUtils.hideSoftInput(mBinding.albumEdit);

            // Inputs are trimmed and captured on the main thread, because the save work below runs
            // on an I/O thread.
            String inputTitle = mBinding.titleEdit.getText().toString().trim();
            String inputArtist = mBinding.artistEdit.getText().toString().trim();
            String inputAlbum = mBinding.albumEdit.getText().toString().trim();

            Observable.create((ObservableOnSubscribe<String>) emitter -> {
                String newTitle = inputTitle;
                String newArtist = inputArtist;
                String newAlbum = inputAlbum;

                // change tracks text edits and genreChanged tracks the genre. A text edit takes
                // the first branch below, and that branch also writes any pending genre change
                // because it saves the same tag object.
                boolean change = false;
                boolean genreChanged = false;
                // Each unchanged field is blanked so it can be refilled from its starting value
                // later. A changed field is written to the tag when one was loaded, but counts as
                // a change even without a tag.
                if (!TextUtils.equals(newTitle, mSongName)) {
                    if (null != id3v1) {
                        id3v1.setTitle(newTitle);
                    }
                    change = true;
                } else {
                    newTitle = "";
                }

                if (!TextUtils.equals(newArtist, mArtist)) {
                    if (null != id3v1) {
                        id3v1.setArtist(newArtist);
                    }
                    change = true;
                } else {
                    newArtist = "";
                }

                if (!TextUtils.equals(newAlbum, mAlbum)) {
                    if (null != id3v1) {
                        id3v1.setAlbum(newAlbum);
                    }
                    change = true;
                } else {
                    newAlbum = "";
                }

                // For example, spinner position 4 against tag genre 3 counts as unchanged, while
                // position 5 writes genre 4.
                if (id3v1 != null && mGenre != (id3v1.getGenre() + 1)) { // genre: offset 1
                    id3v1.setGenre(mGenre - 1);
                    genreChanged = true;
                }

                // With text changes, the file is saved only when a tag was loaded, yet the stored
                // record and the bus events below are updated either way.
                if (change) {
                    try {
                        // 先保存为同目录下的临时文件，再替换原文件
                        if (null != id3v1) {
                            File songFile = new File(mClickInfo.getPath());

                            String parentPath = mClickInfo.getParentPath();
                            // The temporary copy is written beside the song, named from a decoded
                            // prefix plus the song's file name, and then renamed over the
                            // original. If the rename fails, the copy is deleted and an
                            // IOException carrying its path is thrown.
                            String tempName = StringDecoder.decode(new byte[]{}, new byte[]{}) + songFile.getName();

                            String saveTempPath = parentPath + File.separator + tempName;

                            mMp3file.save(saveTempPath);
                            File tempFile = new File(saveTempPath);
                            if (!tempFile.renameTo(songFile)) { // replaces the original in one step
                                tempFile.delete();
                                throw new IOException(saveTempPath);
                            }

                            // Asks the media scanner to re-read the file so the system media store
                            // picks up the new tag.
                            MediaScannerConnection.scanFile(getContext(), new String[]{mClickInfo.getPath()}, null, null);
                        }

                    } catch (IOException | NotSupportedException ioe) {
                        // Rethrowing ends the stream with onError, which shows the failure toast
                        // and leaves the dialog open.
                        ioe.printStackTrace();
                        throw ioe;
                    }

                    // Blanked fields are refilled so the updates below get full values: changed
                    // fields keep the input and unchanged ones keep their starting value.
                    if (TextUtils.isEmpty(newTitle)) {
                        newTitle = mSongName;
                    }

                    if (TextUtils.isEmpty(newArtist)) {
                        newArtist = mArtist;
                    }

                    if (TextUtils.isEmpty(newAlbum)) {
                        newAlbum = mAlbum;
                    }

                    // Updates the stored song record by path, then refreshes the singer and album
                    // data through the song view model.
                    mMediaViewModel.updateMusicInfo(mClickInfo.getPath(),
                            newTitle,
                            newArtist,
                            newAlbum);
                    mSongViewModel.updateMusicSinger();
                    mSongViewModel.updateMusicAlbum();
                    final String path = mClickInfo.getPath();
                    // Posts four bus events with decoded tags and empty payloads, then one
                    // carrying the path and final values in a ChangeMusicInfoBean.
                    RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    ChangeMusicInfoBean item = new ChangeMusicInfoBean(path, newTitle, newArtist, newAlbum);
                    RxBus.get().post(StringDecoder.decode(new byte[]{}, new byte[]{}), item);

                    // Emits a decoded marker that onNext compares against when deciding whether to
                    // show its toast.
                    emitter.onNext(StringDecoder.decode(new byte[]{}, new byte[]{}));

                } else if (genreChanged && null != id3v1) {
                    // 修改genre
                    try {
                        // 先保存为同目录下的临时文件，再替换原文件
                        File songFile = new File(mClickInfo.getPath());

                        // Same temporary-file save and rename as above, but the stored record and
                        // bus events are left alone because only the genre changed.
                        String parentPath = mClickInfo.getParentPath();
                        String tempName = StringDecoder.decode(new byte[]{}, new byte[]{}) + songFile.getName();

                        String saveTempPath = parentPath + File.separator + tempName;

                        mMp3file.save(saveTempPath);
                        File tempFile = new File(saveTempPath);
                        if (!tempFile.renameTo(songFile)) { // replaces the original in one step
                            tempFile.delete();
                            throw new IOException(saveTempPath);
                        }

                        MediaScannerConnection.scanFile(getContext(), new String[]{mClickInfo.getPath()}, null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                        throw e;
                    }
                }

                // Completion is reached on every path that did not throw and dismisses the dialog
                // on the main thread. With no change at all, the dialog closes without saving.
                emitter.onComplete();
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Added to the container so clearing it on destroy stops these
                            // callbacks from touching a destroyed view.
                            mCompositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(String s) {
                            if (TextUtils.equals(s, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                Toast.makeText(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                            }

                            if (TextUtils.equals(s, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Any exception rethrown in the save path lands here, and the dialog
                            // stays open.
                            Toast.makeText(getContext(), getString(R.string.fail), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {

                            dismissAllowingStateLoss();
                        }
                    });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes the held subscriptions but leaves the container usable if the view is
        // created again.
        mCompositeDisposable.clear();
    }
}
