/*
 * Holds the top-level menu buttons and builds the menu JSON {"button":[...]} by joining each
 * button's own toJson output with commas.
 */
package com.github.FenriNo.wechat.message.menu;

import java.util.List;

/**
 * 微信 自定义菜单
 * @Title: WechatMenuMsg.java
 */
public class WechatMenuMsg {

	/**
	 * 一级菜单数组
	 */		
	private List<WechatMenuBtn> button;

	public List<WechatMenuBtn> getButton() {
		return button;
	}

	public void setButton(List<WechatMenuBtn> button) {
		this.button = button;
	}

	public String toJson() {

		StringBuffer sb = new StringBuffer();
		StringBuffer btnList = new StringBuffer();
		
		for (WechatMenuBtn btn : button) {
			btnList.append(btn.toJson()+",");
		}
		
		System.out.println("btnList:"+btnList.toString());
		
		sb.append("{");
		// Requires a non-empty button list. The substring cuts the final comma, e.g. "A,B,"
		// becomes "A,B".
		sb.append(" \"button\": ["+btnList.toString().substring(0, btnList.length()-1)+"]");
		sb.append("}");
		
		return sb.toString();
	}
}
