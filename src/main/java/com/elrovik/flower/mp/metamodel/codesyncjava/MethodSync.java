/*
 * Keeps UML operations in step with the method declarations of the unit's type declaration. create
 * appends a new method and marks it a constructor when the operation name equals the type's simple
 * name. sync delegates to the OperationSync given at construction, which the constructor points
 * back at this instance.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.BodyDeclaration;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.uml2.uml.Operation;

public class MethodSync extends BodyDeclarationSync<Operation, MethodDeclaration, CompilationUnit> {
	private OperationSync methodBuilder;

	public MethodSync(OperationSync methodBuilder) {
		this.methodBuilder = methodBuilder;
		this.methodBuilder.syncHelper = this;
	}

	@Override
	protected MethodDeclaration create(final Operation operation, final CompilationUnit unit) {
		TypeDeclaration td = AstHelper.getTypeDeclaration(unit);
		AST ast = td.getAST();
		MethodDeclaration method = ast.newMethodDeclaration();
		// Example: operation "Foo" in type Foo becomes a constructor; the match is case-sensitive,
		// and a null operation name throws NullPointerException.
		if (operation.getName().equals(td.getName().getIdentifier())) {
			method.setConstructor(true);
		}
		td.bodyDeclarations().add(method);
		// Interface and abstract methods get no body, since a Java abstract method cannot have
		// one; all other methods get an empty block.
		if (AstHelper.getTypeDeclaration(unit).isInterface() || operation.isAbstract()) {
			return method;
		}
		method.setBody(ast.newBlock());
		return method;
	}

	@Override
	protected SyncResult sync(final Operation operation, final CompilationUnit unit, final MethodDeclaration method) throws CodeSyncException {
		SyncResult result = new SyncResult();
		result.addChange(methodBuilder.synchronize(operation, method));
		return result;
	}

	@Override
	protected boolean matchesDeclaration(BodyDeclaration bd) {
		return bd instanceof MethodDeclaration;
	}
}
