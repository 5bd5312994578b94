/*
 * Checks a WeChat signature. checkParam first rejects any null or empty argument. The token,
 * timestamp and nonce are then sorted, joined, hashed with SHA-1 and hex-encoded. The result is
 * compared with the given signature, and any failure along the way yields false rather than an
 * exception.
 */
package com.github.FenriNo.wechat.common.sign;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import org.apache.log4j.Logger;

/**
 * @Title: WechatSignUtil.java
 */
public class WechatSignUtil {

	private static Logger logger = Logger.getLogger(WechatSignUtil.class);
	
	public static boolean checkSignature(String token, String signature,String timestamp, String nonce) throws UnsupportedEncodingException {

		/* 【微信加密签名】 */
		// 1).将token、timestamp、nonce三个参数进行字典序排序
		if (!checkParam(token,signature,timestamp,nonce)) {
			return false;
		}

		String[] arr = new String[] { token, timestamp, nonce};
		// Sorts by String.compareTo, e.g. token "x9", timestamp "123", nonce "abc" become
		// "123","abc","x9", joined as "123abcx9" before hashing.
		Arrays.sort(arr);

		// 2).将三个参数拼接成一个字符串进行sha1加密
		StringBuffer context = new StringBuffer();
		for (String anArr : arr) {
			context.append(anArr);
		}

		// 3).开发者获得加密后的字符串可与signature对比,标识该请求来源于微信
		String tmpStr = null;
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-1");
			byte[] digest = md.digest( context.toString().getBytes("UTF-8"));
			tmpStr = bytesToHexStr(digest);
			logger.info("加密之后的字符串 tmpStr:"+tmpStr);
		} catch (NoSuchAlgorithmException e) {
			logger.error("加密方式异常:"+e);
		} catch (UnsupportedEncodingException e) {
			logger.error("编码格式不支持:"+e);
		}
		// 4).校验是否来自微信
		if (tmpStr != null && tmpStr.equalsIgnoreCase(signature)) {
			return true;
		} else {
			return false;
		}
	}

	private static boolean checkParam(String token,String signature,String timestamp, String nonce){
		logger.info("获取到的参数为");
		// token为密钥，不输出明文
		logger.info("token:"+(token == null ? null : "******"));
		logger.info("signature:"+signature);
		logger.info("timestamp:"+timestamp);
		logger.info("nonce:"+nonce);
		// The checks run in order, and the first null or empty value logs its name and returns
		// false.
		if(token == null || "".equals(token)){
			logger.info("获取token参数失败!");
			return false;
		}
		if(signature == null || "".equals(signature)){
			logger.info("获取signature参数失败!");
			return false;
		}
		if(timestamp == null || "".equals(timestamp)){
			logger.info("获取timestamp参数失败!");
			return false;
		}
		if(nonce == null || "".equals(nonce)){
			logger.info("获取nonce参数失败!");
			return false;
		}
		return true;
	}

	/**
	 * @Description 将字节数组转换为16进制字符串
	 * @param bs 字节数组
	 * @return String 返回处理后的字符串
	 */
	private static String bytesToHexStr(byte[] bs) {
		char[] chars = "0123456789abcdef".toCharArray();
		StringBuilder sb = new StringBuilder("");
		int bit;

		for (int i = 0; i < bs.length; i++) {
			// Masks before shifting because the byte is sign-extended to int, e.g. byte 0xA7 gives
			// 0xA0 >> 4 = 10 -> 'a', then 0x07 -> '7', giving "a7". A 20-byte SHA-1 digest becomes
			// 40 characters.
			bit = (bs[i] & 0x0f0) >> 4;
			sb.append(chars[bit]);
			bit = bs[i] & 0x0f;
			sb.append(chars[bit]);
		}
		return sb.toString();
	}
}
