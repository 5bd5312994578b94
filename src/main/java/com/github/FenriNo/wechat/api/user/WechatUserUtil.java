/*
 * Fetches a follower's profile by openid. getUserInfo puts a token from the inherited cache-first
 * lookup and the openid into the user/info URL, asks for zh_CN text, and maps the JSON reply to
 * WechatUserMsg.
 */
package com.github.FenriNo.wechat.api.user;

import com.github.FenriNo.common.http.HttpUtils;
import com.github.FenriNo.wechat.IWechatConfig;
import com.github.FenriNo.wechat.api.token.WechatTokenUtil;
import com.github.FenriNo.wechat.common.cache.RedisDao;
import com.github.FenriNo.wechat.message.user.WechatUserMsg;
import com.google.gson.Gson;

/**
 *
 * 微信的获取用户信息接口
 */
public class WechatUserUtil extends WechatTokenUtil {


     public WechatUserUtil(IWechatConfig wechatConfig) {
        getInstance(wechatConfig);
    }

     public WechatUserUtil(RedisDao redisDao, IWechatConfig wechatConfig) {
        getInstance(redisDao, wechatConfig);
    }
    public WechatUserMsg getUserInfo(String openid) {
        // The token is substituted before the openid, and the openid is inserted without URL
        // encoding.
        String url = "https://api.weixin.qq.com/cgi-bin/user/info?access_token=ACCESS_TOKEN&openid=OPENID&lang=zh_CN".replace("ACCESS_TOKEN", getAccessToken()).replace("OPENID", openid);
        logger.info("获取用户信息url:" + hideAccessToken(url));
        String result = HttpUtils.get(url);
        logger.info("获取用户信息result:" + result);
        return new Gson().fromJson(result, WechatUserMsg.class);
    }

}
