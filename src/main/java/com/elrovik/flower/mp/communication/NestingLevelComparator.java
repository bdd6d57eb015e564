/*
 * Orders EObjects so that deeper-nested ones come first. Each object's nesting level comes from
 * the object itself or, failing that, from its container plus one. An object with neither source
 * makes compare throw IllegalArgumentException.
 */
package com.elrovik.flower.mp.communication;

import com.elrovik.flower.mp.notation.NestingLevelProvider;

import java.util.Comparator;

import org.eclipse.emf.ecore.EObject;

/**
 * Orders objects by descending nesting level.
 */
class NestingLevelComparator implements Comparator<EObject> {
	final CommunicationAdapter adapter;
	
	private static final String MESSAGE = decode("");
	
	/**
	 * Decodes a text that is stored masked in the class file.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			// The XOR mask cycles through five values by character position, so applying the same
			// masks again restores the input.
			switch (i % 5) {
				case 0:
					mask = 35;
					break;
				case 1:
					mask = 11;
					break;
				case 2:
					mask = 99;
					break;
				case 3:
					mask = 77;
					break;
				default:
					mask = 111;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}
	
	NestingLevelComparator(CommunicationAdapter adapter) {
		this.adapter = adapter;
	}
	
	private int computeNestingLevel(EObject eb) {
		int l;
		if (eb instanceof NestingLevelProvider) {
			l = ((NestingLevelProvider)eb).getNestingLevel();
		} else if (eb.eContainer() instanceof NestingLevelProvider) {
			// A container at level 2 gives this child level 3.
			l = ((NestingLevelProvider)eb.eContainer()).getNestingLevel() + 1;
		} else {
			throw new IllegalArgumentException(MESSAGE);
		}
		return l;
	}
	

	public int compare(EObject o1, EObject o2) {
		int l1 = computeNestingLevel(o1);
		int l2 = computeNestingLevel(o2);
		
		if (l1 == l2) {
			return 0;
		}
		// Levels 1 and 3 return 1, so the level-3 object sorts first.
		return l1 < l2 ? 1 : -1;
	}
}
