/*
 * Callback contract for pushed WeChat messages: the caller implements one method per message or
 * event kind, each taking the parsed push object and returning the message to reply with. The
 * tests show that a subscribe event carrying an EventKey reaches focusScan, a plain subscribe
 * reaches focus, and a template-send result reaches temp.
 */
package com.github.FenriNo.wechat;

import com.github.FenriNo.wechat.message.receive.WechatEventFocus;
import com.github.FenriNo.wechat.message.receive.WechatEventMenu;
import com.github.FenriNo.wechat.message.receive.WechatEventScan;
import com.github.FenriNo.wechat.message.receive.WechatMsg;
import com.github.FenriNo.wechat.message.receive.WechatMsgImage;
import com.github.FenriNo.wechat.message.receive.WechatMsgShortvideo;
import com.github.FenriNo.wechat.message.receive.WechatMsgTemp;
import com.github.FenriNo.wechat.message.receive.WechatMsgText;
import com.github.FenriNo.wechat.message.receive.WechatMsgVideo;
import com.github.FenriNo.wechat.message.receive.WechatMsgVoice;

/**
 * 微信推送消息的处理流程，由调用方实现，返回回复的消息
 */
public interface IWechatFlow {

	WechatMsg text(WechatMsgText msg);

	WechatMsg image(WechatMsgImage msg);

	WechatMsg voice(WechatMsgVoice msg);

	WechatMsg video(WechatMsgVideo msg);

	/**
	 * WechatMsgShortvideo extends WechatMsgVideo, so an implementation can share its handling with
	 * video.
	 */
	WechatMsg shortvideo(WechatMsgShortvideo msg);

	// 扫描带参数二维码关注，EventKey已去掉qrscene_前缀
	WechatMsg focusScan(WechatEventScan event);

	// 普通关注
	WechatMsg focus(WechatEventFocus event);

	// 取消关注
	WechatMsg unfocus(WechatEventFocus event);

	// 已关注用户扫描带参数二维码
	WechatMsg scan(WechatEventScan event);

	// 点击菜单拉取消息
	WechatMsg click(WechatEventMenu event);

	// 点击菜单跳转链接
	WechatMsg view(WechatEventMenu event);

	// 模板消息发送结果
	WechatMsg temp(WechatMsgTemp msg);
}
