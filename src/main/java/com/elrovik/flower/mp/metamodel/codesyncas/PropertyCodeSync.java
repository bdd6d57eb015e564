/*
 * Matches UML Properties against Attributed field declarations during code sync. Declaration keys
 * are field names, with a prefix when the flag is set. Object keys come from ElementKeys, using
 * the defining property when ElementResolver finds one. createSyncInfo hands the property to the
 * PropertyAdapter only for the length of its synchronize call. setAssociationEnds retypes an
 * association's ends when a property belongs to one.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.command.ReplaceAssociationTypeCommand;
import com.elrovik.flower.mp.metamodel.codesync.AbstractObjectMapping;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.ElementResolver;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import java.util.Collection;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Type;

import unnamed.Attributed;

public class PropertyCodeSync extends AbstractObjectMapping<Property, Attributed> {
	
	private PropertyAdapter propertyAdapter;
	
	protected AbstractElementSync context;

	@Override	
	protected boolean isUnset(Attributed propertyDeclaration, Map<Object, Property> syncedElements) {
		// A field declaration without a parent is treated as unset, whatever the synced map holds.
		return propertyDeclaration.getParent() == null;
	}

	public PropertyCodeSync(SyncContext context, PropertyAdapter propertyAdapter) {
		super(context);
		this.propertyAdapter = propertyAdapter;
		// Gives the adapter a back-reference to this mapping, set once at construction.
		this.propertyAdapter.context = this;
	}

	@Override
	protected Property findMatchingObject(Collection<Property> elements, Attributed propertyDeclaration) {
		// The declaration is not used; lookup gets the candidates, the factory and the ASProperty
		// class.
		return lookup(elements, CodeSyncFactory.INSTANCE, CodeSyncAsPackage.INSTANCE.getASProperty());
	}

	/**
	 * Decoded once at class initialization and prepended to the names of flagged declarations.
	 */
	private static final String prefix = decode("");

	/**
	 * Strings are stored XOR-encoded with a repeating five-value key.
	 */
	private static String decode(String encoded) {
		// Each char is XORed with a key chosen by index modulo 5, using this class's own key
		// values.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 59;
				break;
			case 1:
				key = 89;
				break;
			case 2:
				key = 57;
				break;
			case 3:
				key = 121;
				break;
			default:
				key = 104;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	@Override
	protected Object getDeclarationKey(Attributed propertyDeclaration) {
		if (propertyDeclaration == null)
			return null;
		// For a flagged declaration named n, the key is prefix + n; otherwise it is n alone.
		if (propertyDeclaration.isFlag()) {
			return prefix + propertyDeclaration.getName();
		}
		return propertyDeclaration.getName();
	}
	
	/**
	 * Return a string that acts as the key for this type of element.
	 */
	protected Object getObjectKey(Property property) {

		if (property == null)
			return null;

		// The defining element, if any, is cast to Property and its key is used in place of the
		// property's own.
		Property definingProperty = (Property) ElementResolver.getDefiningElement(property);
		if (definingProperty != null)
			return ElementKeys.getPropertyKey(definingProperty);

		return ElementKeys.getPropertyKey(property);
	}
	
	/**
	 * Takes care of the field type.
	 */
	@Override
	protected SyncResult createSyncInfo(Property property, Attributed propertyDeclaration) throws CodeSyncException {
		SyncResult result = super.createSyncInfo(property, propertyDeclaration);

		/*
		 * set the field type
		 */
		{
			// The adapter's currentProperty is set only around synchronize and cleared right
			// after.
			propertyAdapter.currentProperty = property;
			result.add(propertyAdapter.synchronize(property, propertyDeclaration));
			propertyAdapter.currentProperty = null;
		}

		return result;

	}

	@Override
	protected String getDisplayName(Attributed propertyDeclaration) {
		// The display text is taken from the declaration's source.
		return CodeSyncUtil.getDisplayText(propertyDeclaration.getSource());
	}

	/**
	 * Does nothing unless the property belongs to an association.
	 */
	protected void setAssociationEnds(Property property, EObject propertyDeclaration, EObject fieldType) {
		if (property.getAssociation() != null) {
			Association association = property.getAssociation();
			
			// update the types of the association ends
			ReplaceAssociationTypeCommand associationEditing = new ReplaceAssociationTypeCommand(EditingContext.getEditingContext(association), association, (Type) propertyDeclaration, (Type) fieldType);
			associationEditing.execute();
			
		}
	}
}
