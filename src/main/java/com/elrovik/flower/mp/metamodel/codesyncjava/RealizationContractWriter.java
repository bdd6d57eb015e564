/*
 * Keeps the contract of one InterfaceRealization in step with the Type node that names it in the
 * declaration's super interface list. Setting the contract first syncs the new interface through
 * the owning writer's type synchronizer, then replaces the old Type node at its own index, so the
 * order of the list is kept. ownerSync is set by the RealizationListWriter constructor and
 * compilationUnit before each synchronize call; both must be in place before a feature is written.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.SyncBase;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;
import com.elrovik.flower.mp.metamodel.codesync.TypeSynchronizer;

import java.util.Arrays;
import java.util.Collection;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.Type;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.InterfaceRealization;
import org.eclipse.uml2.uml.UMLPackage;

public class RealizationContractWriter extends SyncBase<InterfaceRealization, Type> {

	@Override
	protected SyncResult createSyncResult(InterfaceRealization o1, Type o2) {
		// Each synchronization starts from a fresh, empty result.
		return new SyncResult();
	}

	@Override
	protected Collection<EStructuralFeature> getFeatures() {
		// Contract is the only feature synchronized, so any other feature reaching setFeatureValue
		// is rejected in the default branch.
		return Arrays.asList(new EStructuralFeature[] { UMLPackage.eINSTANCE.getInterfaceRealization_Contract() });
	}
	
	@Override
	protected void setFeatureValue(EStructuralFeature eStructuralFeature, Type type, Object newValue) throws CodeSyncException {
		// A null Type has no AST to build the new node in, so it is refused before anything is
		// read.
		if (type == null)
			throw new IllegalArgumentException(errorMessages[1]);
			
		AST ast = type.getAST();
			
		switch (eStructuralFeature.getFeatureID()) {
		case UMLPackage.INTERFACE_REALIZATION__CONTRACT: {
			// Runs before the name is read, so the contract's type is known to the type
			// synchronizer before the source refers to it.
			ownerSync.superTypeSync.typeSynchronizer.syncType((org.eclipse.uml2.uml.Type)(newValue));
			String interfaceName = ((Interface)newValue).getName();
			TypeDeclaration cu = AstHelper.getTypeDeclaration(compilationUnit);
			// The old node must be one of the declaration's super interface types: indexOf would
			// give -1 otherwise and set would throw. Replacing by index keeps the order, so in [A,
			// B, C] a new contract for B's realization lands in B's slot.
			cu.superInterfaceTypes().set(cu.superInterfaceTypes().indexOf(type), AstHelper.createType(ast, interfaceName, false));
		} break;
		default:
			throw new IllegalArgumentException(errorMessages[0] + eStructuralFeature);
		}
	}

	/**
	 * Back link set by RealizationListWriter's constructor; used to reach the shared type
	 * synchronizer.
	 */
	protected RealizationListWriter ownerSync;
	
	/**
	 * Unit whose declaration is edited; set by the owning writer before every synchronize call.
	 */
	protected CompilationUnit compilationUnit;

	/**
	 * Entry 0 is used for an unsupported feature, with the feature appended; entry 1 for a null
	 * Type. Both are decoded once, when the class is initialized.
	 */
	private final static String[] errorMessages = { decode(""), decode("") };

	/**
	 * Strings are stored XOR-encoded with a five-value key.
	 */
	private static String decode(String encoded) {
		// Each character is XORed with a key chosen by its position modulo 5, so position 7 uses
		// the key of case 2; XOR undoes itself, so running the same routine on its own output
		// returns the input. The result is interned.
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0: key = 15; break;
			case 1: key = 76; break;
			case 2: key = 44; break;
			case 3: key = 108; break;
			default: key = 53; break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
