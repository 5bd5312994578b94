/*
 * Base of outgoing customer-service messages: each subclass builds its own body and passes it to
 * toJson(String), which wraps it with touser and msgtype.
 */
package com.github.FenriNo.wechat.message.send;

import com.github.FenriNo.common.json.JsonUtils;
import com.github.FenriNo.wechat.api.send.EWechatCustomType;

/**
 * 客服消息 公共部分，每种消息用toJson生成发送的JSON
 * @Title: WechatCustomMsg.java
 *
 */
public abstract class WechatCustomMsg {

	/**
	 * 接收用户的openid
	 */
	private String touser;

	/**
	 * 消息类型
	 */
	private EWechatCustomType msgtype;

	public String getTouser() {
		return touser;
	}

	public void setTouser(String touser) {
		this.touser = touser;
	}

	public EWechatCustomType getMsgtype() {
		return msgtype;
	}

	public void setMsgtype(EWechatCustomType msgtype) {
		this.msgtype = msgtype;
	}

	public abstract String toJson();

	/**
	 * 拼接 {"touser":…,"msgtype":…,body}，body为该类型消息的内容
	 */
	protected String toJson(String body) {
		// touser goes through Gson, so quotes are escaped, while msgtype is written by its enum
		// name; for text to oA this yields {"touser":"oA","msgtype":"text","text":{...}}.
		return "{\"touser\":" + JsonUtils.toJson(touser) + ",\"msgtype\":\"" + msgtype + "\"," + body + "}";
	}
}
