/*
 * Builds the JSON request body for creating a QR code from four optional fields. Each field is
 * appended only if StringUtils.isNotEmpty accepts it. The order is always expire_seconds,
 * action_name, then an action_info object holding the scene id or scene string.
 */
package com.github.FenriNo.wechat.message.qrcode;

import com.github.FenriNo.common.utils.StringUtils;

/**
 * 微信二维码 生产逻辑主体
 * @Title: WechatQRCodeMsg.java
 */
public class WechatQRCodeMsg {
	/**
	 * 有效时间，单位秒
	 * */
	private  Long expire_seconds;
	/** 
	 * 二维码类型
	 **/
	private String action_name;
	/**
	 * 开发者自行设置的标识
	 * */
	private Long scene_id;
	/**
	 * 开发者自行设置的字符串参数值
	 * */
	private String scene_str;

	public Long getExpire_seconds() {
		return expire_seconds;
	}

	public void setExpire_seconds(Long expire_seconds) {
		this.expire_seconds = expire_seconds;
	}

	public String getAction_name() {
		return action_name;
	}

	public void setAction_name(String action_name) {
		this.action_name = action_name;
	}

	public Long getScene_id() {
		return scene_id;
	}

	public void setScene_id(Long scene_id) {
		this.scene_id = scene_id;
	}

	public String getScene_str() {
		return scene_str;
	}

	public void setScene_str(String scene_str) {
		this.scene_str = scene_str;
	}

	public String toJson() {
		StringBuffer sb = new StringBuffer();
		sb.append("{");
		// Numbers go in unquoted, strings in quotes, each written exactly as stored.
		if (StringUtils.isNotEmpty(getExpire_seconds())) {
			sb.append("\"expire_seconds\": "+getExpire_seconds()+",");
		}
		if (StringUtils.isNotEmpty(getAction_name())) {
			sb.append("\"action_name\": \""+getAction_name()+"\",");
		}
		if (StringUtils.isNotEmpty(getScene_id())) {
			// Example: expire_seconds 60, action_name "QR_SCENE", scene_id 5 give
			// {"expire_seconds": 60,"action_name": "QR_SCENE","action_info": {"scene":
			// {"scene_id": 5}}}. action_info has no trailing comma, so it closes the object.
			sb.append("\"action_info\": {\"scene\": {\"scene_id\": "+getScene_id()+"}}");
		}
		if (StringUtils.isNotEmpty(getScene_str())) {
			sb.append("\"action_info\": {\"scene\": {\"scene_str\": \""+getScene_str()+"\"}}");
		}
		sb.append("}");
		
		return sb.toString();
	}

}
