/*
 * Defines four fixed presentation values, each holding a string decoded once in the static block,
 * with forValue mapping a string back to one of them and getValue returning the stored string.
 */
package com.elrovik.flower.mp.eclipse;

public class PresentationOption {
	public static final PresentationOption FIRST;
	public static final PresentationOption SECOND;
	public static final PresentationOption THIRD;
	public static final PresentationOption FOURTH;

	private String value;
	private static final String[] values;
	static {
		values = new String[4];
		values[0] = decode("");
		values[1] = decode("");
		values[2] = decode("");
		values[3] = decode("");

		// The constants take array slots out of order: FIRST holds values[3], SECOND values[2],
		// THIRD values[0] and FOURTH values[1].
		FIRST = new PresentationOption(values[3]);
		SECOND = new PresentationOption(values[2]);
		THIRD = new PresentationOption(values[0]);
		FOURTH = new PresentationOption(values[1]);
	}
	// strings are stored XOR-encoded with a 5 character key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key depends only on the index modulo 5, so characters 0, 5 and 10 share key 30,
			// and applying the same XOR again restores the input.
			switch (i % 5) {
			case 0:
				key = 30;
				break;
			case 1:
				key = 22;
				break;
			case 2:
				key = 38;
				break;
			case 3:
				key = 69;
				break;
			default:
				key = 39;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	private PresentationOption(String value) {
		this.value = value;
	}
	/**
	 * Falls back to FOURTH for any unmatched name, including null, since equals(null) is false.
	 */
	public static PresentationOption forValue(String name) {
		boolean enabled = DebugFlags.enabled;
		boolean equals = FIRST.value.equals(name);
		// with the flag set only the first value is compared and mapped to THIRD
		if (!enabled) {
			if (equals)
				return FIRST;
			if (SECOND.value.equals(name))
				return SECOND;
			equals = THIRD.value.equals(name);
		}
		if (equals)
			return THIRD;
		return FOURTH;
	}
	public String getValue() {
		return value;
	}
}
