/*
 * Copies the bundled campeonatos.json and jogos.json to a temporary folder, edits them and serves
 * them through DataServer on port 80. It then checks what the ranking, standings and table screens
 * show after fetch and refresh, and what they keep when the server fails. edit reads one file as a
 * map, hands one section's rows to a Change and writes the map back. The server rereads the files
 * on each request, so an edit made mid-test reaches the next refresh. Other tests answer with bare
 * HttpServer handlers (an error status, an RSS body) or call FutebasCallMethods directly with
 * overridden callbacks.
 */
package br.com.evlebex.leaguesbr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;

import br.com.evlebex.leaguesbr.API.FutebasCallMethods;
import br.com.evlebex.leaguesbr.DB.DAOClassificacao;
import br.com.evlebex.leaguesbr.DB.DAOClube;
import br.com.evlebex.leaguesbr.DB.DAONoticias;
import br.com.evlebex.leaguesbr.model.Noticia;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.codehaus.jackson.map.ObjectMapper;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.DataServer;

/** Ranking, the refresh of a running season, the news feeds and getClubes. */
public class ServerDataTest extends AppTestBase {

	/**
	 * JUnit creates the folder for each test and deletes it afterwards, so edits never touch
	 * src/main/assets.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Nulled by a test that stops the server itself, so stopServer does not stop it a second time.
	 */
	private HttpServer server;

	@After
	public void stopServer() {
		if (server != null) {
			server.stop(0);
		}
	}

	/** A copy of the bundled data for the server stand-in, which reads it again on each request. */
	private File data() throws Exception {
		// REPLACE_EXISTING lets data() run again on a folder that already holds the copies.
		for (String name : new String[] { "campeonatos.json", "jogos.json" }) {
			Files.copy(new File("src/main/assets", name).toPath(), folder.getRoot().toPath().resolve(name), StandardCopyOption.REPLACE_EXISTING);
		}
		return folder.getRoot();
	}

	/**
	 * Mutates the rows in place, because edit writes back the same map it read.
	 */
	private interface Change {
		void apply(List<Map<String, Object>> rows);
	}

	@SuppressWarnings("unchecked")
	private void edit(String file, String section, Change change) throws Exception {
		ObjectMapper mapper = new ObjectMapper();
		File f = new File(folder.getRoot(), file);
		// Jackson reads a JSON object as a Map and an array as a List, which the unchecked cast
		// relies on. A section that is missing reaches the Change as null.
		Map<String, Object> json = mapper.readValue(f, Map.class);
		change.apply((List<Map<String, Object>>) json.get(section));
		mapper.writeValue(f, json);
	}

	/** The standings row of a club in a season. */
	private static Map<String, Object> linha(List<Map<String, Object>> rows, int temporada, int clube) {
		// Jackson may give an Integer or a Long, so both keys are compared through Number.
		for (Map<String, Object> row : rows) {
			if (((Number) row.get("3")).intValue() == temporada && ((Number) row.get("2")).intValue() == clube) {
				return row;
			}
		}
		// A missing row fails the test at once rather than letting the edit silently do nothing.
		throw new AssertionError("no row");
	}

	private static void add(Map<String, Object> row, String key, int amount) {
		// Writes back an Integer: a stored 10 with an amount of 30 becomes 40.
		row.put(key, ((Number) row.get(key)).intValue() + amount);
	}

	@Test
	public void rankingIsFetchedStoredSortedAndOpensTheClub() throws Exception {
		data();
		// Santos gets many goals and Flamengo many games, so those sorts differ from the points.
		edit("campeonatos.json", "Classificacoes", rows -> {
			add(linha(rows, 1, 4), "10", 30);
			add(linha(rows, 1, 3), "6", 10);
		});
		server = DataServer.start(folder.getRoot(), 80);
		MainActivity main = loadDataAndStartMain();
		click(main, R.id.inicioRankingTxt);
		// The ranking is fetched asynchronously. Four rows mean the fetch has been stored and
		// listed.
		waitFor(() -> list(main, R.id.listaRanking).getCount() == 4);
		ListView ranking = list(main, R.id.listaRanking);
		// Grêmio and São Paulo tie on points and wins: goals scored decide.
		assertEquals("[Grêmio, São Paulo, Flamengo, Santos]", java.util.Arrays.toString(column(ranking, R.id.rankingNomeTime)));
		assertEquals("1º", text(row(ranking, 0), R.id.rankingPosition));
		assertEquals("15", text(row(ranking, 0), R.id.rankingTotalDePontos));

		// Each sort button reorders the same rows. The button of the active sort is disabled, as
		// checked for goals.
		click(main, R.id.rankingBtnJogos);
		assertEquals("Flamengo", column(list(main, R.id.listaRanking), R.id.rankingNomeTime)[0]);
		click(main, R.id.rankingBtnGolsPro);
		assertEquals("Santos", column(list(main, R.id.listaRanking), R.id.rankingNomeTime)[0]);
		assertEquals("40", text(row(list(main, R.id.listaRanking), 0), R.id.rankingTotalDeGols));
		assertTrue(!main.findViewById(R.id.rankingBtnGolsPro).isEnabled());

		ranking = list(main, R.id.listaRanking);
		// Clicking a row opens that club's detail, titled with its name.
		ranking.performItemClick(row(ranking, 0), 0, 0);
		assertTrue(shown(main) instanceof TimeDetalheFragment);
		assertEquals("Santos", titulo(main));
	}

	@Test
	public void rankingWithTheServerDownOrFailingShowsTheErrorAndKeepsStoredRows() throws Exception {
		server = DataServer.start(data(), 80);
		MainActivity main = loadDataAndStartMain();
		click(main, R.id.inicioRankingTxt);
		waitFor(() -> list(main, R.id.listaRanking).getCount() == 4);
		// With the server stopped, the refresh meets a closed port while the four rows already
		// fetched must stay listed.
		server.stop(0);
		server = null;

		click(main, R.id.refreshButton);
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		assertEquals("Não foi possível obter os dados do servidor, verifique se você possue sinal ou conecte-se a uma rede sem fio.",
				shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		assertEquals(4, list(main, R.id.listaRanking).getCount());

		// A server that answers with an error status is reported the same way.
		ShadowDialog.getLatestDialog().dismiss();
		ShadowDialog.reset();
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", ex -> {
			// A length of -1 sends the 500 status with no body.
			ex.sendResponseHeaders(500, -1);
			ex.close();
		});
		server.start();
		click(main, R.id.refreshButton);
		waitFor(() -> ShadowDialog.getLatestDialog() != null);
		assertEquals("Não foi possível obter os dados do servidor, verifique se você possue sinal ou conecte-se a uma rede sem fio.",
				shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
		assertEquals(4, list(main, R.id.listaRanking).getCount());
	}

	/**
	 * Row 0 is the season these tests edit as temporada 2, and button picks either its standings
	 * or its table.
	 */
	private static void openRunningSeason(MainActivity main, int button) {
		click(main, R.id.inicioCampeonatosTxt);
		row(list(main, R.id.listaCampeonatos), 0).findViewById(button).performClick();
	}

	@Test
	public void runningSeasonStandingsShowWhatTheServerAnswers() throws Exception {
		data();
		// Adds 20 to key 13 of club 4 in season 2, which puts Santos first with 24. The wait
		// covers the fetch made when the screen opens.
		edit("campeonatos.json", "Classificacoes", rows -> add(linha(rows, 2, 4), "13", 20));
		server = DataServer.start(folder.getRoot(), 80);
		MainActivity main = loadDataAndStartMain();
		openRunningSeason(main, R.id.campeonatosClassificacaoBtn);
		waitFor(() -> text(row(list(main, R.id.listaClassificacao), 0), R.id.classificacaoNomeClube).equals("Santos"));
		assertEquals("24", text(row(list(main, R.id.listaClassificacao), 0), R.id.classificacaoPontos));

		// Adding 40 to club 1 puts Grêmio first, which the list can only show after the refresh
		// rereads the edited file.
		edit("campeonatos.json", "Classificacoes", rows -> add(linha(rows, 2, 1), "13", 40));
		click(main, R.id.refreshButton);
		waitFor(() -> text(row(list(main, R.id.listaClassificacao), 0), R.id.classificacaoNomeClube).equals("Grêmio"));
	}

	@Test
	public void aStandingsRowTheAppCannotReadLeavesTheDatabaseUsable() throws Exception {
		data();
		// An empty string is put where the load expects a value, so the load meets a row it cannot
		// read.
		edit("campeonatos.json", "Classificacoes", rows -> linha(rows, 2, 3).put("13", ""));
		server = DataServer.start(folder.getRoot(), 80);
		MainActivity main = loadDataAndStartMain();
		openRunningSeason(main, R.id.campeonatosClassificacaoBtn);
		// The progress view going away marks the end of the failed load.
		waitFor(() -> main.findViewById(R.id.refreshProgress).getVisibility() != View.VISIBLE);
		// A batch left open by the failed load would block every later query for good, so the
		// first one runs on its own thread, with a time limit.
		FutureTask<Integer> query = new FutureTask<Integer>(() -> {
			DAOClassificacao dao = new DAOClassificacao(main);
			dao.openReadable();
			Cursor c = dao.getCursorClassificacaoEmCasaForCampeonato(2);
			int count = c.getCount();
			c.close();
			return count;
		});
		Thread thread = new Thread(query);
		// A daemon thread, so a query that stays blocked cannot keep the JVM alive after the
		// timeout.
		thread.setDaemon(true);
		thread.start();
		// get throws TimeoutException after 10 seconds, which fails the test instead of hanging
		// it.
		int stored = query.get(10, TimeUnit.SECONDS);
		click(main, R.id.classificacaoEmCasa);
		// The home-standings view must list exactly the rows the database holds.
		assertEquals(stored, list(main, R.id.listaClassificacao).getCount());
	}

	/** Sets the score of season 2's first game (round 1, Grêmio at home). */
	private void placar(int golsMandante) throws Exception {
		// Key 7 of row 12 is rewritten. Calling placar(4) and then placar(5) shows that both
		// opening and refreshing read the current file.
		edit("jogos.json", "Jogos", rows -> rows.get(12).put("7", golsMandante));
	}

	@Test
	public void runningSeasonTableShowsTheNewGamesOnOpenAndOnRefresh() throws Exception {
		data();
		placar(4);
		server = DataServer.start(folder.getRoot(), 80);
		MainActivity main = loadDataAndStartMain();
		openRunningSeason(main, R.id.campeonatosTabelaBtn);
		waitFor(() -> text(row(list(main, R.id.tabelaLista), 0), R.id.tabelaGolsMandante).equals("4"));

		placar(5);
		click(main, R.id.refreshButton);
		waitFor(() -> text(row(list(main, R.id.tabelaLista), 0), R.id.tabelaGolsMandante).equals("5"));
	}

	/**
	 * Two items, so each source must store exactly two rows. The non-ASCII first title checks the
	 * decoding as UTF-8.
	 */
	private static final String RSS = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel><title>Canal</title>"
			+ "<item><title>Grêmio vence</title><link>http://globoesporte.globo.com/a.html</link><description>Texto</description>"
			+ "<pubDate>Sun, 26 May 2013 16:00:00 GMT</pubDate></item>"
			+ "<item><title>Santos empata</title><link>http://globoesporte.globo.com/b.html</link><description>Outro</description>"
			+ "<pubDate>Sun, 26 May 2013 18:00:00 GMT</pubDate></item></channel></rss>";

	@Test
	public void eachNewsSourceStoresItsItemsAndReachesItsOwnCallback() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", ex -> {
			byte[] body = RSS.getBytes(StandardCharsets.UTF_8);
			// Terra's feed declares no charset: the app decodes it as UTF-8 itself.
			if (!ex.getRequestURI().getPath().startsWith("/rss/")) {
				ex.getResponseHeaders().set("Content-Type", "application/rss+xml; charset=utf-8");
			}
			ex.sendResponseHeaders(200, body.length);
			ex.getResponseBody().write(body);
			ex.close();
		});
		server.start();
		// A bare Activity is enough for FutebasCallMethods here, and no app screen is started.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		final List<String> calls = new ArrayList<String>();
		final List<Noticia> globo = new ArrayList<Noticia>();
		// Records which callback ran, in call order. Only three of the four fetches are started.
		class Recorder extends FutebasCallMethods {
			Recorder() {
				super(activity);
			}

			@Override
			public void getNoticiasGloboSucceed(ArrayList<Noticia> noticias) {
				calls.add("globo");
				globo.addAll(noticias);
			}

			@Override
			public void getNoticiasGoogleSucceed(ArrayList<Noticia> noticias) {
				calls.add("google");
			}

			@Override
			public void getNoticiasYahooSucceed(ArrayList<Noticia> noticias) {
				calls.add("yahoo");
			}

			@Override
			public void getNoticiasTerraSucceed(ArrayList<Noticia> noticias) {
				calls.add("terra");
			}
		}
		new Recorder().getNoticiaGlobo();
		// Each fetch is awaited before the next one starts, so the recorded order is the order of
		// the calls.
		waitFor(() -> calls.size() == 1);
		new Recorder().getNoticiaYahoo();
		waitFor(() -> calls.size() == 2);
		new Recorder().getNoticiaTerra();
		waitFor(() -> calls.size() == 3);
		assertEquals("[globo, yahoo, terra]", calls.toString());

		assertEquals(2, globo.size());
		assertEquals("Grêmio vence", globo.get(0).getTitulo());
		// The stored link differs from the feed's: an m. prefix is added to the host.
		assertEquals("http://m.globoesporte.globo.com/a.html", globo.get(0).getLink());
		DAONoticias dao = new DAONoticias(activity);
		dao.openReadable();
		// Each of the three fonte values holds both items, and the last row is the feed's first
		// item.
		for (int fonte : new int[] { 0, 2, 3 }) {
			Cursor c = dao.getCursorNoticias(fonte);
			assertEquals(2, c.getCount());
			c.moveToLast();
			assertEquals("Grêmio vence", c.getString(c.getColumnIndex("TITULO")));
			c.close();
		}
	}

	@Test
	public void getClubesReplacesTheClubsFromClubesJson() {
		MainActivity main = loadDataAndStartMain();
		DAOClube dao = new DAOClube(main);
		dao.open();
		// Emptying the table first shows that the four clubs read back come from this call.
		dao.deleteAllClube();
		final List<br.com.evlebex.leaguesbr.model.Clube> lidos = new ArrayList<br.com.evlebex.leaguesbr.model.Clube>();
		// A one-element array lets the anonymous callback set a flag that the waitFor lambda can
		// read.
		final boolean[] done = { false };
		new FutebasCallMethods(main) {
			@Override
			public void getClubesSucceced(ArrayList<br.com.evlebex.leaguesbr.model.Clube> clubes) {
				lidos.addAll(clubes);
				done[0] = true;
			}
		}.getClubes();
		waitFor(() -> done[0]);
		assertEquals(4, lidos.size());
		assertEquals("Santos", lidos.get(3).getNomeCurto());
		Cursor c = dao.getCursorClube();
		assertEquals(4, c.getCount());
		c.close();
		// getClube(4) returns Santos, so the ids from the file are stored as given.
		assertEquals("Santos", dao.getClube(4).getNomeCurto());
	}
}
