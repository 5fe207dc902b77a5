/*
 * Shows a title-less dialog that displays one text message from its own layout.
 */
package app.tip.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import app.security.StringDecoder;

import play.music.songs.dl.R;

public class TipDialog extends Dialog {
	public TextView contentView;

	public TipDialog(Context context) {
		this(context, 0);
	}

	public TipDialog(Context context, int themeResId) {
		super(context, themeResId);
		// Window features must be requested before setContentView adds content, otherwise Android
		// throws.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor(StringDecoder.decode(
				new byte[] {},
				new byte[] {}))));

		setContentView(R.layout.tip_dialog_layout);
		contentView = findViewById(R.id.contentText);
	}

	/**
	 * Returns the dialog so calls can be chained, for example with show().
	 */
	public TipDialog setMessage(CharSequence msg) {
		contentView.setText(msg);
		return this;
	}
}
