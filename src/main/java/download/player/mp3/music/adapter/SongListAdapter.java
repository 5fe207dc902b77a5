/*
 * Binds song rows: an ad entry shows the ad layout, and any other entry shows a
 * keyword-highlighted title, the singer and artwork. If the art URI is empty or lacks a decoded
 * marker, Glide first tries album art built from the album id. It falls back to ImageLoader with
 * the item's own art URI when that load fails or there is no album id. Art URIs containing the
 * marker go straight to ImageLoader. freshMusicImage lets a caller replace one song's art after
 * the list is shown.
 */
package download.player.mp3.music.adapter;

import android.content.ContentUris;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.bumptech.glide.request.transition.Transition;

import download.player.mp3.music.bean.MusicInfo;
import download.player.mp3.music.databinding.ItemSongListLayoutBinding;

import app.security.StringDecoder;
import app.media.util.DocumentFileUtils;
import app.media.util.ImageLoader;

import java.util.List;
import java.util.regex.Pattern;

import play.music.songs.dl.R;

/**
 * 歌曲适配器
 */
public class SongListAdapter extends BaseQuickAdapter<MusicInfo, BaseViewHolder> {

    private String mKeyWordString = "";

    public SongListAdapter() {
        super(R.layout.item_song_list_layout);
    }
    /**
     * Finds the first song whose numeric id, as text, equals songId, sets its art and stops
     * looking; the whole list is redrawn even when nothing matched.
     */
    public void freshMusicImage(String songId,String image){
        List<MusicInfo> musicInfos = getData();
        for (int i = 0; i < musicInfos.size(); i++) {
            MusicInfo musicInfo = musicInfos.get(i);
            if(TextUtils.equals("" + musicInfo.getId(),songId)){
                musicInfo.setImageArtUri(image);
                break;
            }
        }
        notifyDataSetChanged();
    }
    public void setKeyWordString(String searchString) {
        mKeyWordString = searchString;
    }

    /**
     * Appends one item and notifies only that position instead of redrawing everything.
     */
    @Override
    public void addData(MusicInfo data) {
        mData.add(data);
        notifyItemInserted(mData.size() - 1);
    }

    @Override
    public void convert(BaseViewHolder helper, MusicInfo item) {
        ItemSongListLayoutBinding dataBind = DataBindingUtil.bind(helper.itemView);

        if (!item.isADInfo()) {
            dataBind.musicAdLayout.setVisibility(View.GONE);
            dataBind.musicInfoLayout.setVisibility(View.VISIBLE);

            String nameString = item.getName();
            // Same literal-keyword highlighting as the artist rows, rendered through
            // Html.fromHtml.
            if (!TextUtils.isEmpty(mKeyWordString)) {
                String replaceString = StringDecoder.decode(new byte[]{}, new byte[]{});
                // the keyword is matched literally
                nameString = nameString.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + Pattern.quote(mKeyWordString), replaceString);
            }
            dataBind.songNameText.setText(Html.fromHtml(nameString));
            dataBind.authorText.setText(item.getSinger());

            String imageArtUri = item.getImageArtUri();
            // Art that is empty, or that lacks the decoded marker, is looked up through the album
            // id first.
            if (TextUtils.isEmpty(imageArtUri) || !imageArtUri.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                String albumId = item.getAlbumId();
                try {
                    if (!TextUtils.isEmpty(albumId)) {
                        // A non-numeric album id throws NumberFormatException, which the catch
                        // below only logs, so no image is loaded for that row.
                        long albumIdLong = Long.parseLong(albumId);
                        // Appends the album id as the last path segment, e.g. id 12 gives
                        // DEFAULT_URI followed by "/12".
                        Uri uri = ContentUris.withAppendedId(DocumentFileUtils.DEFAULT_URI, albumIdLong);
                        com.bumptech.glide.Glide.with(dataBind.image).load(uri)
                                .into(new com.bumptech.glide.request.target.SimpleTarget<Drawable>() {
                                    @Override
                                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                        dataBind.image.setImageDrawable(resource);
                                    }

                                    // When nothing is found under the album id, loading falls back
                                    // to the item's own art URI, which may be empty.
                                    @Override
                                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                        super.onLoadFailed(errorDrawable);
                                        ImageLoader.loadImage(dataBind.image, imageArtUri);
                                    }
                                });
                    } else {
                        ImageLoader.loadImage(dataBind.image, imageArtUri);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                ImageLoader.loadImage(dataBind.image, imageArtUri);
            }
            helper.addOnClickListener(R.id.moreImage);
        } else {
            // Ad entries hide the song layout and show only the ad layout; no more-button listener
            // is registered for them.
            dataBind.musicInfoLayout.setVisibility(View.GONE);
            dataBind.musicAdLayout.setVisibility(View.VISIBLE);
        }
    }
}
