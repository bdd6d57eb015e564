/*
 * Matches UML Properties to JDT FieldDeclarations by name and synchronizes each matched pair. A
 * field is keyed by the name AstHelper gives it. A property is keyed by the name of its mapped
 * element when one resolves, else by its own name. Each matched pair is handed to the shared
 * PropertyHelper, with the property set as its current one for the length of the call.
 * replaceTypes swaps a type inside a property's association by running a
 * ReplaceAssociationTypeCommand in that association's editing context.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.command.ReplaceAssociationTypeCommand;
import com.elrovik.flower.mp.metamodel.codesync.AbstractObjectMapping;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.ElementResolver;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.jdt.core.dom.FieldDeclaration;
import org.eclipse.jdt.core.dom.Javadoc;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Type;

public class PropertyFieldSync extends AbstractObjectMapping<Property, FieldDeclaration> {

	public PropertyFieldSync(SyncContext ctx, PropertyHelper fieldHelper) {
		super(ctx);
		this.fieldHelper = fieldHelper;
		fieldHelper.context = this;
	}

	/**
	 * Set by the constructor, which also links it back to this instance through its context field.
	 */
	private PropertyHelper fieldHelper;
		
	@Override
	protected Property findMatchingObject(Collection<Property> objects, FieldDeclaration declaration) {
		return lookup(objects, CodeSyncJavaFactory.INSTANCE, CodeSyncJavaPackage.eINSTANCE
				.getCodeSyncFieldDeclaration());
	}

	@Override
	protected Object getDeclarationKey(FieldDeclaration declaration) {
		// A null declaration gives a null key, the same as a null property does in getObjectKey.
		return declaration == null ? null : AstHelper.getFieldName(declaration);
	}

	@Override
	protected Object getObjectKey(Property object) {
		if (object == null)
			return null;
		Element mappedElement = ElementResolver.getMappedElement(object);
		// The mapped element is cast to NamedElement, so matching uses the name of what the
		// property maps to rather than the property's own name.
		return mappedElement == null ? object.getName() : ((NamedElement)mappedElement).getName();
	}

	@Override
	protected SyncResult createSyncInfo(Property property, FieldDeclaration propertyDecl) throws CodeSyncException {
		SyncResult syncInfo = super.createSyncInfo(property, propertyDecl);
		
		// currentProperty is non-null only while the helper synchronizes this pair, and is cleared
		// after the call returns.
		fieldHelper.currentProperty = property;
		syncInfo.add(fieldHelper.synchronize(property, propertyDecl));		
		fieldHelper.currentProperty = null;
		
		return syncInfo;
	}

	/**
	 * Javadoc property name, decoded once when the class loads.
	 */
	private static final String lookupKey = decode("");
	protected String getJavadocComment(FieldDeclaration fieldDeclaration) {
		Javadoc javadoc = fieldDeclaration.getJavadoc();
		if (javadoc == null)
			return null;
		// The text stored under that property is cast to String before extractComment trims it to
		// the comment. A field without Javadoc gives null.
		return CodeSyncUtil.extractComment((String)javadoc.getProperty(lookupKey));
	}
	
	protected BaseSynchronizer baseSync;

	/**
	 * Replaces the old type with the new one in the association of the property, if it has one.
	 */
	protected void replaceTypes(Property property, EObject oldType,
			EObject newType) {
		// A property outside any association has nothing to replace, so the method returns without
		// creating a command.
		if (property.getAssociation() == null)
			return;

		Association association = property.getAssociation();
		// Both types are cast to UML Type. The command is executed at once, in the editing context
		// found for the association.
		new ReplaceAssociationTypeCommand(EditingContext.get(association), association, (Type) oldType, (Type) newType).execute();
	}

	/**
	 * Strings are stored XOR-encoded with a five-value key.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key cycles with the index: position 6 gives 6 % 5 = 1, so key 39.
			switch (i % 5) {
			case 0: key = 92; break;
			case 1: key = 39; break;
			case 2: key = 102; break;
			case 3: key = 118; break;
			default: key = 50; break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
