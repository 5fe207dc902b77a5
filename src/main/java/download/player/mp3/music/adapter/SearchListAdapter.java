/*
 * Shows grouped search results, where each SearchListInfo row is either an ad placeholder or a
 * titled section holding its own nested RecyclerView. convert picks the child adapter by comparing
 * the section name with the localized songs, artists, albums and folders strings. It gives that
 * child adapter the current keyword and the section's list, and wires in the click listeners
 * stored by the setters. Ad rows instead forward taps to the OnAdViewClickListener. Listeners and
 * the keyword are read only at bind time, so they must be set before rows are bound.
 */
package download.player.mp3.music.adapter;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.blankj.utilcode.util.ConvertUtils;

import download.player.mp3.music.bean.MusicInfo;
import download.player.mp3.music.bean.SearchListInfo;
import download.player.mp3.music.databinding.ItemSearchListLayoutBinding;

import java.util.List;

import play.music.songs.dl.R;

/**
 * 搜索适配器
 */
public class SearchListAdapter extends BaseQuickAdapter<SearchListInfo, BaseViewHolder> {

    /**
     * May be null; AdClickListener checks it before calling.
     */
    public OnAdViewClickListener mAdViewClickListener;

    /**
     * One item-click and one child-click listener is kept for each section type and passed to each
     * new child adapter in convert; a null listener leaves that child without the callback.
     */
    private BaseQuickAdapter.OnItemClickListener mSongItemClickListener;
    private BaseQuickAdapter.OnItemChildClickListener mSongItemChildClickListener;

    private BaseQuickAdapter.OnItemClickListener mSingerItemClickListener;
    private BaseQuickAdapter.OnItemChildClickListener mSingerItemChildClickListener;

    private BaseQuickAdapter.OnItemClickListener mAlbumsItemClickListener;
    private BaseQuickAdapter.OnItemChildClickListener mAlbumsItemChildClickListener;

    private BaseQuickAdapter.OnItemClickListener mFolderItemClickListener;
    private BaseQuickAdapter.OnItemChildClickListener mFolderItemChildClickListener;

    /**
     * Passed to every child adapter for match highlighting; SongListAdapter and SingerListAdapter
     * skip highlighting when it is empty, as it is by default.
     */
    private String mKeyWordString = "";

    public SearchListAdapter() {
        super(R.layout.item_search_list_layout);
    }

    /**
     * Empties the current data list in place and redraws; the list object itself is kept.
     */
    public void clear(){
        getData().clear();
        notifyDataSetChanged();
    }

    public void setAdViewClickListener(OnAdViewClickListener adViewClickListener) {
        mAdViewClickListener = adViewClickListener;
    }

    public void setAlbumsItemChildClickListener(OnItemChildClickListener albumsItemChildClickListener) {
        mAlbumsItemChildClickListener = albumsItemChildClickListener;
    }

    public void setAlbumsItemClickListener(OnItemClickListener albumsItemClickListener) {
        mAlbumsItemClickListener = albumsItemClickListener;
    }

    public void setFolderItemChildClickListener(OnItemChildClickListener folderItemChildClickListener) {
        mFolderItemChildClickListener = folderItemChildClickListener;
    }

    public void setFolderItemClickListener(OnItemClickListener folderItemClickListener) {
        mFolderItemClickListener = folderItemClickListener;
    }

    /**
     * Affects only sections bound after this call, since the keyword is copied into each child
     * adapter in convert.
     */
    public void setSearchKeyWord(String searchString) {
        mKeyWordString = searchString;
    }

    public void setSingerItemChildClickListener(OnItemChildClickListener singerItemChildClickListener) {
        mSingerItemChildClickListener = singerItemChildClickListener;
    }

    public void setSingerItemClickListener(OnItemClickListener singerItemClickListener) {
        mSingerItemClickListener = singerItemClickListener;
    }

    public void setSongItemChildClickListener(OnItemChildClickListener songItemChildClickListener) {
        mSongItemChildClickListener = songItemChildClickListener;
    }

    public void setSongItemClickListener(OnItemClickListener songItemClickListener) {
        mSongItemClickListener = songItemClickListener;
    }

    @Override
    public void convert(BaseViewHolder helper, SearchListInfo item) {
        ItemSearchListLayoutBinding dataBind = DataBindingUtil.bind(helper.itemView);
        // Both layouts are set on every bind, because a recycled row may last have shown the other
        // kind.
        if(!item.isADInfo()){
            dataBind.searchInfoLayout.setVisibility(View.VISIBLE);
            dataBind.searchAdLayout.setVisibility(View.GONE);

            // A new linear manager is set on each bind; the albums branch below replaces it with a
            // two-column grid.
            LinearLayoutManager searchLayoutManager = new LinearLayoutManager(helper.itemView.getContext());
            dataBind.list.setLayoutManager(searchLayoutManager);
            // Clears decorations left from an earlier bind, such as the album spacing, before this
            // row is reused.
            for (int i = 0; i < dataBind.list.getItemDecorationCount(); i++) {
                dataBind.list.removeItemDecorationAt(i);
            }

            String name = item.getName();
            dataBind.titleText.setText(name);

            // The section type is matched by title text, so names must equal these resource
            // strings exactly; a name that matches none binds no new child adapter.
            if (TextUtils.equals(name, mContext.getString(R.string.songs))) {
                SongListAdapter adapter = new SongListAdapter();
                // Unchecked cast: for the songs section, item.getList() must hold MusicInfo
                // elements, or binding fails later when an element is read.
                List<MusicInfo> musicList = (List<MusicInfo>) item.getList();
                adapter.setKeyWordString(mKeyWordString);
                adapter.setNewData(musicList);
                adapter.bindToRecyclerView(dataBind.list);
                adapter.setOnItemChildClickListener(mSongItemChildClickListener);
                adapter.setOnItemClickListener(mSongItemClickListener);

            }
            if (TextUtils.equals(name, mContext.getString(R.string.artists))) {
                SingerListAdapter adapter = new SingerListAdapter();
                List musicList = item.getList();
                adapter.setKeyWordString(mKeyWordString);
                adapter.setNewData(musicList);
                adapter.bindToRecyclerView(dataBind.list);
                adapter.setOnItemClickListener(mSingerItemClickListener);
                adapter.setOnItemChildClickListener(mSingerItemChildClickListener);
            }

            if (TextUtils.equals(name, mContext.getString(R.string.albums))) {
                // Two columns; the spacing decoration below tells left and right cells apart by
                // the parity of their position.
                GridLayoutManager gm = new GridLayoutManager(helper.itemView.getContext(), 2);
                dataBind.list.setLayoutManager(gm);
                AlbumsListAdapter adapter = new AlbumsListAdapter();
                List musicList = item.getList();

                // Added only when the list has no decoration yet, so rebinding the same row does
                // not stack the spacing.
                if(dataBind.list.getItemDecorationCount() == 0){
                    dataBind.list.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            // Odd positions are right-hand cells. Position 3 gets a 1dp gap on its
                            // left and 5/5/15/5dp padding, and position 2 gets a 1dp gap on its
                            // right and 15/5/5/5dp padding. This gives wider outer edges and a
                            // narrow gap between the two columns; padding is set on the cell view
                            // itself each time offsets are measured.
                            int pos = parent.getChildLayoutPosition(view);
                            if (pos % 2 == 1) {
                                outRect.left = ConvertUtils.dp2px(1f);
                                view.setPadding(
                                        ConvertUtils.dp2px(5f),
                                        ConvertUtils.dp2px(5f),
                                        ConvertUtils.dp2px(15f),
                                        ConvertUtils.dp2px(5f));
                            } else {
                                outRect.right = ConvertUtils.dp2px(1f);
                                view.setPadding(
                                        ConvertUtils.dp2px(15f),
                                        ConvertUtils.dp2px(5f),
                                        ConvertUtils.dp2px(5f),
                                        ConvertUtils.dp2px(5f));
                            }
                            // Every cell also gets a 1dp gap above and below.
                            outRect.top = ConvertUtils.dp2px(1f);
                            outRect.bottom = ConvertUtils.dp2px(1f);
                            super.getItemOffsets(outRect, view, parent, state);
                        }
                    });
                }

                adapter.setKeyWordString(mKeyWordString);
                adapter.setNewData(musicList);
                adapter.bindToRecyclerView(dataBind.list);
                adapter.setOnItemClickListener(mAlbumsItemClickListener);
                adapter.setOnItemChildClickListener(mAlbumsItemChildClickListener);
            }

            if (TextUtils.equals(name, mContext.getString(R.string.folders))) {
                FolderListAdapter adapter = new FolderListAdapter();
                List musicList = item.getList();
                adapter.setKeyWordString(mKeyWordString);
                adapter.setNewData(musicList);
                adapter.bindToRecyclerView(dataBind.list);
                adapter.setOnItemClickListener(mFolderItemClickListener);
                adapter.setOnItemChildClickListener(mFolderItemChildClickListener);
            }
        }else {
            dataBind.searchInfoLayout.setVisibility(View.GONE);
            dataBind.searchAdLayout.setVisibility(View.VISIBLE);
            // A new listener is made on each bind and holds this row's item, so the callback
            // reports the ad that was actually tapped.
            dataBind.searchAdLayout.setOnClickListener(new AdClickListener(item));
        }

    }

    /**
     * Passes a tap on an ad row to mAdViewClickListener when one is set; otherwise the tap does
     * nothing.
     */
    public class AdClickListener implements View.OnClickListener {

        public SearchListInfo info;

        public AdClickListener(SearchListInfo item) {
            info = item;
        }

        @Override
        public void onClick(View v) {
            if (mAdViewClickListener != null) {
                mAdViewClickListener.onAdClick(info);
            }
        }

    }

    /**
     * Implemented by the screen to react when an ad row in the results is tapped.
     */
    public interface OnAdViewClickListener {
        void onAdClick(SearchListInfo item);
    }

}
