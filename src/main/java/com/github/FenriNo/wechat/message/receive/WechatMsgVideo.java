/*
 * Maps a video push with required MediaId and ThumbMediaId and an optional MsgId kept as a String.
 * WechatMsgShortvideo inherits these fields unchanged, so both pushes share one mapping.
 */
package com.github.FenriNo.wechat.message.receive;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 【消息实体 视频消息】
 * @Title: WechatMsgVideo.java
 *
 */
@Root(name="xml",strict = false)
public class WechatMsgVideo extends WechatMsg {

	/**
	 * 视频的媒体id
	 */
	@Element(data = true)
	private String MediaId;

	/**
	 * 视频缩略图的媒体id
	 */
	@Element(data = true)
	private String ThumbMediaId;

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

	public String getThumbMediaId() {
		return ThumbMediaId;
	}

	public void setThumbMediaId(String thumbMediaId) {
		ThumbMediaId = thumbMediaId;
	}

	public String getMsgId() {
		return MsgId;
	}

	public void setMsgId(String msgId) {
		MsgId = msgId;
	}
}
