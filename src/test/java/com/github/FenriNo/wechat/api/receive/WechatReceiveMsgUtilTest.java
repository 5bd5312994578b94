/*
 * Feeds hand-built push XML to WechatReceiveMsgUtil.flowMsg with a flow whose every method replies
 * with a text naming itself. Each test then checks which flow method was dispatched and which
 * object it received.
 */
package com.github.FenriNo.wechat.api.receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;

import org.junit.Test;

import com.github.FenriNo.wechat.IWechatFlow;
import com.github.FenriNo.wechat.message.receive.WechatEventScan;
import com.github.FenriNo.wechat.message.receive.WechatMsg;
import com.github.FenriNo.wechat.message.receive.WechatMsgTemp;
import com.github.FenriNo.wechat.message.receive.WechatMsgText;

public class WechatReceiveMsgUtilTest {

	/**
	 * The last push object handed to the flow; JUnit builds a new instance for each test, so it
	 * starts null in every test.
	 */
	private WechatMsg received;

	// replies with a text naming the flow method that was called
	private final IWechatFlow flow = (IWechatFlow) Proxy.newProxyInstance(getClass().getClassLoader(),
			new Class<?>[] { IWechatFlow.class }, (proxy, method, args) -> {
				// Every IWechatFlow method takes one parameter, so args[0] is the parsed push.
				received = (WechatMsg) args[0];
				WechatMsgText reply = WechatMsgText.getInstance(received);
				reply.setContent(method.getName());
				return reply;
			});

	/**
	 * Wraps rest in the header fields that WechatMsg requires, sent from user oUser1.
	 */
	private static String push(String msgType, String rest) {
		return "<xml><ToUserName><![CDATA[gh_account]]></ToUserName><FromUserName><![CDATA[oUser1]]></FromUserName>"
				+ "<CreateTime>1700000000</CreateTime><MsgType><![CDATA[" + msgType + "]]></MsgType>" + rest + "</xml>";
	}

	private String reply(String xml) {
		// The cast assumes a handled type; the reply must be addressed to oUser1, the sender of
		// the push.
		WechatMsgText reply = (WechatMsgText) WechatReceiveMsgUtil.flowMsg(xml, flow);
		assertEquals("oUser1", reply.getToUserName());
		return reply.getContent();
	}

	@Test
	public void textGetsTheFlowsReply() {
		assertEquals("text", reply(push("text", "<Content><![CDATA[hello]]></Content><MsgId>1234567890123456</MsgId>")));
		assertEquals("hello", ((WechatMsgText) received).getContent());
	}

	@Test
	public void events() {
		// A subscribe that carries an EventKey goes to focusScan; one without it goes to focus.
		assertEquals("focusScan", reply(push("event", "<Event><![CDATA[subscribe]]></Event>"
				+ "<EventKey><![CDATA[qrscene_1]]></EventKey><Ticket><![CDATA[TICKET]]></Ticket>")));
		assertEquals("1", ((WechatEventScan) received).getEventKey());
		assertEquals("focus", reply(push("event", "<Event><![CDATA[subscribe]]></Event>")));
		assertEquals("temp", reply(push("event", "<Event><![CDATA[TEMPLATESENDJOBFINISH]]></Event>"
				+ "<MsgID>200163836</MsgID><Status><![CDATA[success]]></Status>")));
		assertEquals("success", ((WechatMsgTemp) received).getStatus());
	}

	@Test
	public void unhandledTypesGiveNull() {
		assertNull(WechatReceiveMsgUtil.flowMsg(push("location", "<Location_X>23.1</Location_X><Location_Y>113.3</Location_Y>"
				+ "<Scale>20</Scale><Label><![CDATA[place]]></Label><MsgId>1234567890123456</MsgId>"), flow));
		assertNull(WechatReceiveMsgUtil.flowMsg(push("miniprogrampage", ""), flow));
		// Still null, so the flow was never called for location or unknown types.
		assertNull(received);
	}
}
