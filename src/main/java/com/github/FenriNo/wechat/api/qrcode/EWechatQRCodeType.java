/*
 * Selects whether WechatQRCodeUtil.getQrCode requests an expiring or permanent code.
 */
package com.github.FenriNo.wechat.api.qrcode;

public enum EWechatQRCodeType {
	tempQRCode,
	foreverQrCode;
}
