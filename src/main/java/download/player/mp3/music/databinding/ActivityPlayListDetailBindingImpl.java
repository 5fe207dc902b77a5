/*
 * Binds the playlist detail layout to typed view fields and tracks whether a rebind is pending.
 * The static id table tells mapBindings which slot of an eight-element array each view goes into,
 * and the private constructor casts those slots into the parent class's fields. The layout has no
 * variables and no observed fields, so binding work comes down to setting and clearing one dirty
 * flag.
 */
package download.player.mp3.music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import play.music.songs.dl.R;

public class ActivityPlayListDetailBindingImpl extends ActivityPlayListDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.themeImage, 1);
        sViewsWithIds.put(R.id.topBar, 2);
        sViewsWithIds.put(R.id.playListNameText, 3);
        sViewsWithIds.put(R.id.numSongsText, 4);
        sViewsWithIds.put(R.id.totalTimeText, 5);
        sViewsWithIds.put(R.id.list, 6);
        sViewsWithIds.put(R.id.musicPlayView, 7);
    }
    // views
    @NonNull
    private final download.player.mp3.music.widget.FitsSystemFrameLayout mboundView0;

    public ActivityPlayListDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the array size: the root at slot 0 plus the seven ids in the table, so adding a
        // view to the table means raising this number as well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPlayListDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order: list comes
        // from slot 6, musicPlayView from 7 and numSongsText from 4. The 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (download.player.mp3.music.widget.MusicPlayItemView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (download.player.mp3.music.widget.TopBar) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 always holds the root view, and it must really be a FitsSystemFrameLayout or this
        // cast throws.
        this.mboundView0 = (download.player.mp3.music.widget.FitsSystemFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that a later bind on that view can find it.
        setRootTag(root);
        // Replaces the all-ones starting flag with 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under this object's lock, so a request from another
        // thread sees a consistent value.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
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
        // With the flag at 0, hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
