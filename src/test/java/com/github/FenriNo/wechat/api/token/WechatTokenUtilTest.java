/*
 * Integration tests for the API utilities, run against WechatStub, started once for the class, and
 * a Redis server at localhost:6379. Credentials come from stubs/wechat.json. WechatStub.delivered
 * is read as the list of received JSON bodies, newest last, and tokensIssued as a count of tokens
 * handed out. The tests share the token cached in Redis, and some delete it first to force a fresh
 * fetch.
 */
package com.github.FenriNo.wechat.api.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileReader;
import java.io.StringWriter;
import java.util.Arrays;

import javax.imageio.ImageIO;

import org.apache.log4j.Logger;
import org.apache.log4j.SimpleLayout;
import org.apache.log4j.WriterAppender;
import org.junit.BeforeClass;
import org.junit.Test;

import com.github.FenriNo.common.http.HttpUtils;
import com.github.FenriNo.wechat.IWechatConfig;
import com.github.FenriNo.wechat.api.qrcode.EWechatQRCodeType;
import com.github.FenriNo.wechat.api.qrcode.WechatQRCodeUtil;
import com.github.FenriNo.wechat.api.send.EWechatCustomType;
import com.github.FenriNo.wechat.api.send.WechatCustomUtil;
import com.github.FenriNo.wechat.api.temp.WechatTemplateMsgUtil;
import com.github.FenriNo.wechat.api.user.WechatUserUtil;
import com.github.FenriNo.wechat.api.webjs.WechatJSUtil;
import com.github.FenriNo.wechat.common.cache.RedisDao;
import com.github.FenriNo.wechat.common.cache.RedisDaoImpl;
import com.github.FenriNo.wechat.message.common.WechatMsgResult;
import com.github.FenriNo.wechat.message.qrcode.WechatQRCodeMsgResult;
import com.github.FenriNo.wechat.message.send.WechatCustomMsgNews;
import com.github.FenriNo.wechat.message.send.WechatCustomMsgNewsArticle;
import com.github.FenriNo.wechat.message.temp.WechatMsgTempSend;
import com.github.FenriNo.wechat.message.temp.date.TempDate;
import com.github.FenriNo.wechat.message.temp.date.TempDateKey;
import com.github.FenriNo.wechat.message.webjs.WechatJsMsgResult;
import com.github.FenriNo.wechat.stub.WechatStub;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import redis.clients.jedis.Jedis;

/**
 * The API classes against the WeChat stand-in of stubs/ and Redis on localhost:6379.
 */
public class WechatTokenUtilTest {

	/**
	 * The openid the stub knows as Alice; oUnknown stands for a user it does not know.
	 */
	private static final String ALICE = "oWx3dFollowerAlice";
	private static IWechatConfig config;

	/**
	 * Builds a config from fixed values, so a test can pair the real appid with a wrong secret.
	 */
	private static IWechatConfig config(String appId, String secret) {
		return new IWechatConfig() {
			public String wechatAppId() {
				return appId;
			}

			public String wechatAppSecret() {
				return secret;
			}
		};
	}

	/**
	 * Boxing makes assertEquals compare as objects, so a missing errcode fails the assertion
	 * instead of unboxing into a NullPointerException.
	 */
	private static void assertErrcode(int errcode, WechatMsgResult result) {
		assertEquals(Integer.valueOf(errcode), result.getErrcode());
	}

	/**
	 * Fails with an index error if nothing has been delivered yet.
	 */
	private static JsonObject lastDelivered() {
		return WechatStub.delivered.get(WechatStub.delivered.size() - 1);
	}

	@BeforeClass
	public static void start() throws Exception {
		// Runs once before any test, so the stub is up when the first util calls it.
		WechatStub.start();
		JsonObject app = JsonParser.parseReader(new FileReader("stubs/wechat.json")).getAsJsonObject();
		config = config(app.get("appid").getAsString(), app.get("secret").getAsString());
	}

	@Test
	public void tokenIsCachedInRedis() {
		try (Jedis jedis = new Jedis("localhost", 6379)) {
			jedis.del(RedisDao.WECHAT_ACCESS_TOKEN);
			int issued = WechatStub.tokensIssued.get();
			String token = new WechatUserUtil(config).getAccessToken();
			assertNotNull(token);
			// A second util with the same config reads the cached token, so exactly one token is
			// issued.
			assertEquals(token, new WechatCustomUtil(config).getAccessToken());
			assertEquals(issued + 1, WechatStub.tokensIssued.get());
			// the utils share one pool and hand their connection back
			String clients = jedis.info("clients").replaceAll("(?s).*connected_clients:(\\d+).*", "$1");
			// The regex pulls the number out of the INFO clients text; ten more reads must leave
			// it unchanged.
			for (int i = 0; i < 10; i++) {
				new WechatUserUtil(config).getAccessToken();
			}
			assertEquals(clients, jedis.info("clients").replaceAll("(?s).*connected_clients:(\\d+).*", "$1"));

			jedis.del(RedisDao.WECHAT_ACCESS_TOKEN);
			// With no cached token and a wrong secret the fetch fails, and getAccessToken returns
			// null.
			assertNull(new WechatUserUtil(config(config.wechatAppId(), "wrong")).getAccessToken());
		}
		// Checks that a web-authorization token written through RedisDaoImpl is read back.
		RedisDaoImpl redisDao = new RedisDaoImpl();
		redisDao.setWechatJSAccessToken("web-token");
		assertEquals("web-token", redisDao.getJSAccessToken());
	}

	@Test
	public void accessTokenStaysOutOfTheLog() {
		StringWriter log = new StringWriter();
		// Captures everything logged through the root logger during the calls below.
		WriterAppender appender = new WriterAppender(new SimpleLayout(), log);
		Logger.getRootLogger().addAppender(appender);
		try (Jedis jedis = new Jedis("localhost", 6379)) {
			jedis.del(RedisDao.WECHAT_ACCESS_TOKEN);
			new WechatUserUtil(config).getUserInfo(ALICE);
			new WechatCustomUtil(config).sendTextMsg(ALICE, "hello");
			new WechatTemplateMsgUtil(config).sendTemp(new WechatMsgTempSend());
			// The log must show the token masked and never the token cached in Redis.
			assertTrue(log.toString().contains("access_token=***"));
			assertFalse(log.toString().contains(jedis.get(RedisDao.WECHAT_ACCESS_TOKEN)));
		} finally {
			// Removed in finally so the appender does not collect the logs of later tests.
			Logger.getRootLogger().removeAppender(appender);
		}
	}

	@Test
	public void qrCodes() throws Exception {
		WechatQRCodeUtil util = new WechatQRCodeUtil(config);
		WechatQRCodeMsgResult temp = util.getQrCode(EWechatQRCodeType.tempQRCode, 1L, null);
		assertNotNull(temp.getTicket());
		assertEquals(Long.valueOf(2592000), temp.getExpire_seconds());
		assertTrue(temp.getUrl().startsWith("http://weixin.qq.com/q/"));
		// A permanent code by string scene, whose reply carries no expiry.
		WechatQRCodeMsgResult forever = util.getQrCode(EWechatQRCodeType.foreverQrCode, null, "shop_7");
		assertNotNull(forever.getTicket());
		assertNull(forever.getExpire_seconds());
		// neither scene: the request goes out without an action and WeChat's error comes back
		assertErrcode(47001, util.getQrCode(EWechatQRCodeType.tempQRCode, null, null));

		// Saves the image locally and checks that it decodes with a positive width.
		String path = util.getQrCdoeLocalPath(EWechatQRCodeType.tempQRCode, 2L, null);
		assertTrue(path.endsWith(".jpg"));
		assertTrue(ImageIO.read(new File(path)).getWidth() > 0);
		// most tickets hold a '+', which must reach WeChat URL-encoded
		WechatQRCodeMsgResult plus;
		// Repeats the request until the returned ticket contains a plus sign.
		do {
			plus = util.getQrCode(EWechatQRCodeType.tempQRCode, 3L, null);
		} while (!plus.getTicket().contains("+"));
		assertNotNull(util.getQRCodeByTicket(plus.getTicket(), "/tmp/file/code2/"));
	}

	@Test
	public void customMessages() {
		WechatCustomUtil util = new WechatCustomUtil(config);
		// Quotes and Chinese text must reach the stub unchanged in the delivered body.
		assertErrcode(0, util.sendTextMsg(ALICE, "你好 \"friend\""));
		assertEquals("你好 \"friend\"", lastDelivered().getAsJsonObject("text").get("content").getAsString());
		assertErrcode(0, util.sendVoiceMsg(ALICE, "VOICE_MEDIA_ID"));

		WechatCustomMsgNewsArticle article = new WechatCustomMsgNewsArticle();
		article.setTitle("New menu");
		article.setUrl("http://shop.example.com/menu");
		WechatCustomMsgNews news = new WechatCustomMsgNews();
		news.setTouser(ALICE);
		news.setMsgtype(EWechatCustomType.news);
		// The same article twice still yields two entries in the articles array.
		news.setArticles(Arrays.asList(article, article));
		assertErrcode(0, util.sendMsg(news));
		assertEquals(2, lastDelivered().getAsJsonObject("news").getAsJsonArray("articles").size());

		assertErrcode(40003, util.sendTextMsg("oUnknown", "hello"));
	}

	@Test
	public void templateMessage() {
		// Only the first entry is filled; the delivered JSON must hold its value under data.first.
		TempDateKey first = new TempDateKey();
		first.setValue("Your order is paid");
		first.setColor("#173177");
		TempDate data = new TempDate();
		data.setFirst(first);
		WechatMsgTempSend send = new WechatMsgTempSend();
		send.setTouser(ALICE);
		send.setTemplate_id("ORDER_PAID");
		send.setData(data);
		WechatMsgResult result = new WechatTemplateMsgUtil(config).sendTemp(send);
		assertErrcode(0, result);
		// A template send returns a msgid along with errcode 0.
		assertNotNull(result.getMsgid());
		assertEquals("Your order is paid", lastDelivered().getAsJsonObject("data").getAsJsonObject("first").get("value").getAsString());
	}

	@Test
	public void userInfo() {
		WechatUserUtil util = new WechatUserUtil(config);
		assertEquals("Alice", util.getUserInfo(ALICE).getNickname());
		assertErrcode(40003, util.getUserInfo("oUnknown"));
	}

	@Test
	public void webAuthorization() throws Exception {
		WechatJSUtil util = new WechatJSUtil(config);
		// The redirect URL must appear percent-encoded, e.g. :// becomes %3A%2F%2F and ? becomes
		// %3F.
		String url = util.getUrl("http://shop.example.com/back?from=menu");
		assertTrue(url.contains("redirect_uri=http%3A%2F%2Fshop.example.com%2Fback%3Ffrom%3Dmenu&"));
		// Following the link makes the stub answer with the redirect URL plus an appended code
		// parameter.
		String link = HttpUtils.get(url);
		assertTrue(link.startsWith("http://shop.example.com/back?from=menu&code="));
		// Takes the code value from the query, whether it follows ? or &.
		String code = link.replaceAll(".*[?&]code=([^&]*).*", "$1");
		WechatJsMsgResult result = util.getJsAccessToken(code);
		assertEquals(ALICE, result.getOpenid());
		assertNotNull(result.getAccess_token());
		// A code works only once: exchanging it again gives errcode 40029.
		assertErrcode(40029, util.getJsAccessToken(code));
	}
}
