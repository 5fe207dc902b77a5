/*
 * Shows one directory of a file picker, listing the files that pass a filter, and lets the user
 * act on a song or a subfolder through two popup menus. Tapping a row hands the clicked file, plus
 * the absolute paths of every regular file in the listing, to the host's FileClickListener.
 * Tapping a row's "more" button records that row's file, kind and sibling paths, then opens the
 * folder popup or the song popup. A popup click sets selectedTag and asks MusicListViewModel to
 * load songs, and the two LiveData observers registered in onViewCreated read selectedTag to
 * queue, play, insert next, show info, add to a playlist or delete. On Android Q and later a
 * delete may need user consent, and it resumes in onActivityResult through the stored
 * delMusicInfo.
 */
package download.player.mp3.music.ui.folder;

import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.safedk.android.utils.Logger;

import com.blankj.utilcode.util.ScreenUtils;

import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.adapter.DirectoryAdapter;
import download.player.mp3.music.bean.MusicInfo;
import download.player.mp3.music.databinding.PopPlayListLayoutBinding;
import download.player.mp3.music.dialog.AddToPlayListDialog;
import download.player.mp3.music.dialog.DeleteDialog;
import download.player.mp3.music.dialog.FileInfoDialog;
import download.player.mp3.music.ioc.OnClick;
import download.player.mp3.music.ioc.ViewInject;
import download.player.mp3.music.materialfilepicker.widget.EmptyRecyclerView;
import download.player.mp3.music.player.SongInfo;
import download.player.mp3.music.ui.play.activity.MusicPlayActivity;
import download.player.mp3.music.ui.song.viewmodel.SongViewModel;

import app.security.StringDecoder;
import app.config.AppConfig;
import app.filter.FileFilter;
import app.ui.ThrottledClickListener;
import app.player.music.core.file.util.FileType;
import app.file.FileUtils;
import ui.library.viewmodel.MusicListViewModel;
import app.music.service.PlaybackManager;
import app.media.util.MusicInfoConverter;
import app.media.util.RingtoneSetter;

import com.zyyoona7.popup.EasyPopup;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import play.music.songs.dl.R;

/**
 * The host Context must implement FileClickListener, because onAttach casts it without a check and
 * a ClassCastException is thrown otherwise.
 */
public class DirectoryFragment extends Fragment {
    /**
     * Argument keys are decoded once at class load; getInstance and initArgs must use these same
     * constants to store and read the arguments.
     */
    private static final String ARG_FILE = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ARG_FILTER = StringDecoder.decode(new byte[]{}, new byte[]{});
    private MusicListViewModel mDirectoryViewModel;
    private EmptyRecyclerView mDirectoryRecyclerView;
    private DirectoryAdapter mDirectoryAdapter;
    private View mEmptyView;
    private File mFile;
    private FileFilter mFilter;
    private FileClickListener mFileClickListener;
    /**
     * mCurrFile and mCurrFilePathList stay null until the first "more" tap fills them; the popup
     * handlers and both observers read them afterwards.
     */
    private File mCurrFile = null;
    private List<String> mCurrFilePathList = null;
    private EasyPopup mRvDirPop;
    private EasyPopup mMusicRvPop;
    /**
     * Ties the consent IntentSender launched during a delete to its result in onActivityResult.
     */
    private int SENDER_REQUEST_CODE = 0x39;
    private FileType.Kind mFileType;
    /**
     * Computed once, when the fragment is constructed; used to choose where a row's popup appears
     * relative to its anchor.
     */
    private int mHalfScreenHeight = ScreenUtils.getScreenHeight() / 2;
    private SongViewModel songViewModel;
    /**
     * Holds the song whose delete threw RecoverableSecurityException until onActivityResult
     * completes the delete and clears it.
     */
    private MusicInfo delMusicInfo;
    /**
     * Records which popup action the next ViewModel result belongs to; it is set in the click
     * handler that requests the load and read when an observer fires.
     */
    private String selectedTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Receives the clicked file and the paths of the regular files in the current listing only;
     * subdirectories are left out, so the clicked file may be missing from the list.
     */
    public interface FileClickListener {
        void onFileClicked(File clickedFile, List<String> filePathList);
    }

    public interface Callback {
        void performDelete(int position, String folderPath, String title, String artist, String album, MusicInfo music, DeleteDialog dialog);
    }

    /**
     * Stores the file and filter as Serializable arguments so they survive fragment recreation;
     * initArgs reads them back.
     */
    public static DirectoryFragment getInstance(final File file, final FileFilter fileFilter) {
        DirectoryFragment instance = new DirectoryFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_FILE, file);
        args.putSerializable(ARG_FILTER, fileFilter);
        instance.setArguments(args);

        return instance;
    }

    private void initArgs() {
        // Throws NullPointerException if the fragment was created without getInstance's arguments.
        Objects.requireNonNull(getArguments());
        // The directory argument is optional, and mFile stays null when it is absent; the filter
        // is read unconditionally and may be null.
        if (getArguments().containsKey(ARG_FILE)) {
            mFile = (File) getArguments().getSerializable(ARG_FILE);
        }
        mFilter = (FileFilter) getArguments().getSerializable(ARG_FILTER);
    }


    /**
     * The folder popup inflates the song popup's layout but hides the delete, add-to-playlist,
     * rename, info and ringtone rows, leaving play, play next and add to queue.
     */
    private void initDirectoryPop() {
        View v = getLayoutInflater().inflate(R.layout.pop_play_list_layout, null);
        PopPlayListLayoutBinding popPlayListLayoutBinding = DataBindingUtil.bind(v);
        popPlayListLayoutBinding.deleteLayout.setVisibility(View.GONE);
        popPlayListLayoutBinding.addPlayListLayout.setVisibility(View.GONE);
        popPlayListLayoutBinding.renameLayout.setVisibility(View.GONE);
        popPlayListLayoutBinding.musicInfoLayout.setVisibility(View.GONE);
        popPlayListLayoutBinding.setToRingtoneLayout.setVisibility(View.GONE);
        // Binds this fragment's @OnClick methods to views in this layout, so both popups send
        // clicks to the same handlers.
        ViewInject.init(v, this);
        mRvDirPop = EasyPopup.create()
                .setContext(getContext())
                .setContentView(popPlayListLayoutBinding.getRoot())
                .setFocusAndOutsideEnable(true)
                .apply();
    }


    /**
     * Must run after initArgs, which supplies mFile and mFilter, and after both popup inits,
     * because the listeners show mRvDirPop and mMusicRvPop.
     */
    private void initFilesList() {
        mDirectoryAdapter = new DirectoryAdapter(FileUtils.listFilesFiltered(mFile, mFilter));
        mDirectoryAdapter.setOnItemClickListener(new ThrottledClickListener() {
            @Override
            public void onDebouncedClick(View v, int position) {
                // The listener is null while the fragment is detached; a tap is then ignored.
                if (mFileClickListener != null) {
                    //获取到所有歌曲路径，然后播放
                    File clickedFile = mDirectoryAdapter.getModel(position);
                    List<File> directoryAdapterFiles = mDirectoryAdapter.getFiles();
                    List<String> filePathList = new ArrayList<>();
                    // Only regular files are collected; for a listing [Rock/, a.mp3, b.mp3] the
                    // list is the two mp3 paths.
                    for (File file : directoryAdapterFiles) {
                        if (file.isFile()) {
                            filePathList.add(file.getAbsolutePath());
                        }
                    }
                    mFileClickListener.onFileClicked(clickedFile, filePathList);
                }
            }
        });

        //删除等
        mDirectoryAdapter.setClickMoreListener((view, file, type) -> {
            // Snapshots the tapped row's file, the sibling paths and the kind so the popup click
            // handlers and observers can use them later.
            mCurrFile = file;
            List<File> directoryAdapterFiles = mDirectoryAdapter.getFiles();
            mCurrFilePathList = new ArrayList<>();
            for (File listedFile : directoryAdapterFiles) {
                if (listedFile.isFile()) {
                    mCurrFilePathList.add(listedFile.getAbsolutePath());
                }
            }
            mFileType = type;
            int[] location = new int[2];
            // location[1] is the row's top edge on screen; a row below mid-screen takes the first
            // branch (gravity 1, offset -20), and any other row takes the second (gravity 2,
            // offset +20).
            view.getLocationOnScreen(location);
            if (FileType.Kind.DIRECTORY == mFileType) {
                if (location[1] > mHalfScreenHeight) {//微调距离
                    mRvDirPop.showAtAnchorView(view, 1, 0, 0, -20);
                } else {
                    mRvDirPop.showAtAnchorView(view, 2, 0, 0, 20);
                }
            } else {
                if (location[1] > mHalfScreenHeight) {//微调距离
                    mMusicRvPop.showAtAnchorView(view, 1, 0, 0, -20);
                } else {
                    mMusicRvPop.showAtAnchorView(view, 2, 0, 0, 20);
                }
            }
        });


        mDirectoryRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDirectoryRecyclerView.setAdapter(mDirectoryAdapter);
        // The empty view replaces the list when the filtered listing has no entries.
        mDirectoryRecyclerView.setEmptyView(mEmptyView);

    }

    /**
     * The song popup hides only the rename row; all its other actions stay available.
     */
    private void initMusicInfoPop() {
        View v = getLayoutInflater().inflate(R.layout.pop_play_list_layout, null);
        PopPlayListLayoutBinding popPlayListLayoutBinding = DataBindingUtil.bind(v);
        popPlayListLayoutBinding.renameLayout.setVisibility(View.GONE);
        ViewInject.init(v, this);
        mMusicRvPop = EasyPopup.create()
                .setContext(getContext())
                .setContentView(popPlayListLayoutBinding.getRoot())
                .setFocusAndOutsideEnable(true)
                .apply();
    }

    //删除授权返回后，继续删除文件
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the delete-consent request is handled here. On RESULT_OK the content resolver
        // delete is repeated now that consent is granted, the song store is updated, delMusicInfo
        // is cleared so a later result cannot repeat the delete, and the listing is refreshed. Any
        // other result shows a toast and leaves delMusicInfo set.
        if (requestCode == SENDER_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (this.delMusicInfo != null) {
                    int id = delMusicInfo.getId();
                    // String.valueOf and the "" + concatenation turn a null field into the text
                    // "null" instead of throwing.
                    final String singer = String.valueOf(delMusicInfo.getSinger());
                    final String album = String.valueOf(delMusicInfo.getAlbum());
                    String path = "" + delMusicInfo.getPath();
                    Uri uri = Uri.parse(delMusicInfo.getUri());
                    //调用内容解析者传递uri参数删除共享库资源文件
                    MusicApplication
                            .getInstance()
                            .getContentResolver()
                            .delete(uri, null, null);
                    this.songViewModel.deleteMusicByQ(id, singer, album, path);
                    this.delMusicInfo = null;
                    mDirectoryAdapter.freshList(FileUtils.listFilesFiltered(mFile, mFilter));
                }
            } else {
                Toast.makeText(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement FileClickListener.
        mFileClickListener = (FileClickListener) context;
    }

    /**
     * Delete and add-to-playlist load only the tapped row's songs through loadSongs, which the
     * songs observer answers. Play, play next and add to queue call loadSelectedSongs with the
     * sibling paths, which the selectedSongs observer answers. Each action dismisses the popup
     * that matches mFileType.
     */
    @OnClick({R.id.deleteLayout, R.id.addPlayListLayout, R.id.playLayout, R.id.nextPlayLayout, R.id.addQueueLayout})
    public void onClick(final View view) {
        final int id = view.getId();
        if (id == R.id.deleteLayout) {
            String path = mCurrFile.getAbsolutePath();
            mDirectoryViewModel.loadSongs(path);
            selectedTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            mMusicRvPop.dismiss();
        }

        if (id == R.id.addPlayListLayout) {
            String path = mCurrFile.getAbsolutePath();
            mDirectoryViewModel.loadSongs(path);
            selectedTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            mMusicRvPop.dismiss();
        }

        // For a folder row the folder itself is passed; for a song row play passes its parent
        // folder.
        if (id == R.id.playLayout) {
            if (FileType.Kind.DIRECTORY == this.mFileType) {
                String path = mCurrFile.getAbsolutePath();
                mDirectoryViewModel.loadSelectedSongs(path, mCurrFilePathList);
                mRvDirPop.dismiss();
            } else {
                String path = mCurrFile.getParent();
                mDirectoryViewModel.loadSelectedSongs(path, mCurrFilePathList);
                mMusicRvPop.dismiss();
            }
            selectedTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (id == R.id.nextPlayLayout) {
            if (FileType.Kind.DIRECTORY == this.mFileType) {
                String path = mCurrFile.getAbsolutePath();
                mDirectoryViewModel.loadSelectedSongs(path, mCurrFilePathList);
                mRvDirPop.dismiss();
            } else {
                String path = mCurrFile.getAbsolutePath();
                mDirectoryViewModel.loadSelectedSongs(path, mCurrFilePathList);
                mMusicRvPop.dismiss();
            }
            selectedTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (id == R.id.addQueueLayout) {
            if (FileType.Kind.DIRECTORY == this.mFileType) {
                String path = mCurrFile.getAbsolutePath();
                mDirectoryViewModel.loadSelectedSongs(path, mCurrFilePathList);
                mRvDirPop.dismiss();
            } else {
                String path = mCurrFile.getAbsolutePath();
                mDirectoryViewModel.loadSelectedSongs(path, mCurrFilePathList);
                mMusicRvPop.dismiss();
            }
            selectedTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_directory, container, false);
        // Both view models are created directly for this view instance; onDestroyView clears
        // mDirectoryViewModel.
        mDirectoryViewModel = new MusicListViewModel();

        songViewModel = new SongViewModel();
        songViewModel.setContext(getContext());

        mDirectoryRecyclerView = view.findViewById(R.id.directory_recycler_view);
        mEmptyView = view.findViewById(R.id.directory_empty_view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view model's work when the view goes away, matching the observers bound to
        // the view lifecycle.
        mDirectoryViewModel.clear();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so row taps after detach reach no stale activity.
        mFileClickListener = null;
    }

    @OnClick(R.id.musicInfoLayout)
    public void onMusicInfoClick(final View view) {

        int id = view.getId();
        // The songs observer answers this load by showing FileInfoDialog for the first result.
        if (id == R.id.musicInfoLayout) {
            String path = mCurrFile.getAbsolutePath();
            mDirectoryViewModel.loadSongs(path);
            selectedTag = StringDecoder.decode(new byte[]{}, new byte[]{});
            mMusicRvPop.dismiss();
        }
    }


    @OnClick(R.id.setToRingtoneLayout)
    public void onRingtoneClick(final View view) {
        int id = view.getId();
        if (id == R.id.setToRingtoneLayout) {
            //先检查是否有修改系统设置的权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.System.canWrite(getContext())) {
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + getContext().getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    safedkStartActivityForResult(this, intent, 0x392);
                } else {
                    String path = mCurrFile.getAbsolutePath();
                    String title = mCurrFile.getName();
                    // Sets the tapped file as the default phone ringtone, using the file name as
                    // its title.
                    RingtoneSetter.setAsDefaultRingtone(getContext(), RingtoneManager.TYPE_RINGTONE, path, title);
                }
            }
            mMusicRvPop.dismiss();
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the popups and the arguments must exist before initFilesList wires the
        // adapter listeners. Both observers are bound to getViewLifecycleOwner, so they stop when
        // the view is destroyed.
        initDirectoryPop();
        initMusicInfoPop();
        initArgs();
        initFilesList();

        //直接观察 当前歌曲
        mDirectoryViewModel.selectedSongs.observe(getViewLifecycleOwner(), new Observer<List<MusicInfo>>() {
            @Override
            public void onChanged(List<MusicInfo> musicInfos) {
                // An empty or null result shows the no-songs toast and skips every action.
                if (musicInfos == null || musicInfos.isEmpty()) {
                    Toast.makeText(getContext(), R.string.no_songs_folder, Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    //加入播放列表
                    if (TextUtils.equals(selectedTag, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        if (FileType.Kind.DIRECTORY == mFileType) {
                            //列表反转
                            Collections.reverse(musicInfos);
                            //子目录
                            for (MusicInfo music : musicInfos) {
                                SongInfo song = new SongInfo();
                                // The queue id is the song id followed by AppConfig's suffix.
                                song.setSongId(music.getId() + AppConfig.queueIdSuffix());
                                String path = music.getUri();
                                // Falls back to the file path when the song has no content uri.
                                if (TextUtils.isEmpty(path)) {
                                    path = music.getPath();
                                }
                                song.setSongUrl(path);
                                song.setSongName(music.getName());
                                song.setArtist(music.getSinger());
                                song.setSongCover(music.getImageArtUri());
                                song.setDuration(music.getDuration());
                                Map<String, String> fields = new HashMap<>();
                                // Extras carry the love flag as text and the album id under
                                // decoded keys.
                                fields.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + music.getLove());
                                fields.put(StringDecoder.decode(new byte[]{}, new byte[]{}), music.getAlbumId());
                                song.setExtras(fields);
                                // PlaybackManager.ensureInitialized is called before each
                                // getInstance call.
                                PlaybackManager.ensureInitialized();
                                PlaybackManager.getInstance().addSong(song);
                            }
                            //加入列表后显示提示
                            Toast.makeText(getContext(), getString(R.string.success), Toast.LENGTH_SHORT).show();
                        } else {
                            //点选歌曲
                            MusicInfo music = musicInfos.get(0);
                            SongInfo song = new SongInfo();
                            song.setSongId(music.getId() + AppConfig.queueIdSuffix());
                            String path = music.getUri();

                            song.setSongUrl(TextUtils.isEmpty(path) ? music.getPath() : path);
                            song.setSongName(music.getName());
                            song.setArtist(music.getSinger());
                            song.setSongCover(music.getImageArtUri());
                            song.setDuration(music.getDuration());
                            Map<String, String> fields = new HashMap<>();
                            fields.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + music.getLove());
                            fields.put(StringDecoder.decode(new byte[]{}, new byte[]{}), music.getAlbumId());
                            song.setExtras(fields);
                            PlaybackManager.ensureInitialized();
                            PlaybackManager.getInstance().addSong(song);
                            //加入列表后显示提示
                            Toast.makeText(getContext(), getString(R.string.success), Toast.LENGTH_SHORT).show();
                        }
                    }

                    if (TextUtils.equals(selectedTag, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        //子目录播放
                        if (FileType.Kind.DIRECTORY == mFileType) {
                            //全部播放
                            MusicApplication.playSongs(MusicInfoConverter.toSongInfoList(musicInfos), 0);
                            Intent intent = new Intent(getContext(), MusicPlayActivity.class);
                            safedkStartActivity(DirectoryFragment.this, intent);
                        } else {
                            // Finds the tapped file among the results; the last match wins, and
                            // index 0 is used when none matches.
                            int position = 0;
                            for (int j = 0; j < musicInfos.size(); j++) {
                                if (TextUtils.equals(musicInfos.get(j).getPath(), mCurrFile.getAbsolutePath())) {
                                    position = j;
                                }
                            }
                            MusicApplication.playSongs(MusicInfoConverter.toSongInfoList(musicInfos), position);
                            Intent intent = new Intent(getContext(), MusicPlayActivity.class);
                            safedkStartActivity(DirectoryFragment.this, intent);
                        }
                    }

                    if (TextUtils.equals(selectedTag, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        //下一首播放
                        if (FileType.Kind.DIRECTORY == mFileType) {
                            //列表反转
                            Collections.reverse(musicInfos);
                            for (MusicInfo music : musicInfos) {
                                SongInfo song = new SongInfo();
                                song.setSongId(music.getId() + AppConfig.queueIdSuffix());
                                String path = music.getUri();
                                if (TextUtils.isEmpty(path)) {
                                    path = music.getPath();
                                }
                                song.setSongUrl(path);
                                song.setSongName(music.getName());
                                song.setArtist(music.getSinger());
                                song.setSongCover(music.getImageArtUri());
                                song.setDuration(music.getDuration());
                                Map<String, String> fields = new HashMap<>();
                                fields.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + music.getLove());
                                fields.put(StringDecoder.decode(new byte[]{}, new byte[]{}), music.getAlbumId());
                                song.setExtras(fields);
                                PlaybackManager.ensureInitialized();
                                // The target is the slot after the current song. When that equals
                                // the playlist size, the song is appended instead; for example,
                                // current 4 of 5 gives 5 and an append, while current 1 of 5
                                // inserts at 2.
                                int insertPosition = PlaybackManager.getInstance().getCurrentIndex() + 1;
                                PlaybackManager.ensureInitialized();
                                if (insertPosition == PlaybackManager.getInstance().getPlayList().size()) {
                                    PlaybackManager.ensureInitialized();
                                    PlaybackManager.getInstance().addSong(song);
                                } else {
                                    PlaybackManager.ensureInitialized();
                                    PlaybackManager.getInstance().insertSong(insertPosition, song);
                                }
                            }
                            Toast.makeText(getContext(), getString(R.string.success), Toast.LENGTH_SHORT).show();
                        } else {
                            // For a song row only the first loaded result is inserted next.
                            MusicInfo music = musicInfos.get(0);
                            SongInfo song = new SongInfo();
                            song.setSongId(music.getId() + AppConfig.queueIdSuffix());
                            String path = music.getUri();
                            song.setSongUrl(TextUtils.isEmpty(path) ? music.getPath() : path);
                            song.setSongName(music.getName());
                            song.setArtist(music.getSinger());
                            song.setSongCover(music.getImageArtUri());
                            song.setDuration(music.getDuration());
                            Map<String, String> fields = new HashMap<>();
                            fields.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "" + music.getLove());
                            fields.put(StringDecoder.decode(new byte[]{}, new byte[]{}), music.getAlbumId());
                            song.setExtras(fields);
                            PlaybackManager.ensureInitialized();
                            int insertPosition = PlaybackManager.getInstance().getCurrentIndex() + 1;
                            PlaybackManager.ensureInitialized();
                            if (insertPosition == PlaybackManager.getInstance().getPlayList().size()) {
                                PlaybackManager.ensureInitialized();
                                PlaybackManager.getInstance().addSong(song);
                            } else {
                                PlaybackManager.ensureInitialized();
                                PlaybackManager.getInstance().insertSong(insertPosition, song);
                            }
                            Toast.makeText(getContext(), getString(R.string.success), Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    // Any failure is printed and swallowed; the user gets no message.
                    e.printStackTrace();
                }
            }
        });


        mDirectoryViewModel.songs.observe(getViewLifecycleOwner(), new Observer<List<MusicInfo>>() {
            @Override
            public void onChanged(List<MusicInfo> musicInfos) {
                // Unlike selectedSongs, an empty result here is ignored silently.
                if (musicInfos == null || musicInfos.isEmpty()) {
                    return;
                }
                try {
                    if (TextUtils.equals(selectedTag, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        //删除 弹框会显示当前歌曲信息
                        MusicInfo musicInfo = musicInfos.get(0);
                        String songName = musicInfo.getName();
                        final int id = musicInfo.getId();
                        final String singer = String.valueOf(musicInfo.getSinger());
                        final String album = String.valueOf(musicInfo.getAlbum());
                        final String path = String.valueOf(musicInfo.getPath());
                        final String uri = musicInfo.getUri();
                        DeleteDialog deleteDialog = new DeleteDialog(songName);

                        // On confirm: below Q, deleteMusicAndNotice removes the song using its
                        // uri. On Q and later, the content resolver deletes the uri and
                        // deleteMusicByQ updates the store. A RecoverableSecurityException stores
                        // the song and launches the system consent prompt, and onActivityResult
                        // finishes the delete.
                        deleteDialog.setListener(() -> {
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                songViewModel.deleteMusicAndNotice(id, singer, album, path, uri);
                            } else {
                                try {
                                    //调用内容解析者传递uri参数删除共享库资源文件

                                    MusicApplication
                                            .getInstance()
                                            .getContentResolver()
                                            .delete(Uri.parse(uri), null, null);
                                    songViewModel.deleteMusicByQ(id, singer, album, path);

                                } catch (RecoverableSecurityException e) {//安全异常
                                    e.printStackTrace();
                                    try {
                                        delMusicInfo = musicInfo;
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            //关键代码,弹出一个对话框
                                            IntentSender intentSender = e.getUserAction().getActionIntent().getIntentSender();
                                            // The result returns to onActivityResult under
                                            // SENDER_REQUEST_CODE.
                                            startIntentSenderForResult(intentSender, SENDER_REQUEST_CODE,
                                                    null, 0, 0, 0, null);
                                        }
                                    } catch (IntentSender.SendIntentException e2) {
                                        e2.printStackTrace();
                                    }
                                }
                            }
                            //确认后删除文件
                            File file = new File(path);
                            if (file.exists()) {
                                file.delete();
                            }
                            //刷新适配器
                            mDirectoryAdapter.freshList(FileUtils.listFilesFiltered(mFile, mFilter));
                            deleteDialog.dismiss();
                        });
                        // Hosted by the child fragment manager, so the dialog is tied to this
                        // fragment.
                        deleteDialog.show(getChildFragmentManager(), DeleteDialog.class.getName());
                    }


                    if (TextUtils.equals(selectedTag, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        //歌曲信息
                        MusicInfo musicInfo = musicInfos.get(0);
                        // Shows the details of the first loaded song.
                        FileInfoDialog fileInfoDialog = new FileInfoDialog(musicInfo);
                        fileInfoDialog.show(getChildFragmentManager(), FileInfoDialog.class.getName());
                    }
                    if (TextUtils.equals(selectedTag, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        int songId = musicInfos.get(0).getId();
                        // The playlist dialog receives only the song id.
                        AddToPlayListDialog dialog = new AddToPlayListDialog(songId);
                        dialog.show(getChildFragmentManager(), AddToPlayListDialog.class.getName());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }
    /**
     * Logs the call, ignores a null intent, and otherwise starts the activity for a result
     * delivered to the given fragment.
     */
    public static void safedkStartActivityForResult(Fragment fragment, Intent intent, int requestCode){
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {return;}
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Logs the call, ignores a null intent, and otherwise starts the activity from the given
     * fragment.
     */
    public static void safedkStartActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {return;}
        fragment.startActivity(intent);
    }

}
