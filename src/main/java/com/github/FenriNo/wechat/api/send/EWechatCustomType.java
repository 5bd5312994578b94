package com.github.FenriNo.wechat.api.send;

/**
 * 发送客服消息的消息类型
 */
public enum EWechatCustomType {
    text, //文本
    image,//图片
    voice,//语音
    video,//视频
    music,//音乐
    news,//图文
    mpnews,//mpnews
    wxcard;//卡券
}
