/*
 * Factory whose create maps three UML classifier IDs (generalization, property, operation) to
 * factory objects held by CodeSyncFactory.INSTANCE, and hands any other class to the inherited
 * create.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncFactoryBase;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.UMLPackage;

public class CodeSyncAsFactory extends CodeSyncFactoryBase implements ASContainer {
		
	protected CodeSyncAsFactory () {
	}
	protected EClass eStaticClass() {
		return ClassPackage.contractClass;
	}
@Override
protected EObject create(EClass c) {
	switch (c.getClassifierID()) {
	case UMLPackage.GENERALIZATION:
		return CodeSyncFactory.INSTANCE.getExtraFactory();	
	case UMLPackage.PROPERTY:
		return CodeSyncFactory.INSTANCE.getOperationFactory();
	case UMLPackage.OPERATION:
		return CodeSyncFactory.INSTANCE.getClassifierFactory();	
	}
	// Reached for every classifier ID outside the three cases above.
	return super.create(c);
}

}
