/*
 * Extends a label with a linked flag. toString builds text from three decoded fixed strings: one
 * goes before the label, and when ViewFlags.flag is zero one of the other two follows it, chosen
 * by whether the note is linked.
 */
package com.elrovik.flower.mp.viewdescriptor;

public class NoteViewDetails extends LabelViewDetails {
	private boolean noteLinked;

	/**
	 * Index 2 is the leading text, index 0 follows a linked note's label and index 1 follows an
	 * unlinked one's.
	 */
	private static final String[] labels = { decode(""),
			decode(""), decode("")};

	// XORs each character with a repeating five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 73;
					break;
				case 1:
					key = 19;
					break;
				case 2:
					key = 7;
					break;
				case 3:
					key = 35;
					break;
				default:
					key = 115;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public boolean getNoteLinked() {
		return noteLinked;
	}

	public void setNoteLinked(boolean noteLinked) {
		this.noteLinked = noteLinked;
	}

	public NoteViewDetails() {
		super();
	}

	/**
	 * Assigning label directly matches super(label), since the implicit parent constructor leaves
	 * label null.
	 */
	public NoteViewDetails(String label, boolean noteLinked) {
		this.label = label;
		this.noteLinked = noteLinked;
	}

	@Override
	public String toString() {
		// The shared flag is read once into a local, so one call uses a single value of it.
		int flag = ViewFlags.flag;
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(labels[2]);
		stringBuilder.append(label);
		if (flag == 0) {
			if (noteLinked) {
				stringBuilder.append(labels[0]);
			} else {
				stringBuilder.append(labels[1]);
			}
		}
		return stringBuilder.toString();
	}
}
