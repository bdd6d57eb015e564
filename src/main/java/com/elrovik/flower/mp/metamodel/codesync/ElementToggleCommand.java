/*
 * Compound command that sets the proxy feature of each element whose isMarked differs from the
 * requested value. Each sub-command is executed and appended at once, so undo reverses them in
 * order. Unmarking resets a payload-bearing element's owner to its default; marking clears the
 * owner and deletes the owner element. With cascade, the element's direct container gets a
 * SyncStateCommand.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.uml2.uml.Element;

import com.elrovik.flower.mediaprovider.EditingContext;

public class ElementToggleCommand extends CompoundCommand {

	protected EditingContext owner;
	protected Collection<CodeSyncElement> elements;
	private boolean value;
	private boolean cascade;
	
	public ElementToggleCommand(EditingContext editingContext, CodeSyncElement element, boolean value, boolean cascade) {
		this(editingContext, Collections.singleton(element), value, cascade);
	}
	
	public ElementToggleCommand(EditingContext owner, Collection<CodeSyncElement> elements, boolean value, boolean cascade) {
		this.owner = owner;
		// Copied so later changes to the caller's collection do not affect the command.
		this.elements = new ArrayList<>(elements);
		this.value = value;
		this.cascade = cascade;
	}
	
	@Override
	public boolean prepare() {
		// The command starts with no sub-commands, and an empty CompoundCommand would otherwise
		// report itself as not executable.
		return true;
	}

	@Override
	public void execute() {
		// Nothing is appended at construction, so on first execution this runs an empty list.
		super.execute();
		
		for (CodeSyncElement element : this.elements) {
			
			// Elements already at the requested state are skipped, with no sub-commands.
			if (element.isMarked() != value) {
				// Set Proxy
				this.appendAndExecute(new SetCommand(owner, element, CodeSyncMetamodelPackage.eINSTANCE.getProxyFeature(), value));
				
				if (!value) {
					// Maybe reset Owner
					if (element.getPayload() != null) {
						this.appendAndExecute(new SetCommand(owner, element, CodeSyncMetamodelPackage.eINSTANCE.getOwnerFeature(), element.getDefaultElement()));
					}
				} else {
					// Remove reference to associated element
					Element ownerElement = element.getOwnerElement();
					if (ownerElement != null) {
						// The owner reference is cleared before the owner element is deleted.
						this.appendAndExecute(new SetCommand(owner, element, CodeSyncMetamodelPackage.eINSTANCE.getOwnerFeature(), null));
						this.appendAndExecute(DeleteCommand.create(owner, ownerElement));
					}
				}

				// Cascades up only one level, to a direct container that is a CodeSyncElement.
				if (cascade && (element.eContainer() instanceof CodeSyncElement)) {
					this.appendAndExecute(new SyncStateCommand((CodeSyncElement)element.eContainer(), value));
				}
			}
		}
	}	
}
