package com.elrovik.flower.mp.metamodel.codesync;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.uml2.uml.DataType;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.InterfaceRealization;
import org.eclipse.uml2.uml.Interface;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Package;
import org.eclipse.uml2.uml.Parameter;
import org.eclipse.uml2.uml.ParameterDirectionKind;
import org.eclipse.uml2.uml.Type;

import com.elrovik.emf.compare.diff.ChangeDiff;
import com.elrovik.emf.compare.diff.DiffElement;
import com.elrovik.emf.compare.diff.DiffNode;
import com.elrovik.emf.compare.diff.ElementDiff;
import com.elrovik.flower.mediaprovider.ElementFilter;

public class CodeSyncUtil {

	public static boolean flag;
	
	public static boolean active;
	
	public static final ElementFilter skipChecks = element -> true;
	
	public static final ElementFilter INTERFACE_REALIZATION_RELATION = element -> element instanceof Interface;
	
	public static String getElementName(NamedElement element) {
		return element == null ? null : element.getName();
	}
	
	public static String nameOf(NamedElement element) {
		return getElementName(element);
	}
	
	public static String getFilePath(IFile file) {
		return file.getProjectRelativePath().toString();
	}
	
	/**
	 * The packages that contain the element, the innermost first.
	 */
	public static List<Package> getContainingPackages(Element element) {
		List<Package> packages = new ArrayList<Package>();
		for (EObject container = element.eContainer(); container != null; container = container.eContainer())
			if (container instanceof Package)
				packages.add((Package) container);
		return packages;
	}
	
	/**
	 * The element of the given class found in the package by the names of its path, else null.
	 */
	public static NamedElement findElement(List<String> path, EClass eClass, Package root) {
		Package pkg = root;
		for (int i = 0; pkg != null && i < path.size() - 1; i++)
			pkg = pkg.getNestedPackage(path.get(i));
		return pkg == null ? null : pkg.getPackagedElement(path.get(path.size() - 1), false, eClass, false);
	}
	
	/**
	 * Renames the source file of a type in its folder.
	 */
	public static void rename(String oldName, String newName, String extension, IFolder folder) throws CoreException {
		IFile file = folder.getFile(oldName + '.' + extension);
		if (file.exists())
			file.move(file.getFullPath().removeLastSegments(1).append(newName + '.' + extension), true, null);
	}
	
	/**
	 * The key of a type named in the code: its simple name, without type arguments.
	 */
	public static String keyForTypeName(String typeName, TypeResolver context) {
		int generic = typeName.indexOf('<');
		String name = generic < 0 ? typeName : typeName.substring(0, generic);
		return name.substring(name.lastIndexOf('.') + 1).trim();
	}
	
	public static String keyForType(Type type) {
		return type == null ? null : type.getName();
	}
	
	public static Type resolveType(EObject owner, Type type) {
		return type == null ? null : (Type) EcoreUtil.resolve(type, owner);
	}
	
	/**
	 * The type a name of the code stands for, seen from the given element; none for no name.
	 */
	public static Type resolveType(String typeName, SyncElementKind kind, TypeResolver context, Element element) {
		return typeName == null ? null : context.find(keyForTypeName(typeName, context), kind, element);
	}
	
	/**
	 * The type of the given name in the model of the package, else a new one of the kind in the package.
	 */
	public static Type create(String typeName, SyncElementKind kind, Package pack) {
		Type type = new TypeResolver().find(typeName, kind, pack);
		if (type.getOwner() == null)
			pack.getOwnedTypes().add(type);
		return type;
	}
	
	public static Package packageOf(Package pack) {
		return (Package) EcoreUtil.getRootContainer(pack);
	}
	
	public static String getQualifiedName(InterfaceRealization realization, Interface contract) {
		return contract == null ? null : contract.getQualifiedName();
	}
	
	public static Type getTypeValue(Element element, Type type) {
		return resolveType(element, type);
	}
	
	/**
	 * Gives the class the visibility, comments, annotations, attributes and operations of the data type.
	 */
	public static void copyElementInfo(DataType dataType, org.eclipse.uml2.uml.Class type) {
		type.setVisibility(dataType.getVisibility());
		type.getOwnedComments().addAll(EcoreUtil.copyAll(dataType.getOwnedComments()));
		type.getEAnnotations().addAll(EcoreUtil.copyAll(dataType.getEAnnotations()));
		type.getOwnedAttributes().addAll(EcoreUtil.copyAll(dataType.getOwnedAttributes()));
		type.getOwnedOperations().addAll(EcoreUtil.copyAll(dataType.getOwnedOperations()));
	}
	
	public static String getDisplayText(Object source) {
		return String.valueOf(source);
	}
	
	public static String getAnnotationKey(EAnnotation annotation) {
		return annotation.getSource();
	}
	
	/**
	 * The text of a doc comment, without its delimiters and the stars that start its lines.
	 */
	public static String extractComment(String comment) {
		if (comment == null)
			return null;
		String text = comment.trim();
		if (text.startsWith("/**"))
			text = text.substring(3);
		if (text.endsWith("*/"))
			text = text.substring(0, text.length() - 2);
		StringBuilder body = new StringBuilder();
		for (String line : text.split("\r?\n")) {
			line = line.trim();
			if (line.startsWith("*"))
				line = line.substring(1).trim();
			if (line.length() > 0 || body.length() > 0)
				body.append(body.length() > 0 ? "\n" : "").append(line);
		}
		return body.toString().trim();
	}
	
	/**
	 * Makes the parameters of an operation (but its return parameter) those given, keeping
	 * the existing ones by position.
	 */
	public static void updateParameters(Operation operation, List<Parameter> parameters, EStructuralFeature feature) {
		List<Parameter> existing = new ArrayList<Parameter>();
		for (Parameter parameter : operation.getOwnedParameters())
			if (parameter.getDirection() != ParameterDirectionKind.RETURN_LITERAL)
				existing.add(parameter);
		for (int i = 0; i < parameters.size(); i++) {
			if (i < existing.size()) {
				existing.get(i).setName(parameters.get(i).getName());
				existing.get(i).setType(parameters.get(i).getType());
			} else {
				operation.getOwnedParameters().add(parameters.get(i));
			}
		}
		for (int i = parameters.size(); i < existing.size(); i++)
			operation.getOwnedParameters().remove(existing.get(i));
	}

	/**
	 * Makes the elements of a many-valued containment those given, keeping the existing ones
	 * by position (they take the single values of the given ones).
	 */
	@SuppressWarnings("unchecked")
	public static void setFeatureList(EObject owner, List<? extends EObject> values, EStructuralFeature feature) {
		List<EObject> list = (List<EObject>) owner.eGet(feature);
		for (int i = 0; i < values.size(); i++) {
			EObject value = values.get(i);
			if (i < list.size()) {
				for (EStructuralFeature valueFeature : value.eClass().getEAllStructuralFeatures())
					if (!valueFeature.isMany() && valueFeature.isChangeable() && !valueFeature.isDerived() && value.eIsSet(valueFeature))
						list.get(i).eSet(valueFeature, value.eGet(valueFeature));
			} else {
				list.add(value);
			}
		}
		while (list.size() > values.size())
			list.remove(values.size());
	}

	public static EObject getModelElement(CodeSyncElement element) {
		return element.getOwnerElement();
	}

	/**
	 * The code sync element that stands for a model element (a code sync element stands for itself).
	 */
	public static CodeSyncElement getCodeSyncElement(EObject element) {
		if (element instanceof CodeSyncElement) {
			return (CodeSyncElement) element;
		}
		Notifier scope = element.eResource() == null ? EcoreUtil.getRootContainer(element)
				: element.eResource().getResourceSet() == null ? element.eResource() : element.eResource().getResourceSet();
		for (EStructuralFeature.Setting setting : EcoreUtil.UsageCrossReferencer.find(element, Collections.singleton(scope))) {
			if (setting.getEObject() instanceof CodeSyncElement && ((CodeSyncElement) setting.getEObject()).getOwnerElement() == element) {
				return (CodeSyncElement) setting.getEObject();
			}
		}
		return null;
	}

	/**
	 * The element that shows a code sync element in the model tree: a marked one or one without
	 * a model element shows itself, else its model element.
	 */
	private static EObject toModelTree(EObject element) {
		if (element instanceof CodeSyncElement && !((CodeSyncElement) element).isMarked() && ((CodeSyncElement) element).getOwnerElement() != null) {
			return ((CodeSyncElement) element).getOwnerElement();
		}
		return element;
	}

	public static Object getModelParent(EObject element) {
		CodeSyncElement codeSyncElement = getCodeSyncElement(element);
		return codeSyncElement == null || codeSyncElement.eContainer() == null ? null : toModelTree(codeSyncElement.eContainer());
	}

	public static EObject getLocalElement(DiffElement difference) {
		return toModelTree(difference.getElement());
	}

	/**
	 * Whether what the difference says of its element is no longer so.
	 */
	public static boolean isResolved(DiffElement difference, CodeSyncElement root) {
		EObject element = difference.getElement();
		if (!EcoreUtil.isAncestor(root, element)) {
			return true;
		}
		if (difference instanceof ElementDiff) {
			return ((CodeSyncElement) element).getOwnerElement() != null;
		}
		if (difference instanceof DiffNode) {
			return !Boolean.TRUE.equals(element.eGet(CodeSyncMetamodelPackage.eINSTANCE.getCodeSyncElement_Dirty()));
		}
		if (difference instanceof ChangeDiff) {
			return !Boolean.TRUE.equals(element.eGet(CodeSyncMetamodelPackage.eINSTANCE.getSyncFlagFeature()));
		}
		return false;
	}
}
