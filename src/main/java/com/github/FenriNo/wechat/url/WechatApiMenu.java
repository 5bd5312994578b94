package com.github.FenriNo.wechat.url;

/**
 * 微信菜单URl接口
 * @Title: WechatApiMenu.java
 * 
 */
public interface WechatApiMenu extends WechatApiBase {

	// 创建微信菜单
	String WECHAT_CREATE_MENU = BASE_API 
			+ "cgi-bin/menu/create?access_token=ACCESS_TOKEN";

	// 查询微信菜单
	String WECHAT_GET_MENU = BASE_API
			+"cgi-bin/menu/get?access_token=ACCESS_TOKEN";

	// 删除微信菜单
	String WECHAT_DEL_MENU = BASE_API
			+ "cgi-bin/menu/delete?access_token=ACCESS_TOKEN";

}
