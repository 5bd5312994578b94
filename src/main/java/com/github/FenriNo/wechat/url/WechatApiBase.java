package com.github.FenriNo.wechat.url;

/**
 * 微信URL基本接口
 * @Title: WechatApiBase.java
 * 
 */
public interface WechatApiBase {

	//微信API基本地址
	String BASE_API = "https://api.weixin.qq.com/";
	
}
