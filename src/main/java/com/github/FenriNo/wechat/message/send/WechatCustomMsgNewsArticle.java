/*
 * Holds one article of a news message; toString turns the article into JSON with Gson, so the
 * field names become its keys.
 */
package com.github.FenriNo.wechat.message.send;

import com.github.FenriNo.common.json.JsonUtils;

/**
 * 客服消息 图文消息中的一篇文章
 * @Title: WechatCustomMsgNewsArticle.java
 *
 */
public class WechatCustomMsgNewsArticle {

	/**
	 * 标题
	 */
	private String title;

	/**
	 * 描述
	 */
	private String description;

	/**
	 * 点击后跳转的链接
	 */
	private String url;

	/**
	 * 图片链接
	 */
	private String picurl;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getPicurl() {
		return picurl;
	}

	public void setPicurl(String picurl) {
		this.picurl = picurl;
	}

	/**
	 * 文章的JSON对象，WechatCustomMsgNews用逗号拼接
	 */
	@Override
	public String toString() {
		// Gson leaves out null fields, so an article with only a title and a url, as in the tests,
		// emits just those two keys.
		return JsonUtils.toJson(this);
	}
}
