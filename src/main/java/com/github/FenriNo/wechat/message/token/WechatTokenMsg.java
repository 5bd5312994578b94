/*
 * Reply to the access_token request, adding the token and its lifetime in seconds to the error
 * fields; WechatJsMsgResult extends it for web authorization.
 */
package com.github.FenriNo.wechat.message.token;

import com.github.FenriNo.wechat.message.common.WechatMsgResult;

/**
 * 微信access_token 获取结果
 * @Title: WechatTokenMsg.java
 */
public class WechatTokenMsg extends WechatMsgResult {

	/**
	 * 接口调用凭证
	 */
	private String access_token;

	/**
	 * 有效时间，单位秒
	 */
	private Long expires_in;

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
}
