package com.elrovik.flower.mp.metamodel.codesyncjava;

import java.util.List;

import com.elrovik.flower.mp.metamodel.codesync.ObjectMapping;

import org.eclipse.jdt.core.dom.BodyDeclaration;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.uml2.uml.Element;

public abstract class BodyDeclarationSync<ME extends Element, AE extends BodyDeclaration, PAE> extends ObjectMapping<ME, AE, CompilationUnit> {

	public static int flag;

	protected AbstractUmlJavaSync helper;

	protected abstract boolean matchesDeclaration(BodyDeclaration bd);

	/**
	 * Inserts the given declaration in the given unit after the given
	 * anchor. If the anchor is null the new declaration is inserted
	 * before the first declaration of its kind, or at the end if
	 * there is no declaration of its kind.
	 */
	protected void insert(AE anchor, AE declaration, CompilationUnit unit) {
		int i = 0;
		List<BodyDeclaration> declarations = AstHelper.getTypeDeclaration(unit).bodyDeclarations();
		// the declaration may already be in the list; take it out before positioning it
		declarations.remove(declaration);
		if (anchor == null) {
			for (BodyDeclaration bd : declarations) {
				if (matchesDeclaration(bd)) {
					break;
				}
				i++;
			}
		} else {
			i = declarations.indexOf(anchor) + 1;
		}
		declarations.add(i, declaration);
	}

	/**
	 * Removes the given declaration from the given unit.
	 */
	protected void remove(ME me, CompilationUnit unit, AE declaration) {
		AstHelper.getTypeDeclaration(unit).bodyDeclarations().remove(declaration);
	}

}
