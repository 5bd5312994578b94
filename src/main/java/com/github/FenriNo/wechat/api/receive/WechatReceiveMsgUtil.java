/*
 * Routes an incoming WeChat XML push to the matching IWechatFlow callback and returns the reply
 * message that callback produces. The XML is first parsed as the base WechatMsg only to read
 * MsgType, then parsed again into the concrete class for that kind. Events take a third parse in
 * flowEvent to read their Event field. Kinds with no handler yield null, as do unrecognised ones,
 * so callers must treat null as no reply.
 */
package com.github.FenriNo.wechat.api.receive;

import com.github.FenriNo.common.utils.StringUtils;
import com.github.FenriNo.common.xml.XmlUtils;
import com.github.FenriNo.wechat.IWechatFlow;
import com.github.FenriNo.wechat.message.receive.WechatEvent;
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

import org.apache.log4j.Logger;

/**
 * 接受微信消息类型Util
 * 
 *
 */
public class WechatReceiveMsgUtil {
	private static Logger logger = Logger.getLogger(WechatReceiveMsgUtil.class);

	/**
	 * Entry point for a raw callback body; the result is the flow's answer, or null when nothing
	 * handled the message.
	 */
	public static WechatMsg flowMsg(String xml, IWechatFlow flow) {
		WechatMsg wechatMsg = XmlUtils.fromXml(xml, WechatMsg.class);
		String msgType = wechatMsg.getMsgType();
		logger.info("msgType:" + msgType);
		EWechatMsgType msgEnumType = EWechatMsgType.toEnum(msgType);
		// An unknown MsgType stops here, before any typed parsing.
		if (msgEnumType == null) {
			logger.error("获取未识别的类型-未处理!");
			return null;
		}
		switch (msgEnumType) {
		case text:
			logger.info("进入文本消息");
			WechatMsgText wechatMsgText = XmlUtils.fromXml(xml, WechatMsgText.class);
			return flow.text(wechatMsgText);

		case image:
			logger.info("进入图片消息");
			WechatMsgImage wechatMsgImage = XmlUtils.fromXml(xml, WechatMsgImage.class);
			return flow.image(wechatMsgImage);

		case voice:
			logger.info("进入声音消息");
			WechatMsgVoice wechatMsgVoice = XmlUtils.fromXml(xml, WechatMsgVoice.class);
			return flow.voice(wechatMsgVoice);

		case video:
			logger.info("进入视频消息");
			WechatMsgVideo wechatMsgVideo = XmlUtils.fromXml(xml, WechatMsgVideo.class);
			return flow.video(wechatMsgVideo);

		case shortvideo:
			logger.info("进入小视频消息");
			WechatMsgShortvideo wechatMsgShortvideo = XmlUtils.fromXml(xml, WechatMsgShortvideo.class);
			return flow.shortvideo(wechatMsgShortvideo);

		// Location and link messages fall through to the null return without reaching the flow.
		case location:
			logger.info("进入地理位置消息-未处理");
			break;

		case link:
			logger.info("进入链接消息-未处理");
			break;

		case event:
			// Events are dispatched on their Event field rather than on MsgType.
			return flowEvent(xml, flow);

		default :
			logger.error("获取未识别的类型-未处理!");
			break;
		}
		return null;
	}

	/**
	 * 处理事件类型消息
	 */
	private static WechatMsg flowEvent(String xml, IWechatFlow flow) {
		logger.info("进入事件类型");
		WechatEvent wechatEvent = XmlUtils.fromXml(xml, WechatEvent.class);
		String event = wechatEvent.getEvent();
		logger.info("event:" + event);
		EWechatEventType typeEnum = EWechatEventType.toEnum(event);
		if (typeEnum == null) {
			logger.error("获取未识别的事件-未处理");
			return null;
		}
		switch (typeEnum) {
		case subscribe:
			logger.info("进入关注事件");
			WechatEventScan scanEvent = XmlUtils.fromXml(xml, WechatEventScan.class);
			String eventKey = scanEvent.getEventKey();
			logger.info("获取的EventKey:" + eventKey);
			// A non-empty EventKey sends subscribe to focusScan; an empty one sends it to focus.
			if (StringUtils.isNotEmpty(eventKey)) {
				// 进入扫描特殊二维码关注事件
				// 示例结果EventKey:qrscene_1
				logger.info("进入扫描特殊二维码关注事件!");
				// Strips the prefix so the flow sees the bare scene value, for example qrscene_1
				// becomes 1; replaceAll removes every occurrence of the text, not only a leading
				// one.
				String tempEventKey = eventKey.replaceAll("qrscene_", "");
				logger.info("tempEventKey:" + tempEventKey);
				scanEvent.setEventKey(tempEventKey);
				return flow.focusScan(scanEvent);
			} else {
				// 该处包括微信搜索关注，和扫描普通二维码关注
				logger.info("进入普通关注事件，包括微信搜索关注，和扫描普通二维码关注!");
				// The payload is parsed again as WechatEventFocus, so focus receives a different
				// type than focusScan does.
				WechatEventFocus focusEvent = XmlUtils.fromXml(xml, WechatEventFocus.class);
				return flow.focus(focusEvent);
			}

        case unsubscribe:
			logger.info("进入取消关注事件");
			WechatEventFocus unfocusEvent = XmlUtils.fromXml(xml, WechatEventFocus.class);
			return flow.unfocus(unfocusEvent);
		// SCAN passes its EventKey on unchanged, without the prefix stripping that subscribe
		// applies.
		case SCAN:
			logger.info("进入扫码消息,扫描带参数的二维码");
			WechatEventScan wechatEventScan = XmlUtils.fromXml(xml, WechatEventScan.class);
			return flow.scan(wechatEventScan);

        // Location reports return null without calling the flow.
        case LOCATION:
			logger.info("进入上报地理位置事件-未处理");
			break;

		// CLICK and VIEW both parse as WechatEventMenu and go to click and view respectively.
		case CLICK:
			logger.info("进入自定义菜单事件(key)-未处理");
			WechatEventMenu clickEvent = XmlUtils.fromXml(xml, WechatEventMenu.class);
			return flow.click(clickEvent);

		case VIEW:
			logger.info("进入自定义菜单事件(view)-未处理");
			WechatEventMenu viewEvent = XmlUtils.fromXml(xml, WechatEventMenu.class);
			return flow.view(viewEvent);

        // Template delivery reports are parsed as WechatMsgTemp and passed to temp.
        case TEMPLATESENDJOBFINISH:
            logger.info("进入模板消息回调");
            WechatMsgTemp wechatMsgTemp = XmlUtils.fromXml(xml, WechatMsgTemp.class);
            return flow.temp(wechatMsgTemp);

        default :
			logger.error("获取未识别的事件-未处理");
			break;
		}
		return null;
	}
}
