/*
 * Builds an ACTION_SEND intent from ShareParams, opens the system chooser on the held activity and
 * reports the outcome through JalnoVel.onShareResult. "share" is the only method name that
 * isSupportMethod accepts.
 */
package com.jalnovel;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.jalnovel.utils.Arrays;

import java.io.File;

/**
 * Shares through Android's share sheet: the title, the text and url, and the image at imagePath
 * when one is given.
 */
public class HuaweiShare implements IShare {

	/**
	 * isSupportMethod checks names against this list, so a name not listed here is refused.
	 */
	private String[] supportedMethods = new String[]{
		"share"
	};

	private Activity context;

	public HuaweiShare(Activity context) {
		this.context = context;
	}

	@Override
	public boolean isSupportMethod(String method) {
		return Arrays.contain(supportedMethods, method);
	}

	@Override
	public void share(ShareParams shareParams) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_SUBJECT, shareParams.getTitle());
		String text = shareParams.getText();
		// A non-empty url is appended after a single space: text "Level 12" and url "u" give
		// "Level 12 u"; with no url the text goes out unchanged.
		if (!TextUtils.isEmpty(shareParams.getUrl())) {
			text = text + " " + shareParams.getUrl();
		}
		intent.putExtra(Intent.EXTRA_TEXT, text);
		if (TextUtils.isEmpty(shareParams.getImagePath())) {
			intent.setType("text/plain");
		} else {
			intent.setType("image/*");
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(shareParams.getImagePath())));
		}
		try {
			context.startActivity(Intent.createChooser(intent, shareParams.getTitle()));
			// Success is reported as soon as the chooser starts, before the user picks a target.
			JalnoVel.getInstance().onShareResult(OneCode.CODE_SHARE_SUCCESS, "share success");
		} catch (ActivityNotFoundException e) {
			JalnoVel.getInstance().onShareResult(OneCode.CODE_SHARE_FAILED, "no activity to share with");
		}
	}
}
