/*
 * Maps the pushed result of a template message: MsgID, Event and Status on top of WechatMsg's
 * fields. Unlike WechatEvent, the root is strict and each element is required by default. Missing
 * or extra elements therefore make Simple XML reject the message.
 */
package com.github.FenriNo.wechat.message.receive;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 微信推送 模板消息内容
 * @Title: WechatMsgTemp.java
 *
 */
@Root(name="xml")
public class WechatMsgTemp extends WechatMsg {

	// 消息id
	@Element
	private String MsgID;
	
	// 消息类型
	@Element(data = true)
	private String Event;
	
	// 消息状态
	@Element(data = true)
	private String Status;

	public String getMsgID() {
		return MsgID;
	}

	public void setMsgID(String msgID) {
		MsgID = msgID;
	}

	public String getEvent() {
		return Event;
	}

	public void setEvent(String event) {
		Event = event;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}
}
