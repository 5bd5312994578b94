package com.github.FenriNo.wechat.url;

/**
 * 微信多媒体URL接口
 * @Title: WechatApiMedia.java
 *
 */
public interface WechatApiMedia extends WechatApiBase {

	// 上传临时素材到微信平台
	String UPLOAD_TEMP_MEDIA_URL = BASE_API 
			+ "cgi-bin/media/upload?access_token=ACCESS_TOKEN&type=TYPE";
	
	// 获取临时素材URL地址
	String GET_TEMP_MEDIA_URL = BASE_API 
			+ "cgi-bin/media/get?access_token=ACCESS_TOKEN&media_id=MEDIA_ID";
	
	// 逻辑上传永久素材
	String UPLOAD_FOREVER_MEDIA_URL = BASE_API 
			+ "cgi-bin/material/add_news?access_token=ACCESS_TOKEN";

	// 逻辑获取永久素材详情
	String GET_FOREVER_MEDIA_URL = BASE_API
			+"cgi-bin/material/get_material?access_token=ACCESS_TOKEN";

	// 删除永久素材信息
	String DEL_FOREVER_MEDIA_URL = BASE_API
			+ "cgi-bin/material/del_material?access_token=ACCESS_TOKEN";

	// 获取永久素材总数
	String GET_SUM_MEDIA_URL = BASE_API 
			+ "cgi-bin/material/get_materialcount?access_token=ACCESS_TOKEN";

	// 获取素材列表
	String GET_LIST_MEDIA_URL = BASE_API 
			+ "cgi-bin/material/batchget_material?access_token=ACCESS_TOKEN";
	
}
