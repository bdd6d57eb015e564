/*
 * Copies the features of a UML Operation onto a HolderNode. getFeatureNames extends the inherited
 * feature list with the return type, owned parameters, declaration, label and annotations.
 * setFeature then takes one feature and its value at a time and writes it onto the node: flags, a
 * name split into a kind and a stripped name, the return type name, input parameters as options,
 * and matching annotations as text. Types met along the way go to the shared type helper, and
 * unhandled features go to the inherited setFeature.
 */
package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncException;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncMetamodelPackage;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Parameter;
import org.eclipse.uml2.uml.ParameterDirectionKind;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLPackage;

import unnamed.HolderNode;
import unnamed.Options;
import unnamed.ParamKind;

public class OperationSync extends AbstractElementAdapter<Operation, HolderNode> {
	/**
	 * Its helper.typeHelper receives addType for the return type and for every input parameter
	 * type, null types included.
	 */
	protected OperationListWriter context;
	
	public OperationSync(AnnotationListWriter<HolderNode> context2) {
		super(context2);
	}
	
	@Override
	protected Collection<EStructuralFeature> getFeatureNames() {
		// Adds to the collection the superclass returned rather than a new one, so that collection
		// must accept additions.
		Collection<EStructuralFeature> names = super.getFeatureNames();
		names.add(UMLPackage.eINSTANCE.getOperation_Type());
		names.add(UMLPackage.eINSTANCE.getBehavioralFeature_OwnedParameter());
		names.add(CodeSyncMetamodelPackage.DECLARATION.getFeature());
		names.add(CodeSyncAsPackage.LABEL.getLabelAttribute());
		names.add(EcorePackage.eINSTANCE.getEModelElement_EAnnotations());
		return names;
	}

	@Override
	protected void setFeature(EStructuralFeature feature, HolderNode parent,
			Object value) throws CodeSyncException {

		// The check precedes the switch, so every feature, even one passed on to super, fails with
		// lookupStrings[4] when there is no node.
		if (parent==null) {
			throw new IllegalArgumentException(lookupStrings[4]);
		}
		
		switch (feature.getFeatureID()) {
		// Raw IDs 17 and 61 carry flags; the value must be a non-null Boolean or the cast or
		// unboxing throws.
		case 17:
			parent.setEnabled(((Boolean)value).booleanValue());		
			return;
		case 61:
			parent.setReadOnly(((Boolean)value).booleanValue());		
			return;
		case UMLPackage.NAMED_ELEMENT__NAME:
		{
			String cat = (String) value;
			if (cat==null) {
				throw new IllegalArgumentException(lookupStrings[6]);
			}

			// lookupStrings[1] is tested before lookupStrings[5], so a name starting with both
			// becomes PREFIXED; either prefix removes exactly four leading characters, while a
			// PLAIN name is stored whole.
			if (cat.startsWith(lookupStrings[1])) {
				parent.setKind(ParamKind.PREFIXED);
				cat = cat.substring(4);				
			}
			else 
				if (cat.startsWith(lookupStrings[5])) {
					parent.setKind(ParamKind.ALT_PREFIXED);
					cat = cat.substring(4);									
				}
			else {
				parent.setKind(ParamKind.PLAIN);			
			}			
			
			parent.setName(cat);		
			return;
		}
		case UMLPackage.OPERATION__TYPE:
			// A null type is still passed to addType, and the stored type name becomes null.
			context.helper.typeHelper.addType((Type)value);
			String n = value==null?null:((Type)value).getName();
			parent.setTypeName(n);
			return;			
		case UMLPackage.BEHAVIORAL_FEATURE__OWNED_PARAMETER:
		{
			// Each option already on the node has its value1 passed to addValue, looping over a
			// copy of the option list, before any option from the new parameters is added.
			List<Options> optToKeep = new ArrayList<Options>();
			for (Options opt: parent.getOptionList()) {
				optToKeep.add(opt);				
			}

			for (Options opt:optToKeep) {
				parent.addValue(opt.getValue1());
			}
					
			Iterator<?> parIt = ((List<?>)value).iterator();			
			while (parIt.hasNext()) {
				Parameter par = (Parameter)parIt.next();
				
				//ignore parameters unless they are input ones (other than those that represent return type)
				if (par.getDirection().equals(ParameterDirectionKind.IN_LITERAL)) {

					// addType runs before the name check, so a nameless parameter still registers
					// its type, and options added for earlier parameters stay on the node when
					// lookupStrings[7] is thrown.
					context.helper.typeHelper.addType(par.getType());
					
					String name = par.getName();
					String type = par.getType()==null?null:par.getType().getName(); 
					String def = par.getDefault();	
					
					if (name==null) {
						throw new IllegalArgumentException(lookupStrings[7]);
					}
					
					// value4 is set only when the parameter has a default; otherwise it is left
					// untouched.
					Options option= parent.addOption(name, type);
					if (def!=null) {
						option.setValue4(def);
					}
						
				}
			}							
			
			return;					
		}
			// Feature ID 0 is eAnnotations; each EAnnotation in the list whose source equals
			// lookupStrings[2] and which has detail key lookupStrings[3] becomes text on the node.
			case 0:
			List l = (List)value;			
			Iterator<?> it = l.iterator();
			while (it.hasNext()) {
				EAnnotation ea = (EAnnotation) it.next();
				if (ea.getSource().equals(lookupStrings[2]) && ea.getDetails().containsKey(lookupStrings[3])) {
					// Both details are turned into text by CodeSyncRegistry.describe against the
					// annotation's own model element.
					String key = CodeSyncRegistry.instance
							.describe(ea.getEModelElement(), ea.getDetails().get(lookupStrings[3])); 

					// Without detail lookupStrings[0] this stays empty, so the added text is just
					// the described key; otherwise the comment comes first.
					String comment = "";
					
					if (ea.getDetails().containsKey(lookupStrings[0])) {
						comment = CodeSyncRegistry.instance.describe(ea.getEModelElement(),
								ea.getDetails().get(lookupStrings[0]));
					}
					parent.addText(comment+key);
					// Removing through the iterator changes the caller's list without a
					// ConcurrentModificationException.
					it.remove();
				}
			}	
			return;
	}

	super.setFeature(feature, parent, value);
	}

	/**
	 * Indexed by setFeature: 4, 6 and 7 are exception messages, 1 and 5 are name prefixes, 2 is an
	 * annotation source, 0 and 3 are detail keys.
	 */
	private static final String[] lookupStrings;
	// decodes the XOR-masked message and key strings
	static {
		String stringLookup[] = new String[8];
		String stringConstants = "".intern();
		char[] charBuf = stringConstants.toCharArray();
		int maxComplexity = 5;
		int sourceCount = charBuf.length;
		// The mask for each character depends only on i % 5, so five mask values repeat along the
		// string; the same loop fills all eight entries.
		for (int i = 0; i < sourceCount; ++i) {
			charBuf[i] ^= i % maxComplexity == 0 ? '^'
					: i % maxComplexity == 1 ? '%'
							: i % maxComplexity == 2 ? '\''
									: i % maxComplexity == 3 ? 'a' : (char) 24;
		}
		stringConstants = new String(charBuf).intern();
		stringLookup[0] = stringConstants;
		stringConstants = "".intern();
		charBuf = stringConstants.toCharArray();
		maxComplexity = 5;
		sourceCount = charBuf.length;
		for (int i = 0; i < sourceCount; ++i) {
			charBuf[i] ^= i % maxComplexity == 0 ? '^'
					: i % maxComplexity == 1 ? '%'
							: i % maxComplexity == 2 ? '\''
									: i % maxComplexity == 3 ? 'a' : (char) 24;
		}
		stringConstants = new String(charBuf).intern();
		stringLookup[1] = stringConstants;
		stringConstants = "".intern();
		charBuf = stringConstants.toCharArray();
		maxComplexity = 5;
		sourceCount = charBuf.length;
		for (int i = 0; i < sourceCount; ++i) {
			charBuf[i] ^= i % maxComplexity == 0 ? '^'
					: i % maxComplexity == 1 ? '%'
							: i % maxComplexity == 2 ? '\''
									: i % maxComplexity == 3 ? 'a' : (char) 24;
		}
		stringConstants = new String(charBuf).intern();
		stringLookup[2] = stringConstants;
		stringConstants = "".intern();
		charBuf = stringConstants.toCharArray();
		maxComplexity = 5;
		sourceCount = charBuf.length;
		for (int i = 0; i < sourceCount; ++i) {
			charBuf[i] ^= i % maxComplexity == 0 ? '^'
					: i % maxComplexity == 1 ? '%'
							: i % maxComplexity == 2 ? '\''
									: i % maxComplexity == 3 ? 'a' : (char) 24;
		}
		stringConstants = new String(charBuf).intern();
		stringLookup[3] = stringConstants;
		stringConstants = "".intern();
		charBuf = stringConstants.toCharArray();
		maxComplexity = 5;
		sourceCount = charBuf.length;
		for (int i = 0; i < sourceCount; ++i) {
			charBuf[i] ^= i % maxComplexity == 0 ? '^'
					: i % maxComplexity == 1 ? '%'
							: i % maxComplexity == 2 ? '\''
									: i % maxComplexity == 3 ? 'a' : (char) 24;
		}
		stringConstants = new String(charBuf).intern();
		stringLookup[4] = stringConstants;
		stringConstants = "".intern();
		charBuf = stringConstants.toCharArray();
		maxComplexity = 5;
		sourceCount = charBuf.length;
		for (int i = 0; i < sourceCount; ++i) {
			charBuf[i] ^= i % maxComplexity == 0 ? '^'
					: i % maxComplexity == 1 ? '%'
							: i % maxComplexity == 2 ? '\''
									: i % maxComplexity == 3 ? 'a' : (char) 24;
		}
		stringConstants = new String(charBuf).intern();
		stringLookup[5] = stringConstants;
		stringConstants = "".intern();
		charBuf = stringConstants.toCharArray();
		maxComplexity = 5;
		sourceCount = charBuf.length;
		for (int i = 0; i < sourceCount; ++i) {
			charBuf[i] ^= i % maxComplexity == 0 ? '^'
					: i % maxComplexity == 1 ? '%'
							: i % maxComplexity == 2 ? '\''
									: i % maxComplexity == 3 ? 'a' : (char) 24;
		}
		stringConstants = new String(charBuf).intern();
		stringLookup[6] = stringConstants;
		stringConstants = "".intern();
		charBuf = stringConstants.toCharArray();
		maxComplexity = 5;
		sourceCount = charBuf.length;
		for (int i = 0; i < sourceCount; ++i) {
			charBuf[i] ^= i % maxComplexity == 0 ? '^'
					: i % maxComplexity == 1 ? '%'
							: i % maxComplexity == 2 ? '\''
									: i % maxComplexity == 3 ? 'a' : (char) 24;
		}
		stringConstants = new String(charBuf).intern();
		stringLookup[7] = stringConstants;
		lookupStrings = stringLookup;
	}
}
