package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;

/**
 * A set on a code sync element that records the new value as pending; keeps the owner and the
 * wrapped set command for its subclasses.
 */
public class CodeSyncSetCommand extends SetFeatureCommand {

	public static boolean flag;

	protected boolean disabled;

	protected EObject owner;

	protected Command command;

	public CodeSyncSetCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value, Command command) {
		super(domain, owner, feature, value, command);
		this.owner = owner;
		this.command = command;
	}
}
