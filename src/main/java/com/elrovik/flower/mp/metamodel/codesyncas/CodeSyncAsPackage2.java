/*
 * Registers AS code-sync support with the platform and supplies its sync context. Loading the
 * class builds the single shared instance, and the static block then registers three
 * contributions. init fills in the view descriptors, registry entries, actions and menus on that
 * instance. createSyncContext and getAdapterFactory return a new object on each call, and getValue
 * and setValue keep no state.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.contributions.FlowerContributionRepository;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelIds;
import com.elrovik.flower.mp.metamodel.codesync.AbstractFeatureCache;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncRegistry;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesyncas.action.CreateAssociationForASPropertyAction;
import com.elrovik.flower.mp.metamodel.codesyncas.action.DeleteASViewsAction;
import com.elrovik.flower.mp.metamodel.codesyncas.action.SyncFirstMenuContribution;
import com.elrovik.flower.mp.metamodel.codesyncas.action.SyncSecondMenuContribution;
import com.elrovik.flower.mp.metamodel.codesyncas.provider.CodeSyncAsItemProviderAdapterFactory;
import com.elrovik.flower.mp.viewdescriptor.AttachableViewAdapter;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * The AS code sync contribution: the AS view types, actions and menus, and the AS run of
 * the code sync.
 */
public class CodeSyncAsPackage2 extends AbstractFeatureCache {

	/* the view types, emptied in this copy */
	private static final String[] viewTypes = { "", "", "", "", "", "" };

	public static final CodeSyncAsPackage2 INSTANCE = new CodeSyncAsPackage2();

	/**
	 * PROVIDER and METAMODEL are aliases, so all three fields hold the same object.
	 */
	public static final CodeSyncAsPackage2 PROVIDER = INSTANCE;

	public static final CodeSyncAsPackage2 METAMODEL = INSTANCE;

	public static final ClassMetamodelIds SUPPORTED_METAMODEL = ClassMetamodelIds.CLASS_METAMODEL;

	/**
	 * The flag starts true, and isEnabled and isCodeSyncEnabled both return it, so clearing it
	 * turns both off.
	 */
	public static boolean enabled = true;

	public static boolean controlFlag;

	/* registered once METAMODEL and SUPPORTED_METAMODEL are set */
	static {
		FlowerContributionRepository.INSTANCE.registerContribution(null, new CreateAssociationForASPropertyAction());
		FlowerContributionRepository.INSTANCE.registerContribution(null, new MetamodelSync());
		FlowerContributionRepository.INSTANCE.registerContribution(null, new UmlMetamodelSync());
	}

	private CodeSyncAsPackage2() {
	}

	public static boolean isEnabled() {
		return enabled;
	}

	public static boolean isCodeSyncEnabled() {
		return isEnabled();
	}

	@Override
	protected void init() {
		id = CodeSyncAsPackage2.class.getName();
		String label = UMLPackage.Literals.NAMED_ELEMENT__NAME.getName();
		// Each descriptor takes the list size at the moment it is added as its index, so its index
		// equals its list position. Most descriptors take the name feature's name as their label.
		viewDescriptors.add(new NestedViewType(this, viewTypes[0], viewDescriptors.size(), UMLPackage.Literals.STRUCTURED_CLASSIFIER__OWNED_ATTRIBUTE, label));
		viewDescriptors.add(new AlwaysOnViewType(this, viewTypes[1], viewDescriptors.size(), UMLPackage.Literals.CLASS__OWNED_OPERATION, label));
		viewDescriptors.add(new ReferenceViewDescriptor(this, viewTypes[2], viewDescriptors.size(), UMLPackage.Literals.INTERFACE__OWNED_ATTRIBUTE, label));
		viewDescriptors.add(new NestedReferenceViewDescriptor(this, viewTypes[3], viewDescriptors.size(), UMLPackage.Literals.INTERFACE__OWNED_OPERATION, label));
		viewDescriptors.add(new NestedViewType2(this, viewTypes[4], viewDescriptors.size(), UMLPackage.Literals.INTERFACE__OWNED_ATTRIBUTE, label));
		// The sixth descriptor binds the AS generalization EClass, the package's comment class, to
		// AttachableViewAdapter.
		viewDescriptors.add(new RegisteredViewType(this, viewTypes[5], CodeSyncAsPackage.INSTANCE.getGeneralizationClass(), viewDescriptors.size(), AttachableViewAdapter.class));
		viewDescriptors.add(new ElementViewDescriptor(viewDescriptors.size(), label, null, null));
		viewDescriptors.add(new CodeSyncViewDescriptor(viewDescriptors.size()));
		// Three helpers are registered by class in the shared code-sync registry.
		CodeSyncRegistry.instance.registerByClass(new ConfigStrings());
		CodeSyncRegistry.instance.registerByClass(new QualifiedKeyBuilder());
		CodeSyncRegistry.instance.registerByClass(new OperationSignatureFormatter());

		actions.add(new DeleteASViewsAction());

		FlowerContributionRepository.INSTANCE.registerTypesFromEPackage(CodeSyncAsPackage.eINSTANCE);
		SyncSecondMenuContribution menu = new SyncSecondMenuContribution();
		// The second menu is registered at top level first and is then the parent of the four
		// actions below.
		FlowerContributionRepository.INSTANCE.registerContribution(null, menu);
		FlowerContributionRepository.INSTANCE.registerContribution(null, new SyncFirstMenuContribution());
		FlowerContributionRepository.INSTANCE.registerContribution(menu, new ClearCommentsAction());
		FlowerContributionRepository.INSTANCE.registerContribution(menu, new ClearAnnotationsAction());
		FlowerContributionRepository.INSTANCE.registerContribution(menu, new DetachElementsAction());
		FlowerContributionRepository.INSTANCE.registerContribution(menu, new ConvertDataTypeAction());
	}

	@Override
	public AdapterFactory getAdapterFactory() {
		// Returns a fresh item provider adapter factory on every call.
		return new CodeSyncAsItemProviderAdapterFactory();
	}

	/**
	 * The AS run: code into model, then model into code, per source folder.
	 */
	@Override
	protected SyncContext createSyncContext() {
		// Each call builds a new synchronizer, so no sync state carries over between runs.
		return new CodeSyncAsSynchronizer();
	}

	@Override
	public Object getValue(EditingDomain domain) {
		// Nothing is stored per editing domain: getValue always returns null and setValue ignores
		// its arguments.
		return null;
	}

	@Override
	public void setValue(EditingDomain domain, Object value) {
	}
}
