/*
 * One entry of template data, sent under its key in TempDate as an object whose value the tests
 * read back from data.first.value.
 */
package com.github.FenriNo.wechat.message.temp.date;

/**
 * 【模板消息】一项的值和颜色
 *
 */
public class TempDateKey {

	/**
	 * 内容
	 */
	private String value;

	/**
	 * 颜色，如#173177
	 */
	private String color;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getColor() {
		return color;
	}

	public void setColor(String color) {
		this.color = color;
	}
}
