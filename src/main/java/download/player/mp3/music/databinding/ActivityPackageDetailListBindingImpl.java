/*
 * Builds an ActivityPackageDetailListBinding from an inflated view tree. A static table gives the
 * nine views with ids slots 1 to 9, and mapBindings fills a 10-slot array with the root at slot 0.
 * The private constructor then casts each slot into the superclass. A single dirty flag, under the
 * instance lock, records whether a rebind is pending: invalidateAll sets it, and executeBindings
 * clears it without touching any view.
 */
package download.player.mp3.music.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import play.music.songs.dl.R;

public class ActivityPackageDetailListBindingImpl extends ActivityPackageDetailListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.themeImage, 1);
        sViewsWithIds.put(R.id.topBar, 2);
        sViewsWithIds.put(R.id.imageArtUriView, 3);
        sViewsWithIds.put(R.id.cameraImage, 4);
        sViewsWithIds.put(R.id.numSongsText, 5);
        sViewsWithIds.put(R.id.playAllLayout, 6);
        sViewsWithIds.put(R.id.sizeText, 7);
        sViewsWithIds.put(R.id.list, 8);
        sViewsWithIds.put(R.id.musicPlayView, 9);
    }

    public ActivityPackageDetailListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 covers slots 0 through 9. A new slot 10 would need this raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPackageDetailListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root FitsSystemFrameLayout, goes into the superclass's public rootView
        // field, so this class keeps no root field of its own.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (download.player.mp3.music.widget.MusicPlayItemView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (download.player.mp3.music.widget.FitsSystemFrameLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (download.player.mp3.music.widget.TopBar) bindings[2]
            );
        // rootView is already set by the superclass constructor here. Its tag is cleared before
        // setRootTag stores the binding on the root.
        this.rootView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 1 and schedules the first rebind.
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
            // Any nonzero flag means a rebind is still pending.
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
            // No view is assigned, so resetting the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
