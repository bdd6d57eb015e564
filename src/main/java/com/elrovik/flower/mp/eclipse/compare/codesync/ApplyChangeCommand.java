/*
 * Accepts one code-sync difference. After prepare(), it clears the sync flag of the element the
 * difference points at through an EMF SetCommand, then resets that element and removes the
 * difference. The command label is looked up in the message table of CodeSyncImages under the
 * stored key.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncMetamodelPackage;

import org.eclipse.emf.edit.command.SetCommand;

public class ApplyChangeCommand extends DiffSyncCommand {
	public ApplyChangeCommand(DiffElement difference) {
		super(difference);
		setLabel(CodeSyncImages.instance.getMessage(labelKey));
	}
	
	private final static String labelKey;

	// the label key is stored XOR-encoded and decoded when the class is loaded
	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 124;
				break;
			case 1:
				key = 91;
				break;
			case 2:
				key = 91;
				break;
			case 3:
				key = 15;
				break;
			default:
				key = 26;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		labelKey = new String(chars).intern();
	}
	
	@Override
	public void execute() {
		prepare();

		// The difference must refer to a CodeSyncElement, because any other element type makes
		// this cast throw.
		CodeSyncElement cse = (CodeSyncElement) difference.getElement();
		appendAndExecute(SetCommand.create(domain, cse, CodeSyncMetamodelPackage.INSTANCE.getSyncFlagFeature(), Boolean.FALSE));
		
		resetElement(cse);
		removeDifference(difference);
	}
}
