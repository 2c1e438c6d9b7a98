package br.com.evlebex.leaguesbr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;

import br.com.evlebex.leaguesbr.DB.DAOJogo;
import br.com.evlebex.leaguesbr.DB.DAOTemporada;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SplashActivityTest extends AppTestBase {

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
		c = daoJogo.getJogosCursorWithTimeIdAndTimeIdConfronto(1, 2);
		assertEquals(4, c.getCount());
		c.close();
	}
}
