package com.elrovik.flower.mp.communication;

import java.util.List;

/**
 * A little class which describes how to transfer a java object to the Flex side.
 */
public class TransferableObjectDescriptor {
	/**
	 * The class name of the java class (e.g.: "java.lang.String")
	 */
	private String javaClassName;
	
	/**
	 * The names of the properties that must be transferred.
	 */
	private List<String> declaredProperties;

	private static final String TEXT = decode("");
	
	/**
	 * Decodes a text that is stored masked in the class file.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
				case 0:
					mask = 55;
					break;
				case 1:
					mask = 42;
					break;
				case 2:
					mask = 109;
					break;
				case 3:
					mask = 122;
					break;
				default:
					mask = 109;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}

	public String getJavaClassName() {
		return javaClassName;
	}

	public void setJavaClassName(String javaClassName) {
		this.javaClassName = javaClassName;
	}

	public List<String> getDeclaredProperties() {
		return declaredProperties;
	}

	public void setDeclaredProperties(List<String> declaredProperties) {
		this.declaredProperties = declaredProperties;
	}

	@Override
	public String toString() {
		return TEXT + javaClassName + declaredProperties;
	}
	
}
