/*
 * Checks CocoExJNI's general calls from the game thread. These cover the state right after start,
 * the rate, share, exit, error and plain alerts, the device id and the package name. Each dialog
 * test presses the positive button and then checks the intent that was started or the process or
 * activity state that results.
 */
package com.dalreto.games.fingervsfork;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.telephony.TelephonyManager;

import com.plugin.cocoex.CocoEx;
import com.plugin.cocoex.CocoExJNI;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowProcess;

public class GeneralTest extends GameTest {
	@Test
	public void startSetsEveryHelperGoing() throws Exception {
		// A parent shows the banner was added to the activity's content during onCreate.
		assertNotNull(CocoEx.getInstance(activity).getAdMobBanner().getParent());
		assertTrue(askGame(CocoExJNI::isAdmobInterstitialReady));
		assertTrue(askGame(CocoExJNI::isVungleAdReady));
		// A profile map is expected even before any login.
		assertNotNull(askGame(CocoExJNI::fbGetProfileData));
	}

	@Test
	public void rateMeOkViewsTheAppUrl() throws Exception {
		fromGame(() -> CocoExJNI.showRateMe("market://details?id=app"));
		press(BUTTON_POSITIVE);
		// The OK button is expected to view the given URL as it was passed.
		Intent view = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.parse("market://details?id=app"), view.getData());
	}

	@Test
	public void shareYesSendsSubjectAndText() throws Exception {
		fromGame(() -> CocoExJNI.shareDialog("Fork", "http://f.x"));
		press(BUTTON_POSITIVE);
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		// Sharing goes through a chooser; the send intent itself is carried in its EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_SUBJECT).contains("Fork"));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("Fork and I think you might like it. Check it out!! http://f.x"));
	}

	@Test
	public void exitYesKillsTheProcess() throws Exception {
		fromGame(CocoExJNI::showExitAlert);
		press(BUTTON_POSITIVE);
		// Robolectric records the kill instead of ending the test process.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void errorOkFinishesAndNoAlertWhileFinishing() throws Exception {
		fromGame(() -> CocoExJNI.showErrorAlert("Lost", "Game"));
		assertEquals("Game", shownTitle());
		press(BUTTON_POSITIVE);
		// Once the activity is finishing, a new error alert is expected not to show, so the latest
		// dialog still has the first message.
		assertTrue(activity.isFinishing());
		fromGame(() -> CocoExJNI.showErrorAlert("Again", "Game"));
		assertEquals("Lost", shownMessage());
	}

	@Test
	public void alertShowsTitleAndMessage() throws Exception {
		fromGame(() -> CocoExJNI.showAlert("Level", "Done"));
		assertEquals("Level", shownTitle());
		assertEquals("Done", shownMessage());
	}

	@Test
	public void deviceIdIsSerialElseTelephonyId() throws Exception {
		// Build.SERIAL is a static field, so it is set by reflection; setting it to null then
		// makes the id fall back to the telephony device id.
		ReflectionHelpers.setStaticField(Build.class, "SERIAL", "SER1");
		assertEquals("SER1", askGame(CocoExJNI::getDeviceId));
		ReflectionHelpers.setStaticField(Build.class, "SERIAL", null);
		shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("IMEI1");
		assertEquals("IMEI1", askGame(CocoExJNI::getDeviceId));
	}

	@Test
	public void packageNameIsTheApps() throws Exception {
		assertEquals("com.dalreto.games.fingervsfork", askGame(CocoExJNI::getPackageName));
	}
}
