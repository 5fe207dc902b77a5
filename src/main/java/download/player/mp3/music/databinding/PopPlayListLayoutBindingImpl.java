/*
 * Concrete binding for pop_play_list_layout. It assigns eleven view ids to array slots, fills the
 * array in one walk of the inflated tree, and then passes the views to the parent in that class's
 * parameter order. It has no variables or expressions, so a rebind does nothing but manage one
 * dirty bit. Construction and invalidateAll set the bit and schedule a rebind, executeBindings
 * clears it, and hasPendingBindings reads it.
 */
package download.player.mp3.music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import play.music.songs.dl.R;

public class PopPlayListLayoutBindingImpl extends PopPlayListLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 11 follow the order of the ids in the layout, and slot 0 is reserved for the
        // root. That gives the twelve slots asked for below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.playLayout, 1);
        sViewsWithIds.put(R.id.nextPlayLayout, 2);
        sViewsWithIds.put(R.id.addQueueLayout, 3);
        sViewsWithIds.put(R.id.addPlayListLayout, 4);
        sViewsWithIds.put(R.id.musicInfoLayout, 5);
        sViewsWithIds.put(R.id.redPointView, 6);
        sViewsWithIds.put(R.id.setToRingtoneLayout, 7);
        sViewsWithIds.put(R.id.renameLayout, 8);
        sViewsWithIds.put(R.id.removeLayout, 9);
        sViewsWithIds.put(R.id.deleteLayout, 10);
        sViewsWithIds.put(R.id.delText, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public PopPlayListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns a twelve-slot array indexed by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PopPlayListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked to fit the parent's parameter order. For example, R.id.delText maps to
        // 11, so bindings[11] is cast to TextView and becomes the third argument, delText.
        // R.id.setToRingtoneLayout maps to 7, so bindings[7] goes last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, and setRootTag then records this binding on root so a later bind
        // reuses it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called only after every field is assigned, because it schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with bit 0x1, the only flag in use, then
                // schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the scheduled executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variable id while keeping nothing, so what the popup shows is
        // never affected by this call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so running the bindings only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
