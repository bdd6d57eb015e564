/*
 * Reorders model elements by dropping them before another one. Ids from the client are resolved
 * through EditingContext, and views are replaced by the elements they reference. An EMF
 * DragAndDropCommand then carries out the move.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.notation.View;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.edit.command.DragAndDropCommand;
import org.eclipse.uml2.uml.Element;

public class DragAndDropChildrenCommand extends AbstractEMFDiagramCommand {
	private List<Integer> dropElements;
	private int beforeElement;
	
	public void setDropElements(List<Integer> dropElements) {
		this.dropElements = dropElements;
	}

	public List<Integer> getDropElements() {
		return dropElements;
	}

	public void setBeforeElement(int beforeElement) {
		this.beforeElement = beforeElement;
	}

	public int getBeforeElement() {
		return beforeElement;
	}

	@Override
	public void execute() {
		Element beforeElementObj = (Element)EditingContext.getObjectById(beforeElement);
		if (beforeElementObj instanceof View) {
			beforeElementObj = ((View)beforeElementObj).getRefElement();
		}
		List<Element> dropElementsObjs = new ArrayList<Element>();
		// Only ids that resolve to a View add an element to the drop list; any other id is
		// skipped.
		for (Integer id : dropElements) {
			Element o = (Element)EditingContext.getObjectById(id);
			if (o instanceof View) {
				dropElementsObjs.add(((View)o).getRefElement());
			}
		}
		// In EMF's DragAndDropCommand a location of 0.01f lies near the top of the target, which
		// asks for insertion before it. The value 2 is its move operation, given both as the
		// allowed and as the chosen operation.
		appendAndExecute(DragAndDropCommand.create(editingDomain, beforeElementObj, 0.01f, 2, 2, dropElementsObjs));
	}

}
