/*
 * Base for the JSON replies of the WeChat API, carrying errcode, errmsg and msgid that subclasses
 * extend with their own fields. The fields are boxed, so a key missing from a reply stays null
 * instead of reading as 0.
 */
package com.github.FenriNo.wechat.message.common;

/**
 * 微信接口返回结果，errcode为0表示成功
 * @Title: WechatMsgResult.java
 */
public class WechatMsgResult {

	/**
	 * 错误码
	 */
	private Integer errcode;

	/**
	 * 错误信息
	 */
	private String errmsg;

	/**
	 * 消息id，模板消息返回
	 */
	private Long msgid;

	public Integer getErrcode() {
		return errcode;
	}

	public void setErrcode(Integer errcode) {
		this.errcode = errcode;
	}

	public String getErrmsg() {
		return errmsg;
	}

	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}

	public Long getMsgid() {
		return msgid;
	}

	public void setMsgid(Long msgid) {
		this.msgid = msgid;
	}
}
