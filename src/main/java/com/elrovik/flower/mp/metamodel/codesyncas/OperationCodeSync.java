/*
 * Matches UML Operations against HolderNode declarations during code sync. Declaration keys come
 * from ElementKeys, with a prefix when the declaration's flag is set. Object keys use the defining
 * operation when ElementResolver finds one. createSyncInfo exposes the operation being synced to
 * the OperationSyncHelper only for the length of its synchronize call. The constructor wires the
 * helper's context back to this mapping.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.AbstractObjectMapping;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.ElementResolver;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import java.util.Collection;
import java.util.Map;

import org.eclipse.uml2.uml.Operation;

import unnamed.HolderNode;

public class OperationCodeSync extends AbstractObjectMapping<Operation, HolderNode> {

	private OperationSyncHelper operationAdapter;
	
	protected AbstractElementSync context;

	@Override	
	protected boolean isUnset(HolderNode propertyDeclaration, Map<Object, Operation> syncedElements) {
		// A declaration with no parent counts as unset; the already-synced map is not consulted.
		return propertyDeclaration.getParent() == null;
	}

	public OperationCodeSync(SyncContext context, OperationSyncHelper operationAdapter) {
		super(context);
		this.operationAdapter = operationAdapter;
		// Gives the helper a back-reference to this mapping before any sync runs.
		this.operationAdapter.context = this;
	}

	@Override
	protected Operation findMatchingObject(Collection<Operation> elements, HolderNode propertyDeclaration) {
		// The declaration argument is ignored; lookup works from the candidates, the factory and
		// the ASOperation class.
		return lookup(elements, CodeSyncFactory.INSTANCE, CodeSyncAsPackage.INSTANCE.getASOperation());
	}

	private static final String prefix = decode("");

	/**
	 * Strings are stored XOR-encoded with a repeating five-value key.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 10;
				break;
			case 1:
				key = 109;
				break;
			case 2:
				key = 9;
				break;
			case 3:
				key = 51;
				break;
			default:
				key = 17;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	@Override
	protected Object getDeclarationKey(HolderNode propertyDeclaration) {
		// A null declaration yields a null key.
		if (propertyDeclaration == null)
			return null;

		String key = ElementKeys.getOperationDeclarationKey(propertyDeclaration);

		// A flagged declaration is keyed as the prefix followed by the plain ElementKeys key.
		if (propertyDeclaration.hasFlag())
			return prefix + key;		

		return key;
	}
	
	/**
	 * Return a string that acts as the key for this type of element.
	 */
	protected Object getObjectKey(Operation operation) {

		if (operation == null)
			return null;

		// The defining element, when present, is cast to Operation and keyed instead of the
		// operation itself.
		Operation definingOperation = (Operation) ElementResolver.getDefiningElement(operation);
		if (definingOperation != null)
			return ElementKeys.getOperationKey(definingOperation);

		return ElementKeys.getOperationKey(operation);
	}
	
	@Override
	protected SyncResult createSyncInfo(Operation operation, HolderNode propertyDeclaration) throws CodeSyncException {
		SyncResult result = super.createSyncInfo(operation, propertyDeclaration);

		/*
		 * set the return type
		 */
		{
			// currentOperation is set before synchronize and reset to null after it, so the helper
			// sees it only during this call.
			operationAdapter.currentOperation = operation;
			result.add(operationAdapter.synchronize(operation, propertyDeclaration));
			operationAdapter.currentOperation = null;
		}
		
		return result;

	}

	@Override
	protected String getDisplayName(HolderNode propertyDeclaration) {
		// The display text comes from the declaration's source, not from the operation.
		return CodeSyncUtil.getDisplayText(propertyDeclaration.getSource());
	}
}
