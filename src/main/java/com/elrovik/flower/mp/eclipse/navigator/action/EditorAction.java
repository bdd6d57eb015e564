/*
 * Runs a wrapped flower action with the communication channel of a diagram editor added to its
 * parameter map. On run it takes the channel from the active editor or else from the first open
 * editor whose id matches a stored key. It then passes the selection and parameters to the wrapped
 * action and refreshes the checked state.
 */
package com.elrovik.flower.mp.eclipse.navigator.action;

import com.elrovik.flower.mp.communication.CommunicationChannel;
import com.elrovik.flower.mp.contributions.FlowerActionContribution;
import com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor;

import java.util.HashMap;
import java.util.List;

import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;

/**
 * Wraps a FlowerAction so that the current active {@code CommunicationChannel} is added into the action's
 * hash map parameter.
 */
public class EditorAction extends ContributionAction {
	private final static String[] keys = { decode(""), decode("") };

	// the keys are stored XOR-encoded with a five character cycle
	private static String decode(String encoded) {
		// Each character is XORed with one of five masks picked by its index modulo 5, so index 5
		// reuses the mask of index 0, and applying the same masks again restores the input.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
			case 0:
				mask = 101;
				break;
			case 1:
				mask = 85;
				break;
			case 2:
				mask = 75;
				break;
			case 3:
				mask = 28;
				break;
			default:
				mask = 44;
				break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		// Interning makes equal decoded keys share one String instance.
		return new String(chars).intern();
	}

	public EditorAction(FlowerActionContribution action, ISelectionProvider selectionProvider) {
		super(action, selectionProvider);
	}
	
	private CommunicationChannel getActiveDiagram() {
    	IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
    	IEditorPart activeEditor = page.getActiveEditor();
		if (activeEditor instanceof FlowerDiagramEditor) {
			return ((FlowerDiagramEditor) activeEditor).getCommunicationChannel();
		}
		// otherwise bring the first editor with the expected id to top and use it
		for (IEditorReference ref : page.getEditorReferences()) {
			if (keys[0].equals(ref.getId())) {
				// getEditor(true) restores the editor part if needed, so the later
				// getEditor(false) returns that part rather than null.
				page.bringToTop(ref.getEditor(true));
				return ((FlowerDiagramEditor) ref.getEditor(false)).getCommunicationChannel();
			}
		}
		// With no matching editor, null is stored as the parameter value, which HashMap accepts.
		return null;
    }
	
	@Override
	public void run() {
		HashMap<Object, Object> parameters = new HashMap<Object, Object>();
		parameters.put(keys[1], getActiveDiagram());
		List<?> selectionList = getSelectionList();
		action.run(selectionList, parameters);
		// The checked state is refreshed only for actions that show a check, using the same
		// selection list given to run.
		if (action.isShowCheck()) {
			setChecked(action.isChecked(selectionList));
		}
	}
}
