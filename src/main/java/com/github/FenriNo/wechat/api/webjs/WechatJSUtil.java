/*
 * Builds the Wechat web OAuth authorize URL, which sends a user code back to a redirect address.
 * getUrl returns that URL for a browser to follow, with the redirect UTF-8 encoded, scope
 * snsapi_base and state 123. getCode builds the same URL, requests it from the server, and only
 * logs the reply.
 */
package com.github.FenriNo.wechat.api.webjs;

import com.github.FenriNo.common.http.HttpUtils;
import com.github.FenriNo.wechat.IWechatConfig;
import com.github.FenriNo.wechat.api.token.WechatTokenUtil;
import com.github.FenriNo.wechat.common.cache.RedisDao;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class WechatJSUtil extends WechatTokenUtil {

    public WechatJSUtil(RedisDao redisDao, IWechatConfig wechatConfig) {
        getInstance(redisDao, wechatConfig);
    }

    public WechatJSUtil(IWechatConfig wechatConfig) {
        // Goes through getInstanceJs, so, unlike the other single-argument constructors, it
        // creates no RedisDaoImpl.
        getInstanceJs(wechatConfig);
    }

    /**
     * 获取用户code的url的js的重定向url
     */

    public String getUrl(String url) throws UnsupportedEncodingException {

        return "https://open.weixin.qq.com/connect/oauth2/authorize?appid=APPID&redirect_uri=REDIRECT_URI&response_type=code&scope=SCOPE&state=STATE#wechat_redirect".replace("APPID", config.wechatAppId()).
                replace("REDIRECT_URI", URLEncoder.encode(url, "utf-8")).replace("SCOPE", "snsapi_base").
                replace("STATE", "123");
    }


    public void getCode(String redirectUrl, String scope, String state) {
        logger.info("redirectUrl:" + redirectUrl);
        // snsapi_base is used whatever scope is passed in.
        scope = "snsapi_base";
        try {
            redirectUrl = URLEncoder.encode(redirectUrl, "utf-8");
            logger.info("Encode:" + redirectUrl);
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, the unencoded redirect URL is used as it is.
            e.printStackTrace();
        }

        String url = "https://open.weixin.qq.com/connect/oauth2/authorize?appid=APPID&redirect_uri=REDIRECT_URI&response_type=code&scope=SCOPE&state=STATE#wechat_redirect".replace("APPID", config.wechatAppId()).
                replace("REDIRECT_URI", redirectUrl).replace("SCOPE", scope).
                replace("STATE", state);
        logger.info("获取code的url全路径:" + url);
        String result = HttpUtils.get(url);
        logger.info("获取code结果:" + result);
    }


}
