/*
 * Lists the files and subdirectories of one directory for the directory browser, in the order of
 * the list it is given. Rows show the name, plus the formatted size for files only. The kind is
 * worked out again from the file on each bind and each more click. Row clicks report a position,
 * which callers map back with getModel; the more button reports the File and its Kind directly.
 */
package download.player.mp3.music.adapter;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.player.music.core.file.util.FileType;
import app.ui.ClickListener;

import java.io.File;
import java.util.List;

import play.music.songs.dl.R;

/**
 * 目录浏览：一个目录下的文件夹和文件（顺序由调用者给出）
 * A row click goes to the item click listener with the row's position; the row's more button goes
 * to the more listener with the file and its kind.
 */
public class DirectoryAdapter extends RecyclerView.Adapter<DirectoryAdapter.DirectoryViewHolder> {

    public interface ClickMoreListener {
        void onClickMore(View view, File file, FileType.Kind type);
    }

    /**
     * Holds the caller's list itself, not a copy. getFiles returns the same object, so outside
     * changes appear on the next bind.
     */
    private List<File> mFiles;
    private ClickListener mOnItemClickListener;
    private ClickMoreListener mClickMoreListener;

    public DirectoryAdapter(List<File> files) {
        mFiles = files;
    }

    public void setOnItemClickListener(ClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setClickMoreListener(ClickMoreListener listener) {
        mClickMoreListener = listener;
    }

    /**
     * Positions from the item click listener index into this same list.
     */
    public File getModel(int index) {
        return mFiles.get(index);
    }

    public List<File> getFiles() {
        return mFiles;
    }

    /**
     * Redraws every row, since the new list may share nothing with the old one.
     */
    public void freshList(List<File> files) {
        mFiles = files;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DirectoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_directory_layout, parent, false);
        return new DirectoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DirectoryViewHolder holder, int position) {
        File file = mFiles.get(position);
        // FileType.of asks the file system on every bind. A path deleted since listing therefore
        // shows as a file, with length 0.
        FileType.Kind kind = FileType.of(file);
        holder.mFileTitle.setText(file.getName());
        if (kind == FileType.Kind.DIRECTORY) {
            // GONE collapses the subtitle line. Files set it back to VISIBLE because recycled rows
            // move between directories and files.
            holder.mFileSubtitle.setVisibility(View.GONE);
        } else {
            holder.mFileSubtitle.setVisibility(View.VISIBLE);
            // formatFileSize uses the context's locale for its units, so 2048 bytes shows as a
            // value of about 2 kB.
            holder.mFileSubtitle.setText(Formatter.formatFileSize(holder.itemView.getContext(), file.length()));
        }
    }

    @Override
    public int getItemCount() {
        return mFiles.size();
    }

    public class DirectoryViewHolder extends RecyclerView.ViewHolder {
        private final TextView mFileTitle;
        private final TextView mFileSubtitle;
        private final ImageView mFileMore;

        public DirectoryViewHolder(View itemView) {
            super(itemView);
            mFileTitle = itemView.findViewById(R.id.item_file_title);
            mFileSubtitle = itemView.findViewById(R.id.item_file_subtitle);
            mFileMore = itemView.findViewById(R.id.item_file_more);
            // Set once per holder, the listener reads the position at click time, so it stays
            // correct after rows shift.
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // NO_POSITION means the row is being removed or the data has just changed, so the
                // click is dropped.
                if (position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onClick(v, position);
                }
            });
            mFileMore.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    // Resolves the file from the current list at click time, so it follows a
                    // freshList that happened after binding.
                    File file = mFiles.get(position);
                    mClickMoreListener.onClickMore(v, file, FileType.of(file));
                }
            });
        }
    }
}
