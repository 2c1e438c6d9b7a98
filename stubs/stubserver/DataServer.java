package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * Stand-in for the app's data server and push-registration server, which cannot be had here.
 * It reads campeonatos.json and jogos.json from a data folder on every request and computes its
 * answers from them:
 * GET /leaguesbr/campeonatos/?temporada=N (season N and its standings rows),
 * GET /leaguesbr/jogos/?id=N (season N's games),
 * GET /leaguesbr/classificacao/rankingCompleto.php (all seasons' standings summed per club),
 * POST /leaguesbr/pushandroid/register.php (records regId, name and email, answers 200).
 * Run: java -cp CLASSPATH stubserver.DataServer [dataFolder] [port]
 */
public class DataServer {

	private static final ObjectMapper MAPPER = new ObjectMapper();

	/** Each registration the push path received: its form fields by name. */
	public static final List<Map<String, String>> registrations = Collections.synchronizedList(new ArrayList<Map<String, String>>());

	public static void main(String[] args) throws IOException {
		File dir = new File(args.length > 0 ? args[0] : "src/main/assets");
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 80;
		start(dir, port);
		System.out.println("Serving " + dir.getAbsolutePath() + " on 127.0.0.1:" + port);
	}

	public static HttpServer start(final File dir, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/leaguesbr/campeonatos/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				String temporada = param(ex, "temporada");
				Map<String, Object> data = read(dir, "campeonatos.json");
				Map<String, Object> answer = new LinkedHashMap<String, Object>();
				answer.put("Temporadas", rowsWith(data.get("Temporadas"), "1", temporada));
				answer.put("Classificacoes", rowsWith(data.get("Classificacoes"), "3", temporada));
				send(ex, 200, MAPPER.writeValueAsBytes(answer));
			}
		});
		server.createContext("/leaguesbr/jogos/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				Map<String, Object> data = read(dir, "jogos.json");
				Map<String, Object> answer = new LinkedHashMap<String, Object>();
				answer.put("Jogos", rowsWith(data.get("Jogos"), "2", param(ex, "id")));
				send(ex, 200, MAPPER.writeValueAsBytes(answer));
			}
		});
		server.createContext("/leaguesbr/classificacao/rankingCompleto.php", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				Map<String, Object> answer = new LinkedHashMap<String, Object>();
				answer.put("Ranking", ranking(read(dir, "campeonatos.json")));
				send(ex, 200, MAPPER.writeValueAsBytes(answer));
			}
		});
		server.createContext("/leaguesbr/pushandroid/register.php", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				Map<String, String> form = parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				registrations.add(form);
				System.out.println("push registration: " + form);
				send(ex, 200, "OK".getBytes(StandardCharsets.UTF_8));
			}
		});
		server.start();
		return server;
	}

	/** One row a club: "1" club, "4" position, "5" points, "6" games, "7" wins, "10" goals scored. */
	static List<Map<String, Object>> ranking(Map<String, Object> data) {
		Map<Long, long[]> totals = new LinkedHashMap<Long, long[]>();
		for (Map<String, Object> row : rows(data.get("Classificacoes"))) {
			long clube = number(row.get("2"));
			long[] t = totals.get(clube);
			if (t == null) {
				t = new long[4];
				totals.put(clube, t);
			}
			t[0] += number(row.get("13"));
			t[1] += number(row.get("6"));
			t[2] += number(row.get("7"));
			t[3] += number(row.get("10"));
		}
		List<Map.Entry<Long, long[]>> ordered = new ArrayList<Map.Entry<Long, long[]>>(totals.entrySet());
		Collections.sort(ordered, new Comparator<Map.Entry<Long, long[]>>() {
			public int compare(Map.Entry<Long, long[]> a, Map.Entry<Long, long[]> b) {
				long[] x = a.getValue(), y = b.getValue();
				if (x[0] != y[0]) return Long.compare(y[0], x[0]);
				if (x[2] != y[2]) return Long.compare(y[2], x[2]);
				return Long.compare(y[3], x[3]);
			}
		});
		List<Map<String, Object>> answer = new ArrayList<Map<String, Object>>();
		int position = 1;
		for (Map.Entry<Long, long[]> e : ordered) {
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			row.put("1", e.getKey());
			row.put("4", position++);
			row.put("5", e.getValue()[0]);
			row.put("6", e.getValue()[1]);
			row.put("7", e.getValue()[2]);
			row.put("10", e.getValue()[3]);
			answer.add(row);
		}
		return answer;
	}

	@SuppressWarnings("unchecked")
	private static Map<String, Object> read(File dir, String name) throws IOException {
		return MAPPER.readValue(new File(dir, name), Map.class);
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> rows(Object section) {
		return section == null ? new ArrayList<Map<String, Object>>() : (List<Map<String, Object>>) section;
	}

	private static List<Map<String, Object>> rowsWith(Object section, String key, String value) {
		List<Map<String, Object>> answer = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> row : rows(section)) {
			if (String.valueOf(row.get(key)).equals(value)) {
				answer.add(row);
			}
		}
		return answer;
	}

	private static long number(Object value) {
		return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(String.valueOf(value));
	}

	private static String param(HttpExchange ex, String name) {
		String query = ex.getRequestURI().getRawQuery();
		return parse(query == null ? "" : query).get(name);
	}

	private static Map<String, String> parse(String form) {
		Map<String, String> fields = new LinkedHashMap<String, String>();
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return fields;
	}

	private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(status, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}
}
