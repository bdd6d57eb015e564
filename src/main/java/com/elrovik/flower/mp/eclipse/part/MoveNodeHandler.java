/*
 * Moves a single selected Node to the last index of the list that holds it in its container, using
 * an EMF MoveCommand. The handler is enabled only when the command can execute. updateSelection
 * stores the node, its editing domain and the target index in fields before building the command.
 * createCommand reads those fields, so it needs a prior successful updateSelection.
 */
package com.elrovik.flower.mp.eclipse.part;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.notation.Node;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.MoveCommand;
import org.eclipse.emf.edit.domain.IEditingDomainProvider;
import org.eclipse.emf.edit.ui.action.CommandActionHandler;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPart;

public class MoveNodeHandler extends CommandActionHandler {

	/**
	 * Set by updateSelection and read by createCommand.
	 */
	private Node selectedNode;
	private int newIndex;

	public MoveNodeHandler() {
		super(null, commandId);
	}

	/**
	 * update for current selection
	 */
	@Override
	public boolean updateSelection(IStructuredSelection selection) {
		List selectedNodes = selection.toList();
		// An empty selection or a selection of several items disables the action.
		if (selectedNodes.size() != 1)
			return false;

		boolean selectionHasNode = selectedNodes.get(0) instanceof Node;

		if (!selectionHasNode)
			return false;

		selectedNode = (Node) selectedNodes.get(0);
		// The domain comes from the node, replacing any domain set by updateDomain.
		domain = EditingContext.getEditingDomain(selectedNode);
		EObject container = selectedNode.eContainer();
		// The containing feature is expected to be many-valued, since its value is cast to EList.
		EList containerList = (EList) container.eGet(selectedNode.eContainingFeature());
		// A node in a list of 4 gets newIndex 3, which is the last position.
		newIndex = containerList.size() - 1;
		command = createCommand(selectedNodes);
		return command.canExecute();
	}

	/**
	 * use domain to create command
	 */
	public Command createCommand(Collection<?> c) {
		// The collection argument is ignored, and the move is built from the stored node and
		// index.
		return MoveCommand.create(domain, selectedNode.eContainer(), selectedNode.eContainingFeature(), selectedNode, newIndex);
	}

	/**
	 * Parts that do not provide an editing domain leave the current domain unchanged.
	 */
	public void updateDomain(IWorkbenchPart workbenchPart) {
			if (workbenchPart instanceof IEditingDomainProvider) {
				domain = (((IEditingDomainProvider) workbenchPart).getEditingDomain());
			}
	}

	private static final String commandId = decode("");

	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 102;
				break;
			case 1:
				key = 62;
				break;
			case 2:
				key = 15;
				break;
			case 3:
				key = 88;
				break;
			default:
				key = 19;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
