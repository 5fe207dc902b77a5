package app.ui.drag;

/**
 * An adapter whose rows can be moved by dragging and removed by swiping.
 */
public interface DragItemAdapter {

    /**
     * Called when a row was swiped away.
     *
     * @param position The position of the removed row.
     */
    void onItemDismiss(int position);

    /**
     * Called when a dragged row passes over another one.
     *
     * @param fromPosition The position the row had.
     * @param toPosition   The position the row moves to.
     * @return true when the row was moved.
     */
    boolean onItemMove(int fromPosition, int toPosition);
}
