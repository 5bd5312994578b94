package com.github.FenriNo.wechat.api.receive;

/**
 * 微信推送消息 类型
 */
public enum EWechatMsgType {
	text, // 文本
	image, // 图片
	voice, // 语音
	video, // 视频
	shortvideo, // 小视频
	location, // 地理位置
	link, // 链接
	event; // 事件

	/**
	 * Unknown names return null, as in EWechatEventType.
	 */
	public static EWechatMsgType toEnum(String typeStr) {
		switch (typeStr) {
		case "text":
			return text;

		case "image":
			return image;

		case "voice":
			return voice;

		case "video":
			return video;

		case "shortvideo":
			return shortvideo;

		case "location":
			return location;

		case "link":
			return link;

		case "event":
			return event;

		default :
			return null;
		}
	}
}
