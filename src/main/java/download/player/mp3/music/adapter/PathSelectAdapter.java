/*
 * Shows the breadcrumb of the current directory. setPath splits an absolute path into one entry
 * per level, each holding the level's name and the path from the root to it. The last entry is the
 * current directory, drawn in the highlight color without the trailing arrow. A click reports the
 * entry and its position; deleteMorePosition then cuts the trail back to that level.
 */
package download.player.mp3.music.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.model.NameValuePair;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import play.music.songs.dl.R;

/**
 * 路径导航：当前目录的每一级（名字 + 到该级的路径），最后一级为当前目录
 */
public class PathSelectAdapter extends RecyclerView.Adapter<PathSelectAdapter.PathViewHolder> {

    public interface OnPathItemClickListener {
        void onItemClickListener(NameValuePair pair, int position);
    }

    /**
     * Owned by the adapter and refilled in place, so the click handler always reads the current
     * levels.
     */
    private final List<NameValuePair> mPathList = new ArrayList<>();
    private OnPathItemClickListener mItemClickListener;

    public void setItemClickListener(OnPathItemClickListener listener) {
        mItemClickListener = listener;
    }

    /** One entry per directory level of the absolute path: its name, and the path up to it. */
    public void setPath(String path) {
        mPathList.clear();
        StringBuilder current = new StringBuilder();
        // split takes a regex; File.separator is "/" on Android and has no regex meaning. Empty
        // pieces from the leading or doubled slashes are skipped. Example: "/storage/emulated/0"
        // gives storage→/storage, emulated→/storage/emulated and 0→/storage/emulated/0, while "/"
        // gives no entries.
        for (String name : path.split(File.separator)) {
            if (name.isEmpty()) {
                continue;
            }
            current.append(File.separator).append(name);
            mPathList.add(new NameValuePair(name, current.toString()));
        }
        notifyDataSetChanged();
    }

    /** Whether one of the shown levels is the directory named startName. */
    public boolean indexStartName(String startName) {
        // Compares names only, not paths, so a level of that name anywhere in the trail counts.
        for (NameValuePair pair : mPathList) {
            if (pair.getName().equals(startName)) {
                return true;
            }
        }
        return false;
    }

    /** Drops the levels below the one at position. */
    public void deleteMorePosition(int position) {
        // Removes in place through the sublist view. With 3 entries, position 1 drops only the
        // last, and position 2 drops nothing. Position -1 clears all, and a position past the end
        // throws IndexOutOfBoundsException.
        mPathList.subList(position + 1, mPathList.size()).clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PathViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_path_select_layout, parent, false);
        return new PathViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PathViewHolder holder, int position) {
        NameValuePair pair = mPathList.get(position);
        // Example: with three levels, positions 0 and 1 get the arrow and the normal color, and
        // position 2 gets the highlight. Text and color are both set on every bind because rows
        // are recycled.
        boolean last = position == mPathList.size() - 1;
        holder.mPathName.setText(last ? pair.getName() : pair.getName() + "  >");
        holder.mPathName.setTextColor(last
                ? ContextCompat.getColor(holder.itemView.getContext(), R.color.color_F7B500)
                : ContextCompat.getColor(holder.itemView.getContext(), R.color.text_primary));
    }

    @Override
    public int getItemCount() {
        return mPathList.size();
    }

    public class PathViewHolder extends RecyclerView.ViewHolder {
        private final TextView mPathName;

        public PathViewHolder(View itemView) {
            super(itemView);
            mPathName = itemView.findViewById(R.id.item_path_name);
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // Reads the list at click time, so the pair matches what is shown after
                    // setPath or deleteMorePosition.
                    mItemClickListener.onItemClickListener(mPathList.get(position), position);
                }
            });
        }
    }
}
