/*
 * Wraps HttpURLConnection for three calls: GET returning text, POST of a JSON body, and download
 * into a new file. Each public method gets its connection from open, which sets 10-second connect
 * and read timeouts, and drains the response through read. Any IOException is logged and turned
 * into a null return, so callers must check for null rather than catch.
 */
package com.github.FenriNo.common.http;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.UUID;

import org.apache.log4j.Logger;

/**
 * HTTP请求工具类，请求失败时记录日志并返回null
 */
public class HttpUtils {
	private static Logger logger = Logger.getLogger(HttpUtils.class);

	/**
	 * GET请求，返回响应内容
	 */
	public static String get(String url) {
		try {
			// Decodes the body as UTF-8 whatever charset the response declares.
			return new String(read(open(url)), "UTF-8");
		} catch (IOException e) {
			logger.error("GET请求失败:" + e);
			return null;
		}
	}

	/**
	 * POST一段UTF-8的JSON，返回响应内容
	 */
	public static String post(String url, String json) {
		try {
			HttpURLConnection conn = open(url);
			conn.setRequestMethod("POST");
			// Must come before getOutputStream, which otherwise throws ProtocolException.
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
			// Try-with-resources closes the request body before read asks for the response.
			try (OutputStream out = conn.getOutputStream()) {
				out.write(json.getBytes("UTF-8"));
			}
			return new String(read(conn), "UTF-8");
		} catch (IOException e) {
			logger.error("POST请求失败:" + e);
			return null;
		}
	}

	/**
	 * 下载到savePath目录下的新文件，返回文件路径
	 */
	public static String download(String url, String savePath, HttpFileType type) {
		try {
			byte[] data = read(open(url));
			File dir = new File(savePath);
			// Creates missing directories and leaves an existing one as it is; if creation fails,
			// Files.write throws and the method returns null.
			dir.mkdirs();
			// A random UUID name gives each download its own file, so repeated downloads never
			// overwrite each other, e.g. <uuid>.jpg for IMG_JPG.
			File file = new File(dir, UUID.randomUUID() + type.getSuffix());
			Files.write(file.toPath(), data);
			return file.getPath();
		} catch (IOException e) {
			logger.error("下载失败:" + e);
			return null;
		}
	}

	/**
	 * Only configures the connection; nothing goes over the network until a stream is requested.
	 */
	private static HttpURLConnection open(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(10000);
		conn.setReadTimeout(10000);
		return conn;
	}

	/**
	 * Copies in 4096-byte chunks until read returns -1, keeping the whole body in memory; a status
	 * of 400 or above makes getInputStream throw, which the callers turn into null.
	 */
	private static byte[] read(HttpURLConnection conn) throws IOException {
		try (InputStream in = conn.getInputStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) != -1;) {
				out.write(buf, 0, n);
			}
			return out.toByteArray();
		}
	}
}
