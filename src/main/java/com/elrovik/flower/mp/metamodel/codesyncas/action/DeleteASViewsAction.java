/*
 * Removes the diagram views of selected ASTypeDefinitions, together with the sync-marker children
 * held in AS containers. run walks each selected element through deleteDependents, which recurses
 * down the ownership tree. On the way it collects delete commands for inverse-referencing views of
 * the matching view type and for qualifying children. The list alreadyDeleted is shared through
 * the whole walk. All deletions run as one compound command on the editing domain's command stack,
 * so they undo as a single step.
 */
package com.elrovik.flower.mp.metamodel.codesyncas.action;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.FlowerAction;
import com.elrovik.flower.mp.metamodel.codesyncas.ASTypeDefinition;
import com.elrovik.flower.mp.metamodel.codesyncas.ASContainer;
import com.elrovik.flower.mp.metamodel.codesyncas.MetamodelSyncMarker;
import com.elrovik.flower.mp.notation.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature.Setting;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.common.util.UML2Util;
import org.eclipse.uml2.uml.Element;

public class DeleteASViewsAction extends FlowerAction {

	private static final String[] STRINGS = { decode(""), decode(""), decode("") };

	// Strings are stored XOR-encoded with a five-byte cycling key.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 5;
				break;
			case 1:
				key = 47;
				break;
			case 2:
				key = 96;
				break;
			case 3:
				key = 30;
				break;
			default:
				key = 117;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * Every element is cast to Element, so the selection must contain only Elements.
	 */
	public void run(List<?> selectedObjects) {
		CompoundCommand command = new CompoundCommand();
		ArrayList<Element> alreadyDeleted = new ArrayList<Element>();
		EditingDomain editingDomain = null;
		for (Iterator<?> iter = selectedObjects.iterator(); iter.hasNext();) {
			Element element = (Element) iter.next();
			// The editing domain is taken from the first element and then reused for all later
			// ones.
			if (editingDomain == null) {
				editingDomain = EditingContext.getEditingDomain(element);
			}
			deleteDependents(editingDomain, element, command, alreadyDeleted);
		}
		// Runs once, after all selected trees have been walked.
		editingDomain.getCommandStack().execute(command);
		System.out.println(STRINGS[1]);
	}

	/**
	 * Deletes views of this element, then handles each owned child and recurses into it, so the
	 * whole subtree is covered depth-first.
	 */
	private void deleteDependents(EditingDomain editingDomain, Element element, CompoundCommand commands, ArrayList<Element> alreadyDeleted) {
		// views referencing the element are looked up once, whether or not it has children
		Collection<Setting> settings = UML2Util.getInverseReferences(element);
		Iterator<Setting> iterator = settings.iterator();
		while (iterator.hasNext()) {
			EObject object = iterator.next().getEObject();
			if (object instanceof View) {
				View view = (View) object;
				// Only views whose type equals this class's viewType are removed; views of other
				// diagram kinds stay.
				if (view.getViewType().equals(viewType)) {
					// A view can reference both a parent and a child element, for example a type
					// and its property. It is reached twice but gets only one delete command.
					if (!alreadyDeleted.contains(view)) {
						commands.append(DeleteCommand.create(editingDomain, view));
						((ArrayList) alreadyDeleted).add(view);
						System.out.println(STRINGS[0] + view);
					}
				}
			}
		}
		Iterator<Element> iter = element.getOwnedElements().iterator();
		for (; iter.hasNext();) {
			Element child = iter.next();
			// A child is deleted itself only if it is a sync marker whose owner is an ASContainer.
			// Its subtree is still walked in either case.
			if (child instanceof MetamodelSyncMarker && child.getOwner() instanceof ASContainer) {
				commands.append(DeleteCommand.create(editingDomain, child));
				alreadyDeleted.add(child);
				System.out.println(STRINGS[0] + child);
			}
			deleteDependents(editingDomain, child, commands, alreadyDeleted);
		}
	}

	@Override
	public boolean isEnabled(List<EObject> selectedObjects) {
		for (Iterator iterator = selectedObjects.iterator(); iterator.hasNext();) {
			Object object = iterator.next();
			if (!(object instanceof ASTypeDefinition)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Compared against View.getViewType() in deleteDependents.
	 */
	public static final String viewType = decode("");

	public DeleteASViewsAction() {
		name = STRINGS[2];
		// Lets the action run on several selected objects at once.
		multipleSelectionEnablement = true;
	}
}
