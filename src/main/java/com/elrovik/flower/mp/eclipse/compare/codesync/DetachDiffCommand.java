/*
 * Disables the code sync element held by a difference. When CreateDiffCommand.flag is 0 at execute
 * time, it also clears the parent's sync state and detaches the group that contains the
 * difference.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.emf.compare.diff.DiffGroup;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncMetamodelPackage;
import com.elrovik.flower.mp.metamodel.codesync.SyncStateCommand;

import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.uml2.uml.Element;

/**
 * Removes a difference and detaches its group.
 */
public class DetachDiffCommand extends DiffSyncCommand {

	private final static String label = decode("");

	/**
	 * Decodes an obfuscated string constant.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		// Same position-keyed XOR loop as in CreateDiffCommand, with a different cycle of five
		// keys.
		for(int i = 0; i < chars.length; i++) {
			int key;
			switch(i % 5) {
				case 0: key = 47; break;
				case 1: key = 24; break;
				case 2: key = 49; break;
				case 3: key = 106; break;
				default: key = 87; break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public DetachDiffCommand(DiffElement difference) {
		super(difference);
		setLabel(CodeSyncImages.instance.getString(label));
	}
	
	@Override
	public void execute() {
		super.execute();
		// The element must be a CodeSyncElement and its container a UML Element, or these casts
		// throw; a null container passes the cast and fails the instanceof check below.
		CodeSyncElement element = (CodeSyncElement) difference.getElement();
		Element parent = (Element) element.eContainer();
		// Disabling happens before the flag check, so it runs on both paths.
		appendAndExecute(new SetCommand(domain, element, CodeSyncMetamodelPackage.instance.getEnabledFeature(), false));
		if(CreateDiffCommand.flag != 0) {
			return;
		}
		if(parent instanceof CodeSyncElement) {
			appendAndExecute(new SyncStateCommand((CodeSyncElement) parent, false));				
		}
		// The difference must sit directly inside a DiffGroup; that group is detached last.
		appendAndExecute(new DetachCommand(domain, (DiffGroup) difference.eContainer()));
	}
}
