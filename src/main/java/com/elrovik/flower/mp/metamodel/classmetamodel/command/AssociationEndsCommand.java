/*
 * Turns an edit of an association's member ends into a relationship-ends update.
 * buildAssociationCommand overrides the base hook: it maps each end in the incoming collection and
 * in values to its owning element. It then stores an UpdateRelationshipEndsCommand in
 * associationCommand.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.command;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;

public class AssociationEndsCommand extends IndexedCollectionCommand {
	public AssociationEndsCommand(EditingDomain domain, EObject owner,
			EStructuralFeature feature, Collection<?> collection, int index, Command replacedCommand) {
		super(domain, owner, feature, collection, index, replacedCommand);
	}

	@Override
	protected void buildAssociationCommand(Collection<?> collection) {
		// Any other feature returns without touching associationCommand.
		if (!UMLPackage.eINSTANCE.getAssociation_MemberEnd().equals(feature))
			return;
		// Three or more values abort with a RuntimeException naming the feature and the owner, so
		// at most two ends get through.
		if (values.size() > 2)
			throw new RuntimeException(STRINGS[1] + feature + 
					STRINGS[0] + owner);
		
		Element[] members = new Element[collection.size()];
		Element[] owned = new Element[values.size()];
		int i = 0;
		// The loop is driven by collection alone and pulls one value per step, so values must hold
		// at least as many elements as collection; with two ends in each, members and owned both
		// end up holding two owners.
		for (Iterator<?> it1 = collection.iterator(), it2 = values.iterator(); it1.hasNext();) {
			members[i] = ((Element)it1.next()).getOwner();
			owned[i++] = ((Element)it2.next()).getOwner();
		}
		associationCommand = new com.elrovik.flower.mp.command.UpdateRelationshipEndsCommand(domain, (Association)owner,
				members, owned);
	}

	private static final String[] STRINGS = { decode(""), decode("") };

	// Strings are stored XOR-encoded with a five-character key.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 125;
				break;
			case 1:
				key = 60;
				break;
			case 2:
				key = 72;
				break;
			case 3:
				key = 46;
				break;
			default:
				key = 64;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
