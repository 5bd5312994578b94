/*
 * Maps the user-info reply, adding profile fields to the inherited error fields. For an unknown
 * openid the tests get errcode 40003; subscribe and sex are boxed, so such a reply leaves them
 * null rather than 0, which would read as not subscribed or unknown.
 */
package com.github.FenriNo.wechat.message.user;

import com.github.FenriNo.wechat.message.common.WechatMsgResult;

/**
 * 微信用户基本信息
 * @Title: WechatUserMsg.java
 */
public class WechatUserMsg extends WechatMsgResult {

	/**
	 * 是否关注，0为未关注
	 */
	private Integer subscribe;

	private String openid;

	/**
	 * The tests expect Alice for the known openid.
	 */
	private String nickname;

	/**
	 * 性别，1男2女0未知
	 */
	private Integer sex;

	private String language;

	private String city;

	private String province;

	private String country;

	/**
	 * 头像地址
	 */
	private String headimgurl;

	/**
	 * 关注时间戳
	 */
	private Long subscribe_time;

	/**
	 * Null when the reply had no subscribe key, so unboxing it straight into an int can throw.
	 */
	public Integer getSubscribe() {
		return subscribe;
	}

	public void setSubscribe(Integer subscribe) {
		this.subscribe = subscribe;
	}

	public String getOpenid() {
		return openid;
	}

	public void setOpenid(String openid) {
		this.openid = openid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public Integer getSex() {
		return sex;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
	}

	public Long getSubscribe_time() {
		return subscribe_time;
	}

	public void setSubscribe_time(Long subscribe_time) {
		this.subscribe_time = subscribe_time;
	}
}
