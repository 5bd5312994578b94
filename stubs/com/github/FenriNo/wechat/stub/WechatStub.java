/*
 * Routes each request by path. showqrcode renders the URL stored for a ticket as a JPEG, and
 * authorize redirects with a code. Every other path goes through api, which answers with JSON, or
 * with 404 when the path is unknown.
 */
package com.github.FenriNo.wechat.stub;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import javax.net.ssl.SSLContext;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

/**
 * Stand-in for WeChat's servers (api.weixin.qq.com and open.weixin.qq.com), for the tests and the
 * example: an HTTPS server on 127.0.0.1:443, reached through stubs/hosts, keyed with stubs/stub.p12.
 * Its app and followers come from stubs/wechat.json. Tokens are signed with the app's secret, so
 * one cached in Redis stays valid across restarts until it expires.
 */
public class WechatStub {

	/** Custom and template messages delivered, for the tests to read. */
	public static final List<JsonObject> delivered = new CopyOnWriteArrayList<>();

	/** Access tokens issued by /cgi-bin/token. */
	public static final AtomicInteger tokensIssued = new AtomicInteger();

	private static final Map<String, String> qrcodes = new ConcurrentHashMap<>(); // ticket -> url
	private static final Map<String, String[]> codes = new ConcurrentHashMap<>(); // code -> openid, scope
	private static final AtomicLong msgid = new AtomicLong(400000000L);
	private static final SecureRandom random = new SecureRandom();
	private static JsonObject app;
	private static HttpsServer server;

	public static void main(String[] args) throws Exception {
		start();
		System.out.println("WeChat stand-in listening on 127.0.0.1:443");
	}

	public static synchronized void start() throws Exception {
		if (server != null) {
			return;
		}
		app = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/wechat.json")), "UTF-8")).getAsJsonObject();
		server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		server.createContext("/", WechatStub::handle);
		server.start();
	}

	private static void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		Map<String, String> q = new HashMap<>();
		String raw = ex.getRequestURI().getRawQuery();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) {
				q.put(pair.substring(0, i), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
			}
		}
		try {
			if (path.equals("/cgi-bin/showqrcode")) {
				showQrCode(ex, qrcodes.get(q.getOrDefault("ticket", "")));
			} else if (path.equals("/connect/oauth2/authorize")) {
				authorize(ex, q);
			} else {
				JsonObject answer = api(path, q, ex);
				send(ex, answer == null ? 404 : 200, "application/json", String.valueOf(answer));
			}
		} catch (Exception e) {
			e.printStackTrace();
			send(ex, 500, "text/plain", e.toString());
		}
	}

	private static JsonObject api(String path, Map<String, String> q, HttpExchange ex) throws Exception {
		switch (path) {
		case "/cgi-bin/token":
			if (!appOk(q)) {
				return error(40125, "invalid appsecret");
			}
			tokensIssued.incrementAndGet();
			// Issuing a new token here leaves earlier ones valid until they expire, unlike WeChat,
			// which retires the previous token shortly after a new one is issued.
			String part = (System.currentTimeMillis() / 1000 + 7200) + "." + randomId();
			JsonObject token = new JsonObject();
			token.addProperty("access_token", part + "." + sign(part));
			token.addProperty("expires_in", 7200);
			return token;

		case "/sns/oauth2/access_token":
			if (!appOk(q)) {
				return error(40125, "invalid appsecret");
			}
			// A code is spent on first use here, as with WeChat, but an unused code never expires,
			// whereas WeChat drops it after five minutes.
			String[] grant = codes.remove(q.getOrDefault("code", ""));
			if (grant == null) {
				return error(40029, "invalid code");
			}
			JsonObject web = new JsonObject();
			web.addProperty("access_token", randomId());
			web.addProperty("expires_in", 7200);
			web.addProperty("refresh_token", randomId());
			web.addProperty("openid", grant[0]);
			web.addProperty("scope", grant[1]);
			return web;
		}
		// every other call needs a valid access token
		String[] token = q.getOrDefault("access_token", "").split("\\.");
		if (token.length != 3 || !sign(token[0] + "." + token[1]).equals(token[2])) {
			return error(40001, "invalid credential");
		}
		if (Long.parseLong(token[0]) < System.currentTimeMillis() / 1000) {
			return error(42001, "access_token expired");
		}
		if (path.equals("/cgi-bin/user/info")) {
			JsonObject follower = follower(q.get("openid"));
			if (follower == null) {
				return error(40003, "invalid openid");
			}
			JsonObject user = follower.deepCopy();
			// subscribe is always 1 here, unlike WeChat, which reports 0 for a user who has
			// unfollowed.
			user.addProperty("subscribe", 1);
			user.addProperty("openid", q.get("openid"));
			return user;
		}
		JsonObject body;
		try {
			body = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), "UTF-8")).getAsJsonObject();
		} catch (RuntimeException e) {
			return error(47001, "data format error");
		}
		switch (path) {
		case "/cgi-bin/qrcode/create":
			return qrcode(body);
		case "/cgi-bin/message/custom/send":
			return deliver(body, custom(body), false);
		case "/cgi-bin/message/template/send":
			// Any template_id is accepted once it and data are present, whereas WeChat rejects a
			// template the account has not added.
			return deliver(body, body.has("template_id") && body.has("data") ? null : error(47001, "data format error"), true);
		default:
			return null;
		}
	}

	private static JsonObject qrcode(JsonObject req) {
		String action = req.has("action_name") ? req.get("action_name").getAsString() : "";
		if (!Arrays.asList("QR_SCENE", "QR_LIMIT_SCENE", "QR_STR_SCENE", "QR_LIMIT_STR_SCENE").contains(action)) {
			return error(40052, "invalid action name");
		}
		JsonElement info = req.get("action_info");
		JsonObject scene = info != null && info.isJsonObject() ? info.getAsJsonObject().getAsJsonObject("scene") : null;
		if (scene == null || !scene.has(action.contains("STR") ? "scene_str" : "scene_id")) {
			return error(40053, "invalid action info");
		}
		byte[] bytes = new byte[70];
		random.nextBytes(bytes);
		String ticket = Base64.getEncoder().encodeToString(bytes); // '+', '/' and '=' as in WeChat's tickets
		String url = "http://weixin.qq.com/q/" + randomId();
		qrcodes.put(ticket, url);
		JsonObject result = new JsonObject();
		result.addProperty("ticket", ticket);
		if (!action.contains("LIMIT")) {
			long expire = req.has("expire_seconds") ? req.get("expire_seconds").getAsLong() : 60;
			result.addProperty("expire_seconds", Math.min(expire, 2592000));
		}
		result.addProperty("url", url);
		return result;
	}

	/** Checks a custom message's content for its msgtype; null when it is complete. */
	private static JsonObject custom(JsonObject msg) {
		String type = msg.has("msgtype") ? msg.get("msgtype").getAsString() : "";
		JsonObject content = msg.has(type) ? msg.getAsJsonObject(type) : new JsonObject();
		switch (type) {
		case "text":
			return content.has("content") ? null : error(44004, "empty content");
		case "image":
		case "voice":
		case "video":
			return content.has("media_id") ? null : error(40007, "invalid media_id");
		case "news":
			JsonArray articles = content.has("articles") ? content.getAsJsonArray("articles") : new JsonArray();
			boolean titled = articles.size() > 0;
			for (JsonElement article : articles) {
				titled &= article.getAsJsonObject().has("title");
			}
			return titled ? null : error(44003, "empty news data");
		default:
			return error(40008, "invalid message type");
		}
	}

	private static JsonObject deliver(JsonObject msg, JsonObject fault, boolean withMsgid) {
		if (follower(msg.has("touser") ? msg.get("touser").getAsString() : null) == null) {
			return error(40003, "invalid openid");
		}
		if (fault != null) {
			return fault;
		}
		System.out.println("WeChat stand-in delivered: " + msg);
		delivered.add(msg);
		JsonObject ok = error(0, "ok");
		if (withMsgid) {
			ok.addProperty("msgid", msgid.incrementAndGet());
		}
		return ok;
	}

	private static void showQrCode(HttpExchange ex, String url) throws Exception {
		if (url == null) {
			send(ex, 404, "text/plain", "unknown ticket");
			return;
		}
		BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 430, 430);
		BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
		for (int x = 0; x < matrix.getWidth(); x++) {
			for (int y = 0; y < matrix.getHeight(); y++) {
				image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
			}
		}
		ByteArrayOutputStream jpg = new ByteArrayOutputStream();
		ImageIO.write(image, "jpg", jpg);
		send(ex, 200, "image/jpeg", jpg.toByteArray());
	}

	/** The sign-in page: the configured follower signs in at once and is sent back with a code. */
	private static void authorize(HttpExchange ex, Map<String, String> q) throws IOException {
		if (!app.get("appid").getAsString().equals(q.get("appid"))) {
			send(ex, 200, "application/json", error(40013, "invalid appid").toString());
			return;
		}
		String code = randomId();
		codes.put(code, new String[] { app.get("signedIn").getAsString(), q.get("scope") });
		String redirect = q.get("redirect_uri");
		String link = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code + "&state=" + q.get("state");
		ex.getResponseHeaders().set("Location", link);
		send(ex, 302, "text/plain", link);
	}

	private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
		send(ex, status, type + "; charset=UTF-8", body.getBytes("UTF-8"));
	}

	private static void send(HttpExchange ex, int status, String type, byte[] data) throws IOException {
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, data.length);
		ex.getResponseBody().write(data);
		ex.close();
	}

	private static boolean appOk(Map<String, String> q) {
		return app.get("appid").getAsString().equals(q.get("appid")) && app.get("secret").getAsString().equals(q.get("secret"));
	}

	private static JsonObject follower(String openid) {
		return openid == null ? null : app.getAsJsonObject("followers").getAsJsonObject(openid);
	}

	private static JsonObject error(int code, String msg) {
		JsonObject error = new JsonObject();
		error.addProperty("errcode", code);
		error.addProperty("errmsg", msg);
		return error;
	}

	private static String randomId() {
		byte[] bytes = new byte[18];
		random.nextBytes(bytes);
		return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
	}

	/** HMAC over the appid and a token's expiry and random part, keyed with the app's secret. */
	private static String sign(String part) throws Exception {
		Mac mac = Mac.getInstance("HmacSHA256");
		mac.init(new SecretKeySpec(app.get("secret").getAsString().getBytes("UTF-8"), "HmacSHA256"));
		byte[] digest = mac.doFinal((app.get("appid").getAsString() + "." + part).getBytes("UTF-8"));
		return Base64.getUrlEncoder().withoutPadding().encodeToString(digest);
	}
}
