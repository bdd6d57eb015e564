/*
 * Applies a difference group as one compound command. After the inherited execution, each
 * non-group child gets a sub-command chosen by its type. Then the target element is marked synced,
 * its cached value is cleared, the group is detached and the parent's sync state is set. The
 * static flag switches both methods to another path, and DetachDiffCommand reads it too.
 */
package com.elrovik.flower.mp.eclipse.compare.codesync;

import com.elrovik.emf.compare.diff.ChangeDiff;
import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.emf.compare.diff.DiffGroup;
import com.elrovik.emf.compare.diff.DiffNode;
import com.elrovik.emf.compare.diff.ElementDiff;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncMetamodelPackage;
import com.elrovik.flower.mp.metamodel.codesync.SyncStateCommand;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.uml2.uml.Element;

/**
 * Applies a difference group. Children of the group that are not groups
 * themselves are executed as sub-commands.
 */
public class CreateDiffCommand extends DiffSyncCommand {

	public CreateDiffCommand(DiffElement difference) {
		super(difference);
		setLabel(CodeSyncImages.instance.getString(commandLabel));
	}
	
	@Override
	public void execute() {
		super.execute();
		// Unchecked cast: the difference given to the constructor must be a DiffGroup, or execute
		// throws ClassCastException.
		addChildren((DiffGroup) difference);
	}
	
	protected void addChildren(DiffGroup group) {
		int state = flag;
		List<DiffElement> list = new ArrayList<DiffElement>(group.getChildren());
		Object target;
		// With a non-zero flag and at least one child, no sub-commands run and the first child
		// becomes the target. With flag 0, or with an empty group, each non-group child gets a
		// sub-command and the group's own element is the target.
		if(state != 0 && !list.isEmpty()) {
			target = list.get(0);
		}
		else {
			for(DiffElement child : list) {
				if(!(child instanceof DiffGroup)) {
					appendAndExecute(createSubCommand(child));
				}
			}
			target = group.getElement();
		}
		// Whichever target was chosen must be a UML Element, or this cast throws.
		Element element = (Element) target;
		appendAndExecute(SetCommand.create(domain, 
				element, CodeSyncMetamodelPackage.instance.getSyncedFeature(), true));		
		appendAndExecute(SetCommand.create(domain, element, 
				CodeSyncMetamodelPackage.instance.getCachedValueFeature(), null));
		appendAndExecute(new DetachCommand(domain, group));
		EObject parent = difference.getElement().eContainer();
		// The parent comes from the constructor's difference, not from the group argument, and is
		// updated only when the snapshot flag is 0.
		if(state == 0 && parent instanceof CodeSyncElement) {
			appendAndExecute(new SyncStateCommand((CodeSyncElement) parent, true));
		}
	}
	
	/**
	 * Creates an action command for the given difference. Delegates to
	 * respective command types based on the difference class; returns
	 * null for other differences.
	 */
	protected DiffSyncCommand createSubCommand(DiffElement difference) {
		if(flag != 0) {
			if(difference instanceof ChangeDiff) {
				return new Collector(difference);
			}
			return null;
		}
		// ChangeDiff is tested first, so a difference matching several of these types gets the
		// first match's command.
		if(difference instanceof ChangeDiff) {
			return new ViewerHelper(difference);
		}
		if(difference instanceof DiffNode) {
			return new TextDiffCommand(difference);
		}
		if(difference instanceof ElementDiff) {
			return new ElementDiffCommand(difference);
		}
		if(difference instanceof DiffGroup) {
			return new Collector(difference);
		}
		return null;
	}
	
	private static final String commandLabel = decode("");
	
	/**
	 * Decodes an obfuscated string constant.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		// Each character is XORed with one of five keys chosen by its index modulo 5; index 7, for
		// example, uses the key for remainder 2. XOR is its own inverse, so the same cycle applied
		// twice returns the input.
		for(int i = 0; i < chars.length; i++) {
			int key;
			switch(i % 5) {
				case 0: key = 111; break;
				case 1: key = 113; break;
				case 2: key = 91; break;
				case 3: key = 46; break;
				default: key = 22; break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	public static int flag = 0;
}
