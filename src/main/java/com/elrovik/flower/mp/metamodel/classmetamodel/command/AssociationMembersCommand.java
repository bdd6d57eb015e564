/*
 * Turns a change to an association's member ends into a relationship-ends update that names only
 * the elements owning the new ends; other features are ignored.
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

public class AssociationMembersCommand extends CollectionCommandBase {
	public AssociationMembersCommand(EditingDomain domain, EObject owner,
			EStructuralFeature feature, Collection<?> collection,
			Command replacedCommand) {
		super(domain, owner, feature, collection, replacedCommand);
	}

	@Override
	protected void buildMemberCommand() {
		if (!UMLPackage.eINSTANCE.getAssociation_MemberEnd().equals(feature))
			return;
		// More than two ends is rejected with a RuntimeException built from the two stored
		// strings, the feature and the owner.
		if (values.size() > 2)
			throw new RuntimeException(STRINGS[0] + feature + STRINGS[1] + owner);
		Element[] elems = new Element[values.size()];
		int i = 0;
		// values is walked in its own order, so elems[0] is the owner of the first end; an empty
		// values list yields an empty array.
		for (Iterator<?> it = values.iterator(); it.hasNext();)
			elems[i++] = ((Element)it.next()).getOwner();
		// Unlike the indexed variant, null is passed in place of a second owner array.
		associationCommand = new com.elrovik.flower.mp.command.UpdateRelationshipEndsCommand(domain, (Association)owner,
				elems, null);
	}

	private static final String[] STRINGS = { decode(""), decode("") };

	// Strings are stored XOR-encoded with a five-character key.
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 23;
				break;
			case 1:
				key = 28;
				break;
			case 2:
				key = 26;
				break;
			case 3:
				key = 46;
				break;
			default:
				key = 98;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
