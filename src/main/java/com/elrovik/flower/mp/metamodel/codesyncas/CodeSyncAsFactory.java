package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncFactoryBase;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class CodeSyncAsFactory extends CodeSyncFactoryBase implements ASContainer {
		
	protected CodeSyncAsFactory () {
	}
	protected EClass eStaticClass() {
		return ClassPackage.contractClass;
	}
@Override
protected EObject create(EClass c) {
	switch (c.getClassifierID()) {
	case 24 :
		return CodeSyncFactory.INSTANCE.getExtraFactory();	
	case 35:
		return CodeSyncFactory.INSTANCE.getOperationFactory();
	case 42:
		return CodeSyncFactory.INSTANCE.getClassifierFactory();	
	}
	return super.create(c);
}

}
