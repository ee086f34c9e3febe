package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.model.AppInviteContent;

/** Stand-in for the Facebook SDK's AppInviteDialog (see FacebookDialogBase). */
public class AppInviteDialog extends FacebookDialogBase<AppInviteContent> {
	public AppInviteDialog(Activity activity) {
		super(activity);
	}
}
