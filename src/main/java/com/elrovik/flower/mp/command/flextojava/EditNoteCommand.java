/*
 * Changes the text of a diagram note. The note is found by objectId, and the documentation access
 * of its item provider stores noteLabel as the note's documentation, with this command passed
 * along. The label comes from a message key that the static block prepares before any instance
 * exists.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mediaprovider.ContributionRegistry;
import com.elrovik.flower.mediaprovider.DocumentationAccess;
import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.notation.Note;

public class EditNoteCommand extends AbstractEMFDiagramCommand {
	private int objectId;
	private String noteLabel;
	private static final String LABEL_KEY;

	static {
		LABEL_KEY = decode("");
	}

	// strings are stored XOR-masked with a repeating 5-character key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
			case 0:
				mask = 1;
				break;
			case 1:
				mask = 6;
				break;
			case 2:
				mask = 116;
				break;
			case 3:
				mask = 71;
				break;
			default:
				mask = 21;
				break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}

	
	public int getObjectId() {
		return objectId;
	}

	public void setObjectId(int objectId) {
		this.objectId = objectId;
	}

	public String getNoteLabel() {
		return noteLabel;
	}

	public void setNoteLabel(String noteLabel) {
		this.noteLabel = noteLabel;
	}

	/**
	 * The label is set at construction, so it is already in place before execute runs.
	 */
	public EditNoteCommand() {
		setLabel(ContributionRegistry.messageBundle.getMessage(LABEL_KEY));
	}

	@Override
	public void execute() {
		super.execute();
		
		// The note's item provider must implement DocumentationAccess, since it is cast without a
		// check.
		Note note = (Note)EditingContext.getObjectById(objectId);
		((DocumentationAccess)EditingContext.getEditingDomainItemProviderFor(note))
				.setDocumentation(note, noteLabel, this);
	}

}
