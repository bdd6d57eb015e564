/*
 * A domain command that places newValue at index in a list feature of target. Before running,
 * canRun checks whether code-sync bookkeeping is needed and, if so, queues InsertElementCommand
 * steps for the affected neighbours, then a SyncStateCommand marking target unsynced. The
 * constructor binds values, which canRun and addNode then read.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.EMFEditPlugin;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;

import com.elrovik.flower.mp.command.DomainCommand;

@SuppressWarnings("unchecked")
public class ListIndexCommand extends DomainCommand {
	/**
	 * Label and description come from EMF edit resources under decoded keys and are shared by all
	 * instances.
	 */
	protected static final String label = EMFEditPlugin.INSTANCE.getString(decode(""));
	protected static final String description = EMFEditPlugin.INSTANCE.getString(decode(""));

	protected EObject target;
	protected EList<Object> values;
	protected Object newValue;
	protected int index;
	
	public ListIndexCommand(EditingDomain domain, EObject target,
			EStructuralFeature feature, Object newValue, int index, Command parent) {
		super(domain, parent, label, description);
		this.target = target;
		this.newValue = newValue;
		this.index = index;
		// values is null unless target's class has the feature and either the flag is set or the
		// feature is multi-valued.
		values = target.eClass().getEAllStructuralFeatures().contains(feature) && (CodeSyncFlags.flowSwitch || feature.isMany()) ? (EList<Object>)target.eGet(feature) : null;
	}
	
	private void addNode(CodeSyncItem codeSyncItem, int previousElementIndex) {
		// Index 0 or below means no predecessor; index 3 uses values.get(2).
		Element previousElement = previousElementIndex > 0 ? (Element)values.get(previousElementIndex - 1) : null;
		if (CodeSyncFlags.flowSwitch)
			return;
		// Recursion walks back over unmarked, owner-less predecessors, so the inserts run from the
		// furthest back. For example, from 3 with items 2 and 1 qualifying, the item is inserted
		// after values 0, 1, then 2.
		if (previousElement != null && !((CodeSyncElement)previousElement).isMarked() && ((CodeSyncElement)previousElement).getOwnerElement() == null)
			addNode(codeSyncItem, previousElementIndex - 1);
		
		append(new InsertElementCommand(codeSyncItem, previousElement));
	}
	
	@Override
	protected boolean canRun() {
		// With the flag set, only membership in code sync decides, and nothing is appended.
		if (CodeSyncFlags.flowSwitch)
			return CodeSyncCommandUtil.isInCodeSync((CodeSyncElement)newValue);
		if (CodeSyncCommandUtil.isInCodeSync((CodeSyncElement)newValue))
			return false;
	
		if (newValue instanceof CodeSyncItem) {
			int size = values.size();
			if (index >= size || index < 0) 
				return false;
			else {
				// This is -1 if newValue is absent, which gives addNode no predecessor.
				int indexOfNew = ((EList)values).indexOf(newValue);
				if (indexOfNew != index) {
					addNode((CodeSyncItem)newValue, indexOfNew);
					// The old position's successor gets a new predecessor, so it is re-inserted
					// too.
					if (indexOfNew < size - 1)
						addNode((CodeSyncItem)values.get(indexOfNew + 1), indexOfNew + 1);
	
					// A one-step forward move (3 to 4) re-inserts the element at 5; any other move
					// re-inserts the one at index.
					if (index - indexOfNew == 1 && index < size - 1)
						addNode((CodeSyncItem)values.get(index + 1), index + 1);
					else
						addNode((CodeSyncItem)values.get(index), index);
				
					append(new SyncStateCommand((CodeSyncElement)target, false));
				}	
			}

			return true;
		}
		else
			return true;
	}

	// reverses the XOR encoding of the resource keys
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 63;
					break;
				case 1:
					key = 74;
					break;
				case 2:
					key = 54;
					break;
				case 3:
					key = 101;
					break;
				default:
					key = 122;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
