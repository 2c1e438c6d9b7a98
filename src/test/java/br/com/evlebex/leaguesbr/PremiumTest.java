/*
 * Checks the Premium list, the purchase dialogs and the ad banner against the IabHelper from
 * stubs, where a purchase fails unless a test has marked its SKU with setBoughtForTest. A purchase
 * is a click on a row of the Premium list. Success shows in PremiumManager's flags and in the
 * banner's visibility, and failure in the message of the latest AlertDialog. The bought set is
 * static, so marks made earlier in a test also reach a second MainActivity started later in it.
 */
package br.com.evlebex.leaguesbr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.android.trivialdrivesample.util.IabHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Premium purchases and the ad banner, on the billing and ad stand-ins. */
public class PremiumTest extends AppTestBase {

	private static ListView openPremium(MainActivity main) {
		main.carregarFragment(MainActivity.FRAGMENT_PREMIUM);
		assertEquals("Premium", titulo(main));
		return list(main, R.id.premiumLista);
	}

	/**
	 * Returns the text of the newest dialog, so it assumes the click has just shown one.
	 */
	private static String buy(MainActivity main, ListView items, int position) {
		items.performItemClick(row(items, position), position, 0);
		return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
	}

	private static View banner(MainActivity main) {
		return main.findViewById(R.id.adView);
	}

	@Test
	public void bannerShowsForAUserWithNoPurchase() {
		MainActivity main = startMain();
		assertEquals(View.VISIBLE, banner(main).getVisibility());
		// The banner view is a TextView here, which is why its text can be read.
		assertEquals("Publicidade", ((TextView) banner(main)).getText().toString());
	}

	@Test
	public void unpaidPurchaseFailsAndRecordsNothing() {
		MainActivity main = startMain();
		ListView items = openPremium(main);
		assertEquals(3, items.getCount());
		assertEquals("[Remove Propaganda, Histórico, Premium]", "[" + text(row(items, 0), R.id.premiumNome) + ", "
				+ text(row(items, 1), R.id.premiumNome) + ", " + text(row(items, 2), R.id.premiumNome) + "]");
		for (int position = 0; position < 3; position++) {
			// With nothing marked, all three SKUs fail and give the same message.
			assertEquals("Não foi possivel efetuar a compra!", buy(main, items, position));
		}
		assertTrue(!PremiumManager.hasPremium(main) && !PremiumManager.hasHistorico(main) && !PremiumManager.hasRemovePropaganda(main));
		assertEquals(View.VISIBLE, banner(main).getVisibility());
	}

	@Test
	public void boughtItemsAreRecordedHideTheBannerAndUnlockHistory() {
		MainActivity main = loadDataAndStartMain();
		ListView items = openPremium(main);
		IabHelper.setBoughtForTest(PremiumFragment.SKU_REMOVE_PROPAGANDA, true);
		// With the SKU marked, a click succeeds at once and records the flag. A second click on
		// the same row reports the item as already bought.
		items.performItemClick(row(items, 0), 0, 0);
		assertTrue(PremiumManager.hasRemovePropaganda(main));
		assertEquals(View.GONE, banner(main).getVisibility());
		assertEquals("Você já efetuou a compra deste item, não é nescessário comprá-lo novamente :)", buy(main, items, 0));

		IabHelper.setBoughtForTest(PremiumFragment.SKU_HISTORICO, true);
		items.performItemClick(row(items, 1), 1, 0);
		assertTrue(PremiumManager.hasHistorico(main));
		main.carregarFragment(MainActivity.FRAGMENT_CAMPEONATOS);
		// With historico owned, the standings button of row 1 opens ClassificacaoFragment titled
		// with its season.
		row(list(main, R.id.listaCampeonatos), 1).findViewById(R.id.campeonatosClassificacaoBtn).performClick();
		assertTrue(shown(main) instanceof ClassificacaoFragment);
		assertEquals("Classificação 2012", titulo(main));

		// A new start with only Premium bought: the banner shows until the purchase, then hides.
		PremiumManager.setRemovePropaganda(main, false);
		MainActivity other = startMain();
		assertEquals(View.VISIBLE, banner(other).getVisibility());
		items = openPremium(other);
		IabHelper.setBoughtForTest(PremiumFragment.SKU_PREMIUM, true);
		items.performItemClick(row(items, 2), 2, 0);
		assertTrue(PremiumManager.hasPremium(other));
		assertEquals(View.GONE, banner(other).getVisibility());
	}

	@Test
	public void openingPremiumRestoresPurchasesFromTheInventory() {
		IabHelper.setBoughtForTest(PremiumFragment.SKU_HISTORICO, true);
		MainActivity main = startMain();
		// Purchases are restored only when Premium opens: the flag is absent right after start and
		// set after opening. Historico alone leaves the banner shown.
		assertTrue(!PremiumManager.hasHistorico(main));
		openPremium(main);
		assertTrue(PremiumManager.hasHistorico(main));
		assertEquals(View.VISIBLE, banner(main).getVisibility());
	}
}
