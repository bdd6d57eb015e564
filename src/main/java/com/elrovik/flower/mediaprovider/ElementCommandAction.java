package com.elrovik.flower.mediaprovider;

import com.elrovik.flower.mp.command.flextojava.InvokeActionCommand2;
import com.elrovik.flower.mp.command.javatoflex.StartInplaceEditorCommand;
import com.elrovik.flower.mp.notation.View;

import java.util.HashMap;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;

/**
 * To be extended by flower actions that create UML elements.
 */
public abstract class ElementCommandAction extends CommandAction {

	private static final String ELEMENT_KEY;

	// decodes the key of the created element in the parameters map
	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 90;
					break;
				case 1:
					key = 41;
					break;
				case 2:
					key = 105;
					break;
				case 3:
					key = 33;
					break;
				default:
					key = 27;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		ELEMENT_KEY = new String(chars).intern();
	}

	/**
	 * Create a compoundCommand which
	 * 1) executes the AddCommand for adding the UML element to its parent's list of children
	 * 2) if invoked through an InvokeActionCommand, appends an ActionBarsHandler for the created element
	 */
	@Override
	protected Command createCommand(EditingDomain domain, HashMap<Object, Object> parameters) {
		CompoundCommand compoundCommand = new CompoundCommand();
		Element element = getElement();
		compoundCommand.append(AddCommand.create(domain, selectedObject, getFeature(selectedObject), element));
		parameters.put(ELEMENT_KEY, element);
		if (getInvokeActionCommand() != null) {
			compoundCommand.append(new ActionBarsHandler(this, element, domain, getInvokeActionCommand()));
		}
		if (getLabel() != null) {
			compoundCommand.setLabel(getLabel());
		}
		return compoundCommand;
	}

	@Override
	public void run(final List<?> equinoxSelectedObjects, HashMap<Object, Object> destinationPackage) {
		if (destinationPackage == null) {
			destinationPackage = new HashMap<Object, Object>();
		}
		super.run(equinoxSelectedObjects, destinationPackage);
		if (getInvokeActionCommand() != null) {
			final Object element = destinationPackage.get(ELEMENT_KEY);
			activateEditor(element);
		}
	}

	/**
	 * Starts the in-place editor on the view that shows the given element, if one is found.
	 */
	protected void activateEditor(Object elementNeededForLookup) {
		final View view=findView(getInvokeActionCommand(), (Element) elementNeededForLookup);
		if (view!=null) {
			getInvokeActionCommand().getCommunicationChannel().sendCommand(new StartInplaceEditorCommand(view));
		}
	}

	private static View findView(InvokeActionCommand2 invokeActionCommand, Element element) {
		for (Object object : invokeActionCommand.getSelectedObjects(2)) {
			if (object instanceof View) {
				final TreeIterator<EObject> it = ((View) object).eAllContents();
				while (it.hasNext()) {
					EObject o = it.next();
					if (o instanceof View) {
						final EObject el = ((View) o).getRefElement();
						if (el==element) {
							return (View)o;
						}
					}
				}
			}
		}
		return null;
	}

	// gives other classes of the package access to findView
	static View findCreatedView(InvokeActionCommand2 invokeActionCommand, Element element) {
		return findView(invokeActionCommand, element);
	}

}
