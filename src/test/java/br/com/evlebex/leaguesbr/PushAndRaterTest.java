/*
 * Covers push registration on launch against DataServer on port 80, the toast for an incoming
 * message, and the rating dialog's launch-count and elapsed-time rules. A registration id is
 * stored first through GCMRegistrar. startMain then runs, and the test waits for mRegisterTask to
 * be null before reading what the server recorded. The rater's day rule is met by rewriting its
 * stored first-launch time.
 */
package br.com.evlebex.leaguesbr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;

import br.com.evlebex.leaguesbr.push.CommonUtilities;

import com.google.android.gcm.GCMRegistrar;
import com.sun.net.httpserver.HttpServer;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.DataServer;

/** Push registration, the message toast and the rating prompt. */
public class PushAndRaterTest extends AppTestBase {

	private static String storedRegistrationId() {
		// register followed by getRegistrationId gives the id that the launch is expected to send.
		GCMRegistrar.register(RuntimeEnvironment.getApplication(), "sender");
		return GCMRegistrar.getRegistrationId(RuntimeEnvironment.getApplication());
	}

	@Test
	public void launchRegistersAStoredIdOnTheServer() throws Exception {
		String regId = storedRegistrationId();
		DataServer.registrations.clear();
		// The registrations list is static, so it is cleared first and the single entry counted
		// below can only come from this launch.
		HttpServer server = DataServer.start(new File("src/main/assets"), 80);
		try {
			MainActivity main = startMain();
			waitFor(() -> main.mRegisterTask == null);
		} finally {
			// Stopping in finally keeps port 80 from staying bound when the wait fails.
			server.stop(0);
		}
		assertTrue(GCMRegistrar.isRegisteredOnServer(RuntimeEnvironment.getApplication()));
		assertEquals(1, DataServer.registrations.size());
		assertEquals(regId, DataServer.registrations.get(0).get("regId"));
		assertEquals("email", DataServer.registrations.get(0).get("email"));
	}

	@Test
	public void launchWithTheServerDownStaysUnregistered() {
		storedRegistrationId();
		MainActivity main = startMain();
		// No server is started, so the task ends without the device being marked as registered on
		// the server.
		waitFor(() -> main.mRegisterTask == null);
		assertTrue(!GCMRegistrar.isRegisteredOnServer(main));
	}

	@Test
	public void pushMessageShowsAToast() {
		MainActivity main = startMain();
		CommonUtilities.displayMessage(main, "Rodada adiada");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Nova Mensagem: Rodada adiada", ShadowToast.getTextOfLatestToast());
	}

	/** The rater reads the wall clock, so the first launch is moved three days back instead. */
	private static void threeDaysPass() {
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
		// Subtracts 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms from the stored first launch. A
		// missing value starts from 0.
		prefs.edit().putLong("date_firstlaunch", prefs.getLong("date_firstlaunch", 0) - 3 * 24 * 60 * 60 * 1000L).commit();
	}

	@Test
	public void ratingPromptWaitsForSevenLaunchesAndThreeDays() {
		// Seven launches show no dialog on their own, because three days have not yet passed.
		for (int launch = 1; launch <= 7; launch++) {
			startMain();
		}
		assertNull(ShadowDialog.getLatestDialog());

		threeDaysPass();
		startMain();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Não, obrigado", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// After the negative button, a later launch past the time rule shows no prompt. reset
		// clears the old dialog so that getLatestDialog can only see a new one.
		ShadowDialog.reset();
		threeDaysPass();
		startMain();
		assertNull(ShadowDialog.getLatestDialog());
	}
}
