/*
 * Stand-in for the app's API and resource server, which can't be had here. It answers on this
 * machine, from a data folder (stubs/data by default):
 * - clientAPI/getAboutUs?platformId=P: the entries under P in aboutus.json, with result "1" and
 *   aboutUsList; result "-1" and a msg for a platform that has none;
 * - clientAPI/checkQRCodeUrl?platformId=&kind=&idx=: a PNG QR code of the app's download address
 *   carrying those values;
 * - resources/PATH: the file PATH of the data folder.
 * The app's addresses name other hosts: start() points the JVM's proxy setting at this server.
 */
package stub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elvorio.wsy.GlobalConst;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {
	public static final String MSG_NO_ENTRIES = "该平台没有关于我们的信息";
	static final String API = "/YAChatManage/clientAPI/";
	static final String RESOURCES = "/YAChatManage/resources/";

	private final HttpServer server;
	private final File dataDir;

	private ApiServer(File dataDir) throws IOException {
		this.dataDir = dataDir;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** Starts a server on dataDir and sends the JVM's HTTP requests to it. */
	public static ApiServer start(File dataDir) throws IOException {
		ApiServer api = new ApiServer(dataDir);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + api.server.getAddress().getPort());
		return api;
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
		File file = path.startsWith(RESOURCES) ? new File(dataDir, path.substring(RESOURCES.length())) : null;
		try {
			if (path.equals(API + "getAboutUs")) {
				reply(exchange, "application/json; charset=utf-8",
						aboutUs(query.get("platformId")).getBytes(StandardCharsets.UTF_8));
			} else if (path.equals(API + "checkQRCodeUrl")) {
				reply(exchange, "image/png", qrCode(GlobalConst.URL_APP_DOWNLOAD + "?platformId="
						+ query.get("platformId") + "&kind=" + query.get("kind") + "&idx=" + query.get("idx")));
			} else if (file != null && file.isFile()) {
				reply(exchange, Files.probeContentType(file.toPath()), Files.readAllBytes(file.toPath()));
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
		} catch (Exception e) {
			e.printStackTrace();
			exchange.sendResponseHeaders(500, -1);
		} finally {
			exchange.close();
		}
	}

	private String aboutUs(String platformId) throws IOException {
		String text = new String(Files.readAllBytes(new File(dataDir, "aboutus.json").toPath()), StandardCharsets.UTF_8);
		JSONArray entries = platformId == null ? null : JSONObject.parseObject(text).getJSONArray(platformId);
		JSONObject result = new JSONObject();
		if (entries == null || entries.isEmpty()) {
			result.put(GlobalConst._STATUS, GlobalConst.RESULT_ERROR_PARAM);
			result.put(GlobalConst._MSG, MSG_NO_ENTRIES);
		} else {
			result.put(GlobalConst._STATUS, GlobalConst.RESULT_OK);
			result.put("aboutUsList", entries);
		}
		return result.toJSONString();
	}

	private static byte[] qrCode(String text) throws WriterException, IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		MatrixToImageWriter.writeToStream(new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300), "png", out);
		return out.toByteArray();
	}

	private static void reply(HttpExchange exchange, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static Map<String, String> parseQuery(String raw) {
		Map<String, String> query = new HashMap<String, String>();
		if (raw != null) {
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0) {
					query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
				}
			}
		}
		return query;
	}
}
