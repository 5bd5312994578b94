/*
 * Holds the reply to creating a QR code, adding ticket, expiry and url to the error fields
 * inherited from WechatMsgResult.
 */
package com.github.FenriNo.wechat.message.qrcode;

import com.github.FenriNo.wechat.message.common.WechatMsgResult;

/**
 * 微信二维码 创建结果
 * @Title: WechatQRCodeMsgResult.java
 */
public class WechatQRCodeMsgResult extends WechatMsgResult {

	/**
	 * 换取二维码的ticket
	 */
	private String ticket;

	/**
	 * 有效时间，单位秒，永久二维码没有
	 */
	private Long expire_seconds;

	/**
	 * 二维码图片解析后的地址
	 */
	private String url;

	public String getTicket() {
		return ticket;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}

	/**
	 * The tests expect this to be null for a permanent code and set for a temporary one.
	 */
	public Long getExpire_seconds() {
		return expire_seconds;
	}

	public void setExpire_seconds(Long expire_seconds) {
		this.expire_seconds = expire_seconds;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
