package br.com.evlebex.leaguesbr;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import br.com.evlebex.leaguesbr.DB.DB;

import com.example.android.trivialdrivesample.util.IabHelper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Shared steps: a fresh database for each test, waiting for the app's AsyncTasks, loading the
 * bundled data the way the splash does, and starting MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

	@Before
	public void freshState() throws Exception {
		// DB keeps one helper in a static field; each test gets a new application and files.
		Field helper = DB.class.getDeclaredField("databaseHelper");
		helper.setAccessible(true);
		// Closing the previous helper first releases its database; the field is then cleared so no
		// helper from an earlier test's application remains.
		SQLiteOpenHelper old = (SQLiteOpenHelper) helper.get(null);
		if (old != null) {
			old.close();
		}
		helper.set(null, null);
		// Clears all three purchases, so a test starts with nothing bought unless it calls
		// comprar.
		for (String sku : new String[] { "premium", "historico", "remove_propaganda" }) {
			IabHelper.setBoughtForTest(sku, false);
		}
	}

	/** Runs the main looper until the condition holds: background tasks post their results there. */
	public static void waitFor(BooleanSupplier condition) {
		// Gives the condition 15,000 ms. The loop idles, checks and then sleeps 10 ms, so a
		// failing wait ends in a "timed out" assertion instead of hanging.
		long end = System.currentTimeMillis() + 15000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			assertTrue("timed out", System.currentTimeMillis() < end);
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	/** First launch: the splash loads campeonatos.json and jogos.json and sends MainActivity's intent. */
	public static Intent firstLaunch() {
		final Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// peek leaves the intent in place; getNextStartedActivity then takes it, so it is returned
		// once.
		waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
		return shadowOf(splash).getNextStartedActivity();
	}

	public static MainActivity startMain() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Idling runs what onCreate posted to the main looper before the test looks at the screen.
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	public static MainActivity loadDataAndStartMain() {
		firstLaunch();
		return startMain();
	}

	/** Marks a SKU as bought in the billing stand-in and lets the app restore it from the inventory. */
	public static void comprar(MainActivity main, String sku) {
		IabHelper.setBoughtForTest(sku, true);
		main.startInApp();
	}

	public static Fragment shown(MainActivity main) {
		shadowOf(Looper.getMainLooper()).idle();
		return main.getSupportFragmentManager().findFragmentById(R.id.framePrincipal);
	}

	public static ListView list(MainActivity main, int id) {
		shadowOf(Looper.getMainLooper()).idle();
		return (ListView) main.findViewById(id);
	}

	public static String titulo(MainActivity main) {
		shadowOf(Looper.getMainLooper()).idle();
		return ((TextView) main.findViewById(R.id.txtSistemaTitulo)).getText().toString();
	}

	public static void click(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lays the list out so that its rows exist, and returns row i. */
	public static View row(ListView list, int i) {
		// A width of exactly 1080 and a height of up to 20000 give every row room, so the list
		// creates a view for each. Child indices start at the first visible position, which the
		// offset corrects.
		list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
		list.layout(0, 0, 1080, 20000);
		return list.getChildAt(i - list.getFirstVisiblePosition());
	}

	/** The text of one view in every row of the list. */
	public static String[] column(ListView list, int id) {
		// Each cell calls row, which lays the list out again.
		String[] values = new String[list.getCount()];
		for (int i = 0; i < values.length; i++) {
			values[i] = text(row(list, i), id);
		}
		return values;
	}

	public static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}
}
