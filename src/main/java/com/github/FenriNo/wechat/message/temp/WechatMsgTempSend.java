/*
 * Request body for sending a template message. The tests read the sent JSON back as
 * data.first.value, so the field names here and in TempDate must stay as they are, because they
 * are the JSON keys.
 */
package com.github.FenriNo.wechat.message.temp;

import com.github.FenriNo.wechat.message.temp.date.TempDate;

/**
 * 【发送模板消息】的请求内容
 *
 */
public class WechatMsgTempSend {

	/**
	 * 接收者openid
	 */
	private String touser;

	/**
	 * 模板ID
	 */
	private String template_id;

	/**
	 * 模板跳转链接，可不填
	 */
	private String url;

	/**
	 * 模板数据
	 */
	private TempDate data;

	public String getTouser() {
		return touser;
	}

	public void setTouser(String touser) {
		this.touser = touser;
	}

	public String getTemplate_id() {
		return template_id;
	}

	public void setTemplate_id(String template_id) {
		this.template_id = template_id;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public TempDate getData() {
		return data;
	}

	public void setData(TempDate data) {
		this.data = data;
	}
}
