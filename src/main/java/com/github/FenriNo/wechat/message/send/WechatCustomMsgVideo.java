package com.github.FenriNo.wechat.message.send;

/**
 * 客服消息 视频，只带media_id
 * @Title: WechatCustomMsgVideo.java
 *
 */
public class WechatCustomMsgVideo extends WechatCustomMsgImage {

}
