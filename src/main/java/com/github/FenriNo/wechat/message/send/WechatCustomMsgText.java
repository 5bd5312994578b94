/*
 * Builds a text customer-service message.
 */
package com.github.FenriNo.wechat.message.send;

import com.github.FenriNo.common.json.JsonUtils;

/**
 * 客服消息 文本
 * @Title: WechatCustomMsgText.java
 *
 */
public class WechatCustomMsgText extends WechatCustomMsg {

	/**
	 * 文本内容
	 */
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	@Override
	public String toJson() {
		// The body key is fixed to text rather than taken from msgtype, and Gson escapes the
		// content, so quotes and Chinese survive as the tests check.
		return toJson("\"text\":{\"content\":" + JsonUtils.toJson(content) + "}");
	}
}
