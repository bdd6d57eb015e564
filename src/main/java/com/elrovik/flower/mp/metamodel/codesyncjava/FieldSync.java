/*
 * Keeps UML properties in step with the field declarations of the unit's type declaration. create
 * appends an empty field holding one new variable fragment. sync hands the property and field to
 * the AnnotationSync given at construction. matchesDeclaration lets the inherited insert find the
 * first field when it has no anchor.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.SyncResult;

import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.BodyDeclaration;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.FieldDeclaration;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.uml2.uml.Property;

public class FieldSync extends BodyDeclarationSync<Property, FieldDeclaration, CompilationUnit> {
	private AnnotationSync fieldBuilder;

	public FieldSync(AnnotationSync fieldCreator) {
		this.fieldBuilder = fieldCreator;
		// Setting owner replaces any owner the passed builder already had.
		this.fieldBuilder.owner = this;
	}

	@Override
	protected FieldDeclaration create(final Property property, final CompilationUnit unit) {
		TypeDeclaration td = AstHelper.getTypeDeclaration(unit);
		AST ast = td.getAST();
		FieldDeclaration fd = ast.newFieldDeclaration(ast.newVariableDeclarationFragment());
		// The field goes at the end; the inherited insert removes it from the list before placing
		// it, so it is moved rather than duplicated.
		td.bodyDeclarations().add(fd);
		return fd;
	}

	@Override
	protected SyncResult sync(final Property property, final CompilationUnit unit, final FieldDeclaration field) throws CodeSyncException {
		SyncResult result = new SyncResult();
		result.addChange(fieldBuilder.synchronize(property, field));
		return result;
	}

	@Override
	protected boolean matchesDeclaration(BodyDeclaration bd) {
		return bd instanceof FieldDeclaration;
	}
}
