/*
 * Connects ItemMusicPlayLayoutBinding to a playback bar. sViewsWithIds gives eight ids the slots 1
 * to 8, mapBindings collects them with the root in slot 0, and the private constructor casts each
 * slot into the base class in parameter order. The root reaches the base class as
 * musicPlayRootLayout, so its tag is cleared through that field instead of through a private one.
 * A first bind is queued last, and since nothing is bound from data, each pass only clears the
 * dirty flag.
 */
package download.player.mp3.music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import play.music.songs.dl.R;

public class ItemMusicPlayLayoutBindingImpl extends ItemMusicPlayLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressBar, 1);
        sViewsWithIds.put(R.id.musicAlbumImage, 2);
        sViewsWithIds.put(R.id.songNameText, 3);
        sViewsWithIds.put(R.id.songTimeText, 4);
        // The ids pre_play and next_play become prePlay and nextPlay through slots 5 and 7.
        sViewsWithIds.put(R.id.pre_play, 5);
        sViewsWithIds.put(R.id.playPauseImage, 6);
        sViewsWithIds.put(R.id.next_play, 7);
        sViewsWithIds.put(R.id.musicPlayingList, 8);
    }

    public ItemMusicPlayLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots hold the root and the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMusicPlayLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, the first view argument, musicAlbumImage, is slot 2, and bindings[0], the
        // root, goes second as musicPlayRootLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the root's layout tag through the base-class field that holds it.
        this.musicPlayRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
