/*
 * Base for the app's Robolectric tests. Each test starts a fresh MainActivity. Calls into
 * CocoExJNI run on a new thread, as they would from the native game, while the test thread keeps
 * draining the main looper so that posted work and dialogs complete. The dialog helpers read the
 * latest alert and press its buttons.
 */
package com.dalreto.games.fingervsfork;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

/** Starts the app's activity; calls CocoExJNI as the native game does, from a thread of its own. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	ActivityController<MainActivity> controller;
	MainActivity activity;

	@Before
	public void startActivity() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
	}

	/** Runs the main looper until the game thread's call returns. */
	static <T> T askGame(Callable<T> call) throws Exception {
		FutureTask<T> task = new FutureTask<T>(call);
		new Thread(task).start();
		// The test thread owns the main looper, so a call that waits on the main thread would
		// never return without this loop.
		while (!task.isDone()) {
			shadowOf(getMainLooper()).idle();
		}
		// One more pass runs anything the call posted just before it returned, such as a Graph
		// answer.
		shadowOf(getMainLooper()).idle();
		return task.get();
	}

	static void fromGame(Runnable call) throws Exception {
		askGame(Executors.callable(call));
	}

	static AlertDialog shownDialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static CharSequence shownTitle() {
		return shadowOf(shownDialog()).getTitle();
	}

	static CharSequence shownMessage() {
		return shadowOf(shownDialog()).getMessage();
	}

	static void press(int button) {
		// Idling afterwards lets the click's handlers run before the test asserts.
		shownDialog().getButton(button).performClick();
		shadowOf(getMainLooper()).idle();
	}
}
