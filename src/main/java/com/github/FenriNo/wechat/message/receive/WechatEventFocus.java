package com.github.FenriNo.wechat.message.receive;

import org.simpleframework.xml.Root;

/**
 * 【事件推送 关注/取消关注】
 * @Title: WechatEventFocus.java
 *
 */
@Root(name="xml",strict = false)
public class WechatEventFocus extends WechatEvent {

}
