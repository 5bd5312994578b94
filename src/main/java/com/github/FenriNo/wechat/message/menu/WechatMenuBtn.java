/*
 * Describes one custom-menu button for Gson to serialize, with field names used as the JSON keys.
 * sub_button nests buttons of the same class, so a single class covers both menu levels.
 */
package com.github.FenriNo.wechat.message.menu;

import java.util.List;

import com.github.FenriNo.common.json.JsonUtils;

/**
 * 微信 自定义菜单按钮
 * @Title: WechatMenuBtn.java
 */
public class WechatMenuBtn {

	/**
	 * 菜单标题
	 */
	private String name;

	/**
	 * 响应动作类型，如click、view
	 */
	private String type;

	/**
	 * click类型的KEY值
	 */
	private String key;

	/**
	 * view类型的网页链接
	 */
	private String url;

	/**
	 * 二级菜单数组
	 */
	private List<WechatMenuBtn> sub_button;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public List<WechatMenuBtn> getSub_button() {
		return sub_button;
	}

	public void setSub_button(List<WechatMenuBtn> sub_button) {
		this.sub_button = sub_button;
	}

	/**
	 * 按钮的JSON对象，未设置的字段不输出
	 */
	public String toJson() {
		// Gson skips null fields, so a click button without a url emits no url key; an empty
		// sub_button list is still written as [].
		return JsonUtils.toJson(this);
	}
}
