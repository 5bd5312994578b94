package com.github.FenriNo.wechat.message.send;

/**
 * 客服消息 语音，只带media_id
 * @Title: WechatCustomMsgVoice.java
 *
 */
public class WechatCustomMsgVoice extends WechatCustomMsgImage {

}
