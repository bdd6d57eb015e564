/*
 * Singleton contribution that, at class load, records in the shared feature table which features
 * code sync tracks: name, type, default and direction for named elements, body for comments,
 * source for annotations and value for literal strings. init sets the ids and view descriptors,
 * adds the sync actions, registers the metamodel package's types and several actions with the
 * contribution repository, and points ProviderRegistry at the root class. getValue and setValue do
 * nothing. The key strings are computed once by decode.
 */
package com.elrovik.flower.mp.metamodel.codesync;

import com.elrovik.flower.mediaprovider.ProviderRegistry;
import com.elrovik.flower.mp.contributions.FlowerContributionRepository;
import com.elrovik.flower.mp.metamodel.codesync.action.RegisterAction;
import com.elrovik.flower.mp.metamodel.codesync.action.RemoveAction;
import com.elrovik.flower.mp.metamodel.codesync.action.ReplaceAction;
import com.elrovik.flower.mp.metamodel.codesync.action.SyncAllAction;
import com.elrovik.flower.mp.metamodel.codesync.action.SyncNodeAction;
import com.elrovik.flower.mp.metamodel.codesync.action.SyncSelectedAction;
import com.elrovik.flower.mp.metamodel.codesync.provider.CodeSyncItemProvider;

import java.util.ArrayList;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.UMLPackage;

public class CodeSyncContribution extends AbstractFeatureCache {

	public static final String firstKey = decode("");
	
	public static final int KIND_5 = 5;

	public static final String secondKey = decode("");
	public static final String thirdKey = decode("");
	public static final int KIND_6 = 6;
	
	/**
	 * '\007' casts to 7, so this equals KIND_7; likewise KIND_9B equals KIND_9.
	 */
	public static final int KIND_7B = (int)'\007';
	public static final int KIND_7 = 7;

	public static final int KIND_8 = 8;
	
	public static final int KIND_9B = 9;
	public static final int KIND_9 = 9;

	/**
	 * Order matters: entry 0 becomes id, and entries 1 and 2 become ids in init.
	 */
	private static final String[] decodedStrings = new String[] { decode(""), decode(""), decode("") };

	/**
	 * Created before the static block below adds its features, since static initializers run in
	 * source order.
	 */
	public static CodeSyncContribution INSTANCE = new CodeSyncContribution();
	
	static {
		// getOrCreateFeatures returns the list stored in the table, so these adds go straight into
		// it.
		ArrayList<EStructuralFeature> nameFeatures = getOrCreateFeatures(CodeSyncMetamodelPackage.eINSTANCE.getNamedElementClass());
		nameFeatures.add(UMLPackage.eINSTANCE.getNamedElement_Name());
		nameFeatures.add(UMLPackage.eINSTANCE.getTypedElement_Type());
		nameFeatures.add(UMLPackage.eINSTANCE.getParameter_Default());
		nameFeatures.add(UMLPackage.eINSTANCE.getParameter_Direction());

		getOrCreateFeatures(CodeSyncMetamodelPackage.eINSTANCE.getCommentClass()).add(UMLPackage.eINSTANCE.getComment_Body());
		getOrCreateFeatures(CodeSyncMetamodelPackage.eINSTANCE.getEAnnotationClass()).add(EcorePackage.eINSTANCE.getEAnnotation_Source());
		getOrCreateFeatures(CodeSyncMetamodelPackage.eINSTANCE.getLiteralStringClass()).add(UMLPackage.eINSTANCE.getLiteralString_Value());
	}
	
	/**
	 * Protected, so outside subclasses the instance is reached through INSTANCE.
	 */
	protected CodeSyncContribution() {
	}

	public AdapterFactory getAdapterFactory() {
		// Each call builds a new provider.
		return new CodeSyncItemProvider();
	}
	
	public Object getValue(EditingDomain ed) {
		return null;
	}

	public void setValue(EditingDomain ed, Object value) {
	}
		
	protected void init() {
		// The value on entry is saved because the flag may be flipped at the end.
		boolean wasInitialized = initialized;
		
		CodeSyncMetamodelPackage dynamicPackage = CodeSyncMetamodelPackage.eINSTANCE;
		id = decodedStrings[0];
		ids = new String[] { decodedStrings[1], decodedStrings[2] };
		registerDescriptors();
		
		actions.add(new SyncAllAction());
		actions.add(new SyncSelectedAction());
		actions.add(new SyncNodeAction());
		
		FlowerContributionRepository.INSTANCE.registerTypesFromEPackage(dynamicPackage);
		FlowerContributionRepository.INSTANCE.registerContribution(null, new RegisterAction());
		FlowerContributionRepository.INSTANCE.registerContribution(null, new ReplaceAction());
		FlowerContributionRepository.INSTANCE.registerContribution(null, new RemoveAction());
		FlowerContributionRepository.INSTANCE.registerContribution(null, new CodeSyncValidateAction());
		FlowerContributionRepository.INSTANCE.registerContribution(null, new CodeSyncAction());
		
		// A static field, so each init call overwrites it.
		ProviderRegistry.metamodelPackage = CodeSyncMetamodelPackage.eINSTANCE.getRootClass();
		
		// When CodeSyncException.busy is set, initialized becomes the opposite of its value on
		// entry.
		if (CodeSyncException.busy) {
			initialized = ! wasInitialized;
		}
	}

	// Strings are stored XOR-masked with a rotating five-value key
	private static String decode(String masked) {
		// Each char is XORed with a key picked by index mod 5; for example, index 7 gives 7 % 5 =
		// 2, so key 126. XOR undoes itself, so decoding twice returns the input. Interning makes
		// equal results one shared instance.
		char[] chars = masked.toCharArray();
		for (int index = 0; index < chars.length; index++) {
			int key;
			switch (index % 5) {
			case 0:
				key = 29;
				break;
			case 1:
				key = 51;
				break;
			case 2:
				key = 126;
				break;
			case 3:
				key = 76;
				break;
			default:
				key = 2;
				break;
			}
			chars[index] = (char) (chars[index] ^ key);
		}
		return new String(chars).intern();
	}

	private void registerDescriptors() {
		// Only the view descriptor gets this contribution and thirdKey; its number is 20, the
		// other two use 30.
		viewDescriptors.add(new ViewDescriptor(this, thirdKey, 20, MetamodelChangeAdapter.class));
		viewDescriptors.add(new ActionDescriptor(30));
		viewDescriptors.add(new NodeUtil(30));
	}
}
