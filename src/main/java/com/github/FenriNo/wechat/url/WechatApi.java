package com.github.FenriNo.wechat.url;

/**
 * 微信URL接口汇总
 * @Title: WechatApi.java
 */
public interface WechatApi extends WechatApiMedia, WechatApiMenu, WechatApiQrCode, WechatApiTemp {

}
