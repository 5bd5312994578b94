/*
 * Maps an image push, adding PicUrl and MediaId, both required, to the shared header. MsgId is
 * optional and read as a String, so a long id such as 1234567890123456 needs no numeric type.
 */
package com.github.FenriNo.wechat.message.receive;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 【消息实体 图片消息】
 * @Title: WechatMsgImage.java
 *
 */
@Root(name="xml",strict = false)
public class WechatMsgImage extends WechatMsg {

	/**
	 * 图片链接
	 */
	@Element(data = true)
	private String PicUrl;

	/**
	 * 图片的媒体id
	 */
	@Element(data = true)
	private String MediaId;

	/**
	 * 消息id
	 */
	@Element(required = false)
	private String MsgId;

	public String getPicUrl() {
		return PicUrl;
	}

	public void setPicUrl(String picUrl) {
		PicUrl = picUrl;
	}

	public String getMediaId() {
		return MediaId;
	}

	public void setMediaId(String mediaId) {
		MediaId = mediaId;
	}

	public String getMsgId() {
		return MsgId;
	}

	public void setMsgId(String msgId) {
		MsgId = msgId;
	}
}
