/*
 * Decides when to show a star-rating prompt and handles the user's answer. Two static entry points
 * gate the dialog on counters and a rated flag kept in AppSettings, and they bump the counters
 * only after show() succeeds. Once the dialog is shown, the rating bar listener stores the chosen
 * value in mRating and restyles the submit button and tip text for each whole-star value. The
 * click handler then reads mRating to either open an external page through rateNow or show a
 * toast, and marks the app as rated either way.
 */
package download.player.mp3.music.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.safedk.android.utils.Logger;
import com.willy.ratingbar.BaseRatingBar;

import download.player.mp3.music.databinding.DialogRatingLayoutBinding;
import download.player.mp3.music.ioc.OnClick;
import download.player.mp3.music.ioc.ViewInject;

import app.security.StringDecoder;
import app.analytics.AppSettings;
import app.analytics.EventLogger;

import play.music.songs.dl.R;

public class RatingDialog extends BaseDialog<DialogRatingLayoutBinding> {

    /**
     * Last value reported by the rating bar; 0 means nothing is chosen yet, which makes the submit
     * tap do nothing.
     */
    private float mRating = 0f;

    /**
     * Shows the prompt at most three times in total, using its own counter, separate from the one
     * showRatingDialog uses. The counter grows only when show() and the shown event both complete
     * without throwing, so a failed attempt is not counted and can happen again.
     */
    public static void showDownloadRatingDialog(FragmentManager manager) {
        if (AppSettings.getDownloadRatingCount() >= 3) {
            return;
        }

        RatingDialog ratingDialog = new RatingDialog();

        try {
            ratingDialog.show(manager, RatingDialog.class.getName());
            EventLogger.logRatingShown();
        } catch (Exception ignored) {
            return;
        }

        AppSettings.setDownloadRatingCount(AppSettings.getDownloadRatingCount() + 1);
    }

    /**
     * Returns false only when the dialog was actually shown. It returns true when the dialog was
     * skipped because the cap of three was reached, the user already submitted, less than a day
     * has passed, or show() threw.
     */
    public static boolean showRatingDialog(FragmentManager manager) {
        if (AppSettings.getRatingCount() >= 3) {
            return true;
        }

        if (AppSettings.isRated()) {
            return true;
        }

        // The window is 24*60*60*1000 = 86,400,000 ms and the check is strict: if the dialog was
        // shown at 10:00, a call at 09:00 the next day (82,800,000 ms later) skips it, and only a
        // call more than a full day later shows it again.
        long lastTime = AppSettings.getLastRatingTime();

        // shown at most once a day
        if (System.currentTimeMillis() - lastTime > 24 * 60 * 60 * 1000) {
            RatingDialog ratingDialog = new RatingDialog();

            try {
                ratingDialog.show(manager, RatingDialog.class.getName());
                EventLogger.logRatingShown();
            } catch (Exception ignored) {
                return true;
            }

            // Time and count are recorded only after a successful show, so a failed attempt
            // neither starts a new day window nor uses up one of the three showings.
            AppSettings.setLastRatingTime(System.currentTimeMillis());
            AppSettings.setRatingCount(AppSettings.getRatingCount() + 1);

            return false;
        }

        return true;
    }

    @Override
    public void initView() {
        ViewInject.init(this);

        // Back press and outside touches cannot close the dialog; only the close image or a submit
        // with a non-zero rating dismisses it.
        setCancelable(false);

        mBinding.ratingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
                // Stored before the branches, so submit sees every value, including ones that no
                // branch restyles.
                mRating = rating;

                // These are exact float comparisons, so only whole values 0 to 5 restyle the
                // views, and a value between them leaves the previous look in place. The 0 case
                // resets the button and tip but not the bar's filled drawable.
                if (rating == 0) {
                    mBinding.submitCardLayout.setCardBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    mBinding.submitText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    mBinding.tipsText.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    mBinding.tipsText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (rating == 1) {
                    // Each star count sets its own filled drawable, plus the button color, button
                    // text, tip color and tip text.
                    ratingBar.setFilledDrawableRes(R.drawable.rating_red);

                    mBinding.submitCardLayout.setCardBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    mBinding.submitText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    mBinding.tipsText.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    mBinding.tipsText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (rating == 2) {
                    ratingBar.setFilledDrawableRes(R.drawable.rating_puple);

                    mBinding.submitCardLayout.setCardBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    mBinding.submitText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    mBinding.tipsText.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    mBinding.tipsText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (rating == 3) {
                    ratingBar.setFilledDrawableRes(R.drawable.rating_blue);

                    mBinding.submitCardLayout.setCardBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    mBinding.submitText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    mBinding.tipsText.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    mBinding.tipsText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (rating == 4) {
                    ratingBar.setFilledDrawableRes(R.drawable.rating_yellow);

                    mBinding.submitCardLayout.setCardBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    mBinding.submitText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    mBinding.tipsText.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    mBinding.tipsText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                if (rating == 5) {
                    ratingBar.setFilledDrawableRes(R.drawable.rating_green);

                    mBinding.submitCardLayout.setCardBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    mBinding.submitText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    mBinding.tipsText.setTextColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    mBinding.tipsText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    @OnClick({R.id.closeImage, R.id.submitText})
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.closeImage) {
            EventLogger.logRatingClose();
            dismissAllowingStateLoss();
        }

        if (id == R.id.submitText) {
            // With no stars chosen the tap is ignored and the dialog stays open, since it cannot
            // be cancelled.
            if (0 == mRating) {
                return;
            }

            // Three stars or more open the external page, while one or two only show a toast. Both
            // paths then log the rating as text (4.0f becomes "4.0") and set the rated flag, which
            // makes showRatingDialog skip from then on.
            if (mRating >= 3) {
                rateNow();
            } else {
                Toast.makeText(getContext(), R.string.try_best_better, Toast.LENGTH_SHORT).show();
            }

            EventLogger.logRatingSubmit(mRating + "");
            AppSettings.setRated(true);

            dismissAllowingStateLoss();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_rating_layout;
    }

    /**
     * First tries an intent bound to a specific package. If starting it throws, for example
     * because no activity handles it, it retries the same action and URI without the package
     * restriction. The URI is a decoded prefix followed by this app's package name.
     */
    public void rateNow() {
        Context context = getContext();

        try {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + getContext().getPackageName()));
            intent.setPackage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityLogged(context, intent);
        } catch (Exception e) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.setData(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + getContext().getPackageName()));
            startActivityLogged(context, intent);
        }
    }

    /**
     * Writes a debug log line, then starts the intent; a null intent is logged but otherwise
     * ignored.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
