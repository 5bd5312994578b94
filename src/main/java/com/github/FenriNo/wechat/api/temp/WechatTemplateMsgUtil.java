/*
 * Sends a template message. sendTemp serializes the WechatMsgTempSend with JsonUtils and posts it
 * to the inherited WEHCAT_API_SEND_TEMP URL, after putting an access token in place of
 * ACCESS_TOKEN. It parses the reply into WechatMsgResult. The constructors only wire the config
 * and token cache through the inherited getInstance.
 */
package com.github.FenriNo.wechat.api.temp;

import com.github.FenriNo.common.http.HttpUtils;
import com.github.FenriNo.common.json.JsonUtils;
import com.github.FenriNo.wechat.IWechatConfig;
import com.github.FenriNo.wechat.api.token.WechatTokenUtil;
import com.github.FenriNo.wechat.common.cache.RedisDao;
import com.github.FenriNo.wechat.message.common.WechatMsgResult;
import com.github.FenriNo.wechat.message.temp.WechatMsgTempSend;

public class WechatTemplateMsgUtil extends WechatTokenUtil {

	public WechatTemplateMsgUtil(RedisDao redisDao, IWechatConfig wechatConfig) {
			getInstance(redisDao, wechatConfig) ;
	}

	public WechatTemplateMsgUtil(IWechatConfig wechatConfig) {
		getInstance(wechatConfig) ;
	}


	public  WechatMsgResult sendTemp(WechatMsgTempSend sendMsgTempSend) {
        String url = WEHCAT_API_SEND_TEMP.replace("ACCESS_TOKEN", getAccessToken());
        // The URL carries the live token, so it is logged only after hideAccessToken masks it.
        logger.info("url:" + hideAccessToken(url));
        String json = JsonUtils.toJson(sendMsgTempSend);
        logger.info("json:" + json);
        String result = HttpUtils.post(url, json);
        logger.info("result:" + result);
        return JsonUtils.fromJson(result, WechatMsgResult.class);
    }

    
}
