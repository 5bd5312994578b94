/*
 * Maps a voice push, adding required MediaId and Format and an optional MsgId kept as a String to
 * the header fields inherited from WechatMsg.
 */
package com.github.FenriNo.wechat.message.receive;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 【消息实体 语音消息】
 * @Title: WechatMsgVoice.java
 *
 */
@Root(name="xml",strict = false)
public class WechatMsgVoice extends WechatMsg {

	/**
	 * 语音的媒体id
	 */
	@Element(data = true)
	private String MediaId;

	/**
	 * 语音格式，如amr
	 */
	@Element(data = true)
	private String Format;

	/**
	 * 消息id
	 */
	@Element(required = false)
	private String MsgId;

	public String getMediaId() {
		return MediaId;
	}

	public void setMediaId(String mediaId) {
		MediaId = mediaId;
	}

	public String getFormat() {
		return Format;
	}

	public void setFormat(String format) {
		Format = format;
	}

	public String getMsgId() {
		return MsgId;
	}

	public void setMsgId(String msgId) {
		MsgId = msgId;
	}
}
