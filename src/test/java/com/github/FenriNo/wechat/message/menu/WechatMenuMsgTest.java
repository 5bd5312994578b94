/*
 * Builds a two-button menu whose second button has two sub-buttons, then turns it into JSON with
 * toJson and parses that back with Gson. It checks that keys, a type and a URL containing & and
 * quotes survive the round trip, which tests the escaping.
 */
package com.github.FenriNo.wechat.message.menu;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import com.google.gson.Gson;

public class WechatMenuMsgTest {

	private static WechatMenuBtn button(String name, String type, String key, String url) {
		WechatMenuBtn btn = new WechatMenuBtn();
		btn.setName(name);
		btn.setType(type);
		btn.setKey(key);
		btn.setUrl(url);
		return btn;
	}

	@Test
	public void menuWithSubMenuParsesBack() {
		// The parent button gets only a name; its type, key and url stay null and the children are
		// attached below.
		WechatMenuBtn more = button("更多", null, null, null);
		more.setSub_button(Arrays.asList(button("官网", "view", null, "http://example.com/?a=1&b=\"2\""),
				button("赞", "click", "V1001_GOOD", null)));
		WechatMenuMsg menu = new WechatMenuMsg();
		menu.setButton(Arrays.asList(button("今日歌曲", "click", "V1001_TODAY_MUSIC", null), more));

		WechatMenuMsg parsed = new Gson().fromJson(menu.toJson(), WechatMenuMsg.class);
		assertEquals("V1001_TODAY_MUSIC", parsed.getButton().get(0).getKey());
		WechatMenuBtn view = parsed.getButton().get(1).getSub_button().get(0);
		assertEquals("view", view.getType());
		assertEquals("http://example.com/?a=1&b=\"2\"", view.getUrl());
		assertEquals("V1001_GOOD", parsed.getButton().get(1).getSub_button().get(1).getKey());
	}
}
