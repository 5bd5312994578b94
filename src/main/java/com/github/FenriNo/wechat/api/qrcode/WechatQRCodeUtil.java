/*
 * Builds a QR-code creation request, posts it with the current access token, and parses the JSON
 * reply into a WechatQRCodeMsgResult. It can then fetch that code's image by its ticket into a
 * local directory. getQrCdoeLocalPath chains the two calls: getQrCode supplies the ticket, and
 * getQRCodeByTicket turns it into a download URL. Token access comes from the inherited
 * WechatTokenUtil, which each constructor first calls getInstance on with its own arguments.
 */
package com.github.FenriNo.wechat.api.qrcode;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.github.FenriNo.common.http.HttpFileType;
import com.github.FenriNo.common.http.HttpUtils;
import com.github.FenriNo.common.utils.StringUtils;
import com.github.FenriNo.wechat.IWechatConfig;
import com.github.FenriNo.wechat.api.token.WechatTokenUtil;
import com.github.FenriNo.wechat.common.cache.RedisDao;
import com.github.FenriNo.wechat.message.qrcode.WechatQRCodeMsg;
import com.github.FenriNo.wechat.message.qrcode.WechatQRCodeMsgResult;
import com.google.gson.Gson;

/**
 * 获取二维码工具类
 * 
 *
 */
public class WechatQRCodeUtil extends WechatTokenUtil {

	public WechatQRCodeUtil(RedisDao redisDao, IWechatConfig wechatConfig) {
		getInstance(redisDao, wechatConfig);
	}

	public WechatQRCodeUtil(IWechatConfig wechatConfig) {
		getInstance(wechatConfig);
	}

	/**
	 * 获取二维码并下载到本地，返回本地路径
	 * 
	 * @param type
	 *            临时或永久二维码
	 * @param sceneId
	 *            场景值ID(整型)
	 * @param sceneStr
	 *            场景值(字符串)
	 */
	public String getQrCdoeLocalPath(EWechatQRCodeType type, Long sceneId, String sceneStr) {
		// Issues a new code, then downloads its image by ticket; the returned value is null when no
		// ticket comes back, else whatever HttpUtils.download gives for the fixed directory.
		WechatQRCodeMsgResult result = getQrCode(type, sceneId, sceneStr);
		if (result == null || result.getTicket() == null) {
			return null;
		}
		String url = result.getUrl();
		String ticket = result.getTicket();
		logger.info("url:" + url);
		logger.info("ticket:" + ticket);
		final String LOCAL_CODE2 = "/tmp/file/code2/";
		String ticketQRcodePath = getQRCodeByTicket(ticket, LOCAL_CODE2);
		logger.info("ticketQRcodePath:" + ticketQRcodePath);
		return ticketQRcodePath;
	}

	public String getQRCodeByTicket(final String ticket, final String savePath) {
		final String url;
		try {
			// The ticket is URL-encoded before it replaces the TICKET placeholder, so characters
			// in it cannot break the URL.
			url = WECHAT_QR_CODE_TICKET.replace("TICKET", URLEncoder.encode(ticket, "utf-8"));
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this branch only converts the checked
			// exception.
			throw new IllegalStateException(e);
		}
		logger.info("根据ticket获取二维码:" + url);
		return HttpUtils.download(url, savePath, HttpFileType.IMG_JPG);
	}

	/**
	 * 创建二维码
	 * 
	 * @param type
	 *            临时二维码使用QR_SCENE或QR_STR_SCENE，永久二维码使用QR_LIMIT_SCENE或QR_LIMIT_STR_SCENE
	 * @param sceneId
	 *            场景值ID(整型)
	 * @param sceneStr
	 *            场景值(字符串)
	 */
	public WechatQRCodeMsgResult getQrCode(EWechatQRCodeType type, Long sceneId, String sceneStr) {
		WechatQRCodeMsg msg = new WechatQRCodeMsg();
		// Both scene values go onto the message whatever the type is; sceneId is tested first
		// below, so its action name wins when both are given.
		msg.setScene_id(sceneId);
		msg.setScene_str(sceneStr);
		// A null type throws NullPointerException here, before any request is sent.
		switch (type) {
			case tempQRCode:
				// 2592000 seconds is 30 days (30 × 86400).
				msg.setExpire_seconds(2592000l);
				if (StringUtils.isNotEmpty(sceneId)) {
					msg.setAction_name("QR_SCENE");
				} else if (StringUtils.isNotEmpty(sceneStr)) {
					msg.setAction_name("QR_STR_SCENE");
				} else {
					// With neither scene value present, only an error is logged, and the request
					// still goes out with no action name set.
					logger.error("上传sceneId或者sceneStr出现异常!");
				}
				break;

			case foreverQrCode:
				if (StringUtils.isNotEmpty(sceneId)) {
					msg.setAction_name("QR_LIMIT_SCENE");
				} else if (StringUtils.isNotEmpty(sceneStr)) {
					msg.setAction_name("QR_LIMIT_STR_SCENE");
				} else {
					logger.error("上传sceneId或者sceneStr出现异常!");
				}
				break;
		}
		// The access token is fetched on each call and put in place of the TOKENPOST placeholder.
		String url = WECHAT_QR_CODE.replace("TOKENPOST", getAccessToken());
		logger.info("获取临时二维码url:" + WECHAT_QR_CODE);
		logger.info("获取临时二维码json:" + msg.toJson());
		String result = HttpUtils.post(url, msg.toJson());
		logger.info("获取临时二维码result:" + result);

		// Gson yields null for a null reply string, and getQrCdoeLocalPath checks for that case.
		return new Gson().fromJson(result, WechatQRCodeMsgResult.class);
	}

}
