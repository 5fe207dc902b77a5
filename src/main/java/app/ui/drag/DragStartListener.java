package app.ui.drag;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when the user starts dragging a row (e.g. by touching its handle).
 */
public interface DragStartListener {

    /**
     * @param viewHolder The holder of the row to drag.
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
