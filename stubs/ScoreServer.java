/*
 * Stand-in for the game's score server, which this machine cannot reach. It serves the one call the
 * app makes (ServerUtil.postScoreAndGetScoreBoard through Util.httpPost): a form POST with river,
 * time (the time remaining in ms, so more is better), name, country, ANDROID_ID and
 * action=postScoreAndGetScoreBoard. It keeps each device's best time per river in memory and
 * answers, CRLF-separated, the posting device's place on that river's board, then one
 * "country,name,time,ANDROID_ID" line per entry, best first.
 *
 * Start: java stubs/ScoreServer.java [port]   (default 8080, on 127.0.0.1; the path is not checked)
 * Point the app at it with the system property riverblast.scoreServer=http://127.0.0.1:PORT/
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer {
	record Entry(String country, String name, long time, String device) {}

	/** river -> device -> that device's best entry */
	final Map<String, Map<String, Entry>> boards = new HashMap<>();

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		ScoreServer scores = new ScoreServer();
		server.createContext("/", scores::handle);
		server.start();
		System.out.println("score server listening on http://127.0.0.1:" + server.getAddress().getPort() + "/");
	}

	void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		String answer;
		int status = 200;
		try {
			if (!"POST".equals(exchange.getRequestMethod()) || !"postScoreAndGetScoreBoard".equals(form.get("action"))) {
				throw new IllegalArgumentException("expected a POST with action=postScoreAndGetScoreBoard");
			}
			answer = post(form.get("river"), new Entry(field(form, "country"), field(form, "name"),
					Long.parseLong(field(form, "time")), field(form, "ANDROID_ID")));
		} catch (RuntimeException e) {
			status = 400;
			answer = e.getMessage() == null ? e.toString() : e.getMessage();
		}
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** Keeps the better of the device's times and answers its place and the board. */
	synchronized String post(String river, Entry entry) {
		Map<String, Entry> board = boards.computeIfAbsent(field(river, "river"), r -> new LinkedHashMap<>());
		board.merge(entry.device(), entry, (old, now) -> now.time() > old.time() ? now : old);
		List<Entry> ranked = new ArrayList<>(board.values());
		ranked.sort((a, b) -> Long.compare(b.time(), a.time()));
		StringBuilder answer = new StringBuilder();
		for (int i = 0; i < ranked.size(); i++) {
			if (ranked.get(i).device().equals(entry.device())) answer.append(i + 1);
		}
		for (Entry e : ranked) {
			answer.append("\r\n").append(e.country()).append(',').append(e.name()).append(',')
					.append(e.time()).append(',').append(e.device());
		}
		return answer.toString();
	}

	static String field(Map<String, String> form, String name) {
		return field(form.get(name), name);
	}

	/** A value the answer's comma-separated lines can carry. */
	static String field(String value, String name) {
		if (value == null || value.isEmpty() || value.contains(",") || value.contains("\r") || value.contains("\n")) {
			throw new IllegalArgumentException("bad or missing " + name);
		}
		return value;
	}

	static Map<String, String> parse(String body) {
		Map<String, String> form = new HashMap<>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return form;
	}
}
