/*
 * Base for actions offered on a selection: isVisible needs a non-empty selection, at most one
 * object when multiple selection is off, and every object matching at least one class in
 * classesVisibility. The two run methods call each other, so a subclass must override one of them.
 * The other queries return fixed defaults: enabled, no dynamic label, no check mark, no key
 * binding and selection mode 1.
 */
package com.elrovik.flower.mp.contributions;

import com.elrovik.flower.mp.command.flextojava.InvokeActionCommand2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * An action shared with Flex: visible for selections whose objects are all of the classes in
 * {@link #getClassesVisibility()}; run from menus, key bindings and Flex.
 */
public abstract class FlowerActionContribution extends FlowerContribution {

	protected String description;
	protected int actionKind;
	protected EditingDomain editingDomain;

	private Collection<Class> classesVisibility = new ArrayList<Class>();
	private List<Object> supportMetamodels = new ArrayList<Object>();
	private boolean strictTypeIdCheck;
	private boolean showOnDiagram = true;
	private boolean multipleSelectionVisibility = true;
	private InvokeActionCommand2 invokeActionCommand;

	public boolean isVisible(List<?> selection) {
		// For example, with multipleSelectionVisibility false a two-object selection is hidden
		// before any type is checked; an empty selection is always hidden.
		if (selection.isEmpty() || (!multipleSelectionVisibility && selection.size() > 1)) {
			return false;
		}
		for (Object object : selection) {
			if (!isVisibleFor(object)) {
				return false;
			}
		}
		return true;
	}

	private boolean isVisibleFor(Object object) {
		for (Class type : classesVisibility) {
			// The strict check needs the object's EClass instance class to be exactly the type, so
			// a subclass instance fails and a non-EObject never passes; otherwise isInstance also
			// accepts subtypes.
			if (strictTypeIdCheck) {
				if (object instanceof EObject && ((EObject) object).eClass().getInstanceClass() == type) {
					return true;
				}
			} else if (type.isInstance(object)) {
				return true;
			}
		}
		// An empty classesVisibility makes every object fail, so the action is then never visible.
		return false;
	}

	public boolean isEnabled(List<?> selection) {
		return true;
	}

	public void run(List<?> selection) {
		run(selection, new HashMap<Object, Object>());
	}

	public void run(List<?> selection, HashMap<Object, Object> parameters) {
		run(selection);
	}

	public String getDynamicLabel(List<?> selection) {
		return null;
	}

	public boolean isShowCheck() {
		return false;
	}

	public boolean isChecked(List<?> selection) {
		return false;
	}

	public boolean hasKeyBinding() {
		return false;
	}

	/**
	 * 1: diagram views are replaced by their semantic elements; 2: the objects are passed as they are.
	 */
	public int getSelectionMode() {
		return 1;
	}

	public Collection<Class> getClassesVisibility() {
		return classesVisibility;
	}

	public List<Object> getSupportMetamodels() {
		return supportMetamodels;
	}

	public boolean isStrictTypeIdCheck() {
		return strictTypeIdCheck;
	}

	public void setStrictTypeIdCheck(boolean strictTypeIdCheck) {
		this.strictTypeIdCheck = strictTypeIdCheck;
	}

	public boolean isShowOnDiagram() {
		return showOnDiagram;
	}

	public void setShowOnDiagram(boolean showOnDiagram) {
		this.showOnDiagram = showOnDiagram;
	}

	public boolean isMultipleSelectionVisibility() {
		return multipleSelectionVisibility;
	}

	public void setMultipleSelectionVisibility(boolean multipleSelectionVisibility) {
		this.multipleSelectionVisibility = multipleSelectionVisibility;
	}

	public String getDescription() {
		return description;
	}

	public int getActionKind() {
		return actionKind;
	}

	public InvokeActionCommand2 getInvokeActionCommand() {
		return invokeActionCommand;
	}

	public void setInvokeActionCommand(InvokeActionCommand2 invokeActionCommand) {
		this.invokeActionCommand = invokeActionCommand;
	}
}
