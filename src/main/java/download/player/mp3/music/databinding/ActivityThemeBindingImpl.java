/*
 * Connects the theme layout's views to the base class fields. The public constructor maps the tree
 * into a five-slot array using the id table. The private constructor casts the slots into the base
 * constructor and then schedules the first rebind. With no variables or observed fields, the only
 * state is a dirty flag that invalidateAll sets and executeBindings clears.
 */
package download.player.mp3.music.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import play.music.songs.dl.R;

public class ActivityThemeBindingImpl extends ActivityThemeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 belongs to the root, so ids take slots 1 to 4. Note that the unlock_btn id feeds
        // the unlockBtn field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.themeImage, 1);
        sViewsWithIds.put(R.id.topBar, 2);
        sViewsWithIds.put(R.id.unlock_btn, 3);
        sViewsWithIds.put(R.id.themeList, 4);
    }
    @NonNull
    private final download.player.mp3.music.widget.FitsSystemFrameLayout rootLayout;

    public ActivityThemeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 5 equals the four listed ids plus the root slot. The count must grow along
        // with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityThemeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts match the base parameter order themeImage, themeList, topBar, unlockBtn, which
        // takes slots 1, 4, 2 and 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (download.player.mp3.music.widget.TopBar) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Slot 0 is the root, cast to the layout's frame type, then its tag is cleared once
        // mapping is done.
        this.rootLayout = (download.player.mp3.music.widget.FitsSystemFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Placed after the field assignments so the rebind request comes from a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is only one thing to mark: the whole binding.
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
            // Nothing is stored; any variable id is reported as set.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so false is returned for every change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag to 0 is the whole rebind, since no view values depend on data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
