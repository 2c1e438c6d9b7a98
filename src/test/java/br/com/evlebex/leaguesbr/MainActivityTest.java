/*
 * Drives MainActivity through Robolectric and checks which fragment is shown and what title the
 * screen carries after home taps, the back key, menu picks and the Sobre logos. After each
 * fragment change the main looper is idled before anything is checked. Robolectric records the
 * menu intent MainActivity starts but does not start it, so openMenu builds MenuActivity by hand
 * from that intent. Each test then reaches into the menu's list, the menu's own started intents,
 * or MainActivity again.
 */
package br.com.evlebex.leaguesbr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Home, back key, slide-out menu and Sobre. */
public class MainActivityTest extends AppTestBase {

	@Test
	public void homeEntriesOpenTheirScreens() {
		MainActivity main = loadDataAndStartMain();
		assertEquals("Início", titulo(main));
		assertTrue(shown(main) instanceof InicioFragment);

		// Each row pairs the text and the image of one home entry. Both must open the same screen,
		// whose title is at the same index in titles.
		int[][] entries = { { R.id.inicioCampeonatosTxt, R.id.inicioCampeonatosImage },
				{ R.id.inicioTimesTxt, R.id.inicioTimesImage } };
		String[] titles = { "Campeonatos", "Times" };
		for (int i = 0; i < entries.length; i++) {
			for (int id : entries[i]) {
				// Goes back to the home screen before every tap, since the previous tap replaced
				// it and the next id must be found on the home views.
				main.carregarFragment(MainActivity.FRAGMENT_INICIO);
				shadowOf(Looper.getMainLooper()).idle();
				click(main, id);
				assertEquals(titles[i], titulo(main));
			}
		}
		main.carregarFragment(MainActivity.FRAGMENT_INICIO);
		shadowOf(Looper.getMainLooper()).idle();
		// The ranking image is checked apart from the loop because it also asserts the fragment
		// type, not only the title.
		click(main, R.id.inicioRankingImage);
		assertTrue(shown(main) instanceof RankingFragment);
		assertEquals("Ranking", titulo(main));
	}

	@Test
	public void backOnAnotherScreenReturnsToInicio() {
		MainActivity main = loadDataAndStartMain();
		click(main, R.id.inicioCampeonatosTxt);
		assertTrue(shown(main) instanceof CampeonatosFragment);

		// Returning true means MainActivity consumed the back key instead of leaving. The home
		// fragment only appears once the looper has run.
		assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shown(main) instanceof InicioFragment);
		assertEquals("Início", titulo(main));
	}

	/**
	 * Taps the menu button, checks that MainActivity asked for MenuActivity, then builds that
	 * activity from the same intent so its extras reach it. The list is the first child the menu
	 * puts in its placeholder.
	 */
	private static ListView openMenu(MainActivity main) {
		click(main, R.id.sample_button);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(MenuActivity.class.getName(), intent.getComponent().getClassName());
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
		FrameLayout placeholder = (FrameLayout) menu.findViewById(R.id.slideout_placeholder);
		return (ListView) placeholder.getChildAt(0);
	}

	/**
	 * Passes the position as both position and id, then idles so the effects of the pick run
	 * before the caller checks them.
	 */
	private static void pick(ListView list, int position) {
		list.performItemClick(row(list, position), position, position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void menuItemShowsItsScreenWhenMainResumes() {
		firstLaunch();
		// The controller is kept so that MainActivity can be paused while the menu is in front and
		// resumed afterwards, as the system would do.
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		shadowOf(Looper.getMainLooper()).idle();
		controller.pause();

		ListView list = openMenu(main);
		String[] items = { "Início", "Campeonatos", "Times", "Ranking", "Premium", "Contato", "Reportar Erro", "Sobre" };
		assertEquals(items.length, list.getCount());
		for (int i = 0; i < items.length; i++) {
			assertEquals(items[i], text(row(list, i), R.id.menuText));
		}
		MenuActivity menu = (MenuActivity) list.getContext();
		// Position 3 is Ranking. The pick finishes the menu, and MainActivity shows the chosen
		// screen only once it is resumed below.
		pick(list, 3);
		assertTrue(menu.isFinishing());

		controller.resume();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(shown(main) instanceof RankingFragment);
		assertEquals("Ranking", titulo(main));
	}

	@Test
	public void menuContatoAndReportarErroStartAnEmail() {
		MainActivity main = loadDataAndStartMain();
		ListView list = openMenu(main);
		MenuActivity menu = (MenuActivity) list.getContext();

		// Positions 5 and 6 are Contato and Reportar Erro. Both address the same mail, and the
		// second adds a subject that starts with Erro.
		pick(list, 5);
		Intent contato = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, contato.getAction());
		assertEquals("mailto:" + MenuActivity.EMAIL, contato.getDataString());

		pick(list, 6);
		Intent erro = shadowOf(menu).getNextStartedActivity();
		assertEquals("mailto:" + MenuActivity.EMAIL, erro.getDataString());
		assertTrue(erro.getStringExtra(Intent.EXTRA_SUBJECT).startsWith("Erro"));

		// A tap on the picture of the main screen beside the list closes the menu.
		assertTrue(!menu.isFinishing());
		click(menu, R.id.slidedout_cover);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void sobreChromeLogoOpensCompanySiteInWebViewFragment() {
		MainActivity main = loadDataAndStartMain();
		main.carregarFragment(MainActivity.FRAGMENT_SOBRE);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Sobre", titulo(main));

		// logoChrome loads SobreFragment.SITE inside the app, in WebViewFragment's web view.
		// logoTwitter instead starts DetailWebView with its link as an extra.
		click(main, R.id.logoChrome);
		assertTrue(shown(main) instanceof WebViewFragment);
		WebView web = (WebView) main.findViewById(R.id.webViewNoticias);
		assertEquals(SobreFragment.SITE, shadowOf(web).getLastLoadedUrl());

		// Sobre is loaded again because the logo tap replaced it.
		main.carregarFragment(MainActivity.FRAGMENT_SOBRE);
		shadowOf(Looper.getMainLooper()).idle();
		click(main, R.id.logoTwitter);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(DetailWebView.class.getName(), intent.getComponent().getClassName());
		assertEquals(SobreFragment.TWITTER, intent.getStringExtra(DetailWebView.LINK));
	}
}
