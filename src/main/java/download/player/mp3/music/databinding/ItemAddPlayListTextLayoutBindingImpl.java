/*
 * Builds the binding for the add-playlist text row by finding its three views in one pass and
 * handing the image and text views to the parent. The LinearLayout root is kept in a private
 * field, not exposed. With no expressions or observed fields, the rebind cycle only sets a one-bit
 * dirty flag in invalidateAll and clears it in executeBindings.
 */
package download.player.mp3.music.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import play.music.songs.dl.R;

public class ItemAddPlayListTextLayoutBindingImpl extends ItemAddPlayListTextLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this table, not the order of the constructor's arguments: text is slot 1
        // and addImage slot 2, and the constructor reads them as bindings[1] and bindings[2].
        sViewsWithIds.put(R.id.text, 1);
        sViewsWithIds.put(R.id.addImage, 2);
    }
    /**
     * The root LinearLayout from slot 0, kept here because the parent has no field for it.
     */
    @NonNull
    private final LinearLayout mboundView0;

    public ItemAddPlayListTextLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0 plus the two id entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAddPlayListTextLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's mapping marker so the plain view tag is free for app use, for example
        // an adapter's own tag.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind on the same row view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; one bit suffices with no variables.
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
            // Clearing the flag is the whole binding pass, so hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
