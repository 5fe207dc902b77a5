/*
 * Gives every screen a shared setup. On creation it records the activity in ActivityStack,
 * optionally makes the status bar translucent, binds two music services, runs view injection,
 * registers with RxBus and applies the saved theme background. onDestroy undoes the stack entry,
 * the bus registration and both bindings. The theme path reads a JSON ThemeInfoBean from
 * AppSettings and holds back locked themes behind a rewarded ad through checkTheme. It then either
 * loads a drawable resource with Glide or paints a solid color into the layout's themeImage view,
 * and reports the choice to subclasses through themeView.
 */
package download.player.mp3.music.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.request.target.CustomTarget;
import com.hwangjr.rxbus.RxBus;
import com.jaeger.library.StatusBarUtil;

import download.player.mp3.music.bean.ThemeInfoBean;
import download.player.mp3.music.ioc.ViewInject;
import download.player.mp3.music.player.service.MusicService;
import download.player.mp3.music.service.MusicPlayerService;
import download.player.mp3.music.ui.main.activity.ScanLocationMediaActivity;
import download.player.mp3.music.ui.main.activity.ThemeActivity;
import download.player.mp3.music.ui.main.viewmodel.ThemeViewModel;
import download.player.mp3.music.ui.play.activity.EqualizerActivity;

import app.security.StringDecoder;
import app.ads.AdLoadingDialogAlt;
import app.ads.RewardedAdController;
import app.analytics.AppSettings;
import app.player.music.core.playback.binder.PlaybackBinder;
import app.music.service.PlaybackManager;
import app.startup.ActivityStack;
import app.media.util.AlbumArtHelper;
import app.media.util.JsonUtils;

import play.music.songs.dl.R;

/**
 * 所有Activity的基类
 */
public abstract class BaseActivity<T extends ViewDataBinding, VM extends BaseViewModel>
        extends BaseFrameworkActivity<T, VM> implements ServiceConnection {


    /**
     * Hook checked before super.onCreate; subclasses return false to leave the status bar
     * untouched.
     */
    public boolean isSetTranslucentBar() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Pushed first so the stack holds this activity while the rest of creation runs; onDestroy
        // pops it again.
        ActivityStack.getInstance().push(this);

        if (isSetTranslucentBar()) {
            // Runs before super.onCreate, so the window style is set before the layout is
            // inflated.
            StatusBarUtil.setTranslucent(this);
        }
        super.onCreate(savedInstanceState);
        // This activity is itself the connection for MusicPlayerService; its callbacks only print
        // to standard output.
        bindService(new Intent(this, MusicPlayerService.class), this, Context.BIND_AUTO_CREATE);
        ViewInject.init(this);
        RxBus.get().register(this);

        // Needs mBinding, which super.onCreate has already filled, to find the themeImage view.
        setTheme();

        // The second binding uses musicServiceConnect so the returned binder reaches
        // PlaybackManager.
        bindService(new Intent(this, MusicService.class), musicServiceConnect, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().pop(this);
        RxBus.get().unregister(this);
        // The two unbind calls match the two bindService calls in onCreate, one per connection.
        unbindService(this);

        unbindService(musicServiceConnect);
    }

    /**
     * Hands the MusicService binder to the PlaybackManager singleton; the cast assumes that
     * service returns a PlaybackBinder, otherwise a ClassCastException is thrown.
     */
    private ServiceConnection musicServiceConnect = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            System.out.println(StringDecoder.decode(new byte[] {},
                    new byte[] {}));

            PlaybackManager manager = PlaybackManager.getInstance();
            // The binder is dropped when no manager instance is available.
            if (manager != null) {
                manager.setBinder((PlaybackBinder) service);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    @LayoutRes
    public abstract int getLayoutRes();

    @Override
    public abstract void initView(@Nullable Bundle savedInstanceState);

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Prints a decoded label, the component name and the binder's hash code.
        System.out.println(StringDecoder.decode(new byte[] {},
                new byte[] {}) + name.toString() + "  " + service.hashCode());
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        System.out.println(StringDecoder.decode(new byte[] {},
                new byte[] {}) + name.toString());
    }

    /**
     * Returns true for an unlocked theme so setTheme continues. For a locked one it starts a
     * rewarded ad and returns false at once; when the ad fails (with a no-ads toast) or is
     * dismissed, the theme list data is refreshed and setTheme runs again, re-reading the saved
     * theme.
     */
    private boolean checkTheme(ThemeInfoBean themeInfoBean) {
        boolean isUnlock = themeInfoBean.isUnlock();
        if (!isUnlock) {
            ThemeViewModel themeViewModel = new ThemeViewModel();
            RewardedAdController.getInstance()
                    .showRewardedTask(this, new AdLoadingDialogAlt.Callback2() {
                        @Override
                        public void onFailed() {
                            themeViewModel.refreshThemeListThemeData(themeInfoBean);
                            toast(getString(R.string.no_ads));
                            setTheme();

                        }

                        @Override
                        public void onDismissed() {
                            themeViewModel.refreshThemeListThemeData(themeInfoBean);
                            setTheme();


                        }
                    });
            return false;
        }
        return true;
    }

    /**
     * Subclass hook called from setTheme with the icon path of the applied image theme, or an
     * empty string when the plain color background is used.
     */
    public void themeView(String bgId){

    }

    public void setTheme(){
        String simpleName = this.getClass().getSimpleName();
        // These three screens keep their own look and skip theming; matching is by simple class
        // name.
        if (TextUtils.equals(simpleName, ThemeActivity.class.getSimpleName())
                || TextUtils.equals(simpleName, EqualizerActivity.class.getSimpleName())
                || TextUtils.equals(simpleName, ScanLocationMediaActivity.class.getSimpleName())
        ) return;

        String themeJson = AppSettings.getUserName();
        ThemeInfoBean themeInfoBean = JsonUtils.fromJson(themeJson, ThemeInfoBean.class);
        // When parsing yields null, a default bean is built with the unlock flag true, so
        // checkTheme lets it through.
        if (themeInfoBean == null) {
            themeInfoBean = new ThemeInfoBean(StringDecoder.decode(new byte[] {},
                    new byte[] {}),
                    StringDecoder.decode(new byte[] {},
                            new byte[] {}),
                    true);
        }
        if (!checkTheme(themeInfoBean))
            return;
        String localPath = themeInfoBean.getSmallName();
        String iconPath = themeInfoBean.getOriginalName();
        // May be null when the layout has no themeImage view; both branches still call themeView
        // but then set no image.
        ImageView imageView = mBinding.getRoot().findViewById(R.id.themeImage);
        // A small name that differs from this decoded value selects the image theme; an equal one
        // selects the plain color.
        if (!TextUtils.equals(localPath, StringDecoder.decode(new byte[] {},
                new byte[] {}))) {
            // The original name is resolved to a drawable resource id, which Glide then loads.
            int drawableId = AlbumArtHelper.getResourceId(iconPath);
            themeView(iconPath);
            if (imageView != null)
                com.bumptech.glide.Glide.with(this).load(drawableId).into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                        imageView.setImageDrawable(resource);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
        } else {
            // Solid color_0C1025 background used when no image theme applies.
            Drawable drawable = new ColorDrawable(getResources().getColor(R.color.color_0C1025));
            themeView("");
            if (imageView != null) {
                imageView.setImageDrawable(drawable);
            }

        }

    }
}
