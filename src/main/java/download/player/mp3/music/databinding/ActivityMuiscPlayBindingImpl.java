/*
 * Fills ActivityMuiscPlayBinding's view fields for the play screen layout. A static table gives
 * each view id a slot from 1 to 23. mapBindings fills a 24-slot array from the root view, with the
 * root at slot 0, and the private constructor passes the slots to the superclass in that class's
 * own parameter order. The only mutable state is mDirtyFlags, read and written under the instance
 * lock: invalidateAll sets it and schedules a rebind, and executeBindings clears it. With no
 * variables or observed fields, a rebind changes no view.
 */
package download.player.mp3.music.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import download.player.mp3.music.widget.FitsSystemFrameLayout;

import play.music.songs.dl.R;

public class ActivityMuiscPlayBindingImpl extends ActivityMuiscPlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow the order of the entries here, not the field names. The highest, 23,
        // sets the array size of 24.
        sViewsWithIds.put(R.id.themeImage, 1);
        sViewsWithIds.put(R.id.topBar, 2);
        sViewsWithIds.put(R.id.download_music, 3);
        sViewsWithIds.put(R.id.musicAlbumImage, 4);
        sViewsWithIds.put(R.id.mrec_ad_layout, 5);
        sViewsWithIds.put(R.id.mrec_layout, 6);
        sViewsWithIds.put(R.id.mrec_close, 7);
        sViewsWithIds.put(R.id.musicName, 8);
        sViewsWithIds.put(R.id.songNameText, 9);
        sViewsWithIds.put(R.id.optionsItemLayout, 10);
        sViewsWithIds.put(R.id.takePicLayout, 11);
        sViewsWithIds.put(R.id.loveStatusImage, 12);
        sViewsWithIds.put(R.id.addPlayList, 13);
        sViewsWithIds.put(R.id.equalizerImage, 14);
        sViewsWithIds.put(R.id.startTimeText, 15);
        sViewsWithIds.put(R.id.endTimeText, 16);
        sViewsWithIds.put(R.id.seekBar, 17);
        sViewsWithIds.put(R.id.xunhaunImage, 18);
        sViewsWithIds.put(R.id.prePlay, 19);
        sViewsWithIds.put(R.id.playPauseImage, 20);
        sViewsWithIds.put(R.id.progressBuff, 21);
        sViewsWithIds.put(R.id.nextPlay, 22);
        sViewsWithIds.put(R.id.suijiImage, 23);
    }
    @NonNull
    private final FitsSystemFrameLayout rootView;

    public ActivityMuiscPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is one more than the largest slot. Adding a view at slot 24 needs this raised to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityMuiscPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order maps like this: the first argument, addPlayList, comes from slot 13, and
        // downloadMusic comes from slot 3. Views of the same class, such as the many ImageViews,
        // still cast if two indexes are swapped, so each index must match the table above.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (download.player.mp3.music.widget.EqualRatioImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[22]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ProgressBar) bindings[21]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (download.player.mp3.music.widget.TopBar) bindings[2]
            , (android.widget.ImageView) bindings[18]
            );
        // The root is held here because the superclass has no root field. Its tag is cleared
        // before setRootTag stores this binding on it.
        this.rootView = (download.player.mp3.music.widget.FitsSystemFrameLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 1 and schedules the first rebind.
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
            // Any nonzero flag counts as pending.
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
            // Nothing is assigned, so clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
