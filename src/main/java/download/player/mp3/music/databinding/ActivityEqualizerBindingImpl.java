/*
 * Concrete binding for activity_equalizer. A static table assigns each of thirteen view ids a slot
 * from 1 to 13, and mapBindings fills a fourteen-slot array with the root in slot 0. The
 * constructor hands the slots to the superclass in its field order, then attaches the binding to
 * the root and marks it dirty. The layout has no variables or observed fields, so a rebind only
 * clears mDirtyFlags, which invalidateAll sets and hasPendingBindings reads under the same lock.
 */
package download.player.mp3.music.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import play.music.songs.dl.R;

public class ActivityEqualizerBindingImpl extends ActivityEqualizerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of this table, from themeImage at 1 to floatingLayerLayout
        // at 13.
        sViewsWithIds.put(R.id.themeImage, 1);
        sViewsWithIds.put(R.id.topBar, 2);
        sViewsWithIds.put(R.id.powerImage, 3);
        sViewsWithIds.put(R.id.equalizer_body, 4);
        sViewsWithIds.put(R.id.seek1, 5);
        sViewsWithIds.put(R.id.seek2, 6);
        sViewsWithIds.put(R.id.seek3, 7);
        sViewsWithIds.put(R.id.seek4, 8);
        sViewsWithIds.put(R.id.seek5, 9);
        sViewsWithIds.put(R.id.bassBoostLayout, 10);
        sViewsWithIds.put(R.id.bassBoostSeekBar, 11);
        sViewsWithIds.put(R.id.soundEffectList, 12);
        sViewsWithIds.put(R.id.floatingLayerLayout, 13);
    }
    // views
    @NonNull
    private final download.player.mp3.music.widget.FitsSystemFrameLayout mboundView0;

    public ActivityEqualizerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityEqualizerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is picked by id, not by position. For example, bassBoostLayout, first in
        // field order, takes bindings[10], and seek1 to seek5 take slots 5 through 9 in order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (download.player.mp3.music.widget.VerticalSeekBar) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (download.player.mp3.music.widget.FloatingLayerLayout) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (download.player.mp3.music.widget.VerticalSeekBar) bindings[5]
            , (download.player.mp3.music.widget.VerticalSeekBar) bindings[6]
            , (download.player.mp3.music.widget.VerticalSeekBar) bindings[7]
            , (download.player.mp3.music.widget.VerticalSeekBar) bindings[8]
            , (download.player.mp3.music.widget.VerticalSeekBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (download.player.mp3.music.widget.TopBar) bindings[2]
            );
        // Slot 0 is the root, and it must be a FitsSystemFrameLayout or the cast throws.
        this.mboundView0 = (download.player.mp3.music.widget.FitsSystemFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the same lock that hasPendingBindings and executeBindings use.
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
        // The layout declares no variables, so nothing is stored and true is returned for every
        // id.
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
