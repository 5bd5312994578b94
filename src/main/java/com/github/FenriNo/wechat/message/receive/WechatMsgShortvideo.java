package com.github.FenriNo.wechat.message.receive;

import org.simpleframework.xml.Root;

/**
 * 【消息实体 小视频消息】与视频消息字段相同
 * @Title: WechatMsgShortvideo.java
 *
 */
@Root(name="xml",strict = false)
public class WechatMsgShortvideo extends WechatMsgVideo {

}
