/*
 * Contributes the Java code sync to the code sync framework as one shared instance. init sets the
 * contribution id to this class name and adds seven view descriptors, covering attributes,
 * operations, the generalization class, classifiers and realizations. It then registers the
 * operation formatters and the query builder. getAdapterFactory and createSyncContext build new
 * objects on each call, while the value accessors hold nothing.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.AbstractFeatureCache;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncRegistry;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.viewdescriptor.AttachableViewAdapter;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * The Java code sync contribution: the Java view types, the adapter factory of the Java
 * code sync model and the Java run of the code sync.
 */
public class CodeSyncJavaPackage2 extends AbstractFeatureCache {

	/* the view types, emptied in this copy */
	private static final String[] viewTypes = { "", "", "", "", "" };

	/**
	 * The constructor is private, so this is the only instance.
	 */
	public static final CodeSyncJavaPackage2 INSTANCE = new CodeSyncJavaPackage2();

	private CodeSyncJavaPackage2() {
	}

	@Override
	protected void init() {
		// Each descriptor gets viewDescriptors.size() as its index, read just before it is added.
		// The indices therefore run 0 to 6 in insertion order, and reordering the adds renumbers
		// them. The label passed along is the name of the UML NamedElement name feature.
		id = CodeSyncJavaPackage2.class.getName();
		String label = UMLPackage.Literals.NAMED_ELEMENT__NAME.getName();
		viewDescriptors.add(new ReferenceViewDescriptor(this, viewTypes[0], viewDescriptors.size(), UMLPackage.Literals.STRUCTURED_CLASSIFIER__OWNED_ATTRIBUTE, label));
		viewDescriptors.add(new SecondReferenceViewDescriptor(this, viewTypes[1], viewDescriptors.size(), UMLPackage.Literals.CLASS__OWNED_OPERATION, label));
		viewDescriptors.add(new ThirdReferenceViewDescriptor(this, viewTypes[2], viewDescriptors.size(), UMLPackage.Literals.INTERFACE__OWNED_OPERATION, label));
		viewDescriptors.add(new NestedViewTypeDescriptor(this, viewTypes[3], viewDescriptors.size(), UMLPackage.Literals.INTERFACE__OWNED_ATTRIBUTE, label));
		// Attaches AttachableViewAdapter to the generalization EClass of the Java package. Reading
		// eINSTANCE here loads that package if it is not yet loaded.
		viewDescriptors.add(new ViewTypeRegistration(this, viewTypes[4], CodeSyncJavaPackage.eINSTANCE.getGeneralizationClass(), viewDescriptors.size(), AttachableViewAdapter.class));
		viewDescriptors.add(new ClassifierViewDescriptor(viewDescriptors.size(), label, null, null));
		viewDescriptors.add(new RealizationViewDescriptor(viewDescriptors.size(), label, null, null));
		CodeSyncRegistry.instance.registerByClass(new OperationNameFormatter());
		CodeSyncRegistry.instance.registerByClass(new OperationSignatureFormatter());
		CodeSyncRegistry.instance.registerByClass(new QueryBuilder());
	}

	@Override
	public AdapterFactory getAdapterFactory() {
		// Returns a new JavaAdapterFactory on every call, so a caller that needs one shared
		// factory must keep it.
		return new JavaAdapterFactory();
	}

	/**
	 * The Java run: code into model, then model into code, per source folder.
	 */
	@Override
	protected SyncContext createSyncContext() {
		// Every call returns a new CodeSyncJavaSynchronizer, which builds its whole tree of syncs
		// when it is constructed.
		return new CodeSyncJavaSynchronizer();
	}

	@Override
	public Object getValue(EditingDomain domain) {
		return null;
	}

	@Override
	public void setValue(EditingDomain domain, Object value) {
	}
}
