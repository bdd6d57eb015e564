package com.elrovik.flower.mp.metamodel.classmetamodel.provider;

import com.elrovik.flower.mediaprovider.ChangeHandler;
import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.ElementFeatureProvider;
import com.elrovik.flower.mediaprovider.InplaceEditorProvider;
import com.elrovik.flower.mediaprovider.CategorizedElement;
import com.elrovik.flower.mediaprovider.DocumentationUtil;
import com.elrovik.flower.mp.ied.ContentAssistContext;
import com.elrovik.flower.mp.ied.ContentAssistItem;
import com.elrovik.flower.mp.ied.EditorException;
import com.elrovik.flower.mp.ied.IInplaceEditable;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelUpdater;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelHelper.MessageBundle;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mediaprovider.ElementFilter;
import com.elrovik.flower.mediaprovider.RelationEntry;
import com.elrovik.flower.mp.propeditor.PropertyDescriptorProvider;
import com.elrovik.flower.mp.propeditor.PropertyEditorMessages;
import com.elrovik.flower.mp.propeditor.PropertyValueAccessor;
import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;
import com.elrovik.flower.mediaprovider.ChangeContext;
import com.elrovik.flower.mediaprovider.DialogFactory;
import com.elrovik.flower.mediaprovider.DocumentationAccess;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.change.FeatureChange;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ComposedImage;
import org.eclipse.uml2.uml.AggregationKind;
import org.eclipse.uml2.uml.Association;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.Type;
import org.eclipse.uml2.uml.UMLFactory;
import org.eclipse.uml2.uml.UMLPackage;
import org.eclipse.uml2.uml.VisibilityKind;
import org.eclipse.uml2.uml.edit.providers.PropertyItemProvider;

/**
 * This is the item provider adapter for a {@link org.eclipse.uml2.uml.Property} object.
 */
public class ClassMetamodelPropertyItemProvider
	extends PropertyItemProvider
	implements IInplaceEditable, InplaceEditorProvider, ChangeHandler, DocumentationAccess, ElementFeatureProvider, CategorizedElement, PropertyDescriptorProvider, PropertyValueAccessor {
	private static final String[] decodedStrings;

	static {
		String[] strings = new String[16];
		char[] chars;
		int length = (chars = "".toCharArray()).length;
		for(int i = 0; i < length; ++i) {
			char ch = chars[i];
			int mod = i % 5;
			char key;
			switch(mod) {
			case 0:
				key = '1';
				break;
			case 1:
				key = 'a';
				break;
			case 2:
				key = '.';
				break;
			case 3:
				key = '\u000e';
				break;
			default:
				key = 'I';
			}

			chars[i] = (char)(ch ^ key);
		}

		strings[0] = (new String(chars)).intern();
		length = (chars = "".toCharArray()).length;

		for(int i = 0; i < length; ++i) {
			char ch = chars[i];
			int mod = i % 5;
			char key;
			switch(mod) {
			case 0:
				key = '1';
				break;
			case 1:
				key = 'a';
				break;
			case 2:
				key = '.';
				break;
			case 3:
				key = '\u000e';
				break;
			default:
				key = 'I';
			}

			chars[i] = (char)(ch ^ key);
		}

		strings[1] = (new String(chars)).intern();
		length = (chars = "".toCharArray()).length;

		for(int i = 0; i < length; ++i) {
			char ch = chars[i];
			int mod = i % 5;
			char key;
			switch(mod) {
			case 0:
				key = '1';
				break;
			case 1:
				key = 'a';
				break;
			case 2:
				key = '.';
				break;
			case 3:
				key = '\u000e';
				break;
			default:
				key = 'I';
			}

			chars[i] = (char)(ch ^ key);
		}

		strings[2] = (new String(chars)).intern();
		length = (chars = "".toCharArray()).length;

		for(int i = 0; i < length; ++i) {
			char ch = chars[i];
			int mod = i % 5;
			char key;
			switch(mod) {
			case 0:
				key = '1';
				break;
			case 1:
				key = 'a';
				break;
			case 2:
				key = '.';
				break;
			case 3:
				key = '\u000e';
				break;
			default:
				key = 'I';
			}

			chars[i] = (char)(ch ^ key);
		}

		strings[3] = (new String(chars)).intern();
		length = (chars = "".toCharArray()).length;

		for(int i = 0; i < length; ++i) {
			char ch = chars[i];
			int mod = i % 5;
			char key;
			switch(mod) {
			case 0:
				key = '1';
				break;
			case 1:
				key = 'a';
				break;
			case 2:
				key = '.';
				break;
			case 3:
				key = '\u000e';
				break;
			default:
				key = 'I';
			}

			chars[i] = (char)(ch ^ key);
		}

		strings[4] = (new String(chars)).intern();
		length = (chars = "".toCharArray()).length;

		for(int i = 0; i < length; ++i) {
			char ch = chars[i];
			int mod = i % 5;
			char key;
			switch(mod) {
			case 0:
				key = '1';
				break;
			case 1:
				key = 'a';
				break;
			case 2:
				key = '.';
				break;
			case 3:
				key = '\u000e';
				break;
			default:
				key = 'I';
			}

			chars[i] = (char)(ch ^ key);
		}

		strings[5] = (new String(chars)).intern();
		length = (chars = "".toCharArray()).length;

		for(int i = 0; i < length; ++i) {
			char ch = chars[i];
			int mod = i % 5;
			char key;
			switch(mod) {
			case 0:
				key = '1';
				break;
			case 1:
				key = 'a';
				break;
			case 2:
				key = '.';
				break;
			case 3:
				key = '\u000e';
				break;
			default:
				key = 'I';
			}

			chars[i] = (char)(ch ^ key);
		}

		strings[6] = (new String(chars)).intern();
		length = (chars = "".toCharArray()).length;

		for(int i = 0; i < length; ++i) {
			char ch = chars[i];
			int mod = i % 5;
			char key;
			switch(mod) {
			case 0:
				key = '1';
				break;
			case 1:
				key = 'a';
				break;
			case 2:
				key = '.';
				break;
			case 3:
				key = '\u000e';
				break;
			default:
				key = 'I';
			}

			chars[i] = (char)(ch ^ key);
		}

		strings[7] = (new String(chars)).intern();
		length = (chars = "".toCharArray()).length;

		for(int i = 0; i < length; ++i) {
			char ch = chars[i];
			int mod = i % 5;
			char key;
			switch(mod) {
			case 0:
				key = '1';
				break;
			case 1:
				key = 'a';
				break;
			case 2:
				key = '.';
				break;
			case 3:
				key = '\u000e';
				break;
			default:
				key = 'I';
			}

			chars[i] = (char)(ch ^ key);
		}

		strings[8] = (new String(chars)).intern();
		length = (chars = "".toCharArray()).length;

		for(int i = 0; i < length; ++i) {
			char ch = chars[i];
			int mod = i % 5;
			char key;
			switch(mod) {
			case 0:
				key = '1';
				break;
			case 1:
				key = 'a';
				break;
			case 2:
				key = '.';
				break;
			case 3:
				key = '\u000e';
				break;
			default:
				key = 'I';
			}

			chars[i] = (char)(ch ^ key);
		}

		strings[9] = (new String(chars)).intern();
		length = (chars = "".toCharArray()).length;

		for(int i = 0; i < length; ++i) {
			char ch = chars[i];
			int mod = i % 5;
			char key;
			switch(mod) {
			case 0:
				key = '1';
				break;
			case 1:
				key = 'a';
				break;
			case 2:
				key = '.';
				break;
			case 3:
				key = '\u000e';
				break;
			default:
				key = 'I';
			}

			chars[i] = (char)(ch ^ key);
		}

		strings[10] = (new String(chars)).intern();
		length = (chars = "".toCharArray()).length;

		for(int i = 0; i < length; ++i) {
			char ch = chars[i];
			int mod = i % 5;
			char key;
			switch(mod) {
			case 0:
				key = '1';
				break;
			case 1:
				key = 'a';
				break;
			case 2:
				key = '.';
				break;
			case 3:
				key = '\u000e';
				break;
			default:
				key = 'I';
			}

			chars[i] = (char)(ch ^ key);
		}

		strings[11] = (new String(chars)).intern();
		length = (chars = "".toCharArray()).length;

		for(int i = 0; i < length; ++i) {
			char ch = chars[i];
			int mod = i % 5;
			char key;
			switch(mod) {
			case 0:
				key = '1';
				break;
			case 1:
				key = 'a';
				break;
			case 2:
				key = '.';
				break;
			case 3:
				key = '\u000e';
				break;
			default:
				key = 'I';
			}

			chars[i] = (char)(ch ^ key);
		}

		strings[12] = (new String(chars)).intern();
		length = (chars = "".toCharArray()).length;

		for(int i = 0; i < length; ++i) {
			char ch = chars[i];
			int mod = i % 5;
			char key;
			switch(mod) {
			case 0:
				key = '1';
				break;
			case 1:
				key = 'a';
				break;
			case 2:
				key = '.';
				break;
			case 3:
				key = '\u000e';
				break;
			default:
				key = 'I';
			}

			chars[i] = (char)(ch ^ key);
		}

		strings[13] = (new String(chars)).intern();
		length = (chars = "".toCharArray()).length;

		for(int i = 0; i < length; ++i) {
			char ch = chars[i];
			int mod = i % 5;
			char key;
			switch(mod) {
			case 0:
				key = '1';
				break;
			case 1:
				key = 'a';
				break;
			case 2:
				key = '.';
				break;
			case 3:
				key = '\u000e';
				break;
			default:
				key = 'I';
			}

			chars[i] = (char)(ch ^ key);
		}

		strings[14] = (new String(chars)).intern();
		length = (chars = "".toCharArray()).length;

		for(int i = 0; i < length; ++i) {
			char ch = chars[i];
			int mod = i % 5;
			char key;
			switch(mod) {
			case 0:
				key = '1';
				break;
			case 1:
				key = 'a';
				break;
			case 2:
				key = '.';
				break;
			case 3:
				key = '\u000e';
				break;
			default:
				key = 'I';
			}

			chars[i] = (char)(ch ^ key);
		}

		strings[15] = (new String(chars)).intern();
		decodedStrings = strings;
	}

	/**
	 * This constructs an instance from a factory.
	 */
	public ClassMetamodelPropertyItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property's label value from the adapted type.
	 */
	public String buildPropertyLabel(Object object, boolean includePackageNames) {
		Property property = (Property)object;
		if (property.getName() == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder(ClassMetamodelUpdater.getVisibilitySymbol(property.getVisibility()));
		sb.append(property.getName());
		if (property.getType() != null) {
			sb.append(decodedStrings[0]);
			sb.append(includePackageNames ? getFullyQualifiedName(property.getType()) : property.getType().getName());
		}
		return sb.toString();
	}

	@Override
	public String getText(Object object) {
		return buildPropertyLabel(object, false);
	}

	/**
	 * This adds overlay images to indicate that the property is an association-end or static.
	 */
	protected ComposedImage overlayPropertyImage(Property property, ComposedImage image) {
		if (property.getAssociation() != null) {
			image.getImages().add(ClassMetamodelEditPlugin.INSTANCE.getImage(decodedStrings[1]));
		}
		if (property.isStatic()) {
			image.getImages().add(ClassMetamodelEditPlugin.INSTANCE.getImage(decodedStrings[2]));
		}
			
		return image;
	}

	@Override
	protected ComposedImage getComposedImage(Object object, Object notifierOrOwner) {
		return overlayPropertyImage(
			(Property) object,
			ClassMetamodelUpdater.createComposedImage(object, notifierOrOwner, this));
	}	
	
	@Override
	public ResourceLocator getResourceLocator() {
		return ClassMetamodelEditPlugin.INSTANCE;
	}
	
	@Override
	public Object getImage(Object object) {
		Property property = (Property) object;
		return overlayImage(
			property, 
			getResourceLocator().getImage(decodedStrings[3]));        
	}	
	
	public String getInplaceEditorText(Element element) {
		return buildPropertyLabel(element, true);
	}
	
	public void setInplaceEditorText(EditingDomain editingDomain, Element element, String text, Diagram d) throws EditorException {
		String[] splited = parseInplaceText(text);
		Type type = null;
		Object prodsInj = null;
		HashMap relationRestoreInfo = new HashMap();
		
		CompoundCommand cmd = new CompoundCommand();
		cmd.setLabel(MessageBundle.messages.getMessage(decodedStrings[13]));
		
		if (splited[1] != null) {
			type = ClassMetamodelUpdater.getOrCreateType(splited[1], element, d, cmd, relationRestoreInfo, this);
		
			if (type == null)
				throw new EditorException(
						MessageBundle.messages.getMessage(decodedStrings[4]), 
						MessageBundle.messages.formatMessage(decodedStrings[14], 
								new Object []{splited[1]}));
		}

		VisibilityKind visibility = splited[3] != null ? 
			ClassMetamodelUpdater.getVisibilityKind(splited[3].charAt(0)) : null;

		if (visibility != null) {
			cmd.append(SetCommand.create(
					editingDomain, 
					element, 
					UMLPackage.eINSTANCE.getNamedElement_Visibility(), 
					visibility));
		}
		
		cmd.append(SetCommand.create(
					editingDomain, 
					element, 
					UMLPackage.eINSTANCE.getNamedElement_Name(), 
					splited[0]));
		
		cmd.append(SetCommand.create(
				editingDomain, 
				element, 
				UMLPackage.eINSTANCE.getTypedElement_Type(), 
				type));
		
		if (splited[2] != null)
			cmd.append(SetCommand.create(
					editingDomain, 
					element, 
					UMLPackage.eINSTANCE.getProperty_Default(), 
					splited[2]));
		
		editingDomain.getCommandStack().execute(cmd);
	}
	
	/**
	 * Splits the in-place editor text into name, type, default value and visibility.
	 */
	public static String[] parseInplaceText(String text) throws EditorException {
		String errorTitle = MessageBundle.messages.getMessage(decodedStrings[4]);
		String currentElem = null;
		String typeStr = null;        
		String valueStr = null;
		String visibility = null;
        
		if (text == null || text.trim().length() == 0) {
			throw new EditorException(
					errorTitle, 
					MessageBundle.messages.getMessage(decodedStrings[7]));
		}
		text = stripNewlinesAndTabs(text);
        
		// the separator may occur at most once
		int separatorPosition = text.indexOf("");
		if (separatorPosition >= 0 && text.indexOf("", separatorPosition + 1) > 0) {
			throw new EditorException(
					errorTitle, 
					MessageBundle.messages.getMessage(decodedStrings[10]));
		}
        
		String[] splited = text.split("");
		if (splited.length > 0) {
			currentElem = splited[0];
			}
		if (currentElem == null || currentElem.length() == 0) {
			throw new EditorException(
				errorTitle, 
				MessageBundle.messages.getMessage(decodedStrings[8]));
		}
		currentElem = currentElem.trim();
            
            
           //  check if current elem starts with a visibility char
        if (currentElem.length() >= 2) {
            char firstChar = currentElem.charAt(0);
            if (ClassMetamodelUpdater.isVisibilitySymbol(firstChar)) {
                visibility = currentElem.charAt(0) + "";
                currentElem = currentElem.substring(1).trim();
            }
        }
        
        if (currentElem.length() == 0)
            throw new EditorException(
				errorTitle, 
				MessageBundle.messages.getMessage(decodedStrings[8]));
        
        // a separator must be followed by a non-blank part
        if (splited.length == 1 || splited[1].trim().length() == 0) {
        	if (separatorPosition >= 0)
        		throw new EditorException(errorTitle, 
        				MessageBundle.messages.getMessage(decodedStrings[6]));
        }
        
        if (splited.length > 1) {
        	typeStr = splited[1].trim();
        }
        
        if (typeStr != null) { 
            //now check for the assign operator
            int eqPos = typeStr.indexOf('=');
            if (eqPos >= 0) {
                valueStr = typeStr.substring(eqPos + 1).trim();
                typeStr = typeStr.substring(0, eqPos).trim();
                
                if (valueStr.length() == 0)
                	throw new EditorException(
    					errorTitle, 
    					MessageBundle.messages.getMessage(decodedStrings[9]));
                if (typeStr.length() == 0)
                	throw new EditorException(
    					errorTitle, 
    					MessageBundle.messages.getMessage(decodedStrings[6]));
            }
            int pointPos = typeStr.lastIndexOf('.');
            if (pointPos == typeStr.length() - 1)
            	throw new EditorException(errorTitle, 
    					MessageBundle.messages.getMessage(decodedStrings[5]));
        }
        String[] propSplited = new String[4];
        
        propSplited[0] = currentElem;
        propSplited[1] = typeStr;
        propSplited[2] = valueStr;
        propSplited[3] = visibility;

		return propSplited;
	}
	
	/**
	 * Removes line breaks and tabs from the given text.
	 */
    public static String stripNewlinesAndTabs(String str) {
        str = str.replaceAll("\n", "");
        str = str.replaceAll("\t", "");
        return str;
    }
	
	public String toDisplayText(String response) {
		return ClassMetamodelUpdater.toDisplayText(response);
	}

	public boolean isValidIdentifier(String str) {
		return ClassMetamodelUpdater.isValidIdentifier(str);
	}	
	
	public Type createClass(String name){
		org.eclipse.uml2.uml.Class class_ = UMLFactory.eINSTANCE.createClass();
		class_.setName(name);
		return class_;
	}
	
	public org.eclipse.uml2.uml.Package createPackage(String name){
		org.eclipse.uml2.uml.Package package_ = UMLFactory.eINSTANCE.createPackage();
		package_.setName(name);
		return package_;
	}
	
	public String getFullyQualifiedName(Element element) {
		return DialogFactory.getFullyQualifiedName(element);
	}
	
	public org.eclipse.uml2.uml.Package getRootForNewTypeCreation(Element element) {
		org.eclipse.uml2.uml.Package tempP = element.getNearestPackage();
		while (tempP.getOwner() != null) {
			tempP = (org.eclipse.uml2.uml.Package) tempP.getOwner();
		}
		return tempP;
	}	
	
	public List<ContentAssistItem> getContentAssistItems(Element element, String existingText, ContentAssistContext cFG11MetadataServer) {
		return DialogFactory.getContentAssistItems(element, existingText, this, cFG11MetadataServer);
	}
	
 	public int getCategory() {
		return 30;
	}

 	public int compare(Object p1, Object p2) {
 		return 0;
 	}
 	
 	public boolean preserveNaturalOrdering() {
 		return true;
 	}

	public void handleFeatureChange(ChangeContext c, EObject target, FeatureChange featureChange) {
		if (((Property) target).eContainer() instanceof Association) {
			return;
		}
		
		if (featureChange != null
			&& !UMLPackage.eINSTANCE.getNamedElement_Name().equals(featureChange.getFeature())) {
			return;
		}
		ClassMetamodelUpdater.propagateChange(target, c.getCommand(), MessageBundle.messages.getMessage(decodedStrings[11]));
	}
	
	public void handleElementChange(ChangeContext c, Element target, Set<EObject> changedFeatures, Set<EObject> added) {
	}

	public String getDocumentation(Element element) {
		return DocumentationUtil.getDocumentation(element);
	}

	public void setDocumentation(Element element, String doc, CompoundCommand cmd) {
		DocumentationUtil.setDocumentation(element, doc, cmd, UMLPackage.eINSTANCE.getComment());
	}

	@Override
	public void notifyChanged(Notification notification) {
	  Element element = (Element)notification.getNotifier();
		switch (notification.getEventType()) {
			case Notification.SET: 	
				switch (notification.getFeatureID(Property.class)) {
					case 4:
						ClassMetamodelUpdater.handleAssociationChange(element, this, notification);
					}
		}
		Object sf = notification.getFeature();
		if (sf == UMLPackage.eINSTANCE.getTypedElement_Type() && 
				element.eContainer() instanceof Association && 
				((Association)element.eContainer()).getNavigableOwnedEnds().size() == 2) {
			Type oldType = (Type) notification.getOldValue();
			Type newType = (Type) notification.getNewValue();
			
			if (oldType != null)
				ClassMetamodelUpdater.notifyTypeChanged(notification, oldType, this);
			if (newType != null)
				ClassMetamodelUpdater.notifyTypeChanged(notification, newType, this);

			// the opposite end of the association
			Property type = ((Association)element.eContainer()).getNavigableOwnedEnds().get(0);
			if (type == element) {
				type = ((Association)element.eContainer()).getNavigableOwnedEnds().get(1);
			}
			if (type.getType() != null) {
				ClassMetamodelUpdater.notifyTypeChanged(
					notification, type.getType(), this);
			}
		}
		super.notifyChanged(notification);
	}

	public List<RelationEntry> getRelationsAndElements(Element element) {
		List<RelationEntry> relationsAndElements = ClassMetamodelUpdater.getRelationsAndElements(element, (ElementFilter) null);
		List<RelationEntry> relationsNotStartingWithAssociation = new ArrayList<RelationEntry>();
		for (int i = 0; i < relationsAndElements.size(); i++) {
			RelationEntry entry = relationsAndElements.get(i);
			if (!(entry.getRelation() instanceof Association))
				relationsNotStartingWithAssociation.add(entry);
		}
		return relationsNotStartingWithAssociation;
	}
	
	public List<Element> getRelatedElements(Element element) { 
		return null; 
	}

	public Collection<FlowerPropertyDescriptor> getPropertyDescriptors(EObject object) {
		List<FlowerPropertyDescriptor> itemPropertyDescriptors = 
			new ArrayList<FlowerPropertyDescriptor>();
		addNameDescriptors(itemPropertyDescriptors, object);
		addVisibilityDescriptors(itemPropertyDescriptors, object);
		addTypeDescriptors(itemPropertyDescriptors, object);
		addDefaultValueDescriptors(itemPropertyDescriptors, object);
		addMultiplicityDescriptors(itemPropertyDescriptors, object);
		addAggregationDescriptors(itemPropertyDescriptors, object);
		addReadOnlyDescriptors(itemPropertyDescriptors, object);
		return itemPropertyDescriptors;
	}
	
	/**
	 * This adds a property descriptor for the Name feature.
	 */
	protected void addNameDescriptors(Collection<FlowerPropertyDescriptor> itemPropertyDescriptors, EObject object) {
		ClassPropertyDescriptors.populateName(itemPropertyDescriptors, object);
	}
	protected void addVisibilityDescriptors(Collection<FlowerPropertyDescriptor> itemPropertyDescriptors, EObject object) {
		ClassPropertyDescriptors.populateVisibility(itemPropertyDescriptors, object);
	}
	
    /**
	 * This adds a property descriptor for the Type feature.
	 */
	protected void addTypeDescriptors(Collection<FlowerPropertyDescriptor> itemPropertyDescriptors, EObject object) {
		ClassPropertyDescriptors.populateType(itemPropertyDescriptors, object);
	}

        /**
	 * This adds a property descriptor for the Default Value feature.
	 */
	protected void addDefaultValueDescriptors(Collection<FlowerPropertyDescriptor> itemPropertyDescriptors, EObject object) {
		ClassPropertyDescriptors.populateDefaultValue(itemPropertyDescriptors, object);
	}
	/**
        * This adds a property descriptor for the multiplicity
        */
       protected void addMultiplicityDescriptors(Collection<FlowerPropertyDescriptor> itemPropertyDescriptors, EObject object) {
		ClassPropertyDescriptors.populateLowerValue(itemPropertyDescriptors, object);
		ClassPropertyDescriptors.populateUpperValue(itemPropertyDescriptors, object);
       }
       
       protected void addAggregationDescriptors(Collection<FlowerPropertyDescriptor> itemPropertyDescriptors,EObject object) {
    	   ClassPropertyDescriptors.populateAggregation(itemPropertyDescriptors, object);
       }
       protected void addReadOnlyDescriptors(Collection<FlowerPropertyDescriptor> itemPropertyDescriptors,EObject object) {
    	   ClassPropertyDescriptors.populateReadOnly(itemPropertyDescriptors, object);
       }
       
    	public void setPropertyValue(EObject object, FlowerPropertyDescriptor descriptor) {
    		EStructuralFeature feature = descriptor.getFeature();
    		EditingDomain editingDomain = EditingContext.getEditingDomain(object);
    		Command cmd;
    		switch (feature.getFeatureID()) {
    		case 9:
    			cmd = SetCommand.create(editingDomain, object,
    					UMLPackage.eINSTANCE.getMultiplicityElement_Lower(), descriptor.getValue());
    			break;
    		case 8:
    			cmd = SetCommand.create(editingDomain, object,
    					UMLPackage.eINSTANCE.getMultiplicityElement_Upper(), descriptor.getValue());
    			break;
    		case 33:
    			cmd = SetCommand.create(editingDomain, object, feature,
    					AggregationKind.get((String) descriptor.getValue()));
    			break;
    		case 37:
    			cmd = SetCommand.create(editingDomain, object, UMLPackage.eINSTANCE.getProperty_Default(), descriptor.getValue());
    			break;
    		case 5:
    			cmd = SetCommand.create(editingDomain, object, feature,
    					VisibilityKind.get((String) descriptor.getValue()));
    			break;
    		default:
    			throw new IllegalStateException(decodedStrings[12] + feature);
    		}
    		if (cmd instanceof org.eclipse.emf.common.command.AbstractCommand) {
				((org.eclipse.emf.common.command.AbstractCommand) cmd)
						.setLabel(PropertyEditorMessages.messages.formatMessage(decodedStrings[15], new Object[] {
								feature.getName()}));
    		}
    		editingDomain.getCommandStack().execute(cmd);
    	}

    	public Object getPropertyValue(EObject object, FlowerPropertyDescriptor descriptor) {
    		Property p = (Property) object;
    		
    		EStructuralFeature feature = descriptor.getFeature();
    		switch (feature.getFeatureID()) {
    		case 9:
    			return p.getLower();                
    		case 8:
    			return p.getUpper();
    		case 33:
    			return p.getAggregation().getName();
    		case 37:
    			return p.getDefault();
    		case 5:
    			return p.getVisibility().getName();
    		default:
    			throw new IllegalStateException(decodedStrings[12] + feature);
    		}
    	}
    	
    	public Collection<? extends EStructuralFeature> getChildrenFeatures(Object object) {
    		childrenFeatures = new ArrayList<EStructuralFeature>();
    		childrenFeatures.add(EcorePackage.Literals.EMODEL_ELEMENT__EANNOTATIONS);
    		return childrenFeatures;
    	}

}
