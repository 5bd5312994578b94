/*
 * Base for the Wechat API helpers: it holds the app config and a token cache, and supplies the
 * access token that subclasses put into request URLs. getInstance sets config and redisDao and
 * must run before any token call; subclass constructors call it. getAccessToken reads the cache
 * and, when nothing is cached, asks Wechat for a new token and stores it. getJsAccessToken
 * separately exchanges an OAuth code and caches nothing. Secrets and tokens are masked before
 * logging.
 */
package com.github.FenriNo.wechat.api.token;

import com.github.FenriNo.common.http.HttpUtils;
import com.github.FenriNo.common.utils.StringUtils;
import com.github.FenriNo.wechat.IWechatConfig;
import com.github.FenriNo.wechat.common.cache.RedisDao;
import com.github.FenriNo.wechat.common.cache.RedisDaoImpl;
import com.github.FenriNo.wechat.message.token.WechatTokenMsg;
import com.github.FenriNo.wechat.message.webjs.WechatJsMsgResult;
import com.github.FenriNo.wechat.url.WechatApi;
import com.google.gson.Gson;

import org.apache.log4j.Logger;

/**
 * 微信的token
 */
public class WechatTokenUtil implements WechatApi{
     protected static  Logger  logger = Logger.getLogger(WechatTokenUtil.class);
     private RedisDao redisDao ;

    protected WechatTokenUtil() {
    }



    /**
     * Returns this so calls can be chained; both fields are overwritten on each call.
     */
    public WechatTokenUtil getInstance(RedisDao redisDao, IWechatConfig wechatConfig) {
        this.config = wechatConfig;
        this.redisDao = redisDao ;
        return this;
    }

    public WechatTokenUtil getInstance(IWechatConfig wechatConfig) {
        this.redisDao = new RedisDaoImpl() ;
       return  getInstance(redisDao, wechatConfig);
    }

    /**js的token，沿用当前的缓存**/
    public WechatTokenUtil getInstanceJs(IWechatConfig wechatConfig) {
        // Passes the current redisDao field back in, so no new cache is created here.
        return  getInstance(redisDao, wechatConfig);
    }
    /**
     * 配置信息
     */
    protected IWechatConfig config;


    /**
     * 获取微信的access_token，优先从缓存读取
     */
    protected String getAccessToken() {
        String token = getAccessTokenRedis();
        // A null or empty token here triggers one more request to Wechat. For example, if the
        // cache is empty and the first fetch fails, getAccessTokenWechat runs a second time.
        if (StringUtils.isEmpty(token))
            return getAccessTokenWechat();
        return token;
    }
    /**
     * 获取JS的token
     */
    public WechatJsMsgResult getJsAccessToken(String code) {
        String getTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code".replace("APPID", config.wechatAppId()).replace("SECRET", config.wechatAppSecret()).replace("CODE", code) ;
        logger.info("获取js的token的url:"+getTokenUrl.replace("secret=" + config.wechatAppSecret(), "secret=***"));
        String result = HttpUtils.get(getTokenUrl);
        WechatJsMsgResult bean = new Gson().fromJson(result, WechatJsMsgResult.class);
        logger.info("获取token的结果:"+result);
        return bean;
    }
    /**
     * 从微信服务器获取token并写入缓存
     */
    private String getAccessTokenWechat() {

        String getTokenUrl = "https://api.weixin.qq.com/cgi-bin/token?grant_type=client_credential&appid=APPID&secret=APPSECRET".replace("APPID", config.wechatAppId()).replace("APPSECRET", config.wechatAppSecret()) ;
        logger.info("获取token的url:"+getTokenUrl.replace("secret=" + config.wechatAppSecret(), "secret=***"));
        String result = HttpUtils.get(getTokenUrl);
        // String.valueOf keeps a null body from throwing; the regex keeps the "access_token":"
        // prefix and replaces its value with ***.
        logger.info("获取token返回result:"+String.valueOf(result).replaceAll("(\"access_token\"\\s*:\\s*\")[^\"]*", "$1***"));
        WechatTokenMsg tokenMsg = new Gson().fromJson(result, WechatTokenMsg.class);
        // Only a reply that carries access_token is cached; an error reply returns null and leaves
        // the cache untouched.
        if (tokenMsg != null && tokenMsg.getAccess_token() != null) {
            redisDao.setWechatAccessToken(tokenMsg.getAccess_token());
            return tokenMsg.getAccess_token();
        }
        return null;
    }

    /**
     * 日志用的url，access_token换成***
     */
    protected static String hideAccessToken(String url) {
        // Masks the value up to the next &, so ...?access_token=abc&openid=x is logged as
        // ...?access_token=***&openid=x.
        return url.replaceAll("access_token=[^&]*", "access_token=***");
    }

    /**
     * 从缓存获取token，缓存中没有则向微信服务器获取
     */
    private String getAccessTokenRedis() {
        String accessToken = redisDao.getWechatAccessToken();
        if (accessToken == null) {
            accessToken = getAccessTokenWechat();
        }
        logger.info("获取微信令牌 accessToken:" + (accessToken == null ? null : "***"));
        return accessToken;
    }


}
