/*
 * Diagram command that adds a note view to the current diagram and gives it a position and size.
 * Callers set the coordinates, size and refId before execute runs. execute picks the command label
 * from refId and builds the note. It adds the note to the diagram's persistent children through
 * the editing domain, then attaches bounds built from the stored fields.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.command.flextojava;

import com.elrovik.flower.mp.command.flextojava.AbstractEMFDiagramCommand;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelHelper;
import com.elrovik.flower.mp.notation.Bounds;
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.Note;

import org.eclipse.emf.edit.command.AddCommand;

public class CreateNoteCommand extends AbstractEMFDiagramCommand{
	private int x;
	private int y;
	
	private int height;
	private int width;
	/**
	 * Floors applied by setHeight and setWidth: setHeight(30) stores 80, setWidth(250) keeps 250.
	 * A field whose setter is never called stays 0.
	 */
	private int minHeight = 80;
	private int minWidth = 100;
	
	private static final String[] STRINGS = {
		decode(""),
		decode(""),
		decode(""),
		decode("")
	};
	
	// Strings are stored XOR-encoded.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// Each character is XORed with one of five keys picked by its index modulo 5, so index
			// 7 uses the case 2 key; running the routine twice restores the input.
			switch (i % 5) {
			case 0:
				key = 123;
				break;
			case 1:
				key = 113;
				break;
			case 2:
				key = 39;
				break;
			case 3:
				key = 111;
				break;
			default:
				key = 40;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning lets equal decoded constants share one String instance.
		return new String(chars).intern();
	}
	
	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		if (height < minHeight) {
			this.height = minHeight;
		} else {
			this.height = height;
		}
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		if (width < minWidth) {
			this.width = minWidth;
		} else {
			this.width = width;
		}
	}

	private int refId;
	
	public int getRefId() {
		return refId;
	}

	public void setRefId(int refId) {
		this.refId = refId;
	}

	@Override
	public void execute() {
		super.execute();
		// A refId of zero selects a formatted label built from a message lookup; any other value
		// uses a fixed label.
		if (refId == 0) {
			setLabel(ClassMetamodelHelper.INSTANCE.formatMessage(STRINGS[3], new Object[] {ClassMetamodelHelper.INSTANCE.getMessage(STRINGS[2])})); //NON-NLS-1$
		} else {
			setLabel(STRINGS[0]); //NON-NLS-1$
		}


		Note n = NotationFactory.eINSTANCE.createNote();
		n.setViewType(STRINGS[1]);
		
		// The note is its own reference element, since no separate model element is created for it
		// here.
		n.setRefElement(n);
		// appendAndExecute runs the add through the editing domain as part of this command; the
		// bounds are attached afterwards directly on the note.
		appendAndExecute(AddCommand.create(editingDomain, diagram, NotationPackage.eINSTANCE.getView_PersistentChildren(), n));
		
		Bounds bounds = NotationFactory.eINSTANCE.createBounds();
		bounds.setX(x);
		bounds.setY(y);
		bounds.setHeight(height);
		bounds.setWidth(width);
		n.setLayoutConstraint(bounds);	
	}


}
