package com.github.FenriNo.wechat.message.webjs;

import com.github.FenriNo.wechat.message.common.WechatMsgResult;

/**
 * 网页授权 code换取access_token的结果
 * @Title: WechatJsMsgResult.java
 */
public class WechatJsMsgResult extends WechatMsgResult {

	/**
	 * 网页授权接口调用凭证
	 */
	private String access_token;

	/**
	 * 有效时间，单位秒
	 */
	private Long expires_in;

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

	public String getAccess_token() {
		return access_token;
	}

	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}

	public Long getExpires_in() {
		return expires_in;
	}

	public void setExpires_in(Long expires_in) {
		this.expires_in = expires_in;
	}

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
