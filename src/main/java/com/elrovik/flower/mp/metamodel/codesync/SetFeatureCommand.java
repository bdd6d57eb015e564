/*
 * A compound feature-set command that may append a FeatureValueCommand carrying the parent's value
 * for target, treated as a code-sync element.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

import com.elrovik.flower.mp.command.FeatureCompoundCommand;

public class SetFeatureCommand extends FeatureCompoundCommand {
	public SetFeatureCommand(EditingDomain domain, EObject target,
			EStructuralFeature feature, Object value, Command parent) {
		super(domain, target, feature, value, parent);
		
		// Either condition appends the value step; the value is read from the parent cast to
		// SetCommand.
		if (FeatureValueCommand.flowSwitch || parent instanceof SetCommand) {
			SetCommand setCommand  = (SetCommand)parent;
			append(new FeatureValueCommand(domain, (CodeSyncElement)target, feature, setCommand.getValue()));
		}
	}
}
