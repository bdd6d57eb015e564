/*
 * Creates model objects for the code sync metamodel. The overridden create looks at the requested
 * class's UML classifier id and hands two ids to getters of the shared CodeSyncFactory.INSTANCE.
 * Any other id goes to the inherited factory. The static class it reports is
 * ClassPackage.attributeClass.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.UMLPackage;

import com.elrovik.flower.mp.metamodel.codesync.AbstractCodeSyncFactory;

public class ClassFactory extends AbstractCodeSyncFactory implements ClassFactoryApi {
	protected ClassFactory() {
	}

	@Override
	protected EClass eStaticClass() {
		return ClassPackage.attributeClass;
	}

	@Override
	protected EObject create(EClass eClass) {
		// two classifier ids are created through the shared factory instance
		switch (eClass.getClassifierID()) {
		case UMLPackage.PROPERTY:
			return CodeSyncFactory.INSTANCE.getOperationFactory();
		case UMLPackage.OPERATION:
			return CodeSyncFactory.INSTANCE.getClassifierFactory();
		default:
			return super.create(eClass);

		}
	}

}
