/*
 * Lets the user browse storage one directory at a time and play a picked file together with the
 * paths selected alongside it. Once a runtime permission is granted, initArguments sets mStart and
 * mCurrent from saved state, intent extras or a nested intent's URI, and initBackStackState stacks
 * one DirectoryFragment per level. The breadcrumb adapter follows mCurrent through
 * updatePathSelectInstructions. A directory click pushes a fragment, while a file click asks the
 * list view model to load songs, and its observer starts playback and opens the player. Back
 * presses and breadcrumb taps pop fragments and move mCurrent to match.
 */
package download.player.mp3.music.ui.folder;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.safedk.android.utils.Logger;

import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.adapter.PathSelectAdapter;
import download.player.mp3.music.base.BaseActivity;
import download.player.mp3.music.base.BaseViewModel;
import download.player.mp3.music.databinding.ActivityFilePickerBinding;
import download.player.mp3.music.ui.main.viewmodel.MainViewModel;
import download.player.mp3.music.ui.main.viewmodel.ScanLocationMediaViewModel;
import download.player.mp3.music.ui.play.activity.MusicPlayActivity;

import app.security.StringDecoder;
import app.filter.CompositeFileFilter;
import app.filter.FileFilter;
import app.filter.RegexFileFilter;
import app.file.FileUtils;
import app.model.NameValuePair;
import app.media.util.MusicInfoConverter;
import ui.library.viewmodel.MusicListViewModel;
import com.blankj.utilcode.util.BarUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import play.music.songs.dl.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public class FilePickerActivity extends BaseActivity<ActivityFilePickerBinding, BaseViewModel>
        implements DirectoryFragment.FileClickListener,
        PathSelectAdapter.OnPathItemClickListener {

    public static final String ARG_START_FILE =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String ARG_CURRENT_FILE =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String ARG_FILTER =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String ARG_CLOSEABLE =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String ARG_TITLE =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STATE_START_FILE =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String STATE_CURRENT_FILE =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String RESULT_FILE_PATH =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Milliseconds that onFileClicked waits before handleFileClicked runs.
     */
    private static final int HANDLE_CLICK_DELAY = 50;

    private PathSelectAdapter mPathSelectAdapter;
    private MusicListViewModel mDirectoryViewModel;

    /**
     * Wrapped into mFilter by initArguments; every DirectoryFragment receives that filter.
     */
    private Pattern mFileFilter = Pattern.compile(
            StringDecoder.decode(new byte[]{}, new byte[]{}));
    private FileFilter mFilter;
    /**
     * mStart is the top of the navigable tree and mCurrent the directory of the top fragment;
     * initBackStackState walks upward from mCurrent and stops at mStart.
     */
    private File mStart, mCurrent;
    /**
     * Filled by initViews, which runs before the permission callback can replace mStart, so it
     * holds the name of the default start directory.
     */
    private String startName = "";
    /**
     * Absolute path of the clicked file, or of the file named by the incoming URI; the songs
     * observer uses it to choose the starting index.
     */
    private String mCurrFilePath = "";

    {
        // Both directories default to the external storage root until initArguments overrides
        // them.
        mStart = Environment.getExternalStorageDirectory();
        mCurrent = mStart;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_file_picker;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mDirectoryViewModel = new MusicListViewModel();
        initViews();
        RxPermissions requester = new RxPermissions(this);
        // Setup that reads storage waits for this result; a denial closes the activity without
        // setting a result.
        requester.request(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .subscribe(isGranted -> {
                    if (isGranted) {
                        MainViewModel mainViewModel = new MainViewModel();
                        // A local scan starts only when the stored location data is empty.
                        if (mainViewModel.locationIsEmpty()) {
                            ScanLocationMediaViewModel locationMediaViewModel = new ScanLocationMediaViewModel();
                            locationMediaViewModel.startScanLocalMusic();
                        }
                        initArguments(savedInstanceState);
                        updatePathSelectInstructions();
                        // On restore the fragment manager rebuilds its own back stack, so pushing
                        // the fragments again would duplicate them.
                        if (savedInstanceState == null) {
                            initBackStackState();
                        }
                    } else {
                        finish();
                    }
                });

        // Picks the last song whose path equals mCurrFilePath, or index 0 if none matches. For
        // paths [a, b, c] with mCurrFilePath b, index is 1.
        mDirectoryViewModel.selectedSongs.observe(this, songs -> {
            int index = 0;
            for (int i = 0; i < songs.size(); i++) {
                if (TextUtils.equals(songs.get(i).getPath(), mCurrFilePath)) {
                    index = i;
                }
            }
            MusicApplication.playSongs(MusicInfoConverter.toSongInfoList(songs), index);
            startActivityLogged(this, new Intent(FilePickerActivity.this, MusicPlayActivity.class));
        });
    }

    @Override
    public void onBackPressed() {
        // With only one fragment left, popping would empty the container, so the activity cancels
        // and finishes instead.
        if (mPathSelectAdapter.indexStartName(startName)
                && getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
            // Keeps mCurrent on the directory of the fragment now on top.
            mCurrent = FileUtils.getParentOrNull(mCurrent);
            updatePathSelectInstructions();
        } else {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view model was created with new in initView, so the activity clears it itself.
        mDirectoryViewModel.clear();
    }

    @Override
    public void onFileClicked(final File clickedFile, List<String> selectedPaths) {
        // The Handler posts to the looper of the calling thread; because the activity may finish
        // during the delay, handleFileClicked checks isFinishing first.
        new Handler().postDelayed(() -> handleFileClicked(clickedFile, selectedPaths), HANDLE_CLICK_DELAY);
    }

    @Override
    public void onItemClickListener(NameValuePair pair, int position) {
        // A breadcrumb tap jumps mCurrent to the tapped path and trims the crumbs after it. It
        // then clears the whole back stack and rebuilds it from mStart down.
        mCurrent = new File(pair.getValue());
        mPathSelectAdapter.deleteMorePosition(position);
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        initBackStackState();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored by initArguments, which then skips the intent extras.
        outState.putSerializable(STATE_CURRENT_FILE, mCurrent);
        outState.putSerializable(STATE_START_FILE, mStart);
    }

    // Logs the call, then starts the activity only when an intent is given.
    public static void startActivityLogged(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }

    private void addFragmentToBackStack(File dir) {
        // Each entry is tagged with the directory's absolute path plus a decoded suffix. replace
        // keeps only the newest fragment attached, while earlier ones wait on the back stack.
        String tag = dir.getAbsolutePath() +
                StringDecoder.decode(new byte[]{}, new byte[]{});
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, DirectoryFragment.getInstance(dir, mFilter))
                .addToBackStack(tag)
                .commit();
    }

    private void handleFileClicked(final File clickedFile, List<String> selectedPaths) {
        if (isFinishing()) return;

        if (clickedFile.isDirectory()) {
            mCurrent = clickedFile;
            // A clicked directory whose absolute path equals a decoded constant is redirected to
            // the external storage root.
            if (clickedFile.getAbsolutePath().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                mCurrent = Environment.getExternalStorageDirectory();
            }
            addFragmentToBackStack(mCurrent);
            updatePathSelectInstructions();
        } else {
            // Any non-directory goes to setResultAndFinish, which only starts the song load;
            // playback follows in the observer set up in initView.
            setResultAndFinish(clickedFile, selectedPaths);
        }
    }

    private void initArguments(Bundle savedInstanceState) {
        List<FileFilter> filters = new ArrayList<>();
        // The composite holds just the regex filter.
        filters.add(new RegexFileFilter(mFileFilter, false));
        mFilter = new CompositeFileFilter(filters);

        if (savedInstanceState != null) {
            mStart = (File) savedInstanceState.getSerializable(STATE_START_FILE);
            mCurrent = (File) savedInstanceState.getSerializable(STATE_CURRENT_FILE);
            updatePathSelectInstructions();
        } else {
            if (getIntent().hasExtra(ARG_START_FILE)) {
                // ARG_START_FILE sets both directories. ARG_CURRENT_FILE is accepted only when
                // FileUtils.isAncestor(currentFile, mStart) holds, otherwise mCurrent stays on
                // mStart.
                mStart = mCurrent = (File) getIntent().getSerializableExtra(ARG_START_FILE);
            }
            if (getIntent().hasExtra(ARG_CURRENT_FILE)) {
                String currentFilePath = getIntent().getStringExtra(ARG_CURRENT_FILE);
                File currentFile = new File(currentFilePath);
                if (FileUtils.isAncestor(currentFile, mStart)) {
                    mCurrent = currentFile;
                }
            }
        }

        // Runs for restored and fresh starts alike, so a nested intent can override a restored
        // mCurrent. Its URI path must match a decoded scheme and start with a decoded prefix P.
        // Every occurrence of P is removed and the rest is joined under the storage root, so P +
        // "x/y" becomes root + "/x/y".
        final Intent intent = getIntent().getParcelableExtra(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (intent != null) {
            final Uri data = intent.getData();
            if (TextUtils.equals(data.getScheme(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                final String path = data.getPath();
                if (path.startsWith(
                        StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    final String uriPath = path.replace(
                            StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    final String newPath =
                            Environment.getExternalStorageDirectory().getPath() + File.separator + uriPath;
                    final File currentFile = new File(newPath);
                    // mCurrFilePath is set even when the file lies outside mStart and mCurrent
                    // stays unchanged.
                    mCurrFilePath = currentFile.getAbsolutePath();
                    if (FileUtils.isAncestor(currentFile, mStart)) {
                        mCurrent = currentFile;
                    }
                }
            }
        }

        String lang = getResources().getConfiguration().locale.getLanguage();
        // When the locale language equals a decoded code, the close button shows the return_right
        // drawable instead.
        if (TextUtils.equals(lang, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            mBinding.closeImage.setImageResource(R.drawable.return_right);
        }
    }

    // Pushes one fragment per directory, from the start directory down to the current one.
    private void initBackStackState() {
        // With mStart /s and mCurrent /s/a/b the list becomes [/s/a/b, /s/a, /s]. Reversed, it
        // pushes /s, /s/a, /s/a/b, so each back press pops one level.
        final List<File> parentsList = new ArrayList<>();
        File currentRef = mCurrent;
        while (currentRef != null) {
            parentsList.add(currentRef);
            if (currentRef.equals(mStart)) {
                break;
            }
            currentRef = FileUtils.getParentOrNull(currentRef);
        }
        Collections.reverse(parentsList);
        for (File dir : parentsList) {
            addFragmentToBackStack(dir);
        }
    }

    private void initViews() {
        startName = mStart.getName();
        // Top padding equal to the status bar height keeps content below the status bar.
        mBinding.contentLayout.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        // The close button finishes without calling setResult, unlike onBackPressed.
        mBinding.closeImage.setOnClickListener(v -> finish());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.pathSelectList.setLayoutManager(layoutManager);
        mPathSelectAdapter = new PathSelectAdapter();
        mPathSelectAdapter.setItemClickListener(this);
        mBinding.pathSelectList.setAdapter(mPathSelectAdapter);
    }

    private void setResultAndFinish(final File file, List<String> selectedPaths) {
        // The songs are loaded from the clicked file's parent directory, narrowed by the selected
        // paths.
        final String path = file.getParent();
        mCurrFilePath = file.getAbsolutePath();
        mDirectoryViewModel.loadSelectedSongs(path, selectedPaths);
    }

    private void updatePathSelectInstructions() {
        String path = mCurrent.getAbsolutePath();
        if (!TextUtils.isEmpty(path)) {
            mPathSelectAdapter.setPath(path);
            // Scrolls to the last crumb so the deepest path segment stays visible.
            mBinding.pathSelectList.scrollToPosition(mPathSelectAdapter.getItemCount() - 1);
        }
    }
}
