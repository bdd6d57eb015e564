/*
 * Writes a UML Generalization's general type back into the Java AST as a super-interface type.
 * Only the Generalization_General feature is offered for sync, and setFeatureValue handles only
 * that feature. It runs the owner's type synchronizer on the new type, then swaps the matching
 * entry of the type declaration's superInterfaceTypes list for a new Type node named after the
 * interface. ownerSync and compilationUnit must be set before setFeatureValue is called, because
 * it reads both.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import java.util.Arrays;
import java.util.Collection;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.Type;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.SyncBase;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;
import com.elrovik.flower.mp.metamodel.codesync.TypeSynchronizer;

public class GeneralizationSync extends SyncBase<Generalization, Type> {

	@Override
	protected SyncResult createSyncResult(Generalization o1, Type o2) {
		return new SyncResult();
	}

	@Override
	protected Collection<EStructuralFeature> getFeatures() {
		return Arrays.asList(new EStructuralFeature[] { UMLPackage.eINSTANCE.getGeneralization_General() });
	}
	
	@Override
	protected void setFeatureValue(EStructuralFeature eStructuralFeature, Type superTypeDecl, Object newValue) throws CodeSyncException {
		// The AST node is required, because the AST that builds the replacement node is taken from
		// it.
		if (superTypeDecl == null)
			throw new IllegalArgumentException(errorMessages[0]);
			
		AST ast = superTypeDecl.getAST();
			
		switch (eStructuralFeature.getFeatureID()) {
		case UMLPackage.GENERALIZATION__GENERAL: {
			// The owner's type synchronizer runs on the new general type before the AST is edited.
			ownerSync.superTypeSync.typeSynchronizer.syncType((org.eclipse.uml2.uml.Type)(newValue));
			String interfaceName;
			interfaceName = ((Interface)newValue).getName();
			TypeDeclaration cu = AstHelper.getTypeDeclaration(compilationUnit);
			// The new node replaces superTypeDecl at its current index, so the order of the other
			// super-interfaces is kept. The new value is read as an Interface for its name.
			cu.superInterfaceTypes().set(cu.superInterfaceTypes().indexOf(superTypeDecl), AstHelper.createType(ast, interfaceName, false));
		} break;
		default:
			// Any other feature ID is rejected with the second message followed by the feature.
			throw new IllegalArgumentException(errorMessages[1] + eStructuralFeature);
		}
	}

	protected GeneralizationListWriter ownerSync;
	
	protected CompilationUnit compilationUnit;

	/**
	 * Both messages are decoded once, when the class loads.
	 */
	private final static String[] errorMessages = { decode(""), decode("") };

	/**
	 * Strings are stored XOR-encoded with a five-value key.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key cycles with the index: position 7 gives 7 % 5 = 2, so key 106.
			switch (i % 5) {
			case 0: key = 103; break;
			case 1: key = 55; break;
			case 2: key = 106; break;
			case 3: key = 12; break;
			default: key = 13; break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
}
