package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.RuntimeFlags;
import com.elrovik.flower.mp.command.AbstractEdgeCommand;
import com.elrovik.flower.mp.contributions.FlowerActionContribution;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncElement;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncMetamodelPackage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Element;

/**
 * This action detaches the code sync elements under the selected element
 * from their owner elements.
 */
public class DetachElementsAction extends FlowerActionContribution {
	
	public DetachElementsAction() {
		label = STRINGS[1];
		description = STRINGS[2];
		
		getClassesVisibility().add(ASTypeDefinition.class);
	}

	// detach the elements recursively
	private void detachElements(Element source, List<Element> elements) {
		int controlFlag = FieldAccess.controlFlag;
		for (Element child : source.getOwnedElements()) {
			if ((controlFlag == 0)) {
				if (child instanceof CodeSyncElement) {
					Element owner = ((CodeSyncElement) child).getOwnerElement();
					if ((controlFlag == 0)) {
						if (owner != null) {
							// clear the owner reference and collect the owner
							child.eSet(CodeSyncMetamodelPackage.eINSTANCE.getOwnerFeature(), null);
							elements.add(owner);
						}
					} else break;
				}
			} else break;
			detachElements(child, elements);
		}
	}
	
	@Override
	public void run(List<?> sel) {
		List<Element> removed = new ArrayList<>();
		
		// collect the owners of the detached elements
		detachElements((Element) sel.get(0), removed);
		EditingContext context = EditingContext.forObject((EObject) sel.get(0));
		
		// execute a command on the collected owners
		context.getCommandStack().execute(AbstractEdgeCommand.create(context, removed, 
						true)
				);
		RuntimeFlags.showMessage(label, STRINGS[0]);
	}
	
	/**
	 * constants
	 */
	private static final String[] STRINGS = new String[] {((String) ""),((String) ""),((String) "")};
}
