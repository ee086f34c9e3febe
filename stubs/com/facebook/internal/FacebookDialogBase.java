package com.facebook.internal;

import android.app.Activity;
import android.app.AlertDialog;

/** Stand-in for the Facebook SDK's dialogs: shows what would be posted or sent in a plain dialog. */
public abstract class FacebookDialogBase<CONTENT> {
	private final Activity m_activity;

	protected FacebookDialogBase(Activity activity) {
		m_activity = activity;
	}

	public void show(CONTENT content) {
		new AlertDialog.Builder(m_activity).setTitle(getClass().getSimpleName()).setMessage(content.toString())
			.setPositiveButton("Send", null).setNegativeButton("Cancel", null).show();
	}
}
