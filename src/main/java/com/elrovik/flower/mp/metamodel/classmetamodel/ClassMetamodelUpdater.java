package com.elrovik.flower.mp.metamodel.classmetamodel;

import com.elrovik.flower.mediaprovider.ChangeContext;
import com.elrovik.flower.mediaprovider.ElementFilter;
import com.elrovik.flower.mediaprovider.QueryBuilder;
import com.elrovik.flower.mediaprovider.RelationEntry;
import com.elrovik.flower.mp.ied.ElementPayload;
import com.elrovik.flower.mp.ied.IInplaceEditable;
import com.elrovik.flower.mp.notation.Diagram;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.domain.AdapterFactoryEditingDomain;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.uml2.common.util.UML2Util;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.DirectedRelationship;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.VisibilityKind;

/**
 * The rules of the class metamodel: visibility symbols, types named in the in-place editor,
 * and the refresh of the elements related to a changed one.
 */
public class ClassMetamodelUpdater {

	private static final char[] VISIBILITY_SYMBOLS = { '+', '-', '#', '~' };

	private static final VisibilityKind[] VISIBILITY_KINDS = { VisibilityKind.PUBLIC_LITERAL, VisibilityKind.PRIVATE_LITERAL,
			VisibilityKind.PROTECTED_LITERAL, VisibilityKind.PACKAGE_LITERAL };

	public static String getVisibilitySymbol(VisibilityKind kind) {
		for (int i = 0; i < VISIBILITY_KINDS.length; i++) {
			if (VISIBILITY_KINDS[i] == kind)
				return String.valueOf(VISIBILITY_SYMBOLS[i]);
		}
		return ""; //$NON-NLS-1$
	}

	public static VisibilityKind getVisibilityKind(char symbol) {
		for (int i = 0; i < VISIBILITY_SYMBOLS.length; i++) {
			if (VISIBILITY_SYMBOLS[i] == symbol)
				return VISIBILITY_KINDS[i];
		}
		return null;
	}

	public static boolean isVisibilitySymbol(char symbol) {
		return getVisibilityKind(symbol) != null;
	}

	/**
	 * Finds the type with the given (qualified) name in the model of the element; if there is
	 * none and the name is an identifier, a new class of that name is added to the root package.
	 */
	public static Type getOrCreateType(String name, Element context, Diagram diagram, CompoundCommand command, Map<?, ?> restoreInfo, IInplaceEditable editable) {
		Package root = editable.getRootForNewTypeCreation(context);
		for (Iterator<EObject> it = root.eAllContents(); it.hasNext();) {
			EObject object = it.next();
			if (object instanceof Type && (name.equals(((Type) object).getName()) || name.equals(editable.getFullyQualifiedName((Type) object))))
				return (Type) object;
		}
		if (!editable.isValidIdentifier(name))
			return null;
		Type type = editable.createClass(name);
		command.append(AddCommand.create(AdapterFactoryEditingDomain.getEditingDomainFor(root), root, UMLPackage.eINSTANCE.getPackage_PackagedElement(), type));
		return type;
	}

	public static Diagnostic createDiagnostic(String source, String message, int code, int severity, Object element) {
		return new QueryBuilder((EObject) element, severity, source, code, message);
	}

	public static ComposedImage createComposedImage(Object object, Object image, ItemProviderAdapter provider) {
		List<Object> images = new ArrayList<Object>();
		images.add(image);
		return new ComposedImage(images);
	}

	public static String toDisplayText(String text) {
		return text == null ? "" : text.trim(); //$NON-NLS-1$
	}

	public static boolean isValidIdentifier(String text) {
		if (text == null || text.length() == 0 || !Character.isJavaIdentifierStart(text.charAt(0)))
			return false;
		for (int i = 1; i < text.length(); i++) {
			if (!Character.isJavaIdentifierPart(text.charAt(i)))
				return false;
		}
		return true;
	}

	/**
	 * An element added (0), removed (1) or renamed (2) in the target: the elements referring to
	 * it show it again.
	 */
	public static void updateElement(ChangeContext context, ElementPayload target, NamedElement element, int kind, String oldName) {
		propagateChange(element, context.getCommand(), oldName);
	}

	/**
	 * Refreshes the labels of the elements that refer to the changed one.
	 */
	public static void propagateChange(EObject target, CompoundCommand command, String label) {
		for (EStructuralFeature.Setting setting : UML2Util.getInverseReferences(target)) {
			EObject referrer = setting.getEObject();
			for (Object adapter : referrer.eAdapters()) {
				if (adapter instanceof ItemProviderAdapter)
					((ItemProviderAdapter) adapter).fireNotifyChanged(new ViewerNotification(new org.eclipse.emf.common.notify.impl.NotificationImpl(Notification.SET, target, target), referrer, false, true));
			}
		}
	}

	/**
	 * The label of the owner of the element shows the association: it is refreshed.
	 */
	public static void handleAssociationChange(Element element, ItemProviderAdapter provider, Notification notification) {
		if (element.getOwner() != null)
			provider.fireNotifyChanged(new ViewerNotification(notification, element.getOwner(), true, true));
	}

	public static void processNotification(Element element, ItemProviderAdapter provider, Notification notification) {
		handleAssociationChange(element, provider, notification);
	}

	/**
	 * The type whose end of an association changed is refreshed.
	 */
	public static void notifyTypeChanged(Notification notification, Element type, ItemProviderAdapter provider) {
		provider.fireNotifyChanged(new ViewerNotification(notification, type, true, true));
	}

	public static void notifyRelatedElement(Notification notification, Element element, ItemProviderAdapter provider) {
		notifyTypeChanged(notification, element, provider);
	}

	public static void forwardNotification(Notification notification, Element element, ItemProviderAdapter provider) {
		notifyTypeChanged(notification, element, provider);
	}

	/**
	 * The elements related to the given one: the targets of its directed relationships, the
	 * other ends of its associations and its owned elements (memberships).
	 */
	public static List<RelationEntry> getRelationsAndElements(Element element, ElementFilter filter) {
		List<RelationEntry> entries = new ArrayList<RelationEntry>();
		for (DirectedRelationship relationship : element.getSourceDirectedRelationships()) {
			for (Element target : relationship.getTargets())
				addEntry(entries, relationship, target, false, filter);
		}
		Collection<Association> associations = element instanceof Type ? ((Type) element).getAssociations() : Collections.<Association>emptyList();
		for (Association association : associations) {
			for (Property end : association.getMemberEnds()) {
				if (end.getType() != null && end.getType() != element)
					addEntry(entries, association, end.getType(), false, filter);
			}
		}
		for (Element owned : element.getOwnedElements())
			addEntry(entries, element, owned, true, filter);
		return entries;
	}

	private static void addEntry(List<RelationEntry> entries, Element relation, Element element, boolean membership, ElementFilter filter) {
		if (filter == null || filter.accept(element))
			entries.add(new RelationEntry(relation, element, membership));
	}
}
