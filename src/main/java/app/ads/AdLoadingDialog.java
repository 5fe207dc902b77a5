/*
 * Shows a confirmation dialog for one song. When the user accepts, it either shows a rewarded ad
 * at once through RewardedAdController or switches to a spinner state and asks the controller to
 * load one. The dialog registers itself as the controller's listener only on accept. After that,
 * the controller's loaded, rewarded, closed and failed events drive it toward dismissal, and a
 * 10-second main-thread timer acts as a failure if no load event comes. Dismissal runs finish,
 * which clears the dialog, timer and listener and reports through Callback2: onDismissed after a
 * reward, onFailed after a failure or timeout, and nothing otherwise.
 */
package app.ads;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ToastUtils;

import app.security.StringDecoder;
import download.player.mp3.music.bean.MusicDownBean;

import play.music.songs.dl.R;

public class AdLoadingDialog implements RewardedAdController.RewardedAdListener {

    /**
     * Null until show builds it and again after finish. The listener methods check it before
     * touching the UI.
     */
    private MaterialDialog dialog;
    /**
     * Main-looper handler that only ever carries the load timeout, so cancelTimeout can clear it
     * wholesale.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set only by onRewarded. It makes finish report onDismissed and makes onAdLoaded ignore late
     * loads.
     */
    private boolean dismissed = false;
    private boolean adClosed = false;
    /**
     * Set by failLoading, whether from the timer or an ad failure. finish reports onFailed when
     * this is set and no reward was recorded.
     */
    private boolean timedOut = false;

    private static final long TIMEOUT_MS = 10000;

    private RewardedAdController host;
    private MusicDownBean song;
    private Callback2 callback;

    public AdLoadingDialog(RewardedAdController host, MusicDownBean song, Callback2 callback) {
        this.host     = host;
        this.song     = song;
        this.callback = callback;
    }

    /**
     * show loading dialog
     */
    public void show(Activity activity) {
        // A second show on the same instance is ignored until finish sets the field back to null.
        if (dialog != null) return;

        String songTitle = song.title;

        // autoDismiss(false) keeps the dialog open after a button press, so the positive handler
        // can turn it into the loading state. progress(true, 0) adds an indeterminate bar that is
        // hidden right after show.
        dialog = new MaterialDialog.Builder(activity)
                .title(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .iconRes(R.drawable.crown)
                .autoDismiss(false)
                .progress(true, 0)
                .positiveColorRes(R.color.purple)
                .positiveText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .negativeText(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .negativeColor(Color.GRAY)
                .content(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + songTitle)
                .contentColorRes(R.color.purple)
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog2) {
                        // Every dismissal, from a button, a reward, a close or a failure, funnels
                        // into finish.
                        finish();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog2, @NonNull DialogAction which) {
                        dialog2.dismiss();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog2, @NonNull DialogAction which) {
                        // The dialog becomes the controller's listener only once the user accepts,
                        // so declining never receives ad events.
                        host.setRewardedAdListener(AdLoadingDialog.this);
                        // A ready ad is shown at once with no timer. Otherwise the spinner state
                        // and its timer are set up before loadIfNotReady, so a load event arriving
                        // during that call finds a timer it can cancel.
                        if (host.isReady()) {
                            host.show();
                        } else {
                            showLoadingState();
                            host.loadIfNotReady();
                        }
                    }
                })
                .show();

        // The bar created by progress(true, 0) stays hidden until showLoadingState.
        dialog.getProgressBar().setVisibility(View.GONE);
    }

    @Override
    public void onAdLoaded() {
        // Ignores a load that completes after a reward was already recorded.
        if (dismissed) return;
        onAdReady();
    }

    @Override
    public void onAdClosed() {
        adClosed = !dismissed;
        // Without a reward, the dialog is switched to a non-cancelable message with only a
        // negative button before being dismissed. After a reward, only the dismissal happens.
        if (!dismissed && dialog != null) {
            dialog.getProgressBar().setVisibility(View.GONE);
            dialog.setCancelable(false);
            dialog.setContent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            dialog.setActionButton(DialogAction.POSITIVE, null);
            dialog.setActionButton(DialogAction.NEGATIVE, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This dismissal reports nothing through finish unless a reward or failure was recorded
        // first.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onRewarded() {
        // Recording the reward before dismissing is what makes finish call onDismissed.
        dismissed = true;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onAdFailed() {
        failLoading();
    }

    private void onAdReady() {
        // Cancels the timer even if the dialog is already gone, so a stale timer cannot fire
        // later.
        cancelTimeout();
        if (dialog == null) return;
        dialog.getProgressBar().setVisibility(View.GONE);
        host.show();
    }

    private void showLoadingState() {
        dialog.getProgressBar().setVisibility(View.VISIBLE);
        // While waiting, the dialog is not cancelable and both buttons are cleared, so the wait
        // ends only through an ad event or the timer.
        dialog.setCancelable(false);
        dialog.setContent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dialog.setActionButton(DialogAction.POSITIVE, null);
        dialog.setActionButton(DialogAction.NEGATIVE, null);
        scheduleTimeout();
    }

    private void finish() {
        // Clearing dialog first makes late ad events and failLoading skip their UI work.
        dialog = null;
        cancelTimeout();
        RewardedAdController.getInstance().setRewardedAdListener(null);
        if (callback != null) {
            // A reward wins over a failure: with both flags set, only onDismissed is called.
            if (dismissed) {
                callback.onDismissed();
            } else if (timedOut) {
                callback.onFailed();
            }
        }
        // Dropping the callback means each dialog reports at most once.
        callback = null;
    }

    // Gives up waiting for the ad once the timeout elapses.
    private void scheduleTimeout() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                failLoading();
            }
        }, TIMEOUT_MS);
    }

    private void cancelTimeout() {
        // Passing null removes every pending message on this handler, which here is only the
        // timeout.
        handler.removeCallbacksAndMessages(null);
    }

    private void failLoading() {
        cancelTimeout();
        RewardedAdController.getInstance().setRewardedAdListener(null);
        // Set before the null check, so a failure after finish still flips the flag without any
        // report.
        timedOut = true;
        if (dialog == null) return;
        ToastUtils.showShort(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // This dismissal runs finish, which then calls onFailed unless a reward was recorded.
        // Exceptions from dismissing are swallowed.
        try { if (dialog.isShowing()) dialog.dismiss(); } catch (Exception ignored) {}
    }

    /**
     * Outcome reported by finish: onDismissed after a reward, onFailed after a failure or timeout.
     */
    public interface Callback2 {
        void onDismissed();
        void onFailed();
    }
}
