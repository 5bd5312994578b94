package com.github.FenriNo.wechat;

/**
 * 公众号配置，由调用方实现
 */
public interface IWechatConfig {

	// 公众号appid
	String wechatAppId();

	// 公众号appsecret
	String wechatAppSecret();
}
