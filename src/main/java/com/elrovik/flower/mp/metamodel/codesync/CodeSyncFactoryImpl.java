/*
 * Builds the objects of the code sync model: create maps a class to its implementation by class
 * name, and createVariant lets the code sync element impls swap in code sync classes when UML asks
 * for a generalization, property or operation. The impls reach it through CodeSyncFactory.instance
 * cast to this class. init prefers the factory already registered for the package.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.uml2.uml.UMLPackage;

public class CodeSyncFactoryImpl extends EFactoryImpl implements CodeSyncFactory {

	/**
	 * Looks up the factory registered under the package's namespace URI so callers share it; only
	 * when none is registered does it return a fresh instance, which this method does not
	 * register.
	 */
	public static CodeSyncFactory init() {
		CodeSyncFactory theFactory = (CodeSyncFactory) EPackage.Registry.INSTANCE.getEFactory(CodeSyncMetamodelPackage.eNS_URI);
		return theFactory != null ? theFactory : new CodeSyncFactoryImpl();
	}

	/**
	 * Dispatches on the class name, not on the package or classifier id, so an EClass named
	 * "Settings" yields a CodeSyncComment whichever package owns it; names not listed fall back to
	 * EFactoryImpl.create.
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getName()) {
		case "LabeledElement": return createLabeledElement();
		case "CodeSyncContainer": return createCodeSyncContainer();
		case "CodeSyncEntity": return createCodeSyncEntity();
		case "CodeSyncPackage3": return createCodeSyncPackage3();
		case "CodeSyncNodeType": return createCodeSyncNodeType();
		case "CodeSyncPackage": return createCodeSyncPackage();
		case "CodeSyncDataType": return createCodeSyncDataType();
		case "SynchronizedClass": return createSynchronizedClass();
		case "CodeSyncInterface": return createCodeSyncInterface();
		case "CodeSyncOperation": return createCodeSyncOperation();
		case "AssociationSynchronizer": return createAssociationSynchronizer();
		case "CodeSyncPackage2": return createCodeSyncPackage2();
		case "CodeSyncGeneralization": return createCodeSyncGeneralization();
		case "CodeSyncAnnotation": return createCodeSyncAnnotation();
		case "Settings": return createSettings();
		case "CodeSyncParameter": return createCodeSyncParameter();
		case "CodeSyncValue": return createCodeSyncValue();
		default: return super.create(eClass);
		}
	}

	/**
	 * Creates the code sync variant of a UML generalization, property or operation; other classes as their package does.
	 */
	public EObject createVariant(EClass eClass) {
		// The id switch applies only to classes owned by UMLPackage itself; e.g. UML's Property
		// yields a CodeSyncElementImpl, while a class of the code sync package falls through even
		// if it extends Property.
		if (eClass.getEPackage() == UMLPackage.eINSTANCE) {
			switch (eClass.getClassifierID()) {
			case UMLPackage.GENERALIZATION: return createCodeSyncGeneralization();
			case UMLPackage.PROPERTY: return createAssociationSynchronizer();
			case UMLPackage.OPERATION: return createCodeSyncOperation();
			}
		}
		// UML's Association, which createAssociationFull requests by default, reaches this line
		// and is built by the UML factory.
		return eClass.getEPackage().getEFactoryInstance().create(eClass);
	}

	public LabeledElement createLabeledElement() {
		return new LabeledElementImpl();
	}

	public CodeSyncContainer createCodeSyncContainer() {
		return new CodeSyncContainerImpl();
	}

	public CodeSyncEntity createCodeSyncEntity() {
		return new CodeSyncEntityImpl();
	}

	/**
	 * Implementation classes do not follow the interface names: CodeSyncPackage3 gives a
	 * CodeSyncPackageImpl, CodeSyncPackage a SyncPackageImpl, CodeSyncDataType an
	 * AbstractCodeSyncFactory, and further down SynchronizedClass, CodeSyncInterface,
	 * AssociationSynchronizer, CodeSyncAnnotation, Settings and CodeSyncValue give ClassSyncBase,
	 * CodeSyncFactoryBase, CodeSyncElementImpl, SyncDataBase, CodeSyncComment and
	 * CodeSyncLiteralString.
	 */
	public CodeSyncPackage3 createCodeSyncPackage3() {
		return new CodeSyncPackageImpl();
	}

	public CodeSyncNodeType createCodeSyncNodeType() {
		return new CodeSyncNodeTypeImpl();
	}

	public CodeSyncPackage createCodeSyncPackage() {
		return new SyncPackageImpl();
	}

	public CodeSyncDataType createCodeSyncDataType() {
		return new AbstractCodeSyncFactory();
	}

	public SynchronizedClass createSynchronizedClass() {
		return new ClassSyncBase();
	}

	public CodeSyncInterface createCodeSyncInterface() {
		return new CodeSyncFactoryBase();
	}

	public CodeSyncOperation createCodeSyncOperation() {
		return new CodeSyncOperationImpl();
	}

	public AssociationSynchronizer createAssociationSynchronizer() {
		return new CodeSyncElementImpl();
	}

	public CodeSyncPackage2 createCodeSyncPackage2() {
		return new CodeSyncPackage2Impl();
	}

	public CodeSyncGeneralization createCodeSyncGeneralization() {
		return new CodeSyncGeneralizationImpl();
	}

	public CodeSyncAnnotation createCodeSyncAnnotation() {
		return new SyncDataBase();
	}

	public Settings createSettings() {
		return new CodeSyncComment();
	}

	public CodeSyncParameter createCodeSyncParameter() {
		return new CodeSyncParameterImpl();
	}

	public CodeSyncValue createCodeSyncValue() {
		return new CodeSyncLiteralString();
	}

	/**
	 * The cast assumes this factory's package is the code sync metamodel package.
	 */
	public CodeSyncMetamodelPackage getCodeSyncMetamodelPackage() {
		return (CodeSyncMetamodelPackage) getEPackage();
	}
}
