/*
 * Shows a rotating banner of referrer entries taken from the application config, and hides itself
 * when there is nothing valid to show. The constructor inflates the container layout and
 * immediately loads the banner, so the config must be ready before this view is inflated. Each
 * page is built by an inner holder that inflates an item layout and binds a title, subtitle and a
 * logo loaded by Glide. Tapping a page opens the entry's web URI when it has one, otherwise the
 * URL from its package lookup.
 */
package download.player.mp3.music.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.security.StringDecoder;
import app.media.util.IntentLauncher;

import com.zhouwei.mzbanner.MZBannerView;

import com.zhouwei.mzbanner.holder.MZViewHolder;

import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.referrer.BaseReferrer;
import download.player.mp3.music.referrer.ReferrerItem;
import download.player.mp3.music.referrer.ReferrerStream;

import java.util.List;

import play.music.songs.dl.R;

public class ReferrerBannerLayout extends FrameLayout {

    /**
     * Found inside the inflated layout; loadBanner depends on it being non-null.
     */
    public MZBannerView<ReferrerItem> bannerView;

    public ReferrerBannerLayout(@NonNull Context context) {
        this(context, null);
    }

    public ReferrerBannerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReferrerBannerLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        View selfView = inflater.inflate(R.layout.referrer_banner_layout, this, true);
        bannerView = selfView.findViewById(R.id.banner_view);

        loadBanner(context);
    }

    public final void loadBanner(Context context) {

        ReferrerStream referrer = MusicApplication.config.getUseReferrer();
        // The same decoded key is looked up three times; any missing link in the chain hides the
        // whole layout instead of showing an empty banner.
        if (referrer == null
                || referrer.getGeneral(StringDecoder.decode(new byte[]{}, new byte[]{})) == null
                || referrer.getGeneral(StringDecoder.decode(new byte[]{}, new byte[]{})).isInvalid()) {
            this.setVisibility(GONE);
            return;
        }

        // Only items passing the entry's validity check are shown; the same list backs both the
        // pages and the click lookup.
        List<ReferrerItem> items = referrer.getGeneral(StringDecoder.decode(new byte[]{}, new byte[]{})).getValidItems();

        bannerView.setBannerPageClickListener((view, position) -> {
            // A null or empty list is ignored here so get(position) is never called on it.
            if (items == null || items.isEmpty()) return;

            BaseReferrer ad = items.get(position);
            // A non-empty web URI takes precedence over the package-based link.
            if (!TextUtils.isEmpty(ad.webappurl)) {
                IntentLauncher.openUri(context, ad.webappurl);
            } else {
                IntentLauncher.openUrl(context, ad.getPkg(true));
            }
        });

        bannerView.setIndicatorVisible(false);
        // The factory returns a new holder for each page, so each holder's view fields belong to
        // exactly one page.
        bannerView.setPages(items, () -> createHolder());
        // Starts the banner's automatic paging once the pages are set.
        bannerView.start();
    }

    private MZViewHolder createHolder() {
        return new BannerHolder();
    }

    public class BannerHolder implements MZViewHolder<ReferrerItem> {

        /**
         * Set in createView and read in onBind, so createView must run first for each holder.
         */
        public ImageView logoView;
        public TextView titleView;
        public TextView descriptionView;

        // Creates the page view
        @Override
        public View createView(Context context) {

            // 返回页面布局
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.banner_item_holder, null, false);

            // These IDs must exist in banner_item_holder or onBind will hit null views.
            logoView = view.findViewById(R.id.ad_logo);
            titleView = view.findViewById(R.id.ad_title);
            descriptionView = view.findViewById(R.id.ad_description);

            return view;
        }

        // Binds a referrer item to the page
        @Override
        public void onBind(Context context, int position, ReferrerItem data) {

            String title = data.title;
            String description = data.subtitle;
            String logo = data.logourl;

            titleView.setText(title);
            descriptionView.setText(description);
            // Glide ties the request to logoView's lifecycle, and loading into the same view
            // replaces its earlier request when the page is re-bound.
            com.bumptech.glide.Glide.with(logoView).load(logo).into(logoView);
        }
    }

}
