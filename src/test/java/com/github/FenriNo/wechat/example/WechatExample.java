/*
 * Implements both the config interface and the message-flow callbacks, so one object can be passed
 * to every util. Its appid and secret come from the JSON it is built with. main starts WechatStub
 * and then, in order: verifies a signature, feeds two pushed XML messages through
 * WechatReceiveMsgUtil.flowMsg, fetches a QR code, sends a custom and a template message, and
 * reads a follower's profile. It then runs the web sign-in by requesting the authorize link
 * itself, and prints a menu's JSON.
 */
package com.github.FenriNo.wechat.example;

import java.io.FileReader;
import java.util.Arrays;

import com.github.FenriNo.common.http.HttpUtils;
import com.github.FenriNo.wechat.IWechatConfig;
import com.github.FenriNo.wechat.IWechatFlow;
import com.github.FenriNo.wechat.api.qrcode.EWechatQRCodeType;
import com.github.FenriNo.wechat.api.qrcode.WechatQRCodeUtil;
import com.github.FenriNo.wechat.api.receive.WechatReceiveMsgUtil;
import com.github.FenriNo.wechat.api.send.WechatCustomUtil;
import com.github.FenriNo.wechat.api.temp.WechatTemplateMsgUtil;
import com.github.FenriNo.wechat.api.user.WechatUserUtil;
import com.github.FenriNo.wechat.api.webjs.WechatJSUtil;
import com.github.FenriNo.wechat.common.sign.WechatSignUtil;
import com.github.FenriNo.wechat.message.common.WechatMsgResult;
import com.github.FenriNo.wechat.message.menu.WechatMenuBtn;
import com.github.FenriNo.wechat.message.menu.WechatMenuMsg;
import com.github.FenriNo.wechat.message.receive.WechatEventFocus;
import com.github.FenriNo.wechat.message.receive.WechatEventMenu;
import com.github.FenriNo.wechat.message.receive.WechatEventScan;
import com.github.FenriNo.wechat.message.receive.WechatMsg;
import com.github.FenriNo.wechat.message.receive.WechatMsgImage;
import com.github.FenriNo.wechat.message.receive.WechatMsgShortvideo;
import com.github.FenriNo.wechat.message.receive.WechatMsgTemp;
import com.github.FenriNo.wechat.message.receive.WechatMsgText;
import com.github.FenriNo.wechat.message.receive.WechatMsgVideo;
import com.github.FenriNo.wechat.message.receive.WechatMsgVoice;
import com.github.FenriNo.wechat.message.temp.WechatMsgTempSend;
import com.github.FenriNo.wechat.message.temp.date.TempDate;
import com.github.FenriNo.wechat.message.temp.date.TempDateKey;
import com.github.FenriNo.wechat.stub.WechatStub;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Each feature of the library used once, against the WeChat stand-in of stubs/ and Redis on localhost:6379.
 */
public class WechatExample implements IWechatConfig, IWechatFlow {
	/**
	 * The parsed app object; the two config getters read its appid and secret and fail with a
	 * NullPointerException if either key is absent.
	 */
	private final JsonObject app;

	WechatExample(JsonObject app) { this.app = app; }

	public String wechatAppId() { return app.get("appid").getAsString(); }
	public String wechatAppSecret() { return app.get("secret").getAsString(); }

	/**
	 * Only text and focus answer with a reply; every other callback returns null.
	 */
	public WechatMsg text(WechatMsgText msg) { return reply(msg, "You said: " + msg.getContent()); }
	public WechatMsg focus(WechatEventFocus event) { return reply(event, "Welcome!"); }
	public WechatMsg image(WechatMsgImage msg) { return null; }
	public WechatMsg voice(WechatMsgVoice msg) { return null; }
	public WechatMsg video(WechatMsgVideo msg) { return null; }
	public WechatMsg shortvideo(WechatMsgShortvideo msg) { return null; }
	public WechatMsg focusScan(WechatEventScan event) { return null; }
	public WechatMsg unfocus(WechatEventFocus event) { return null; }
	public WechatMsg scan(WechatEventScan event) { return null; }
	public WechatMsg click(WechatEventMenu event) { return null; }
	public WechatMsg view(WechatEventMenu event) { return null; }
	public WechatMsg temp(WechatMsgTemp msg) { return null; }

	/**
	 * Takes the base type so the same helper serves both text messages and events; the reply is
	 * built from the incoming message by WechatMsgText.getInstance, and only its content is set
	 * here.
	 */
	private static WechatMsg reply(WechatMsg msg, String content) {
		WechatMsgText reply = WechatMsgText.getInstance(msg);
		reply.setContent(content);
		return reply;
	}

	/**
	 * Wraps the type-specific elements in rest in a push envelope with a fixed account, the
	 * follower openid main also uses, a fixed CreateTime and the given MsgType; e.g. push("event",
	 * "<Event>…subscribe…</Event>") yields a subscribe event.
	 */
	private static String push(String msgType, String rest) {
		return "<xml><ToUserName><![CDATA[gh_account]]></ToUserName><FromUserName><![CDATA[oWx3dFollowerAlice]]></FromUserName>"
				+ "<CreateTime>1700000000</CreateTime><MsgType><![CDATA[" + msgType + "]]></MsgType>" + rest + "</xml>";
	}

	/**
	 * Prints errcode and errmsg, appending the msgid only when it is present; the stub adds a
	 * msgid to template sends but not to custom ones.
	 */
	private static String result(WechatMsgResult result) {
		return result.getErrcode() + " " + result.getErrmsg() + (result.getMsgid() == null ? "" : ", msgid " + result.getMsgid());
	}

	public static void main(String[] args) throws Exception {
		// Must run before anything below contacts the server; a second start call returns at once.
		WechatStub.start();
		// Reads the same stubs/wechat.json as the stub, so the appid and secret sent with token
		// requests match and pass its check.
		WechatExample example = new WechatExample(JsonParser.parseReader(new FileReader("stubs/wechat.json")).getAsJsonObject());
		String alice = "oWx3dFollowerAlice";

		System.out.println("signature valid: " + WechatSignUtil.checkSignature("token", "bf37e74fc61ce5974ce58c68e55130b79b2578b9", "1700000000", "nonce"));
		// The cast holds because text answers with a WechatMsgText built by reply.
		WechatMsgText reply = (WechatMsgText) WechatReceiveMsgUtil.flowMsg(push("text", "<Content><![CDATA[hello]]></Content><MsgId>1</MsgId>"), example);
		System.out.println("reply to text: " + reply.getContent() + " (to " + reply.getToUserName() + ")");
		reply = (WechatMsgText) WechatReceiveMsgUtil.flowMsg(push("event", "<Event><![CDATA[subscribe]]></Event>"), example);
		System.out.println("reply to subscribe: " + reply.getContent());

		System.out.println("QR code image: " + new WechatQRCodeUtil(example).getQrCdoeLocalPath(EWechatQRCodeType.tempQRCode, 1L, null));
		// The stub accepts this only because alice is listed under followers and the text body has
		// content.
		System.out.println("text message: " + result(new WechatCustomUtil(example).sendTextMsg(alice, "Your order has shipped")));
		TempDateKey first = new TempDateKey();
		first.setValue("Your order is paid");
		TempDate data = new TempDate();
		data.setFirst(first);
		WechatMsgTempSend temp = new WechatMsgTempSend();
		temp.setTouser(alice);
		// Any template id works against the stub, which only checks that template_id and data are
		// present.
		temp.setTemplate_id("ORDER_PAID");
		temp.setData(data);
		System.out.println("template message: " + result(new WechatTemplateMsgUtil(example).sendTemp(temp)));
		// alice must be a key under followers in stubs/wechat.json, otherwise the stub answers
		// 40003 instead of a profile.
		System.out.println("follower's nickname: " + new WechatUserUtil(example).getUserInfo(alice).getNickname());

		WechatJSUtil js = new WechatJSUtil(example);
		String link = js.getUrl("http://shop.example.com/back");
		System.out.println("authorize link: " + link);
		String code = HttpUtils.get(link).replaceAll(".*[?&]code=([^&]*).*", "$1");
		// The stub spends the code on this exchange, so a second call with it gets 40029. The
		// openid is the signedIn entry of the JSON.
		System.out.println("signed-in openid: " + js.getJsAccessToken(code).getOpenid());

		WechatMenuBtn button = new WechatMenuBtn();
		button.setName("Shop");
		button.setType("view");
		button.setUrl("http://shop.example.com/");
		WechatMenuMsg menu = new WechatMenuMsg();
		menu.setButton(Arrays.asList(button));
		System.out.println("menu JSON: " + menu.toJson());
		// Needed because the stub's HTTPS server thread would otherwise keep the JVM running after
		// main returns.
		System.exit(0);
	}
}
