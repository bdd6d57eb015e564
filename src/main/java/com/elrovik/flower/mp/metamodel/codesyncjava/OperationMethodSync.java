/*
 * Matches UML Operations to JDT MethodDeclarations by signature and synchronizes each matched
 * pair. Method signatures come from AstHelper using the type context of baseSync. Operation
 * signatures come from the mapped element when one resolves, else from the operation itself. For
 * each pair, the shared OperationMapper is given the operation as its current one, synchronizes it
 * against the method, and then has it cleared. The constructor links that mapper back to this
 * instance.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.AbstractObjectMapping;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.ElementResolver;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import java.util.Collection;

import org.eclipse.jdt.core.dom.Javadoc;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Operation;

public class OperationMethodSync extends AbstractObjectMapping<Operation, MethodDeclaration> {
	
	public OperationMethodSync(SyncContext ctx, OperationMapper methodHelper) {
		super(ctx);
		this.methodHelper = methodHelper;
		this.methodHelper.context = this;
	}

	private OperationMapper methodHelper;
	
	@Override
	protected Operation findMatchingObject(Collection<Operation> objects, MethodDeclaration declaration) {
		return lookup(objects, CodeSyncJavaFactory.INSTANCE, CodeSyncJavaPackage.eINSTANCE
				.getCodeSyncMethodDeclaration());
	}

	@Override
	protected Object getDeclarationKey(MethodDeclaration declaration) throws CodeSyncException {
		// A null declaration yields a null key. Otherwise baseSync must already be set, because
		// its typeContext is read here.
		return declaration == null ? null : AstHelper.getMethodSignature(declaration, baseSync.typeContext);
	}

	@Override
	protected Object getObjectKey(Operation object) throws CodeSyncException {
		if (object == null)
			return null;
		Element mappedElement = ElementResolver.getMappedElement(object);
		// When a mapped element resolves, it is cast to Operation and its signature is used, so a
		// mapped operation keys like the element it maps to.
		return mappedElement == null ? AstHelper.getOperationSignature(object) : AstHelper.getOperationSignature((Operation)mappedElement);
	}

	@Override
	protected SyncResult createSyncInfo(Operation operation, MethodDeclaration methodDecl) throws CodeSyncException {
		SyncResult syncInfo = super.createSyncInfo(operation, methodDecl);
		
		// currentOperation is set only around this call, so the mapper sees the operation being
		// synced; it is reset to null after synchronize returns.
		methodHelper.currentOperation = operation;
		syncInfo.add(methodHelper.synchronize(operation, methodDecl));		
		methodHelper.currentOperation = null;
		
		return syncInfo;
	}

	/**
	 * Property name read from the Javadoc node. It is decoded once, when the class loads.
	 */
	private static final String lookupKey = decode("");
	protected String getJavadocComment(MethodDeclaration methodDeclaration) {
		Javadoc javadoc = methodDeclaration.getJavadoc();
		if (javadoc == null)
			return null;
		// A method without Javadoc gives null. Otherwise the text stored under the property is
		// cast to String and passed to extractComment.
		return CodeSyncUtil.extractComment((String)javadoc.getProperty(lookupKey));
	}
	
	/**
	 * Must be assigned before any declaration key is computed, because getDeclarationKey reads its
	 * typeContext.
	 */
	protected BaseSynchronizer baseSync;

	/**
	 * Strings are stored XOR-encoded with a five-value key.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key cycles with the index: position 3 gives key 53, and position 5 wraps back to
			// key 77.
			switch (i % 5) {
			case 0: key = 77; break;
			case 1: key = 94; break;
			case 2: key = 61; break;
			case 3: key = 53; break;
			default: key = 16; break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

}
