/*
 * Maps a UML InterfaceRealization to a JDT Type in a class's super-interface list, with the
 * realization's contract as its only feature. From the code side, the type's text is resolved
 * through the owning class's type resolver with the current realization as context; from the model
 * side, the contract is turned into a qualified name. Annotations are not synchronized, since
 * createAnnotations returns an empty result. getTypeValue needs typeHandler, with its context, and
 * interfaceRealization set beforehand.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;
import com.elrovik.flower.mp.metamodel.codesync.SyncState;
import com.elrovik.flower.mp.metamodel.codesync.TypeResolver;

import java.util.Arrays;
import java.util.Collection;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jdt.core.dom.Type;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.InterfaceRealization;
import org.eclipse.uml2.uml.UMLPackage;

public class InterfaceRealizationSync extends SyncState<InterfaceRealization, Type> {
	/**
	 * getTypeValue reads typeHandler.context.typeContext, so this must be non-null and have its
	 * context assigned first.
	 */
	protected InterfaceRealizationSynchronizer typeHandler;
	/**
	 * Passed to resolveType as the context element; it is not assigned in this class.
	 */
	protected InterfaceRealization interfaceRealization;

	// messages are stored XOR-encoded and decoded when the class is loaded
	private static final String[] STRINGS;

	static {
		String[] strings = new String[2];
		strings[0] = decode("");
		strings[1] = decode("");
		STRINGS = strings;
	}

	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 15;
				break;
			case 1:
				key = 111;
				break;
			case 2:
				key = 68;
				break;
			case 3:
				key = 4;
				break;
			default:
				key = 21;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	public InterfaceRealizationSync(SyncContext context) {
		super(context);
	}

	@Override
	protected Collection<EStructuralFeature> getFeatures() {
		// The list returned by Arrays.asList has a fixed size, so callers cannot add or remove
		// features.
		return Arrays.asList(new EStructuralFeature[] {UMLPackage.eINSTANCE.getInterfaceRealization_Contract()});
	}

	@Override
	protected Object getTypeValue(EStructuralFeature feature, Type realInterface) {
		// Rejected before toString() is called, so a null type never reaches type resolution.
		if (realInterface == null) {
			throw new IllegalArgumentException(STRINGS[0]);
		}
		String typeName = realInterface.toString();
		TypeResolver res = typeHandler.context.typeContext;

		switch (feature.getFeatureID()) {
		case UMLPackage.INTERFACE_REALIZATION__CONTRACT:
			Object contract = CodeSyncUtil.resolveType(typeName, new TypeKindSelector(2),
											res, interfaceRealization);
			return contract;
		default:
			throw new IllegalArgumentException(STRINGS[1] + feature);
		}
	}

	@Override
	protected Object getFeatureValue(EStructuralFeature feature, InterfaceRealization source) {
		// Only the contract is converted here; every other feature falls back to the base
		// implementation.
		if (UMLPackage.eINSTANCE.getInterfaceRealization_Contract().equals(feature)) {
			InterfaceRealization interfaceRealization = source;
			Interface i = interfaceRealization.getContract();
			// The name is computed relative to the realization, using its contract interface.
			String qname = CodeSyncUtil.getQualifiedName(interfaceRealization,i);

			return qname;
		} else {
			return super.getFeatureValue(feature, source);
		}
	}

	@Override
	protected SyncResult createAnnotations(InterfaceRealization interfaceRealization, Type realInterface) {
		// Returns an empty result without reading either argument.
		return new SyncResult();
	}

}
