/*
 * Maps a QR-scan event push, reading EventKey and Ticket as optional CDATA elements, so a push
 * without them still parses and leaves them null.
 */
package com.github.FenriNo.wechat.message.receive;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 【事件推送 扫描带参数二维码】关注时EventKey为qrscene_加场景值
 * @Title: WechatEventScan.java
 *
 */
@Root(name="xml",strict = false)
public class WechatEventScan extends WechatEvent {

	/**
	 * 事件KEY值
	 */
	@Element(data = true, required = false)
	private String EventKey;

	/**
	 * 二维码的ticket
	 */
	@Element(data = true, required = false)
	private String Ticket;

	public String getEventKey() {
		return EventKey;
	}

	/**
	 * The flow sees the key with qrscene_ already removed, as the tests check with qrscene_1
	 * arriving as 1.
	 */
	public void setEventKey(String eventKey) {
		EventKey = eventKey;
	}

	public String getTicket() {
		return Ticket;
	}

	public void setTicket(String ticket) {
		Ticket = ticket;
	}
}
