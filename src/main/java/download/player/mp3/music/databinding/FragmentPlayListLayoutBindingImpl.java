/*
 * Builds the concrete binding for the play-list fragment by finding all its views in one tree walk
 * and passing them to the parent constructor. The static table maps each view id to a slot in the
 * bindings array, and slot 0 is the root. The layout has no expressions or observed fields, so the
 * rebind cycle only raises and clears a dirty flag. The constructor calls invalidateAll, which
 * sets the flag and schedules a rebind, and executeBindings later clears it.
 */
package download.player.mp3.music.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import download.player.mp3.music.widget.EqualImageView;

import play.music.songs.dl.R;

public class FragmentPlayListLayoutBindingImpl extends FragmentPlayListLayoutBinding {

    /**
     * No include tags in this layout, so there are no nested bindings to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the indexes the private constructor reads: blurryHistoryImage is
        // put at 3 and read from bindings[3]. A mismatch would hand the wrong view to a field or
        // fail the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playHistoryLayout, 1);
        sViewsWithIds.put(R.id.historyOriginImage, 2);
        sViewsWithIds.put(R.id.blurryHistoryImage, 3);
        sViewsWithIds.put(R.id.mostPlayLayout, 4);
        sViewsWithIds.put(R.id.mostPlayOriginImage, 5);
        sViewsWithIds.put(R.id.blurryMostPlayImage, 6);
        sViewsWithIds.put(R.id.recentlyAddLayout, 7);
        sViewsWithIds.put(R.id.recentlyAddOriginImage, 8);
        sViewsWithIds.put(R.id.blurryRecentlyAddImage, 9);
        sViewsWithIds.put(R.id.addNewPlayListLayout, 10);
        sViewsWithIds.put(R.id.diyPlayList, 11);
    }

    public FragmentPlayListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 12 is the root slot plus the 11 id slots above; mapBindings fills an array of
        // that size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPlayListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed-field count, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[10]
            , (ImageView) bindings[3]
            , (ImageView) bindings[6]
            , (ImageView) bindings[9]
            , (RecyclerView) bindings[11]
            , (EqualImageView) bindings[2]
            , (FrameLayout) bindings[4]
            , (EqualImageView) bindings[5]
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[7]
            , (EqualImageView) bindings[8]
            , (SwipeRefreshLayout) bindings[0]
            );
        // Clears the marker tag the library placed on the root for mapping, which leaves the plain
        // view tag free for app use.
        this.refreshLayout.setTag(null);
        // Stores this binding on the root view, so a later bind or DataBindingUtil.getBinding on
        // that view finds it instead of building another.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing here depends on a variable; any nonzero value
                // means a rebind is pending.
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
