/*
 * Provides static helpers over JDT DOM declarations that model synchronizers share. Modifiers of a
 * unit, body declaration or parameter are reached through one accessor. Keywords and annotations
 * are added, moved or removed in that list, with keywords placed after any annotations.
 * createAnnotation builds annotations from EAnnotations, with member values parsed from source
 * text into the target AST. getMethodSignature and getOperationSignature build the same name and
 * simple-type key from a method and from an operation, so code and model can be matched.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.ASTParser;
import org.eclipse.jdt.core.dom.Annotation;
import org.eclipse.jdt.core.dom.BodyDeclaration;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.Expression;
import org.eclipse.jdt.core.dom.FieldDeclaration;
import org.eclipse.jdt.core.dom.IExtendedModifier;
import org.eclipse.jdt.core.dom.MarkerAnnotation;
import org.eclipse.jdt.core.dom.MemberValuePair;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.Modifier;
import org.eclipse.jdt.core.dom.Modifier.ModifierKeyword;
import org.eclipse.jdt.core.dom.NormalAnnotation;
import org.eclipse.jdt.core.dom.PrimitiveType;
import org.eclipse.jdt.core.dom.SingleMemberAnnotation;
import org.eclipse.jdt.core.dom.SingleVariableDeclaration;
import org.eclipse.jdt.core.dom.Type;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.jdt.core.dom.VariableDeclarationFragment;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Parameter;
import org.eclipse.uml2.uml.ParameterDirectionKind;
import org.eclipse.uml2.uml.VisibilityKind;

/**
 * Reads and edits JDT DOM declarations: the type of a unit, modifiers, annotations and the keys
 * code and model elements are matched by.
 */
public class AstHelper {

	public static boolean checkFlag;

	public static boolean enabled;

	/**
	 * The member name used both to read and to write single member annotations.
	 */
	static final String VALUE = "value";

	/**
	 * Only a class or interface declaration counts, and enums or annotation types are skipped.
	 * Returns null when the unit has none.
	 */
	public static TypeDeclaration getTypeDeclaration(CompilationUnit unit) {
		for (Object type : unit.types())
			if (type instanceof TypeDeclaration)
				return (TypeDeclaration) type;
		return null;
	}

	/**
	 * A type from its source text; <code>primitives</code> allows the primitive types and void.
	 */
	public static Type createType(AST ast, String name, boolean primitives) {
		// Array suffixes are peeled recursively. For example, "String[][]" becomes an array of an
		// array of String.
		if (name.endsWith("[]"))
			return ast.newArrayType(createType(ast, name.substring(0, name.length() - 2), primitives));
		// toCode gives null for a name that is not primitive. With primitives off, "int" becomes a
		// simple type named int.
		if (primitives && PrimitiveType.toCode(name) != null)
			return ast.newPrimitiveType(PrimitiveType.toCode(name));
		return ast.newSimpleType(ast.newName(name));
	}

	@SuppressWarnings("unchecked")
	private static List<IExtendedModifier> modifiers(ASTNode node) {
		// A unit stands for its first type declaration, so it must have one.
		if (node instanceof CompilationUnit)
			return getTypeDeclaration((CompilationUnit) node).modifiers();
		if (node instanceof BodyDeclaration)
			return ((BodyDeclaration) node).modifiers();
		// Any node that is neither a unit nor a body declaration must be a parameter declaration.
		return ((SingleVariableDeclaration) node).modifiers();
	}

	/**
	 * Matches by keyword text, for example "static".
	 */
	private static Modifier findModifier(ASTNode node, String keyword) {
		for (IExtendedModifier modifier : modifiers(node))
			if (modifier.isModifier() && ((Modifier) modifier).getKeyword().toString().equals(keyword))
				return (Modifier) modifier;
		return null;
	}

	/**
	 * Index after the annotations, where the keywords start.
	 */
	private static int keywordIndex(List<IExtendedModifier> modifiers) {
		// Counts leading annotations only. For example, [@A, @B, public, static] gives 2.
		int i = 0;
		while (i < modifiers.size() && modifiers.get(i).isAnnotation())
			i++;
		return i;
	}

	public static void setVisibility(BodyDeclaration declaration, VisibilityKind visibility) {
		List<IExtendedModifier> modifiers = modifiers(declaration);
		// Clears all three explicit visibility keywords before setting one, so at most one
		// remains.
		for (ModifierKeyword keyword : new ModifierKeyword[] {ModifierKeyword.PUBLIC_KEYWORD, ModifierKeyword.PROTECTED_KEYWORD, ModifierKeyword.PRIVATE_KEYWORD}) {
			Modifier modifier = findModifier(declaration, keyword.toString());
			if (modifier != null)
				modifiers.remove(modifier);
		}
		ModifierKeyword keyword = null;
		// Package visibility, like any other value, leaves no keyword.
		switch (visibility.getValue()) {
		case VisibilityKind.PUBLIC: keyword = ModifierKeyword.PUBLIC_KEYWORD; break;
		case VisibilityKind.PROTECTED: keyword = ModifierKeyword.PROTECTED_KEYWORD; break;
		case VisibilityKind.PRIVATE: keyword = ModifierKeyword.PRIVATE_KEYWORD; break;
		}
		// The keyword goes right after the annotations. For example, [@Override, static] with
		// public becomes [@Override, public, static].
		if (keyword != null)
			modifiers.add(keywordIndex(modifiers), declaration.getAST().newModifier(keyword));
	}

	public static void setModifier(BodyDeclaration declaration, Boolean value, String keyword) {
		Modifier modifier = findModifier(declaration, keyword);
		// A null value counts as false and removes the keyword. A new keyword is appended at the
		// end of the list.
		if (Boolean.TRUE.equals(value) && modifier == null)
			modifiers(declaration).add(declaration.getAST().newModifier(ModifierKeyword.toKeyword(keyword)));
		else if (!Boolean.TRUE.equals(value) && modifier != null)
			modifiers(declaration).remove(modifier);
	}

	public static Boolean getModifierValue(Object declaration, String keyword) {
		// True when the keyword is present; the declaration must be an ASTNode.
		return findModifier((ASTNode) declaration, keyword) != null;
	}

	/**
	 * The annotation of an EAnnotation: its source is the type name, its details the member
	 * values (source text); a lone <code>value</code> makes a single member annotation.
	 */
	@SuppressWarnings("unchecked")
	public static Annotation createAnnotation(AST ast, EAnnotation eAnnotation) {
		Annotation annotation;
		Map<String, String> details = eAnnotation.getDetails().map();
		// The kind is chosen by the details. {} gives a marker annotation, and {value=1} gives
		// @X(1). {name="a", value=1} gives a normal annotation with two pairs in map order.
		if (details.isEmpty()) {
			annotation = ast.newMarkerAnnotation();
		} else if (details.size() == 1 && details.containsKey(VALUE)) {
			annotation = ast.newSingleMemberAnnotation();
			((SingleMemberAnnotation) annotation).setValue(parseExpression(ast, details.get(VALUE)));
		} else {
			annotation = ast.newNormalAnnotation();
			for (Map.Entry<String, String> detail : details.entrySet()) {
				MemberValuePair pair = ast.newMemberValuePair();
				pair.setName(ast.newSimpleName(detail.getKey()));
				pair.setValue(parseExpression(ast, detail.getValue()));
				((NormalAnnotation) annotation).values().add(pair);
			}
		}
		// The source becomes the type name, so a dotted source gives a qualified name.
		annotation.setTypeName(ast.newName(eAnnotation.getSource()));
		return annotation;
	}

	private static Expression parseExpression(AST ast, String source) {
		// Parses the text as a standalone expression with a JLS8 parser. It then copies the result
		// into the target AST, because nodes of another AST cannot be attached to it.
		ASTParser parser = ASTParser.newParser(AST.JLS8);
		parser.setKind(ASTParser.K_EXPRESSION);
		parser.setSource(source.toCharArray());
		return (Expression) ASTNode.copySubtree(ast, parser.createAST(null));
	}

	public static void addAnnotation(ASTNode owner, Annotation annotation) {
		List<IExtendedModifier> modifiers = modifiers(owner);
		// New annotations go after the existing ones and before the keywords.
		modifiers.add(keywordIndex(modifiers), annotation);
	}

	public static void addAnnotation(BodyDeclaration owner, String name) {
		MarkerAnnotation annotation = owner.getAST().newMarkerAnnotation();
		annotation.setTypeName(owner.getAST().newName(name));
		addAnnotation(owner, annotation);
	}

	public static void addAnnotation(BodyDeclaration owner, String name, String value) {
		SingleMemberAnnotation annotation = owner.getAST().newSingleMemberAnnotation();
		annotation.setTypeName(owner.getAST().newName(name));
		annotation.setValue(parseExpression(owner.getAST(), value));
		addAnnotation(owner, annotation);
	}

	/**
	 * Moves <code>annotation</code> right after <code>anchor</code>, or first when there is none.
	 */
	public static void insertAnnotation(ASTNode owner, Annotation annotation, Annotation anchor) {
		List<IExtendedModifier> modifiers = modifiers(owner);
		// Removing first makes the anchor's index count without the moved annotation. An anchor
		// not in the list gives index -1 + 1, so the annotation goes first.
		modifiers.remove(annotation);
		modifiers.add(anchor == null ? 0 : modifiers.indexOf(anchor) + 1, annotation);
	}

	public static void replaceAnnotation(ASTNode owner, Annotation oldAnnotation, Annotation newAnnotation) {
		List<IExtendedModifier> modifiers = modifiers(owner);
		// The old annotation must be in the list, or set fails on index -1.
		modifiers.set(modifiers.indexOf(oldAnnotation), newAnnotation);
	}

	public static void detachAnnotation(ASTNode owner, Annotation annotation) {
		modifiers(owner).remove(annotation);
	}

	/**
	 * The annotations of a declaration, each in a holder.
	 */
	public static List<AnnotationHolder> getAnnotations(BodyDeclaration declaration) {
		// Each call wraps the annotations in new holders, in source order.
		List<AnnotationHolder> annotations = new ArrayList<AnnotationHolder>();
		for (IExtendedModifier modifier : modifiers(declaration))
			if (modifier.isAnnotation())
				annotations.add(new AnnotationHolder((Annotation) modifier));
		return annotations;
	}

	public static String getAnnotationKey(Annotation annotation) {
		// The name is taken as written, so "Deprecated" and "java.lang.Deprecated" give different
		// keys.
		return annotation.getTypeName().getFullyQualifiedName();
	}

	public static String getFieldName(FieldDeclaration declaration) {
		// Only the first fragment names the field.
		return ((VariableDeclarationFragment) declaration.fragments().get(0)).getName().getIdentifier();
	}

	/**
	 * The key of a method: its name and the simple names of its parameter types, as
	 * {@link #getOperationSignature(Operation)} gives for the matching operation.
	 */
	public static String getMethodSignature(MethodDeclaration declaration, Object typeContext) {
		// For foo(String s, int[] a, List<String> l, Object... o) the key is
		// "foo(String,int[],List,Object[])". Extra dimensions, as in int a[], add "[]" as well.
		StringBuilder signature = new StringBuilder(declaration.getName().getIdentifier()).append('(');
		for (Object parameter : declaration.parameters()) {
			SingleVariableDeclaration variable = (SingleVariableDeclaration) parameter;
			// A comma goes before every parameter except the first, detected by the last character
			// being the opening parenthesis.
			if (signature.charAt(signature.length() - 1) != '(')
				signature.append(',');
			signature.append(simpleName(variable.getType().toString()));
			for (int i = 0; i < variable.getExtraDimensions(); i++)
				signature.append("[]");
			if (variable.isVarargs())
				signature.append("[]");
		}
		return signature.append(')').toString();
	}

	public static String getOperationSignature(Operation operation) {
		// A null operation name appears as "null".
		StringBuilder signature = new StringBuilder(String.valueOf(operation.getName())).append('(');
		for (Parameter parameter : operation.getOwnedParameters()) {
			// The return parameter is skipped, so only inputs count, as in the method key.
			if (parameter.getDirection() == ParameterDirectionKind.RETURN_LITERAL)
				continue;
			if (signature.charAt(signature.length() - 1) != '(')
				signature.append(',');
			// A parameter without a type adds "null". For example, bar(x: Integer) gives
			// "bar(Integer)".
			signature.append(parameter.getType() == null ? null : simpleName(parameter.getType().getName()));
		}
		return signature.append(')').toString();
	}

	private static String simpleName(String typeName) {
		// Drops type arguments and qualifiers but keeps array suffixes. For example,
		// "java.util.Map<K,V>[]" gives "Map[]".
		int generic = typeName.indexOf('<');
		String suffix = typeName.endsWith("[]") ? typeName.substring(typeName.indexOf('[')) : "";
		String name = generic < 0 ? typeName.substring(0, typeName.length() - suffix.length()) : typeName.substring(0, generic);
		return name.substring(name.lastIndexOf('.') + 1) + suffix;
	}

	/**
	 * The return type's source text; null for a constructor.
	 */
	public static String getReturnTypeName(MethodDeclaration declaration) {
		// A constructor, or a declaration with no return type node, gives null.
		return declaration.isConstructor() || declaration.getReturnType2() == null ? null : declaration.getReturnType2().toString();
	}

}
