package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.model.ShareLinkContent;

/** Stand-in for the Facebook SDK's ShareDialog (see FacebookDialogBase). */
public class ShareDialog extends FacebookDialogBase<ShareLinkContent> {
	public ShareDialog(Activity activity) {
		super(activity);
	}
}
