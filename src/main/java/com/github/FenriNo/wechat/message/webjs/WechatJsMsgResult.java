/*
 * Maps the reply to exchanging a web-authorization code, adding refresh_token, openid and scope to
 * the token fields it inherits. In the tests, exchanging the same code a second time returns
 * errcode 40029.
 */
package com.github.FenriNo.wechat.message.webjs;

import com.github.FenriNo.wechat.message.token.WechatTokenMsg;

/**
 * 网页授权 code换取access_token的结果，另有refresh_token、openid和scope
 * @Title: WechatJsMsgResult.java
 */
public class WechatJsMsgResult extends WechatTokenMsg {

	/**
	 * 刷新access_token用
	 */
	private String refresh_token;

	/**
	 * 用户的openid
	 */
	private String openid;

	/**
	 * 授权作用域
	 */
	private String scope;

	public String getRefresh_token() {
		return refresh_token;
	}

	public void setRefresh_token(String refresh_token) {
		this.refresh_token = refresh_token;
	}

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getScope() {
		return scope;
	}

	public void setScope(String scope) {
		this.scope = scope;
	}
}
