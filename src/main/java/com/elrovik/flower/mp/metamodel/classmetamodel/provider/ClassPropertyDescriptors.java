/*
 * Static helpers that each add one property-editor descriptor for a single UML or Ecore feature of
 * a model element. Each helper casts the element to the type that owns the feature and reads its
 * current value. It then appends a FlowerPropertyDescriptor built from a MessageBundle label, that
 * value, an entry from strings or a list of allowed names, and the metamodel feature to edit.
 * Providers such as ActivityFinalNodeProvider call the helpers they need from populateDescriptors.
 * The strings table is decoded once at class initialization, before any helper can run.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.provider;

import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelHelper.MessageBundle;
import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.uml2.uml.AggregationKind;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Feature;
import org.eclipse.uml2.uml.MultiplicityElement;
import org.eclipse.uml2.uml.NamedElement;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.TypedElement;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.VisibilityKind;

public class ClassPropertyDescriptors {
	/**
	 * The cast throws ClassCastException if the element is not a NamedElement. The same holds for
	 * the cast in each helper below. strings[7] is also passed by the default-value, type and
	 * annotation-source helpers.
	 */
	public static void populateName(Collection<FlowerPropertyDescriptor> properties, EObject element) {
		NamedElement namedElement = (NamedElement)element;
		properties.add(new FlowerPropertyDescriptor(MessageBundle.getMessage(strings[10]), namedElement.getName(), strings[7], UMLPackage.eINSTANCE.getNamedElement_Name()));
		
	}	

	public static void populateIsAbstract(Collection<FlowerPropertyDescriptor> properties, EObject element) {
		Classifier classifier = (Classifier)element;
		// strings[3] is shared by the three boolean descriptors: isAbstract, isStatic and
		// readOnly.
		properties.add(new FlowerPropertyDescriptor(MessageBundle.getMessage(strings[2]), classifier.isAbstract(), strings[3], UMLPackage.eINSTANCE.getClassifier_IsAbstract()));
	}
	
	public static void populateVisibility(Collection<FlowerPropertyDescriptor> properties, EObject element) {
		// The allowed values are the VisibilityKind literal names in enum order, and the current
		// value is given as one of those names.
		Collection<String> visibility = new ArrayList<String>();
		for(VisibilityKind visibilityKind: VisibilityKind.VALUES)
			visibility.add(visibilityKind.getName());
		NamedElement namedElement = (NamedElement)element;
		properties.add(new FlowerPropertyDescriptor(MessageBundle.getMessage(strings[8]), namedElement.getVisibility().getName(), visibility, UMLPackage.eINSTANCE.getNamedElement_Visibility()));
	}

	public static void populateIsStatic(Collection<FlowerPropertyDescriptor> properties, EObject element) {
		Feature feature = (Feature)element;
		properties.add(new FlowerPropertyDescriptor(MessageBundle.getMessage(strings[9]), feature.isStatic(), strings[3], UMLPackage.eINSTANCE.getFeature_IsStatic()));
	}

	public static void populateDefaultValue(Collection<FlowerPropertyDescriptor> properties, EObject element) {
		Property property = (Property)element;
		// Uses the six-argument constructor with two true flags, like the lower and upper value
		// helpers.
		properties.add(new FlowerPropertyDescriptor(MessageBundle.getMessage(strings[11]), property.getDefault(), strings[7], UMLPackage.eINSTANCE.getProperty_DefaultValue(), true, true));
	}
	
	public static void populateAggregation(Collection<FlowerPropertyDescriptor> properties, EObject element) {
		// The allowed values are built the same way as for visibility, from the AggregationKind
		// literals.
		Collection<String> aggregations = new ArrayList<String>();
		for(AggregationKind aggregationKind: AggregationKind.VALUES)
			aggregations.add(aggregationKind.getName());
		Property property = (Property)element;
		properties.add(new FlowerPropertyDescriptor(MessageBundle.getMessage(strings[5]), property.getAggregation().getName(), aggregations, UMLPackage.eINSTANCE.getProperty_Aggregation()));
	}

	public static void populateLowerValue(Collection<FlowerPropertyDescriptor> properties, EObject element) {
		MultiplicityElement multiplicityElement = (MultiplicityElement)element;
		// The value shown is the integer from getLower. The feature passed is the lowerValue
		// reference, and populateUpperValue below uses the same pattern.
		properties.add(new FlowerPropertyDescriptor(MessageBundle.getMessage(strings[4]), multiplicityElement.getLower(), strings[0], UMLPackage.eINSTANCE.getMultiplicityElement_LowerValue(), true, true));
	}

	public static void populateUpperValue(Collection<FlowerPropertyDescriptor> properties, EObject element) {
		MultiplicityElement multiplicityElement = (MultiplicityElement)element;	
		properties.add(new FlowerPropertyDescriptor(MessageBundle.getMessage(strings[1]), multiplicityElement.getUpper(), strings[0], UMLPackage.eINSTANCE.getMultiplicityElement_UpperValue(), true, true));
	}

	public static void populateType(Collection<FlowerPropertyDescriptor> properties, EObject element) {
		TypedElement typedElement = (TypedElement)element;
		// The label comes from the feature's own name, not from strings. A missing type gives a
		// null value instead of throwing.
		properties.add(new FlowerPropertyDescriptor(MessageBundle.getMessage(UMLPackage.eINSTANCE.getTypedElement_Type().getName()), typedElement.getType() == null ? null : typedElement.getType().getName(), strings[7], true, UMLPackage.eINSTANCE.getTypedElement_Type()));
	}

	public static void populateReadOnly(Collection<FlowerPropertyDescriptor> properties, EObject element) {
		Property property = (Property)element;
		// Uses the same label scheme as populateType, with the boolean flag placed before the
		// feature.
		properties.add(new FlowerPropertyDescriptor(MessageBundle.getMessage(UMLPackage.eINSTANCE.getStructuralFeature_IsReadOnly().getName()), property.isReadOnly(), strings[3], true, UMLPackage.eINSTANCE.getStructuralFeature_IsReadOnly()));
	}

	public static void populateAnnotationSource(Collection<FlowerPropertyDescriptor> properties, EObject element) {
		EAnnotation eAnnotation = (EAnnotation)element;
		// Works on an Ecore EAnnotation rather than a UML element, so its feature comes from
		// EcorePackage.
		properties.add(new FlowerPropertyDescriptor(MessageBundle.getMessage(strings[6]), eAnnotation.getSource(), strings[7], EcorePackage.eINSTANCE.getEAnnotation_Source()));
	}
	
	/**
	 * Indices 0 to 11 are each used by a helper above; a new entry must go at the end, or existing
	 * indices would point to the wrong text.
	 */
	private static final String strings[];
	static {
		String[] encoded = {
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		"",
		};
		// The output keeps the input order, so strings[i] is always the decoded form of
		// encoded[i].
		strings = new String[encoded.length];
		for(int i = 0; i < encoded.length; i++)
			strings[i] = decode(encoded[i]);
	}

	// reverses the XOR encoding of the string constants
	private static String decode(String encoded) {
		// toCharArray gives a new array, so changing it leaves the input string unchanged.
		char[] chars = encoded.toCharArray();
		for(int i = 0; i < chars.length; i++) {
			int key;
			// The key cycles through 67, 7, 39, 42 and 72, so index 6 uses 7 and index 5 uses 67
			// again. XOR is its own inverse, so running the same cycle twice gives back the input.
			switch(i % 5) {
			case 0:
				key = 67;
				break;
			case 1:
				key = 7;
				break;
			case 2:
				key = 39;
				break;
			case 3:
				key = 42;
				break;
			default:
				key = 72;
				break;
			}
			chars[i] = (char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
