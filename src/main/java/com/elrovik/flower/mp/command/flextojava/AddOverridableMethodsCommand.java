/*
 * Overrides a chosen set of UML operations in a UML class. execute resolves the parent class and
 * each listed operation from its integer id through EditingContext. It then has the class's
 * ElementAdapter override each operation, passing this command along. The ids must be set through
 * the setters first, and the label is set from a message key at the start of execute. When no
 * editing context exists for the class, a message is shown and nothing is overridden.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mediaprovider.ContributionRegistry;
import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.ElementAdapter;
import com.elrovik.flower.mp.communication.MessageService;

import java.util.List;

import org.eclipse.uml2.uml.Operation;

public class AddOverridableMethodsCommand extends AbstractEMFDiagramCommand{
	/**
	 * Ids of the operations to override; each must resolve to an Operation, and the list must be
	 * set before execute runs, since it is iterated without a null check.
	 */
	private List<Integer> methodsToOverrideIds;
	private Integer parentId;
	private static final String[] STRINGS;

	static {
		STRINGS = new String[] { decode(""), decode(""), decode("") };
	}

	// strings are stored XOR-masked with a repeating 5-character key
	private static String decode(String encoded) {
		// Works on a copy of the characters: position i uses the mask for i % 5, so position 7
		// reuses the mask of position 2 (20); the result is interned.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
			case 0:
				mask = 61;
				break;
			case 1:
				mask = 4;
				break;
			case 2:
				mask = 20;
				break;
			case 3:
				mask = 13;
				break;
			default:
				mask = 126;
				break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}
	
	public List<Integer> getMethodsToOverrideIds() {
		return methodsToOverrideIds;
	}

	public void setMethodsToOverrideIds(List<Integer> methodsToOverrideIds) {
		this.methodsToOverrideIds = methodsToOverrideIds;
	}
	
	public Integer getParentId() {
		return parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	@Override
	public void execute() {		
		// The label is set first because the error message below formats it in as its argument.
		setLabel(ContributionRegistry.messageBundle.getMessage(STRINGS[2]));
		
		org.eclipse.uml2.uml.Class parent = (org.eclipse.uml2.uml.Class)EditingContext.getObjectById(parentId);
		EditingContext editingContext = EditingContext.getEditingContextFor(parent);
		if (editingContext == null) {
			MessageService.instance.showMessage(ContributionRegistry.messageBundle.getMessage(STRINGS[0]), 
					ContributionRegistry.messageBundle.formatMessage(STRINGS[1], new Object[] {label}), 8, null);
			return;
		}
		ElementAdapter adapter = (ElementAdapter)editingContext.getAdapterFactory().
				adapt(parent, ElementAdapter.class);

		// Operations are overridden in list order; an empty list leaves the class unchanged.
		for (Integer methodId : methodsToOverrideIds) {
			Operation method = (Operation)EditingContext.getObjectById(methodId);
			adapter.overrideOperation(parent, method, this); 	
		}
	}

}
