/*
 * Builds a code sync exception whose text comes from CodeSyncMessages formatting a fixed template
 * with three caller strings.
 */
package com.elrovik.flower.mp.metamodel.codesync;

public class CodeSyncError extends CodeSyncException {
	
	private static final long serialVersionUID = 8462352733947992199L;

	private static final String MESSAGE;

	// the message is stored obfuscated with a rotating XOR key
	static {
		char[] chars = "".toCharArray();
		// Each character is XORed with one of five keys picked by its index modulo 5. For example,
		// index 7 uses the case 2 key, and the cycle repeats every five characters.
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 65;
				break;
			case 1:
				key = 103;
				break;
			case 2:
				key = 76;
				break;
			case 3:
				key = 73;
				break;
			default:
				key = 103;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		MESSAGE = new String(chars).intern();
	}

	public CodeSyncError(String arg1, String arg2, String arg3) {
		super(CodeSyncMessages.INSTANCE.format(MESSAGE, new String[] { arg1, arg2, arg3 }));
	}
}
