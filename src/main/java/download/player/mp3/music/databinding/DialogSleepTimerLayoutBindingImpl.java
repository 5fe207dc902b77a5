/*
 * Concrete binding for dialog_sleep_timer_layout. A static table gives each of the 25 view ids a
 * slot in layout order, and mapBindings fills a 26-slot array with the root LinearLayout in slot
 * 0. The constructor reads those slots in the superclass's alphabetical parameter order. The
 * layout binds no variables, so the overrides only keep a pending flag: invalidateAll sets it and
 * executeBindings clears it.
 */
package download.player.mp3.music.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import play.music.songs.dl.R;

public class DialogSleepTimerLayoutBindingImpl extends DialogSleepTimerLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow layout order. The close text is 1 and the timer-off row is 2 to 4. The
        // duration rows take four slots each: fifteen 5 to 8, thirty 9 to 12, forty-five 13 to 16,
        // sixty 17 to 20. The custom row is 21 to 24 and the CheckBox is 25.
        sViewsWithIds.put(R.id.closeText, 1);
        sViewsWithIds.put(R.id.timerOffLayout, 2);
        sViewsWithIds.put(R.id.timerOffText, 3);
        sViewsWithIds.put(R.id.timerOffImage, 4);
        sViewsWithIds.put(R.id.fifteenMinuteLayout, 5);
        sViewsWithIds.put(R.id.fifteenMinuteText, 6);
        sViewsWithIds.put(R.id.fifteenSurplusMinuteText, 7);
        sViewsWithIds.put(R.id.fifteenMinuteImage, 8);
        sViewsWithIds.put(R.id.thirtyMinuteLayout, 9);
        sViewsWithIds.put(R.id.thirtyMinuteText, 10);
        sViewsWithIds.put(R.id.thirtySurplusMinuteText, 11);
        sViewsWithIds.put(R.id.thirtyMinuteImage, 12);
        sViewsWithIds.put(R.id.fortyFiveMinuteLayout, 13);
        sViewsWithIds.put(R.id.fortyFiveMinuteText, 14);
        sViewsWithIds.put(R.id.fortyFiveSurplusMinuteText, 15);
        sViewsWithIds.put(R.id.fortyFiveMinuteImage, 16);
        sViewsWithIds.put(R.id.sixtyMinuteLayout, 17);
        sViewsWithIds.put(R.id.sixtyFiveMinuteText, 18);
        sViewsWithIds.put(R.id.sixtySurplusMinuteText, 19);
        sViewsWithIds.put(R.id.sixtyFiveMinuteImage, 20);
        sViewsWithIds.put(R.id.customLayout, 21);
        sViewsWithIds.put(R.id.customHourMinuteText, 22);
        sViewsWithIds.put(R.id.customSurplusText, 23);
        sViewsWithIds.put(R.id.customMinuteImage, 24);
        sViewsWithIds.put(R.id.fullSongCheckBox, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogSleepTimerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 slots: the root in 0 plus ids 1 through 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private DialogSleepTimerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read out of order to match the superclass's alphabetical parameters. For
        // example, closeText comes from bindings[1], customHourMinuteText from bindings[22], and
        // the last parameter, timerOffText, from bindings[3].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.CheckBox) bindings[25]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after all views are assigned. It sets the flag to 0x1 and requests a rebind,
        // so hasPendingBindings is true until executeBindings runs.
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
        // The superclass was given 0 local fields, so no observable is registered and there is no
        // change to react to.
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
