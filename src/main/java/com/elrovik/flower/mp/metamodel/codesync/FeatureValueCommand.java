/*
 * Records a model-side feature change as a pending entry on a code sync element, as an undoable
 * EMF command. Each entry is a holder keyed by the feature's name, so a second change to the same
 * feature replaces the first. Undo restores whatever entry the key held before.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * Records a feature changed in the model as pending, with its new value: the next run writes it
 * into the code.
 */
public class FeatureValueCommand extends AbstractCommand {

	public static boolean flowSwitch;

	private CodeSyncElement element;

	private EStructuralFeature feature;

	private Object value;

	private FeatureValueHolder previous;

	public FeatureValueCommand(EditingDomain domain, CodeSyncElement element, EStructuralFeature feature, Object value) {
		this.element = element;
		this.feature = feature;
		this.value = value;
	}

	@Override
	protected boolean prepare() {
		// AbstractCommand's own prepare answers false, which would make canExecute fail, so this
		// always allows execution.
		return true;
	}

	public void execute() {
		FeatureValueHolder holder = CodeSyncFactory.instance.createLabeledElement();
		holder.setFeature(feature);
		holder.setValue(value);
		// Map put returns the entry replaced under the same name, or null if none; undo restores
		// it.
		previous = element.getFeatureMap().put(feature.getName(), holder);
	}

	@Override
	public void undo() {
		// Null means the feature had no pending entry before execute, so undo removes the key
		// rather than storing null.
		if (previous == null)
			element.getFeatureMap().removeKey(feature.getName());
		else
			element.getFeatureMap().put(feature.getName(), previous);
	}

	public void redo() {
		// Redo builds a fresh holder; after an undo the map is back to its earlier state, so
		// previous is captured again with the same value.
		execute();
	}
}
