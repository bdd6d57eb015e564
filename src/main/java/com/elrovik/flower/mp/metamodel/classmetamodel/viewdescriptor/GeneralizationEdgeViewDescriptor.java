/*
 * Describes UML generalization edges on class diagrams: a creation request checks whether the
 * specific classifier may gain the new parent, builds the Generalization on the model if none is
 * given, and then adds a notation Edge to the diagram pointing at it. Every model and diagram
 * change in createView goes through EMF commands appended to the caller's compound command, so the
 * whole creation is undone as one unit. Message keys, view types and style keys come by index from
 * the strings table.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.command.NamedCommandException;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelHelper;
import com.elrovik.flower.mp.notation.Edge;
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.viewdescriptor.AbstractViewDescriptor;
import com.elrovik.flower.mp.viewdescriptor.AttachableViewAdapter;
import com.elrovik.flower.mp.viewdescriptor.EdgeCreationContext;
import com.elrovik.flower.mp.viewdescriptor.StyleDescriptorBuilder;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorRegistry;

import java.util.Iterator;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.uml2.uml.Classifier;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * The descriptor for generalization edges.
 */
public class GeneralizationEdgeViewDescriptor extends AbstractViewDescriptor{
	
	/**
	 * Fixes the view type to strings[4] and the element type to the UML Generalization metaclass.
	 */
	public GeneralizationEdgeViewDescriptor(int kind, Class<? extends AttachableViewAdapter> viewAdapter){
		this(strings[4], UMLPackage.eINSTANCE.getGeneralization(), kind, viewAdapter);
	}
	
	public GeneralizationEdgeViewDescriptor(String viewType, EClass elementType, int kind, Class<? extends AttachableViewAdapter> viewAdapterClass){
		super(viewType, elementType, kind, (Class) viewAdapterClass);
		// The display label is looked up in the message bundle under strings[0].
		label = ClassMetamodelHelper.MessageBundle.getMessage(strings[0]);
	}
	
	/**
	 * Returns false when the specific side is a UML Class that already has any generalization,
	 * which limits a class to one parent, or when it already has a generalization whose general is
	 * EcoreUtil.equals to the requested general.
	 */
	private boolean canAddGeneralization(Classifier generalizationSpecific, Classifier generalizationGeneral) {
		if (generalizationSpecific instanceof org.eclipse.uml2.uml.Class && !generalizationSpecific.getGeneralizations().isEmpty())
			return false;
		
		// EcoreUtil.equals compares structure, so a distinct but identical copy of the general
		// also counts as a duplicate.
		for (Iterator i = generalizationSpecific.getGeneralizations().iterator(); i.hasNext();) {
			Generalization generalization = (Generalization) i.next();
			if(EcoreUtil.equals(generalization.getGeneral(), generalizationGeneral))
				return false;
		}
		
		return true;
	}

	/**
	 * domainElement must be an EdgeCreationContext, and its source and target views must refer to
	 * Classifiers, or the casts throw ClassCastException.
	 */
	public View createView(Object domainElement, Element backendElement, CompoundCommand cc) {
		EdgeCreationContext cxt = (EdgeCreationContext) domainElement;
		EditingContext ec = EditingContext.getEditingContext(cxt.getDiagram());
		
		Classifier specific;
		Classifier general;
		
		if (backendElement == null) { // no backend element is given, so the generalization must be created on the backend
			specific = (Classifier)cxt.getSource().getRefElement();
			general = (Classifier)cxt.getTarget().getRefElement();
			
			if (!canAddGeneralization(specific, general)){					
				IItemLabelProvider itemLabelProvider = (IItemLabelProvider) EditingContext.getEditingContext(specific).getAdapterFactory().adapt(specific, IItemLabelProvider.class);
				String domainObjText = itemLabelProvider.getText(specific);
				String duplicateObjText;
				// For a Class the rejection means an existing parent, so the message names that
				// first parent rather than the requested target.
				if (specific instanceof org.eclipse.uml2.uml.Class){
					duplicateObjText = itemLabelProvider.getText(specific.getGeneralizations().get(0).getGeneral());
				} else
					duplicateObjText = itemLabelProvider.getText(general);
						
				throw new NamedCommandException(ClassMetamodelHelper.MessageBundle.getMessage(strings[6]), 
						ClassMetamodelHelper.MessageBundle.formatMessage(strings[5],
								new Object[] {domainObjText, duplicateObjText}));
			}
				
			// createGeneralization attaches the new element directly; removing it and re-adding it
			// through AddCommand puts the containment change into the undoable compound command.
			backendElement = specific.createGeneralization(null);
			specific.getGeneralizations().remove(backendElement);
			cc.appendAndExecute(AddCommand.create(ec, specific, UMLPackage.eINSTANCE.getClassifier_Generalization(), backendElement));
			cc.appendAndExecute(SetCommand.create(ec, backendElement, UMLPackage.eINSTANCE.getGeneralization_General(), general));
		}
				
		// The edge is still detached, so its view type and model reference are set directly; only
		// the attachment to the diagram and the endpoint links are recorded as commands.
		Edge link = NotationFactory.eINSTANCE.createEdge();
		link.setViewType(getViewType());
		link.setRefElement(backendElement);
		cc.appendAndExecute(AddCommand.create(ec, cxt.getDiagram(), NotationPackage.eINSTANCE.getDiagram_PersistentEdges(), link));		
		cc.appendAndExecute(SetCommand.create(ec, link, NotationPackage.eINSTANCE.getEdge_Source(), cxt.getSource()));
		cc.appendAndExecute(SetCommand.create(ec, link, NotationPackage.eINSTANCE.getEdge_Target(), cxt.getTarget()));
		
		return link;
	}
	
	/**
	 * Registers this edge type as nestable under the descriptors named by strings[7] and
	 * strings[8], which must already be in the registry.
	 */
	public void onRegister(){
		ViewDescriptorRegistry.getInstance().getDescriptor(strings[7]).getNestedViewTypes().add(getViewType());
		ViewDescriptorRegistry.getInstance().getDescriptor(strings[8]).getNestedViewTypes().add(getViewType());
	}

	@Override
	public void createStyleDescriptors() {
		// Builds one style descriptor for this view type, named strings[3] and keyed by strings[1]
		// and strings[2].
		addStyleDescriptors(new StyleDescriptorBuilder().forViewType(viewType).withName(strings[3]).withKey(strings[1]).withKey(strings[2]).build());
	}
    
    /**
     * Entries are read by position across the class, so their order must be kept.
     */
    private static final String[] strings = new String[] {decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode(""), decode("")};

    /**
     * Decodes a string by XOR-ing each character with a repeating 5-value key.
     */
    private static String decode(String encoded) {
    	char[] chars = encoded.toCharArray();
    	for (int i = 0; i < chars.length; i++) {
    		int key;
    		// The key repeats every five characters; for example, the character at index 7 uses 7
    		// % 5 = 2, so key 7.
    		switch (i % 5) {
    			case 0:
    				key = 22;
    				break;
    			case 1:
    				key = 51;
    				break;
    			case 2:
    				key = 7;
    				break;
    			case 3:
    				key = 11;
    				break;
    			default:
    				key = 50;
    				break;
    		}
    		// XOR is its own inverse, so running the same loop on the result gives back the input.
    		chars[i] = (char) (chars[i] ^ key);
    	}
    	// Interning makes equal results share one String instance.
    	return new String(chars).intern();
    }
}
