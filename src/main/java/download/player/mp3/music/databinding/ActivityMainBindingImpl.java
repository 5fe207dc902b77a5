/*
 * Connects the inflated main screen layout to the view fields declared by ActivityMainBinding. A
 * static table gives each view id a slot. The public constructor has mapBindings walk the root
 * view and fill a 27-slot array, and the private constructor casts those slots into the superclass
 * fields. The only mutable state is one dirty flag, read and written under the instance lock:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it. No variable or
 * observed field is tracked, so a rebind updates no view.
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

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indexes into the bindings array. Slot 0 is kept for the root view, so
        // ids start at 1, and the highest, 26, sets the array size of 27 used below. Giving
        // another view a slot means adding an entry here, raising that size and adding a matching
        // cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.themeImage, 1);
        sViewsWithIds.put(R.id.drawerLayuout, 2);
        sViewsWithIds.put(R.id.contentLayout, 3);
        sViewsWithIds.put(R.id.top_bar_relative, 4);
        sViewsWithIds.put(R.id.iv_left_drawer, 5);
        sViewsWithIds.put(R.id.tv_center, 6);
        sViewsWithIds.put(R.id.iv_search, 7);
        sViewsWithIds.put(R.id.iv_download, 8);
        sViewsWithIds.put(R.id.down_point_view, 9);
        sViewsWithIds.put(R.id.viewPager, 10);
        sViewsWithIds.put(R.id.musicPlayView, 11);
        sViewsWithIds.put(R.id.rg_main, 12);
        sViewsWithIds.put(R.id.bottom1, 13);
        sViewsWithIds.put(R.id.bottom2, 14);
        sViewsWithIds.put(R.id.bottom3, 15);
        sViewsWithIds.put(R.id.bottom4, 16);
        sViewsWithIds.put(R.id.bottom5, 17);
        sViewsWithIds.put(R.id.down_hit_layout, 18);
        sViewsWithIds.put(R.id.logo_image, 19);
        sViewsWithIds.put(R.id.download_select, 20);
        sViewsWithIds.put(R.id.scanLocationMusicLayout, 21);
        sViewsWithIds.put(R.id.equalizerLayout, 22);
        sViewsWithIds.put(R.id.themeLayout, 23);
        sViewsWithIds.put(R.id.languageLayout, 24);
        sViewsWithIds.put(R.id.free_down_layout, 25);
        sViewsWithIds.put(R.id.ad_title_text, 26);
    }
    @NonNull
    private final FitsSystemFrameLayout rootView;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 has to exceed the largest slot in sViewsWithIds, or mapBindings has no room for slot
        // 26.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass constructor's parameter order, not slot order. For example,
        // the first argument is slot 26, the ad title text, and the five radio buttons are slots
        // 13 to 17. A slot whose view has another class fails here with a ClassCastException. The
        // leading 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[26]
            , (android.widget.RadioButton) bindings[13]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[18]
            , (android.view.View) bindings[9]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ImageView) bindings[19]
            , (download.player.mp3.music.widget.MusicPlayItemView) bindings[11]
            , (android.widget.RadioGroup) bindings[12]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (com.duolingo.open.rtlviewpager.RtlViewPager) bindings[10]
            );
        // The root is held only in this class, since the superclass takes no root parameter. Its
        // tag is cleared before setRootTag stores this binding on the root view.
        this.rootView = (download.player.mp3.music.widget.FitsSystemFrameLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value of mDirtyFlags with 1 and requests the first rebind
        // as soon as the binding exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only one bit is used, and any nonzero value means a rebind is pending.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This is true from construction until executeBindings first runs, and again after each
        // invalidateAll.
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
            // Clears the flag without touching any view, because nothing is bound. This is what
            // makes hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
