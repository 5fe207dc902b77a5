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

import d.r.a.a.b_2;

import download.player.mp3.music.MusicApplication;
import download.player.mp3.music.referrer.BaseReferrer;
import download.player.mp3.music.referrer.ReferrerItem;
import download.player.mp3.music.referrer.ReferrerStream;

import java.util.List;

import play.music.songs.dl.R;

public class ReferrerBannerLayout extends FrameLayout {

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
        if (referrer == null
                || referrer.getGeneral(StringDecoder.decode(new byte[]{}, new byte[]{})) == null
                || referrer.getGeneral(StringDecoder.decode(new byte[]{}, new byte[]{})).isInvalid()) {
            this.setVisibility(GONE);
            return;
        }

        List items = referrer.getGeneral(StringDecoder.decode(new byte[]{}, new byte[]{})).getValidItems();

        bannerView.setBannerPageClickListener((view, position) -> {
            if (items == null || items.isEmpty()) return;

            BaseReferrer ad = (ReferrerItem) items.get(position);
            if (!TextUtils.isEmpty(ad.webappurl)) {
                IntentLauncher.openUri(context, ad.webappurl);
            } else {
                IntentLauncher.openUrl(context, ad.getPkg(true));
            }
        });

        bannerView.setIndicatorVisible(false);
        bannerView.v(items, () -> createHolder());
        bannerView.w();
    }

    private b_2 createHolder() {
        return new BannerHolder();
    }

    public class BannerHolder implements b_2<ReferrerItem> {

        public ImageView logoView;
        public TextView titleView;
        public TextView descriptionView;

        // Creates the page view
        @Override
        public View b(Context context) {

            // 返回页面布局
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.banner_item_holder, null, false);

            logoView = view.findViewById(R.id.ad_logo);
            titleView = view.findViewById(R.id.ad_title);
            descriptionView = view.findViewById(R.id.ad_description);

            return view;
        }

        // Binds a referrer item to the page
        @Override
        public void a(Context context, int position, ReferrerItem data) {

            String title = data.title;
            String description = data.subtitle;
            String logo = data.logourl;

            titleView.setText(title);
            descriptionView.setText(description);
            d.b.a.b_2.u(logoView).r(logo).q0(logoView);
        }
    }

}
