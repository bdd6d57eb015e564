/*
 * Builds property sheets for model objects and keeps them in step with the model in both
 * directions. addElement makes a PropertyDescriptorProvider for an object and its direct children
 * and registers an empty sheet for each. addCategory later fills a sheet: it finds the object
 * again through the inherited listener's sheets map, records each descriptor against its (object,
 * feature) pair in descriptorFeatures, sends the sheet and category commands, and attaches
 * listener2 to the provider. listener2 copies model changes into the matching descriptors, and
 * addProperty writes edited values back into the model. clearSheet detaches listener2 and empties
 * both maps, so addElement must run again before a sheet can be filled.
 */
package com.elrovik.flower.mp.propeditor;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.propeditor.command.javatoflex.InitializeCategoryCommand;
import com.elrovik.flower.mp.propeditor.command.javatoflex.StandardPropertiesSheetInitializeCommand;
import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;
import com.elrovik.flower.mp.propeditor.entities.PropertiesCategoryDescriptor;
import com.elrovik.flower.mp.propeditor.entities.PropertiesSheetDescriptor;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.INotifyChangedListener;

/**
 * Builds property sheets for model objects and writes the edited values back into the model.
 */
public class PropertySheetController extends PropertiesSheetBuilder{
	/**
	 * Holds the provider for each object that got a sheet; listener2 also uses its keys to ignore
	 * notifications from other objects.
	 */
	private HashMap<EObject, PropertyDescriptorProvider> adapters = new HashMap<EObject, PropertyDescriptorProvider>();
	/** Maps descriptors to pairs (object, feature) */
	private BiMap<FlowerPropertyDescriptor, KeyValuePair<EObject, EStructuralFeature>> descriptorFeatures = new BiMap<FlowerPropertyDescriptor, KeyValuePair<EObject, EStructuralFeature>>();
	
	/**
	 * Updates the property descriptors when the model changes
	 */
	private INotifyChangedListener listener2 = new INotifyChangedListener() {

		// Touch notifications are skipped because they carry no new value. Every recorded
		// descriptor is scanned, and each one whose object and feature are the same instances as
		// the notifier and feature gets the new value.
		public void notifyChanged(Notification notification) {
			if (notification.isTouch() || !adapters.containsKey(notification.getNotifier()))
				return;
			
			for (Map.Entry<FlowerPropertyDescriptor, KeyValuePair<EObject, EStructuralFeature>> entry : descriptorFeatures.getForwardMap().entrySet()) {
				KeyValuePair<EObject, EStructuralFeature> pair = entry.getValue();
				if (pair.getKey() == notification.getNotifier() && pair.getValue() == notification.getFeature()) {
					entry.getKey().setValue(notification.getNewValue());
				}
			}
		}
	};

	public PropertySheetController(PropertiesEditor manager) {
		super(manager);		
	}

	@Override
	public void addElement(EObject eObject) {
		PropertyDescriptorProvider adapter = createAdapter(eObject);
		// Objects with no editing context or no adapter get no sheet, and their children are not
		// read.
		if (eObject != null && adapter != null) {
			 adapters.put(eObject, adapter);
			 createSheet(eObject);			 
		 } else {
			return;
		 }
	
		//Read the children
		if (adapter instanceof ObjectChildrenProvider) {
			ObjectChildrenProvider childrenProvider = (ObjectChildrenProvider) adapter;
			for (EObject child: childrenProvider.getChildren(eObject)) {
				PropertyDescriptorProvider adapter2 = createAdapter(child);
				if (adapter2!=null) {
					adapters.put(child, adapter2);
					createSheet(child);
				}
			}
		}
		
	}

	/**
	 * Creates a new sheet without adding any category to it.
	 */
	protected void createSheet(EObject eObject) {
        PropertiesSheetDescriptor sheet = new PropertiesSheetDescriptor(MessageBundle.INSTANCE.getMessage(""), "");//NON-NLS-1$
        // The sheet is stored under this object, which lets addCategory find the object again from
        // the sheet.
        listener.addSheet(eObject, sheet, this);
	}

	@Override
	public void addCategory(PropertiesSheetDescriptor sheet) {
        PropertiesCategoryDescriptor category = new PropertiesCategoryDescriptor("", "");//NON-NLS-1$
        // The sheet initialize command, with its empty category, is sent before the category's
        // descriptors, so the category exists before it is filled.
        StandardPropertiesSheetInitializeCommand sheetCommand = new StandardPropertiesSheetInitializeCommand(sheet.getId(), category);
        listener.commandSender.sendSheetCommand(sheetCommand);
        // Looks up the key paired with this sheet and takes the object from it; the sheet must
        // first have been registered through createSheet.
        EObject eObject = listener.sheets.getKeyByValue(sheet).getKey();
        PropertyDescriptorProvider provider = adapters.get(eObject);
        //Add object properties to the empty sheet
        Collection<FlowerPropertyDescriptor> leafDescriptors = provider.getPropertyDescriptors(eObject);
        for (Iterator<FlowerPropertyDescriptor> iter = leafDescriptors.iterator(); iter.hasNext();) {
        	FlowerPropertyDescriptor descriptor = iter.next();
        	EStructuralFeature feature = descriptor.getFeature();
        	// Recording the pair lets addProperty find the object and feature for an edited
        	// descriptor, and lets listener2 find descriptors for a changed feature.
        	descriptorFeatures.put(descriptor, new KeyValuePair<EObject, EStructuralFeature>(eObject, feature));
        	listener.addPropertyDescriptor(descriptor);      	
        }
        
        // The category command carries the same descriptors that were just registered with the
        // listener.
        InitializeCategoryCommand c = new InitializeCategoryCommand(sheet.getId(), category.getId());
        c.setFlowerPropertyDescriptors(leafDescriptors);
        listener.commandSender.sendCategoryCommand(c);
        //Add a change listener to the model
        ((IChangeNotifier) adapters.get(eObject)).addListener(listener2);
	}

	/**
	 * 
	 * removes change listeners from the model
	 */
	@Override
	protected void clearSheet() {
		// Listeners are detached before adapters is cleared, because the providers cannot be
		// reached after it is emptied.
		for (PropertyDescriptorProvider provider: adapters.values()) {
			((IChangeNotifier) provider).removeListener(listener2);
		}
		adapters.clear();
		descriptorFeatures.clear();
	}

	/**
	 * Writes the value edited in the flower property editor into the model.
	 */
	@Override
	public void addProperty(String id, Object value, Object oldValue) {
        // The id from the editor is resolved to a descriptor, then to the (object, feature) pair
        // recorded in addCategory.
        FlowerPropertyDescriptor flowerPD = listener.propertyDescriptors.get(id);
        KeyValuePair<EObject, EStructuralFeature> pair = descriptorFeatures.get(flowerPD);
        EObject eObject = pair.getKey();
        //Update the model
        if (flowerPD.isUpdateThroughProvider()) {
        	PropertyValueAccessor pva = (PropertyValueAccessor) adapters.get(eObject);
        	// The value is set on the descriptor first, so the provider receives it inside the
        	// descriptor.
        	flowerPD.setValue(value);
        	pva.setPropertyValue(eObject, flowerPD);
        } else {
        	EStructuralFeature feature = pair.getValue();
	        EditingDomain editingDomain = EditingContext.getEditingDomain(eObject);
	        Command command = SetCommand.create(editingDomain, eObject, feature, value);
	        // Only an AbstractCommand can take a label; the label is built from the feature name.
	        if (command instanceof AbstractCommand) {
	        	((AbstractCommand) command).setLabel(MessageBundle.INSTANCE.formatMessage("", new Object[] {feature.getName()}));//NON-NLS-1$
	        }
	        editingDomain.getCommandStack().execute(command);
        }
	}
	
	/**
	 * Returns null when the object has no editing context. A Diagram always gets a
	 * DiagramPropertySource; any other object is adapted through the context's adapter factory,
	 * and the result may still be null, which addElement skips.
	 */
	private PropertyDescriptorProvider createAdapter(EObject eObject) {
		EditingContext editingContext = EditingContext.getContext(eObject);
		if (editingContext == null)
			return null;
		
		PropertyDescriptorProvider adapter;
		if (eObject instanceof Diagram) {
			adapter = new DiagramPropertySource((Diagram) eObject);
		} else 
			adapter = (PropertyDescriptorProvider) editingContext.getAdapterFactory().adapt(eObject, PropertyDescriptorProvider.class);
		return adapter;
	}

	public FlowerPropertyDescriptor getDescriptor(KeyValuePair<EObject, EStructuralFeature> key) {
		// Reverse lookup through the BiMap; it returns null when no descriptor was recorded for
		// the pair.
		return descriptorFeatures.getKeyByValue(key);
	}
	
	
}
