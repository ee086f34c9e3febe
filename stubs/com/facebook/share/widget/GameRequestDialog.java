package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.internal.FacebookDialogBase;
import com.facebook.share.model.GameRequestContent;

/** Stand-in for the Facebook SDK's GameRequestDialog (see FacebookDialogBase). */
public class GameRequestDialog extends FacebookDialogBase<GameRequestContent> {
	public GameRequestDialog(Activity activity) {
		super(activity);
	}
}
