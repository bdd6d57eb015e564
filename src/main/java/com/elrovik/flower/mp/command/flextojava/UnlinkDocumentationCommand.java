/*
 * Detaches a note from the element it documents by setting the note's refElement to null through
 * an EMF SetCommand.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mediaprovider.ContributionRegistry;
import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.Note;

import org.eclipse.emf.edit.command.SetCommand;

public class UnlinkDocumentationCommand extends AbstractEMFDiagramCommand {

	private int noteId;

	public int getNoteId() {
		return noteId;
	}

	public void setNoteId(int noteId) {
		this.noteId = noteId;
	}
	
	
	@Override
	public boolean canExecute() {
		// The superclass result is discarded; the command can execute only when noteId resolves to
		// a note that currently has a refElement.
		super.canExecute();
		Note note=(Note) EditingContext.lookup(noteId);
		if (note==null || note.getRefElement()==null)
			return false;
		return true;
	}

	private static final String commandLabelKey;

	// the label key is stored XOR-encoded
	static {
		// Each character is XORed with one of five keys chosen by its index modulo 5, and the
		// resulting string is interned once at class load.
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 37;
				break;
			case 1:
				key = 105;
				break;
			case 2:
				key = 119;
				break;
			case 3:
				key = 19;
				break;
			default:
				key = 96;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		commandLabelKey = new String(chars).intern();
	}
	
	@Override
	public void execute() {
		super.execute();
		Note note=(Note)EditingContext.lookup(noteId);
		appendAndExecute(SetCommand.create(editingDomain, note, NotationPackage.eINSTANCE.getView_RefElement(), null));
		// The label is looked up in the message bundle on each execute, after the SetCommand has
		// already been applied.
		setLabel(ContributionRegistry.MessageBundle.getString(commandLabelKey));
	}

}
