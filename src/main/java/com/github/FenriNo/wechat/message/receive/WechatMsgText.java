/*
 * Maps a text message, with MsgId optional and Content required as CDATA. getInstance starts a
 * text reply to any incoming message.
 */
package com.github.FenriNo.wechat.message.receive;

import com.github.FenriNo.wechat.api.receive.EWechatMsgType;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 【消息实体 文本消息】
 * @Title: WechatMsgText.java
 *
 */
@Root(name = "xml")
public class WechatMsgText extends WechatMsg {
	
	/**
	 * 消息id
	 */
	@Element(required = false)
	private String MsgId;
	
	/**
	 * 文本消息内容
	 */
	@Element(data = true)
	private String Content;
	
	/**
	 * Swaps the sender and receiver of the incoming message so the reply goes back to its sender.
	 * CreateTime is set in milliseconds and MsgType to text. Content stays null for the caller to
	 * fill in.
	 */
	public static WechatMsgText getInstance(WechatMsg wechatMsg) {
		WechatMsgText wechatMsgText = new WechatMsgText();
		wechatMsgText.setToUserName(wechatMsg.getFromUserName());
		wechatMsgText.setFromUserName(wechatMsg.getToUserName());
		wechatMsgText.setCreateTime(System.currentTimeMillis());
		wechatMsgText.setMsgType(EWechatMsgType.text.toString());
		return wechatMsgText;
	}

	public String getMsgId() {
		return MsgId;
	}

	public void setMsgId(String msgId) {
		MsgId = msgId;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}
}
