/*
 * Builds customer-service JSON that carries only a media_id, keyed by msgtype, so the voice and
 * video classes reuse it.
 */
package com.github.FenriNo.wechat.message.send;

import com.github.FenriNo.common.json.JsonUtils;

/**
 * 客服消息 图片，语音和视频也只带media_id
 * @Title: WechatCustomMsgImage.java
 *
 */
public class WechatCustomMsgImage extends WechatCustomMsg {

	/**
	 * 媒体id
	 */
	private String media_id;

	public String getMedia_id() {
		return media_id;
	}

	public void setMedia_id(String media_id) {
		this.media_id = media_id;
	}

	/**
	 * 内容以msgtype为键，如 "image":{"media_id":…}
	 */
	@Override
	public String toJson() {
		// With msgtype voice and media_id M this gives "voice":{"media_id":"M"} inside the
		// wrapper, so msgtype must be set before calling.
		return toJson("\"" + getMsgtype() + "\":{\"media_id\":" + JsonUtils.toJson(media_id) + "}");
	}
}
