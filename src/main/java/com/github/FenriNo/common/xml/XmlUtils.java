/*
 * Parses XML into the given class with a new Simple XML Persister per call and rethrows any parse
 * error as an unchecked exception.
 */
package com.github.FenriNo.common.xml;

import org.simpleframework.xml.core.Persister;

/**
 * XML转对象工具类
 */
public class XmlUtils {

	/**
	 * 解析失败时抛出RuntimeException
	 */
	public static <T> T fromXml(String xml, Class<T> clazz) {
		try {
			return new Persister().read(clazz, xml);
		} catch (Exception e) {
			throw new RuntimeException("解析xml失败", e);
		}
	}
}
