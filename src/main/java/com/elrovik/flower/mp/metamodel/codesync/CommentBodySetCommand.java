/*
 * Sets a property on a UML Comment and, for body changes, may also change the XML id of the
 * element containing the comment. A body change whose normalized value matches the old body either
 * becomes the container's new id or is rewritten to keep the old id. Undo and redo then reapply
 * oldId or newId on the container after the wrapped command runs.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.lang.reflect.Field;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Comment;
import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.mp.command.DocumentationCommand;

/**	Command for setting the body of Comment element. The command might also set the id
 *  of the commented element.
 */
public class CommentBodySetCommand extends CodeSyncSetCommand {
	
	/** new id */
	String newId;
	
	/** old id used while undoing */
	String oldId;
	
	/** true if the id was succesfully assigned to resource*/
	boolean idAssigned;
	
	public CommentBodySetCommand(EditingDomain domain, EObject owner,
            EStructuralFeature feature, Object value, Command command) {
		super(domain, owner, feature, value, command);
		
		idAssigned = false;
		oldId = null;
		newId = null;
	}

	@Override
	public void execute() {
		Object feature = UMLPackage.eINSTANCE.getComment_Body();
		if (!disabled) {
			// Only body changes touch ids; any other feature is handled entirely by the
			// superclass.
			if (!feature.equals(this.feature)) {
				super.execute();
				return;
			}
			// The variable is reused to hold the comment's container, whose id may change.
			feature = owner.eContainer();
		}
		CodeSyncElement target = disabled ? null : (CodeSyncElement)feature;
		if (disabled)
			return;
		if (!UnaryKind.isIgnored(target)) {
			oldId = DocumentationCommand.getUriFragment(target);
			newId = CodeSyncUtil.skipChecks((String)value);
			boolean match = CodeSyncUtil.sharedSwitch(CodeSyncUtil.skipChecks(((Comment)owner).getBody()), newId);
			if (match) {
				// The new id is assigned only when it is valid and no object in the resource
				// already uses it.
				if (CodeSyncUtil.isValidId(newId) && target.eResource().getEObject(newId) == null) {
					((XMLResource)target.eResource()).setID(target, newId);
					idAssigned = true;
				} else {
					// Otherwise the id part of the value is replaced with the old id, so the
					// container keeps its current id.
					value = CodeSyncUtil.replaceId((String)value, oldId);
					// also update the value held by the wrapped set command
					try {
						Field f = SetCommand.class.getDeclaredField(fieldName);
						f.setAccessible(true);
						f.set(command, value);
					} catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
					} 
				}
			}
		}
		
		super.execute();
	}
	
	@Override
	public void undo() {
		super.undo();
		// Runs after the superclass undo; redo mirrors it by reapplying newId.
		if ((disabled) || (idAssigned))
			((XMLResource)owner.eResource()).setID(owner.eContainer(), oldId);
	}
	@Override
	public void redo() {
		super.redo();
		if ((disabled) || (idAssigned))
			((XMLResource)owner.eResource()).setID(owner.eContainer(), newId);
	}
	
	private final static String fieldName = "";
}
