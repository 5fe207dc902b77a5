package app.ui;

import android.view.View;

public interface ClickListener {
    /**
     * Called when a view has been clicked.
     *
     * @param v        The view that was clicked.
     * @param position The position of the clicked element.
     */
    void onClick(View v, int position);
}
