/*
 * Item decoration for linear lists. getItemOffsets adds 8dp after every row but the last, to the
 * right in horizontal lists and below in vertical ones. onDraw paints a 1dp translucent white line
 * centred in that space. Both use isLast against the item count given to the constructor, not the
 * adapter's current count, and setDirection must match the layout manager's orientation for lines
 * and gaps to line up.
 */
package download.player.mp3.music.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap between the rows of a list and draws a thin divider line in the middle of each gap.
 * There is no gap after the last of the itemCount rows.
 */
public class ListItemDecoration extends RecyclerView.ItemDecoration {

    public enum Type {
        LINEAR
    }

    private static final float SPACE_DP = 8f;
    private static final float DIVIDER_DP = 1f;

    private final Type mType;
    private final int mItemCount;
    /**
     * Vertical by default; set LinearLayoutManager.HORIZONTAL for horizontal lists.
     */
    private int mDirection = LinearLayoutManager.VERTICAL;
    private final Paint mPaint = new Paint();

    public ListItemDecoration(Type type, int itemCount) {
        mType = type;
        mItemCount = itemCount;
        // White at alpha 0x33.
        mPaint.setColor(Color.argb(0x33, 0xFF, 0xFF, 0xFF));
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setDirection(int direction) {
        mDirection = direction;
    }

    private int dp(View view, float dp) {
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }

    private boolean isLast(int position) {
        // Example: itemCount 5 treats position 4 and beyond as last, and itemCount 0 or 1 treats
        // every row as last, so no gap is added.
        return position >= mItemCount - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Rows without an adapter position get no extra space.
        if (position == RecyclerView.NO_POSITION || isLast(position)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int space = dp(view, SPACE_DP);
        if (mDirection == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, space, 0);
        } else {
            outRect.set(0, 0, 0, space);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || isLast(position)) {
                continue;
            }
            int space = dp(child, SPACE_DP);
            // At least 1px even on low-density screens.
            int line = Math.max(1, dp(child, DIVIDER_DP));
            if (mDirection == LinearLayoutManager.HORIZONTAL) {
                int left = child.getRight() + Math.round(child.getTranslationX()) + (space - line) / 2;
                c.drawRect(left, child.getTop(), left + line, child.getBottom(), mPaint);
            } else {
                int top = child.getBottom() + Math.round(child.getTranslationY()) + (space - line) / 2;
                c.drawRect(child.getLeft(), top, child.getRight(), top + line, mPaint);
            }
        }
    }
}
