package com.elrovik.flower.mediaprovider;

import com.elrovik.flower.mp.contributions.FlowerActionContribution;

import java.util.HashMap;
import java.util.List;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Element;

/**
 * Action that adds a new element to the selected object.
 */
public abstract class CommandAction extends FlowerActionContribution {
	public static final String MAP_KEY;
	
	// decodes the key of the element in the parameters map
	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 119;
					break;
				case 1:
					key = 32;
					break;
				case 2:
					key = 12;
					break;
				case 3:
					key = 69;
					break;
				default:
					key = 8;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		MAP_KEY = new String(chars).intern();
	}
	
	/** The label. This label is used as value for the Command's label attribute */
	protected String label;
	
	/** The selected object. */
	protected EObject selectedObject;

	/**
	 * Gets the label.
	 * This label is used as value for the Command's label attribute.
	 *
	 * @return the label
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * Sets the label.
	 * This label is used as value for the Command's label attribute.
	 *
	 * @param label the new label
	 */
	public void setLabel(final String label) {
		this.label = label;
	}

	/**
	 * Instantiates a new command action.
	 */
	public CommandAction() {
		setMultipleSelectionVisibility(false);
	}
	
	/**
	 * Gets the uml element.
	 *
	 * @return the uml element
	 */
	protected abstract Element getElement();
	
	/**
	 * Gets the feature (the feature to which the element shall be added)
	 *
	 * @param ownerElement
	 *            who will be the parent of the element, which type will define
	 *            the feature
	 * @return the feature for the owner, for the element to be added into
	 */
	protected abstract EReference getFeature(EObject ownerElement);
	
	/**
	 * Creates the command to be executed by the CommandAction
	 *
	 * @param domain
	 *            the correct, context-associated EditingDomain
	 * @param parameters
	 *            the action parameters reported by the UI
	 * @return the command that adds the element to the selected object
	 */
	@SuppressWarnings("unchecked")
	protected Command createCommand(EditingDomain domain, HashMap<Object, Object> parameters) {
		parameters.put(MAP_KEY, getElement());
		AbstractCommand addCommand = (AbstractCommand) AddCommand.create(domain, selectedObject, getFeature(selectedObject), parameters.get(MAP_KEY));
		if (getLabel() != null) {
			addCommand.setLabel(getLabel());
		}
		return addCommand;
	}
	
	@Override
	public boolean isEnabled(List<?> equinoxSelectedObjects) {
		return isVisible(equinoxSelectedObjects);
	}
	
	@Override
	public void run(/* not null */final List<?> equinoxSelectedObjects, HashMap<Object, Object> parameters) {
		selectedObject=(EObject)equinoxSelectedObjects.iterator().next();
		EditingContext context= EditingContext.get(selectedObject);
		context.commandStack().execute(createCommand(context, parameters));
	}
}
