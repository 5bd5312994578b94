/*
 * Maps a menu click or view event push. EventKey is required here, so Simple XML rejects a push
 * that lacks it, unlike WechatEventScan.
 */
package com.github.FenriNo.wechat.message.receive;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 【事件推送 自定义菜单】CLICK时EventKey为菜单KEY值，VIEW时为跳转URL
 * @Title: WechatEventMenu.java
 *
 */
@Root(name="xml",strict = false)
public class WechatEventMenu extends WechatEvent {

	/**
	 * 事件KEY值
	 */
	@Element(data = true)
	private String EventKey;

	public String getEventKey() {
		return EventKey;
	}

	public void setEventKey(String eventKey) {
		EventKey = eventKey;
	}
}
