/*
 * Holds the four data slots of a template message: the header, two keywords and the remark. Each
 * slot is a TempDateKey. Every getter and setter passes the value straight through with no checks,
 * so any slot may be null.
 */
package com.github.FenriNo.wechat.message.temp.date;

/**
 * 【模板消息】
 *
 */
public class TempDate {
	
	/**
	 * 头部
	 */
	private TempDateKey first;
	
	/**
	 * 关键词1
	 */
	private TempDateKey keyword1;
	
	/**
	 * 关键词2
	 */
	private TempDateKey keyword2;
	
	/**
	 * 备注
	 */
	private TempDateKey remark;

	public TempDateKey getFirst() {
		return first;
	}

	public void setFirst(TempDateKey first) {
		this.first = first;
	}

	public TempDateKey getKeyword1() {
		return keyword1;
	}

	public void setKeyword1(TempDateKey keyword1) {
		this.keyword1 = keyword1;
	}

	public TempDateKey getKeyword2() {
		return keyword2;
	}

	public void setKeyword2(TempDateKey keyword2) {
		this.keyword2 = keyword2;
	}

	public TempDateKey getRemark() {
		return remark;
	}

	public void setRemark(TempDateKey remark) {
		this.remark = remark;
	}
	
}
