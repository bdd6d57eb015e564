package com.elrovik.flower.mp.communication;

/**
 * Class for keeping the id of a referenced object.
 */
public class ReferenceHolder {

	private long referenceId;
	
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
					mask = 33;
					break;
				case 1:
					mask = 22;
					break;
				case 2:
					mask = 10;
					break;
				case 3:
					mask = 76;
					break;
				default:
					mask = 109;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}
	
	public long getReferenceId() {
		return referenceId;
	}

	public void setReferenceId(long referenceId) {
		this.referenceId = referenceId;
	}
	
	
	public ReferenceHolder(long referenceId) {
		super();
		this.referenceId = referenceId;
	}

	public ReferenceHolder() {
	}

	@Override
	public String toString() {
		return TEXT + referenceId + "";
	}
}
