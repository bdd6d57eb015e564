/*
 * Defines six public string constants. Each one is produced at class load by XORing the characters
 * of a literal with the cycling values 85, 59, 55, 27, 8 and then interning the result.
 */
package com.elrovik.flower.mp.viewdescriptor;

public class StringKeys {

	static {
		char[] ca = "".toCharArray();
		for (int i = 0, len = ca.length; i < len; ++i) {
			// The key index restarts at 0 for every constant because i is declared anew in each
			// loop; position 6 uses 6 % 5 = 1, the value 59.
			ca[i] = (char) (ca[i] ^ (new int[] { 85, 59, 55, 27, 8 })[i % 5]);
		}
		keyBeta = new String(ca).intern();
		ca = "".toCharArray();
		for (int i = 0, len = ca.length; i < len; ++i) {
			ca[i] = (char) (ca[i] ^ (new int[] { 85, 59, 55, 27, 8 })[i % 5]);
		}
		keyEpsilon = new String(ca).intern();
		ca = "".toCharArray();
		for (int i = 0, len = ca.length; i < len; ++i) {
			ca[i] = (char) (ca[i] ^ (new int[] { 85, 59, 55, 27, 8 })[i % 5]);
		}
		keyGamma = new String(ca).intern();
		ca = "".toCharArray();
		for (int i = 0, len = ca.length; i < len; ++i) {
			ca[i] = (char) (ca[i] ^ (new int[] { 85, 59, 55, 27, 8 })[i % 5]);
		}
		keyDelta = new String(ca).intern();
		ca = "".toCharArray();
		for (int i = 0, len = ca.length; i < len; ++i) {
			ca[i] = (char) (ca[i] ^ (new int[] { 85, 59, 55, 27, 8 })[i % 5]);
		}
		keyAlpha = new String(ca).intern();
		ca = "".toCharArray();
		for (int i = 0, len = ca.length; i < len; ++i) {
			ca[i] = (char) (ca[i] ^ (new int[] { 85, 59, 55, 27, 8 })[i % 5]);
		}
		keyZeta = new String(ca).intern();
	}

	/**
	 * These blank finals are assigned only in the static block above; Java accepts that block
	 * before the declarations because it only assigns the fields and never reads them.
	 */
	public static final String keyBeta;

	public static final String keyEpsilon;

	public static final String keyGamma;

	public static final String keyDelta;

	public static final String keyAlpha;
	
	public static final String keyZeta;
}
