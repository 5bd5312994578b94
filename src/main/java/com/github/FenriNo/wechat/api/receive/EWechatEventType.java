/*
 * Lists the callback event kinds that WechatReceiveMsgUtil.flowEvent handles; toEnum maps the raw
 * Event string with an exact, case-sensitive match and returns null for anything else.
 */
package com.github.FenriNo.wechat.api.receive;

/**
 * 微信消息回调事件 类型
 * 
 *
 */
public enum EWechatEventType {
	subscribe, // 订阅
	unsubscribe, // 取消订阅
	SCAN, // 扫码
	VIEW,
	LOCATION, // 上报地理位置事件
	CLICK,
	TEMPLATESENDJOBFINISH;

	public static EWechatEventType toEnum(String typeStr) {
		// A null string throws NullPointerException from this switch.
		switch (typeStr) {
		case "subscribe":
			return subscribe;

		case "unsubscribe":
			return unsubscribe;

		case "SCAN":
			return SCAN;

		case "LOCATION":
			return LOCATION;

		case "CLICK":
			return CLICK;

		case "VIEW":
			return VIEW;

        case "TEMPLATESENDJOBFINISH":
            return TEMPLATESENDJOBFINISH;

        default :
			return null;
		}
	}
}
