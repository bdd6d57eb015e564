/*
 * A UML data type that also acts as a code sync element: it keeps associations in its suffix
 * reference and builds new model objects through the code sync factory's createVariant, so the UML
 * properties, operations and generalizations it creates come out as code sync variants. Lookups
 * scan the suffix list in order and can append a missing association on demand.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.internal.impl.DataTypeImpl;

public class AbstractCodeSyncFactory extends DataTypeImpl implements CodeSyncDataType, CodeSyncElementMixin {
	protected AbstractCodeSyncFactory() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CodeSyncFeatures.CODE_SYNC_DATA_TYPE;
	}

	/**
	 * Only the UML data type features count as static, so EMF keeps the code sync features, suffix
	 * among them, in dynamic settings reached through eGet and eSet.
	 */
	@Override
	protected int eStaticFeatureCount() {
		return UMLPackage.DATA_TYPE_FEATURE_COUNT;
	}

	@Override
	protected EObject create(EClass eClass) {
		return ((CodeSyncFactoryImpl) CodeSyncFactory.instance).createVariant(eClass);
	}

	public Element createElement(EClass eClass) {
		return (Element) create(eClass);
	}

	@SuppressWarnings("unchecked")
	public EList<Association> getSuffix() {
		return (EList<Association>) eGet(CodeSyncFeatures.CODE_SYNC_DATA_TYPE__SUFFIX);
	}

	/**
	 * The class must produce an Association or the cast fails; the new association is named and
	 * appended at the end of suffix, after all earlier ones.
	 */
	public Association createAssociation(String name, EClass associationClass) {
		Association association = (Association) create(associationClass);
		association.setName(name);
		getSuffix().add(association);
		return association;
	}

	/**
	 * Exact-name search with no class filter that never creates: the first match in suffix order,
	 * or null. getAssociation below runs the same search.
	 */
	public Association getAssociationByName(String name) {
		return createAssociationFull(name, false, null, false);
	}

	public Association getAssociation(String name) {
		return createAssociationFull(name, false, null, false);
	}

	/**
	 * A candidate must be an instance of associationClass when that is non-null, and must match
	 * the name, exactly or ignoring case; a null name matches any candidate. E.g. suffix [ab, Ab]
	 * with name "Ab" returns Ab on an exact search but ab when ignoring case. With no match and
	 * createOnDemand set, a new association of associationClass, or of UML's Association when that
	 * is null, is created and appended; otherwise the result is null.
	 */
	public Association createAssociationFull(String name, boolean ignoreCase, EClass associationClass, boolean createOnDemand) {
		for (Association association : getSuffix()) {
			if (associationClass != null && !associationClass.isInstance(association)) {
				continue;
			}
			if (name == null || (ignoreCase ? name.equalsIgnoreCase(association.getName()) : name.equals(association.getName()))) {
				return association;
			}
		}
		return createOnDemand ? createAssociation(name, associationClass == null ? UMLPackage.Literals.ASSOCIATION : associationClass) : null;
	}
}
