package com.github.FenriNo.wechat.url;

/**
 * 微信模板URL接口
 * @Title: WechatApiTemp.java
 *
 */
public interface WechatApiTemp extends WechatApiBase {
	/** 设置所属行业 */
	String WECHAT_API_SET_INDUSTRY = BASE_API
			+"cgi-bin/template/api_set_industry?access_token=ACCESS_TOKEN";
	
	/** 获取设置的行业信息 */
	String WECHAT_API_GET_INDUSTRY = BASE_API
			+"cgi-bin/template/get_industry?access_token=ACCESS_TOKEN";
	
	/** 获得模板ID */
	String WECHAT_API_GET_TEMP_ID = BASE_API
			+"cgi-bin/template/api_add_template?access_token=ACCESS_TOKEN";
	
	/** 获取模板列表 */
	String WECHAT_API_GET_TEMP_LIST = BASE_API
			+"cgi-bin/template/get_all_private_template?access_token=ACCESS_TOKEN";
	
	/** 删除模板 */
	String WECHAT_API_DEL_TEMP = BASE_API
			+"cgi-bin/template/del_private_template?access_token=ACCESS_TOKEN";
	
	/** 发送模板消息 */
	String WEHCAT_API_SEND_TEMP = BASE_API 
			+ "cgi-bin/message/template/send?access_token=ACCESS_TOKEN"; 
}
