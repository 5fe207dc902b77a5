/*
 * Connects an ItemTouchHelper to a DragItemAdapter. Every row can be dragged vertically and swiped
 * horizontally, and the helper's moves and swipes reach the adapter as adapter positions through
 * onItemMove and onItemDismiss.
 */
package download.player.mp3.music.widget.itemtouch.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.drag.DragItemAdapter;

/**
 * Drags rows up and down and swipes them left or right, and reports both to the adapter.
 * A drag is started by the adapter's row handle (ItemTouchHelper.startDrag), not by a long press.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final DragItemAdapter mAdapter;

    public SimpleItemTouchHelperCallback(DragItemAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With long-press off, ItemTouchHelper never starts a drag by itself.
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        // START and END follow the layout direction rather than fixed left and right.
        int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source,
                          @NonNull RecyclerView.ViewHolder target) {
        // Returns the adapter's answer. True tells ItemTouchHelper the move took place, so the
        // drag carries on from the new position.
        return mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onItemDismiss(viewHolder.getAdapterPosition());
    }
}
