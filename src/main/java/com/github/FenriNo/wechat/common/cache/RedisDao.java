/*
 * Declares how the platform access token and the web-page authorization token are stored and read
 * back, each under its own fixed key.
 */
package com.github.FenriNo.wechat.common.cache;

public interface RedisDao {

	// 微信平台token
	String WECHAT_ACCESS_TOKEN = "WECHAT_ACCESS_TOKEN";
	
	// 微信网页授权token
	String WECHAT_ACCESS_TOKEN_JS = "WECHAT_ACCESS_TOKEN_JS";

	void setWechatAccessToken(String token);
	
	String getWechatAccessToken();

	void setWechatJSAccessToken(String jsToken);

	String getJSAccessToken();
}
