/*
 * Robolectric tests of the league screens, each starting from a fresh database and, in most tests,
 * the bundled data the splash loads. They walk the UI the way a user would, through clicks on
 * views and rows. They read results back as row texts, titles and the latest dialog, and purchases
 * are switched on with comprar to check what the Premium gate allows. The last test builds its own
 * clubs and games instead.
 */
package br.com.evlebex.leaguesbr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import br.com.evlebex.leaguesbr.DB.DAOClube;
import br.com.evlebex.leaguesbr.DB.DAOJogo;
import br.com.evlebex.leaguesbr.model.Clube;
import br.com.evlebex.leaguesbr.model.Jogo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Campeonatos, standings, table, Times, club detail, history and head-to-head. */
public class LeagueScreensTest extends AppTestBase {

	/**
	 * The message shown when a finished season or a club's history is opened without a purchase.
	 */
	private static final String GATE = "Para acessar o histórico de campeonatos passados você precisa adquirir o histórico na seção Premium.";

	/**
	 * Opens the Campeonatos screen from the home screen after the bundled data is loaded.
	 */
	private static MainActivity campeonatos() {
		MainActivity main = loadDataAndStartMain();
		click(main, R.id.inicioCampeonatosTxt);
		return main;
	}

	/** Row 0 is the running season 2013, row 1 the finished 2012 (names sorted descending). */
	private static void pressInSeasonRow(MainActivity main, int row, int button) {
		row(list(main, R.id.listaCampeonatos), row).findViewById(button).performClick();
	}

	/**
	 * Reads the message of the most recent dialog; the cast fails if that dialog is not an
	 * AlertDialog.
	 */
	private static String dialogMessage() {
		return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
	}

	/**
	 * A finished season shows its champion's name and shield; the running one has an empty name
	 * and no image.
	 */
	@Test
	public void campeonatosShowsEachSeasonAndTheChampionOfAFinishedOne() {
		MainActivity main = campeonatos();
		ListView seasons = list(main, R.id.listaCampeonatos);
		assertEquals(2, seasons.getCount());
		assertEquals("2013", text(row(seasons, 0), R.id.campeonatosNomeCompeticao));
		assertEquals("", text(row(seasons, 0), R.id.campeonatosNome));
		assertNull(((ImageView) row(seasons, 0).findViewById(R.id.campeonatosEscudo)).getDrawable());
		assertEquals("2012", text(row(seasons, 1), R.id.campeonatosNomeCompeticao));
		assertEquals("Grêmio", text(row(seasons, 1), R.id.campeonatosNome));
		assertNotNull(((ImageView) row(seasons, 1).findViewById(R.id.campeonatosEscudo)).getDrawable());
	}

	@Test
	public void runningSeasonStandingsOpenWithoutPurchase() {
		MainActivity main = campeonatos();
		pressInSeasonRow(main, 0, R.id.campeonatosClassificacaoBtn);
		assertTrue(shown(main) instanceof ClassificacaoFragment);
		assertEquals("Classificação 2013", titulo(main));
		ListView rows = list(main, R.id.listaClassificacao);
		assertEquals("[São Paulo, Flamengo, Santos, Grêmio]", java.util.Arrays.toString(column(rows, R.id.classificacaoNomeClube)));
		// São Paulo leads 2013 with 7 points from 4 games, 5 goals for and 4 against, so the goal
		// difference shown is 5 - 4 = 1.
		View first = row(rows, 0);
		assertEquals("1", text(first, R.id.classificacaoPosicao));
		assertEquals("7", text(first, R.id.classificacaoPontos));
		assertEquals("4", text(first, R.id.classificacaoJogos));
		assertEquals("5:4", text(first, R.id.classificacaoGols));
		assertEquals("1", text(first, R.id.classificacaoSaldo));
	}

	@Test
	public void finishedSeasonNeedsHistoricoOrPremium() {
		MainActivity main = campeonatos();
		// Both buttons on the finished 2012 row are gated: the standings show the message, and the
		// table leaves Campeonatos on screen.
		pressInSeasonRow(main, 1, R.id.campeonatosClassificacaoBtn);
		assertEquals(GATE, dialogMessage());
		pressInSeasonRow(main, 1, R.id.campeonatosTabelaBtn);
		assertTrue(shown(main) instanceof CampeonatosFragment);

		// Premium alone unlocks the table here, while the next test unlocks the standings with
		// historico, so either purchase opens a finished season.
		comprar(main, PremiumFragment.SKU_PREMIUM);
		pressInSeasonRow(main, 1, R.id.campeonatosTabelaBtn);
		assertTrue(shown(main) instanceof TabelaFragment);
		assertEquals("Tabela 2012", titulo(main));
	}

	@Test
	public void standingsGeralEmCasaAndForaHaveTheirOwnOrder() {
		MainActivity main = campeonatos();
		comprar(main, PremiumFragment.SKU_HISTORICO);
		pressInSeasonRow(main, 1, R.id.campeonatosClassificacaoBtn);
		ListView rows = list(main, R.id.listaClassificacao);
		// Flamengo and São Paulo tie on points, wins and goal difference: goals scored decide.
		assertEquals("[Grêmio, Flamengo, São Paulo, Santos]", java.util.Arrays.toString(column(rows, R.id.classificacaoNomeClube)));
		// Geral numbers the rows 1 to 4; the split views leave the position empty.
		assertEquals("[1, 2, 3, 4]", java.util.Arrays.toString(column(rows, R.id.classificacaoPosicao)));

		// Home and away points add up to the Geral total: Grêmio 9 + 4 = 13, Flamengo 2 + 6 = 8,
		// São Paulo 6 + 2 = 8 and Santos 2 + 1 = 3. This is why Flamengo and São Paulo tie above.
		click(main, R.id.classificacaoEmCasa);
		rows = list(main, R.id.listaClassificacao);
		assertEquals("[Grêmio, São Paulo, Santos, Flamengo]", java.util.Arrays.toString(column(rows, R.id.classificacaoNomeClube)));
		assertEquals("[9, 6, 2, 2]", java.util.Arrays.toString(column(rows, R.id.classificacaoPontos)));
		assertEquals("", text(row(rows, 0), R.id.classificacaoPosicao));
		// The button of the view on screen stays disabled while that view is shown.
		assertTrue(!main.findViewById(R.id.classificacaoEmCasa).isEnabled());

		click(main, R.id.classificacaoFora);
		rows = list(main, R.id.listaClassificacao);
		assertEquals("[Flamengo, Grêmio, São Paulo, Santos]", java.util.Arrays.toString(column(rows, R.id.classificacaoNomeClube)));
		assertEquals("[6, 4, 2, 1]", java.util.Arrays.toString(column(rows, R.id.classificacaoPontos)));
	}

	/**
	 * The cast assumes each table row's background is a ColorDrawable.
	 */
	private static int background(View row) {
		return ((ColorDrawable) row.getBackground()).getColor();
	}

	@Test
	public void tableGoesRoundByRoundWithWrapAroundHeadersAndColours() {
		MainActivity main = campeonatos();
		pressInSeasonRow(main, 0, R.id.campeonatosTabelaBtn);
		assertEquals("Tabela 2013", titulo(main));
		assertEquals("1ª Rodada", text(main.findViewById(android.R.id.content), R.id.tabelaNomeRodada));
		ListView games = list(main, R.id.tabelaLista);
		// Round 1: both games on one day, so only the first has the date header.
		assertEquals(View.VISIBLE, row(games, 0).findViewById(R.id.menuHeader).getVisibility());
		assertEquals(View.GONE, row(games, 1).findViewById(R.id.menuHeader).getVisibility());
		assertEquals("Grêmio", text(row(games, 0), R.id.tabelaNomeMandante));

		// From round 1 the left button wraps to the last round, 6. Its first game has no score,
		// shown as empty goals on black.
		click(main, R.id.tabelaBotaoEsquerda);
		assertEquals("6ª Rodada", text(main.findViewById(android.R.id.content), R.id.tabelaNomeRodada));
		games = list(main, R.id.tabelaLista);
		assertEquals("", text(row(games, 0), R.id.tabelaGolsMandante));
		assertEquals(Color.BLACK, background(row(games, 0)));

		// Right from round 6 wraps back to round 1, and three more steps reach round 4.
		click(main, R.id.tabelaBotaoDireita);
		assertEquals("1ª Rodada", text(main.findViewById(android.R.id.content), R.id.tabelaNomeRodada));
		for (int i = 0; i < 3; i++) {
			click(main, R.id.tabelaBotaoDireita);
		}
		assertEquals("4ª Rodada", text(main.findViewById(android.R.id.content), R.id.tabelaNomeRodada));
		games = list(main, R.id.tabelaLista);
		// Round 4: games on two days, so each has a header; one finished, one being played.
		assertEquals(View.VISIBLE, row(games, 1).findViewById(R.id.menuHeader).getVisibility());
		assertEquals(Color.BLACK, background(row(games, 0)));
		assertEquals("2", text(row(games, 0), R.id.tabelaGolsMandante));
		assertEquals(Color.GREEN, background(row(games, 1)));
		assertEquals("1", text(row(games, 1), R.id.tabelaGolsMandante));
	}

	/**
	 * Clubs are listed by name. Santos has its facebook and twitter rows hidden, while Grêmio
	 * shows twitter, and its facebook opens in DetailWebView.
	 */
	@Test
	public void timesOpensClubDetailWithSocialRowsOnlyWhenPresent() {
		MainActivity main = loadDataAndStartMain();
		click(main, R.id.inicioTimesTxt);
		ListView clubs = list(main, R.id.listaTimes);
		assertEquals("[Flamengo, Grêmio, Santos, São Paulo]", java.util.Arrays.toString(column(clubs, R.id.timesNome)));

		// performItemClick needs the row view and its position; row lays the list out so that the
		// view exists.
		clubs.performItemClick(row(clubs, 2), 2, 0);
		assertTrue(shown(main) instanceof TimeDetalheFragment);
		assertEquals("Santos", titulo(main));
		assertEquals(View.GONE, main.findViewById(R.id.timeDetalheFacebookLayout).getVisibility());
		assertEquals(View.GONE, main.findViewById(R.id.timeDetalheTwitterLayout).getVisibility());

		// Back returns to Times, so the list is fetched again before the next tap.
		main.onBackPressed();
		clubs = list(main, R.id.listaTimes);
		clubs.performItemClick(row(clubs, 1), 1, 0);
		assertEquals("Grêmio", titulo(main));
		assertEquals("1903", ((android.widget.TextView) main.findViewById(R.id.timeDetalheAnoFundacao)).getText().toString());
		assertEquals(View.VISIBLE, main.findViewById(R.id.timeDetalheTwitterLayout).getVisibility());
		click(main, R.id.timeDetalheFacebook);
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(DetailWebView.class.getName(), intent.getComponent().getClassName());
		assertEquals("http://www.facebook.example/gremio", intent.getStringExtra("LINK"));

		// Starting DetailWebView with the same intent checks that it loads the LINK extra and
		// keeps further links in its WebView.
		DetailWebView page = Robolectric.buildActivity(DetailWebView.class, intent).setup().get();
		WebView web = (WebView) page.findViewById(R.id.webViewNoticias);
		assertEquals("http://www.facebook.example/gremio", shadowOf(web).getLastLoadedUrl());
		assertTrue(!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.facebook.example/outra"));
	}

	@Test
	public void clubHistoryListsItsSeasonsAndATapListsItsGames() {
		MainActivity main = loadDataAndStartMain();
		click(main, R.id.inicioTimesTxt);
		// Row 1 is Grêmio; its history button is gated the same way as finished seasons.
		row(list(main, R.id.listaTimes), 1).findViewById(R.id.timesClassificacao).performClick();
		// Only the first 20 characters are compared, as the history message may differ after them.
		assertEquals(GATE.substring(0, 20), dialogMessage().substring(0, 20));
		assertTrue(shown(main) instanceof TimesFragment);

		comprar(main, PremiumFragment.SKU_HISTORICO);
		row(list(main, R.id.listaTimes), 1).findViewById(R.id.timesClassificacao).performClick();
		assertEquals("Histórico Grêmio", titulo(main));
		ListView seasons = list(main, R.id.listaClassificacao);
		// Season names show in the club-name column, and the positions match the standings: Grêmio
		// 4th in 2013 and 1st in 2012.
		assertEquals("[2013, 2012]", java.util.Arrays.toString(column(seasons, R.id.classificacaoNomeClube)));
		assertEquals("[4º, 1º]", java.util.Arrays.toString(column(seasons, R.id.classificacaoPosicao)));

		// Tapping 2012 opens the table filtered to Grêmio: all 6 of its games in that season, home
		// or away.
		seasons.performItemClick(row(seasons, 1), 1, 0);
		assertTrue(shown(main) instanceof TabelaFragment);
		ListView games = list(main, R.id.tabelaLista);
		assertEquals(6, games.getCount());
		for (int i = 0; i < 6; i++) {
			View game = row(games, i);
			assertTrue(text(game, R.id.tabelaNomeMandante).equals("Grêmio") || text(game, R.id.tabelaNomeVisitante).equals("Grêmio"));
		}
	}

	/**
	 * Inserts a club whose short name equals its name; the other fields keep Clube's empty
	 * defaults.
	 */
	private static void clube(DAOClube dao, long id, String nome, String apelido) {
		Clube clube = new Clube();
		clube.setId(id);
		clube.setNome(nome);
		clube.setNomeCurto(nome);
		clube.setApelido(apelido);
		dao.insertClube(clube);
	}

	/**
	 * All games go into season 1, one day apart: dataHora = 1400000000 + id × 86400, so game 3 is
	 * at 1400259200.
	 */
	private static void jogo(DAOJogo dao, long id, long mandante, long visitante, long golsMandante, long golsVisitante, long finalizado) {
		Jogo jogo = new Jogo();
		jogo.setId(id);
		jogo.setTemporada(1);
		jogo.setDataHora(1400000000L + id * 86400);
		jogo.setMandante(mandante);
		jogo.setVisitante(visitante);
		jogo.setGolsMandante(golsMandante);
		jogo.setGolsVisitante(golsVisitante);
		jogo.setFinalizado(finalizado);
		jogo.setLocalDoJogo("Estádio");
		dao.insertJogo(jogo);
	}

	@Test
	public void headToHeadCountsFinishedGamesAgainstEachOpponent() {
		// Starts MainActivity without the splash load, so the rows inserted below are the data in
		// play.
		MainActivity main = startMain();
		DAOClube daoClube = new DAOClube(main);
		daoClube.open();
		clube(daoClube, 1, "Grêmio", "Grêmio-RS");
		clube(daoClube, 2, "Santos", "Santos-SP");
		clube(daoClube, 3, "Flamengo", "Flamengo-RJ");
		DAOJogo daoJogo = new DAOJogo(main);
		daoJogo.open();
		jogo(daoJogo, 1, 2, 1, 1, 1, 1); // Santos met only away: a draw
		jogo(daoJogo, 2, 1, 3, 2, 0, 1); // Flamengo: a home win...
		jogo(daoJogo, 3, 3, 1, 3, 1, 1); // ...an away defeat...
		jogo(daoJogo, 4, 1, 3, 5, 0, -1); // ...and a game not played, which does not count

		Bundle bundle = new Bundle();
		// Head-to-head mode for club 1, Grêmio; TEMPORADA_NOME carries the name used in the title.
		bundle.putInt(ClassificacaoFragment.MODE, ClassificacaoFragment.MODE_TYPE_TIMES_2);
		bundle.putLong(ClassificacaoFragment.TIME_ID, 1);
		bundle.putString(ClassificacaoFragment.TEMPORADA_NOME, "Grêmio");
		main.carregarFragment(MainActivity.FRAGMENT_CLASSIFICACAO, bundle);
		assertEquals("Confrontos Grêmio", titulo(main));
		ListView rows = list(main, R.id.listaClassificacao);
		// Grêmio met two opponents. Santos: one away draw, 1:1. Flamengo: a 2-0 home win and a 1-3
		// away loss, so 2 games, 2 + 1 = 3 scored and 0 + 3 = 3 conceded. Game 4 has finalizado -1
		// and is left out.
		assertEquals(2, rows.getCount());
		View santos = row(rows, 0);
		assertEquals("Santos", text(santos, R.id.classificacaoNomeClube));
		assertEquals("1", text(santos, R.id.classificacaoJogos));
		assertEquals("1", text(santos, R.id.classificacaoEmpates));
		assertEquals("1:1", text(santos, R.id.classificacaoGols));
		View flamengo = row(rows, 1);
		assertEquals("Flamengo", text(flamengo, R.id.classificacaoNomeClube));
		assertEquals("2", text(flamengo, R.id.classificacaoJogos));
		assertEquals("1", text(flamengo, R.id.classificacaoVitorias));
		assertEquals("1", text(flamengo, R.id.classificacaoDerrotas));
		assertEquals("3:3", text(flamengo, R.id.classificacaoGols));

		// Em casa keeps only the games Grêmio hosted, so Santos, met only away, drops out.
		click(main, R.id.classificacaoEmCasa);
		rows = list(main, R.id.listaClassificacao);
		assertEquals(1, rows.getCount());
		assertEquals("Flamengo", text(row(rows, 0), R.id.classificacaoNomeClube));

		click(main, R.id.classificacaoGeral);
		rows = list(main, R.id.listaClassificacao);
		// Tapping Flamengo lists all 3 games between the two clubs, including the unplayed game 4
		// that the counts left out.
		rows.performItemClick(row(rows, 1), 1, 0);
		assertTrue(shown(main) instanceof TabelaFragment);
		assertEquals(3, list(main, R.id.tabelaLista).getCount());
	}
}
