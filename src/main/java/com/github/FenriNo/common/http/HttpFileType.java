/*
 * Lists the file types a download can be saved as, each holding the file-name suffix that download
 * appends.
 */
package com.github.FenriNo.common.http;

/**
 * 下载文件的类型，带文件后缀
 */
public enum HttpFileType {
	IMG_JPG(".jpg");

	private String suffix;

	HttpFileType(String suffix) {
		this.suffix = suffix;
	}

	public String getSuffix() {
		return suffix;
	}
}
