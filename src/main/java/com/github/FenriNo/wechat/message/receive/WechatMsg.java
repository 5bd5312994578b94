/*
 * Maps the header fields every pushed XML message shares, and is the base of each message and
 * event class. The root name xml with strict false lets Simple XML skip elements a class does not
 * declare, so one push can be read into the class for its type. The flow methods also return this
 * type as the reply.
 */
package com.github.FenriNo.wechat.message.receive;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 【微信推送消息实体 公共部分】
 * @Title: WechatMsg.java
 *
 */
@Root(name="xml",strict = false)
public class WechatMsg {

	/**
	 * 接收方
	 */
	@Element(data = true)
	private String ToUserName;

	/**
	 * 发送方
	 */
	@Element(data = true)
	private String FromUserName;

	/**
	 * 消息创建时间
	 */
	@Element
	private Long CreateTime;

	/**
	 * 消息类型
	 */
	@Element(data = true)
	private String MsgType;

	public String getToUserName() {
		return ToUserName;
	}

	public void setToUserName(String toUserName) {
		ToUserName = toUserName;
	}

	public String getFromUserName() {
		return FromUserName;
	}

	public void setFromUserName(String fromUserName) {
		FromUserName = fromUserName;
	}

	public Long getCreateTime() {
		return CreateTime;
	}

	public void setCreateTime(Long createTime) {
		CreateTime = createTime;
	}

	public String getMsgType() {
		return MsgType;
	}

	public void setMsgType(String msgType) {
		MsgType = msgType;
	}
}
