/*
 * Runs SplashActivity on a first launch, on a launch with broken assets and on a later launch.
 * Each test checks the data version dadosvr in MyPreferences, what the DAOs hold and which
 * activity comes next. A version of 1 makes the splash skip loading and hide its progress view. A
 * first launch ends at version 1 with two seasons stored. A broken load leaves the version at 0,
 * stores nothing and starts no activity.
 */
package br.com.evlebex.leaguesbr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.AssetManager;
import android.view.View;
import android.database.Cursor;

import br.com.evlebex.leaguesbr.DB.DAOJogo;
import br.com.evlebex.leaguesbr.DB.DAOTemporada;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RuntimeEnvironment;

public class SplashActivityTest extends AppTestBase {

	/** The splash, reading its assets from an APK whose campeonatos.json and jogos.json are broken. */
	public static class BrokenAssetsSplash extends SplashActivity {
		@Override
		public AssetManager getAssets() {
			try {
				// A new AssetManager is pointed at target/broken-assets.ap_, which must exist
				// before this test runs. addAssetPath is hidden API, so it is reached through
				// reflection.
				AssetManager assets = AssetManager.class.getDeclaredConstructor().newInstance();
				AssetManager.class.getMethod("addAssetPath", String.class)
						.invoke(assets, new File("target/broken-assets.ap_").getAbsolutePath());
				return assets;
			} catch (Exception e) {
				// Any reflection failure ends the test, rather than letting the splash read the
				// regular assets.
				throw new RuntimeException(e);
			}
		}
	}

	@Test
	public void firstLaunchLoadsBundledDataAndOpensMain() {
		Intent next = firstLaunch();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("MyPreferences", 0).getInt("dadosvr", 0));

		DAOTemporada daoTemporada = new DAOTemporada(RuntimeEnvironment.getApplication());
		daoTemporada.openReadable();
		Cursor c = daoTemporada.getCursorTemporadas();
		assertEquals(2, c.getCount());
		c.close();
		DAOJogo daoJogo = new DAOJogo(RuntimeEnvironment.getApplication());
		daoJogo.openReadable();
		// Clubs 1 and 2 meet four times in the bundled data.
		c = daoJogo.getJogosCursorWithTimeIdAndTimeIdConfronto(1, 2);
		assertEquals(4, c.getCount());
		c.close();
	}

	@Test
	public void brokenAssetShowsTheErrorAndStoresNothing() {
		SplashActivity splash = Robolectric.buildActivity(BrokenAssetsSplash.class).setup().get();
		assertEquals(View.VISIBLE, splash.findViewById(R.id.splashProgress).getVisibility());
		// The wait is for two shown dialogs, and the error text is read from the latest one.
		waitFor(() -> ShadowDialog.getShownDialogs().size() == 2);
		assertEquals("Um erro ocorreu na otimização dos dados, por favor entre em contato para ajudarmos.",
				shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		// The version stays 0, no activity is started and no season is stored, so a broken load
		// leaves nothing half-written.
		assertEquals(0, Utility.getDataVersion(splash));
		assertNull(shadowOf(splash).getNextStartedActivity());
		DAOTemporada daoTemporada = new DAOTemporada(splash);
		daoTemporada.openReadable();
		assertEquals(0, daoTemporada.getCursorTemporadas().getCount());
	}

	@Test
	public void laterLaunchWaitsAndOpensMain() throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("MyPreferences", 0).edit().putInt("dadosvr", 1).commit();
		long start = System.currentTimeMillis();
		final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertEquals(View.GONE, splash.findViewById(R.id.splashProgress).getVisibility());
		waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		// The later launch holds the splash for at least 1900 ms before MainActivity is started.
		assertTrue(System.currentTimeMillis() - start >= 1900);
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}
}
