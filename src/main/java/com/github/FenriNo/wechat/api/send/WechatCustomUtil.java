/*
 * Sends customer-service messages to a user through the Wechat custom/send endpoint, using the
 * inherited token lookup. Each typed helper fills a message object with the recipient, the msgtype
 * and its payload, then passes it to sendMsg. sendMsg gets an access token (cache first), posts
 * the message's JSON and maps the reply to WechatMsgResult. A constructor runs getInstance first,
 * so config and cache are set before any send.
 */
package com.github.FenriNo.wechat.api.send;

import com.github.FenriNo.common.http.HttpUtils;
import com.github.FenriNo.wechat.IWechatConfig;
import com.github.FenriNo.wechat.api.token.WechatTokenUtil;
import com.github.FenriNo.wechat.common.cache.RedisDao;
import com.github.FenriNo.wechat.message.common.WechatMsgResult;
import com.github.FenriNo.wechat.message.send.WechatCustomMsg;
import com.github.FenriNo.wechat.message.send.WechatCustomMsgImage;
import com.github.FenriNo.wechat.message.send.WechatCustomMsgText;
import com.github.FenriNo.wechat.message.send.WechatCustomMsgVideo;
import com.github.FenriNo.wechat.message.send.WechatCustomMsgVoice;
import com.google.gson.Gson;

/**
 * 微信发送客服消息接口
 */
public class WechatCustomUtil extends WechatTokenUtil {


    /**
     * Uses the given cache for tokens; the value returned by getInstance is ignored because it is
     * this same object.
     */
    public WechatCustomUtil(RedisDao redisDao, IWechatConfig wechatConfig) {
        getInstance(redisDao, wechatConfig);
    }

    /**
     * The inherited getInstance creates a new RedisDaoImpl to serve as the token cache.
     */
    public WechatCustomUtil(IWechatConfig wechatConfig) {
        getInstance(wechatConfig);
    }

    public WechatMsgResult sendMsg(WechatCustomMsg msg) {
        // The token is looked up on every send, from the cache first and from Wechat if needed,
        // and replaces the ACCESS_TOKEN placeholder.
        String url = "https://api.weixin.qq.com/cgi-bin/message/custom/send?access_token=ACCESS_TOKEN".replace("ACCESS_TOKEN", getAccessToken());
        String json = msg.toJson();
        logger.info("客服消息url:" + hideAccessToken(url));
        logger.info("客服消息json:" + json);
        String result = HttpUtils.post(url, json);
        logger.info("客服消息result:" + result);
        // Gson parses the raw response body; if the body is null, the result is null instead of an
        // exception.
        return new Gson().fromJson(result, WechatMsgResult.class);
    }

    public WechatMsgResult sendTextMsg(String toUser, String content) {
        WechatCustomMsgText textMsg = new WechatCustomMsgText();
        textMsg.setTouser(toUser);
        textMsg.setMsgtype(EWechatCustomType.text);
        textMsg.setContent(content);
        return sendMsg(textMsg);
    }

    public WechatMsgResult sendImageMsg(String toUser, String mediaId) {
        WechatCustomMsgImage imageMsg = new WechatCustomMsgImage();
        imageMsg.setTouser(toUser);
        imageMsg.setMedia_id(mediaId);
        imageMsg.setMsgtype(EWechatCustomType.image);
        return sendMsg(imageMsg);
    }


    public WechatMsgResult sendVoiceMsg(String toUser, String mediaId) {
        WechatCustomMsgVoice voiceMsg = new WechatCustomMsgVoice();
        voiceMsg.setTouser(toUser);
        voiceMsg.setMedia_id(mediaId);
        voiceMsg.setMsgtype(EWechatCustomType.voice);
        return sendMsg(voiceMsg);
    }

    public WechatMsgResult sendVideoMsg(String toUser, String mediaId) {
        WechatCustomMsgVideo videoMsg = new WechatCustomMsgVideo();
        videoMsg.setTouser(toUser);
        videoMsg.setMedia_id(mediaId);
        videoMsg.setMsgtype(EWechatCustomType.video);
        return sendMsg(videoMsg);
    }

}
