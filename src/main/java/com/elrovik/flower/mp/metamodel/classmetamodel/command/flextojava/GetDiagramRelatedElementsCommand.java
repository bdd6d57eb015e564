/*
 * Content-assist query that limits candidates to elements the current diagram can show and always
 * answers with the class metamodel's provider. type holds one of the four category constants
 * declared here.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.command.flextojava;

import com.elrovik.flower.mediaprovider.ActionContributor;
import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.command.flextojava.ied.GetContentAssistItemsCommand;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelIds;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptor;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorRegistry;

import java.util.Collections;
import java.util.List;

import org.eclipse.uml2.uml.Element;

public class GetDiagramRelatedElementsCommand extends GetContentAssistItemsCommand {
	public static final int TYPE_ELEMENTS = 0;
	public static final int USE_CASE_ELEMENTS = 1;
	public static final int ACTIVITY_ELEMENTS = 2;
	public static final int SEQUENCE_ELEMENTS = 3;
	private int type;
	
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
	
	public long getElementId() {
		return super.getElementId();
	}

	public boolean canBeUsed(Element element) {
		// The element's EClass is mapped to its registered view type; if no descriptor is
		// registered for that EClass, the chained call throws a NullPointerException.
		String view = ((EditingContext) editingDomain).getRegistry().getViewDescriptorsByEClass().get(element.eClass()).getViewType();
		// Usable only when the diagram's own descriptor lists that view type among its nested view
		// types.
		return ViewDescriptorRegistry.getInstance().getDescriptor(diagram.getViewType()).getNestedViewTypes().contains(view);
	}

	public List<ActionContributor> getMetamodels(Element element) {
		// Returns a one-element list with the provider found for the class metamodel id, whatever
		// element is passed.
		return Collections.singletonList(((EditingContext) editingDomain).getRegistry().findProvider(ClassMetamodelIds.CLASS_METAMODEL.getId()));
	}
}
