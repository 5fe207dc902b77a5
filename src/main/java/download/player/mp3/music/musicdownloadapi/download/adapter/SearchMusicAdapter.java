/*
 * Fills each row of a music search list from an MDA_MusicBean, showing the title, artist, duration
 * and cover image, with play and download buttons. The colours and icon resources are fixed for
 * the adapter's lifetime when it is constructed, so every row is styled the same way.
 * BaseQuickAdapter calls convert for each bound row. The play and download taps are delivered
 * through the adapter's child-click listener rather than being handled here.
 */
package download.player.mp3.music.musicdownloadapi.download.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import download.player.mp3.music.musicdownloadapi.download.bean.MDA_MusicBean;

import app.media.util.ImageLoader;

import play.music.songs.dl.R;

/**
 * Rows of an online search tab: cover, title, artist, length, play and download buttons
 */
public class SearchMusicAdapter extends BaseQuickAdapter<MDA_MusicBean, BaseViewHolder> {

    /**
     * These values are read in every convert call. Only a new adapter can change them.
     */
    private final int titleColor;
    private final int infoColor;
    private final int playIconRes;
    private final int downloadIconRes;

    /**
     * The two colour arguments are colour values passed to setTextColor, not resource ids. The two
     * icon arguments are drawable resource ids passed to setImageResource.
     */
    public SearchMusicAdapter(int titleColor, int infoColor, int playIconRes, int downloadIconRes) {
        // Every row is inflated from item_search_music_layout, so each id looked up in convert
        // must exist in that layout.
        super(R.layout.item_search_music_layout);
        this.titleColor = titleColor;
        this.infoColor = infoColor;
        this.playIconRes = playIconRes;
        this.downloadIconRes = downloadIconRes;
    }

    @Override
    public void convert(BaseViewHolder helper, MDA_MusicBean item) {
        // Each view is looked up again on every bind, so the work grows with the number of rows
        // bound, not the number of rows created.
        TextView titleText = helper.itemView.findViewById(R.id.titleText);
        TextView artistText = helper.itemView.findViewById(R.id.artistText);
        TextView durationText = helper.itemView.findViewById(R.id.durationText);
        ImageView playImage = helper.itemView.findViewById(R.id.playImage);
        ImageView downloadImage = helper.itemView.findViewById(R.id.downloadImage);

        titleText.setText(item.title);
        // Colours and icons are reapplied on each bind, so a recycled row never keeps styling from
        // another adapter.
        titleText.setTextColor(titleColor);
        artistText.setText(item.artistName);
        artistText.setTextColor(infoColor);
        durationText.setText(item.durationstr);
        durationText.setTextColor(infoColor);
        playImage.setImageResource(playIconRes);
        downloadImage.setImageResource(downloadIconRes);
        // The cover is loaded from item.image into the row's image view; how it loads is up to
        // ImageLoader.
        ImageLoader.loadImage(helper.itemView.findViewById(R.id.image), item.image);

        // Registering these ids sends taps on the two buttons to the adapter's item-child click
        // listener, which tells them apart by view id and row position.
        helper.addOnClickListener(R.id.playImage);
        helper.addOnClickListener(R.id.downloadImage);
    }
}
