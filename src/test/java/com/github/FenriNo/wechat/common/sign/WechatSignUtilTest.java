/*
 * Checks WechatSignUtil.checkSignature against one known signature. The signature must be accepted
 * in lower or upper case, and must be rejected once the timestamp changes by one or the nonce is
 * emptied.
 */
package com.github.FenriNo.wechat.common.sign;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class WechatSignUtilTest {

	// sha1("1700000000" + "nonce" + "token"), the three values in sorted order
	private static final String SIGNATURE = "bf37e74fc61ce5974ce58c68e55130b79b2578b9";

	@Test
	public void checkSignature() throws Exception {
		assertTrue(WechatSignUtil.checkSignature("token", SIGNATURE, "1700000000", "nonce"));
		assertTrue(WechatSignUtil.checkSignature("token", SIGNATURE.toUpperCase(), "1700000000", "nonce"));
		assertFalse(WechatSignUtil.checkSignature("token", SIGNATURE, "1700000001", "nonce"));
		assertFalse(WechatSignUtil.checkSignature("token", SIGNATURE, "1700000000", ""));
	}
}
