/*
 * Switches visibility between the list and a separate empty view according to the adapter's item
 * count. An observer registered in setAdapter re-runs the check on each full data change, and
 * setEmptyView runs it once immediately. Calls must come in order: the adapter must be set before
 * setEmptyView, and the empty view must be set before the adapter reports a change, because the
 * check reads both.
 */
package download.player.mp3.music.materialfilepicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that shows an empty view instead of itself while its adapter has no items.
 */
public class EmptyRecyclerView extends RecyclerView {

    private View mEmptyView;

    /**
     * Only onChanged is overridden, so only full data-set change notifications re-run the check.
     * Range notifications such as item inserts fall through to the observer's default empty
     * methods.
     */
    private final AdapterDataObserver mEmptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }
    };

    public EmptyRecyclerView(@NonNull Context context) {
        super(context);
    }

    public EmptyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void checkIfEmpty() {
        // With 0 items the empty view shows and the list is GONE; with 3 items the list is VISIBLE
        // and the empty view GONE.
        boolean emptyViewVisible = getAdapter().getItemCount() == 0;
        mEmptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
        setVisibility(emptyViewVisible ? GONE : VISIBLE);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        // The observer is registered on the new adapter, and the adapter passed must be non-null
        // because this line calls a method on it.
        adapter.registerAdapterDataObserver(mEmptyObserver);
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        // Evaluates at once so the correct view is showing before any data change arrives. An
        // adapter must already be set, because the check calls getAdapter().
        checkIfEmpty();
    }
}
