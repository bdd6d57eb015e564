package com.elrovik.flower.mp.metamodel.codesync;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Type;

/**
 * Finds the types the code names: a type of the model of the referring element, else a
 * placeholder of the kind asked, one per name.
 */
public class TypeResolver {

	private Map<String, Type> placeholders = new HashMap<String, Type>();
	
	public Type find(String key, SyncElementKind kind, Element element) {
		EObject root = element == null ? null : EcoreUtil.getRootContainer(element);
		if (root != null) {
			for (Iterator<EObject> it = root.eAllContents(); it.hasNext();) {
				EObject object = it.next();
				if (object instanceof Type && key.equals(((Type) object).getName()))
					return (Type) object;
			}
		}
		Type type = placeholders.get(key);
		if (type == null) {
			type = kind.getUmlType();
			type.setName(key);
			placeholders.put(key, type);
		}
		return type;
	}
}
