/*
 * Binds the media scan location layout to the ten view fields of its parent class. The id table
 * spreads those views over slots 1 to 10 of an eleven-slot array that mapBindings fills, and the
 * constructor casts each slot into the parent's parameter order. Since nothing is observed, the
 * dirty flag held under this object's lock is all the binding state there is.
 */
package download.player.mp3.music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import play.music.songs.dl.R;

public class ActivityScanLocationMediaBindingImpl extends ActivityScanLocationMediaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.themeImage, 1);
        sViewsWithIds.put(R.id.topBar, 2);
        sViewsWithIds.put(R.id.scanView, 3);
        sViewsWithIds.put(R.id.select1Layout, 4);
        sViewsWithIds.put(R.id.select1Image, 5);
        sViewsWithIds.put(R.id.select2Layout, 6);
        sViewsWithIds.put(R.id.select2Image, 7);
        sViewsWithIds.put(R.id.select3Layout, 8);
        sViewsWithIds.put(R.id.select3Image, 9);
        sViewsWithIds.put(R.id.startScanText, 10);
    }
    // views
    @NonNull
    private final download.player.mp3.music.widget.FitsSystemFrameLayout mboundView0;

    public ActivityScanLocationMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is slot 0 for the root plus ten ids, so a new entry in the table needs a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityScanLocationMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every row's image comes before its layout here, so the slots are read as 5 then 4, 7
        // then 6 and 9 then 8.
        super(bindingComponent, root, 0
            , (download.player.mp3.music.widget.RadarScanView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (download.player.mp3.music.widget.TopBar) bindings[2]
            );
        // The root in slot 0 has to be a FitsSystemFrameLayout, or this cast throws.
        this.mboundView0 = (download.player.mp3.music.widget.FitsSystemFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, and narrows the all-ones starting flag to 1 before
        // asking for a pass.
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
            // Any nonzero value counts as a pending pass.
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
            // With no expressions in the layout, a pass only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
