/*
 * Concrete binding for activity_language_support_list_layout that maps the layout's views into a
 * four-slot array once and tracks a dirty flag for pending rebinds. Slot 0, the root, becomes the
 * parent's rootView field, so this class keeps no separate root field. The flag is set by
 * invalidateAll and cleared by executeBindings under the object's lock. With no variables bound, a
 * rebind does nothing else.
 */
package download.player.mp3.music.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import play.music.songs.dl.R;

public class ActivityLanguageSupportListLayoutBindingImpl extends ActivityLanguageSupportListLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.themeImage, 1);
        sViewsWithIds.put(R.id.topBar, 2);
        // Three ids take slots 1 to 3, and slot 0 is the root, hence the size of 4 passed to
        // mapBindings.
        sViewsWithIds.put(R.id.list, 3);
    }

    public ActivityLanguageSupportListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLanguageSupportListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the list and slot 0 is the root. This argument order must follow the parent
        // constructor, not the slot numbers.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (download.player.mp3.music.widget.FitsSystemFrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (download.player.mp3.music.widget.TopBar) bindings[2]
            );
        // rootView is slot 0, the same view as root, so its inflation tag is cleared here before
        // setRootTag links this binding to root.
        this.rootView.setTag(null);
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
            // Clearing to zero is all a rebind does. hasPendingBindings stays false until
            // invalidateAll sets the flag again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
