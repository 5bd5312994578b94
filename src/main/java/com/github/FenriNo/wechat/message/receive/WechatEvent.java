/*
 * Maps a pushed event message whose root element is xml, adding Event as CDATA to the fields
 * inherited from WechatMsg. strict = false skips unmapped elements.
 */
package com.github.FenriNo.wechat.message.receive;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 *
 *  【微信推送消息实体 事件推送】
 * @Title: WechatEvent.java
 *
 */
@Root(name="xml",strict = false)
public class WechatEvent extends WechatMsg {
	
	/**
	 * 事件类型
	 */
	@Element(data = true)
	private String Event;
	
	public String getEvent() {
		return Event;
	}
	
	public void setEvent(String event) {
		Event = event;
	}
}
