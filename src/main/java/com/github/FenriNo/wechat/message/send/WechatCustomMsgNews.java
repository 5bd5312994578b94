/*
 * Builds the news part of a customer-service message. Each article is joined with commas into an
 * articles array, and the inherited toJson(String) wraps the result.
 */
package com.github.FenriNo.wechat.message.send;

import java.util.List;

/**
 * 
 * @Title: WechatCustomMsgNews.java
 *
 */
public class WechatCustomMsgNews extends WechatCustomMsg{

	private List<WechatCustomMsgNewsArticle> articles;

	public void setArticles(List<WechatCustomMsgNewsArticle> articles) {
		this.articles = articles;
	}

	@Override
	public String toJson() {
		
		String json="";
		// Uses each article's toString through string concatenation. The list must be non-empty,
		// since the last comma is cut with substring.
		for (WechatCustomMsgNewsArticle article : articles) {
			json=json+article+",";
		}
		
		// 去掉末尾多余的逗号
		json = json.substring(0, json.length()-1);
		
		return toJson(" \"news\":{\n" +
                "        \"articles\": [\n" +
                        ""+json+
                        "         ]\n" +
                "    }");
	}
}
