package com.github.FenriNo.wechat.url;

/***
 * 微信二维码URL接口
 * @Title: WechatApiQrCode.java
 * 
 */
public interface WechatApiQrCode extends WechatApiBase {

	// 创建二维码ticket
	String WECHAT_QR_CODE = BASE_API 
			+ "cgi-bin/qrcode/create?access_token=TOKENPOST";	
	
	// 通过ticket换取二维码
	String WECHAT_QR_CODE_TICKET = BASE_API 
			+ "cgi-bin/showqrcode?ticket=TICKET";
	
	// 长链接转短连接接口
	String WECHAT_QR_CODE_SHORT = BASE_API 
			+ "cgi-bin/shorturl?access_token=ACCESS_TOKEN";
	
}
