/*
 * Serves JSON on localhost at the port of the URL given to start, and sends HTTP 200 with state ok
 * or fail. auth maps each channelData playerId to a lasting sdkId counted from 1. payPrepare gives
 * "GS" plus a counter seeded from the clock at class load. Unknown paths and unparsable bodies
 * give state fail.
 */
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the game's server behind One_AUTH_URL and One_PAYPREPARE_URL: a plain HTTP server on
 * localhost. /user/auth gives one sdkId per player of the channel data; /pay/prepare gives a new
 * order number for each order that names its product and price.
 */
public class GameServer {

	private static HttpServer server;
	private static final AtomicLong lastOrderNo = new AtomicLong(System.currentTimeMillis());
	private static final Map<String, String> sdkIds = new HashMap<String, String>();

	/**
	 * Listens on the port of the given settings URL; a second call leaves the running server.
	 */
	public static synchronized void start(String settingsUrl) throws IOException {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress("localhost", URI.create(settingsUrl).getPort()), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				String path = exchange.getRequestURI().getPath();
				JSONObject answer;
				try {
					JSONObject request = new JSONObject(read(exchange.getRequestBody()));
					if (path.equals("/user/auth")) {
						answer = auth(request);
					} else if (path.equals("/pay/prepare")) {
						answer = payPrepare(request);
					} else {
						answer = fail("no such call: " + path);
					}
				} catch (JSONException e) {
					answer = fail("bad request: " + e.getMessage());
				}
				byte[] body = answer.toString().getBytes("UTF-8");
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
	}

	private static JSONObject auth(JSONObject request) throws JSONException {
		JSONObject channelData = request.getJSONObject("channelData");
		String playerId = channelData.optString("playerId");
		String sdkId;
		synchronized (sdkIds) {
			sdkId = sdkIds.get(playerId);
			if (sdkId == null) {
				sdkId = String.valueOf(sdkIds.size() + 1);
				sdkIds.put(playerId, sdkId);
			}
		}
		JSONObject common = new JSONObject();
		common.put("sdkId", sdkId);
		common.put("sdkName", channelData.optString("displayName", playerId));
		return new JSONObject().put("state", "ok").put("common", common).put("data", channelData);
	}

	private static JSONObject payPrepare(JSONObject request) throws JSONException {
		if (request.optString("productId").isEmpty() || request.optString("price").isEmpty()) {
			return fail("productId or price missing");
		}
		JSONObject data = new JSONObject().put("orderNo", "GS" + lastOrderNo.incrementAndGet());
		return new JSONObject().put("state", "ok").put("data", data);
	}

	private static JSONObject fail(String message) {
		try {
			return new JSONObject().put("state", "fail").put("data", message);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String read(InputStream in) throws IOException {
		return new String(in.readAllBytes(), "UTF-8");
	}
}
