/*
 * Content-assist query whose metamodel list is a single provider looked up by the metamodelId the
 * caller sets beforehand; the element argument is not consulted.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.command.flextojava;

import com.elrovik.flower.mediaprovider.ActionContributor;
import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.command.flextojava.ied.GetContentAssistItemsCommand;

import java.util.Collections;
import java.util.List;

import org.eclipse.uml2.uml.Element;

public class GetElementsCommand extends GetContentAssistItemsCommand {
	private String metamodelId;
	
	public String getMetamodelId() {
		return metamodelId;
	}

	public void setMetamodelId(String metamodelId) {
		this.metamodelId = metamodelId;
	}

	public long getElementId() {
		return super.getElementId();
	}
	
	public List<ActionContributor> getMetamodels(Element element) {
		// metamodelId must be set before this call; the lookup result is wrapped as is in a
		// one-element list.
		return Collections.singletonList(((EditingContext) editingDomain).getRegistry().findProvider(metamodelId));
	}
}
