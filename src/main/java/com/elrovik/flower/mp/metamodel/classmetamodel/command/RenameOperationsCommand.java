/*
 * Renames a class's operations along with the class when its name feature is set and the style
 * preference is on. canRun asks the operation item provider for one SetCommand per matching
 * operation and queues them in commandList. It always returns true, and queues nothing for other
 * features or when the preference is off.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.command;

import java.util.Iterator;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.edit.providers.OperationItemProvider;

import com.elrovik.flower.mp.command.FeatureValueCommand;
import com.elrovik.flower.mp.preferences.StyleActionRegistry;

/**
 * Builds <code>SetCommand</code>s meant to change the names of operations that have the same
 * name as the renamed class's name.
 */
public class RenameOperationsCommand extends FeatureValueCommand {

	public RenameOperationsCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value,
			Command replacedCommand) {
		super(domain, owner, feature, value, replacedCommand);
	}

	protected boolean canRun() {
		if (UMLPackage.eINSTANCE.getNamedElement_Name().equals(feature)) {
			// object is taken to be a UML Class whenever the name feature is set, so another named
			// element would fail this cast.
			org.eclipse.uml2.uml.Class umlClass = ((org.eclipse.uml2.uml.Class)object);
			EList<Operation> ownedOperations = umlClass.getOwnedOperations();
			if (!StyleActionRegistry.getInstance().getBoolean(PREFERENCE_KEY)) {				
				return true;
			}
			
			for (Iterator<Operation> iter = ownedOperations.iterator(); iter.hasNext();) {
				Operation operation = iter.next();
				// Matching is exact and case-sensitive against the name read now. With class
				// Account renamed to Customer, operation Account becomes Customer while getAccount
				// stays; a null name on either side matches nothing.
				if (operation.getName() != null && operation.getName().equals(umlClass.getName())) {
					// The adapter is requested as an IItemLabelProvider but cast to
					// OperationItemProvider to reach createCommand.
					OperationItemProvider itemProvider = (OperationItemProvider)flowerDomain.getAdapterFactory()
							.adapt(operation, IItemLabelProvider.class);
					Command setOperationCommand = itemProvider.createCommand(operation, flowerDomain, 
							SetCommand.class, 
							new CommandParameter(operation, UMLPackage.eINSTANCE.getNamedElement_Name(), value));
					commandList.add(setOperationCommand);
				}
			}
		}
		return true;
	}

	private static final String PREFERENCE_KEY = decode("");

	// Strings are stored XOR-encoded with a five-character key.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 57;
				break;
			case 1:
				key = 123;
				break;
			case 2:
				key = 119;
				break;
			case 3:
				key = 121;
				break;
			default:
				key = 89;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
