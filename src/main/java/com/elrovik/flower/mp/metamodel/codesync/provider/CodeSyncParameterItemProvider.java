/*
 * Item provider for code sync parameters. It labels a parameter by its name and wraps every set
 * command in a CodeSyncSetCommand. Delete requests go to ActionBarsHandler. When a parameter's
 * name or type changes, the change is forwarded to the ChangeHandler of the owning operation, and
 * the operation, provider and parameter are recorded in the context's tracker. handleElementChange
 * adds name diagnostics for all named parameters of an operation, and when children were removed
 * it replays the first removed parameter through handleFeatureChange with its former owner stored
 * in the context.
 */
package com.elrovik.flower.mp.metamodel.codesync.provider;

import com.elrovik.flower.mediaprovider.ChangeContext;
import com.elrovik.flower.mediaprovider.ChangeHandler;
import com.elrovik.flower.mediaprovider.DialogFactory;
import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mediaprovider.QueryBuilder;
import com.elrovik.flower.mp.command.ObjectsParameter;
import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelUpdater;
import com.elrovik.flower.mp.metamodel.classmetamodel.provider.ParameterAuxProvider;
import com.elrovik.flower.mp.metamodel.codesync.ActionBarsHandler;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncMessages;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncParameter;
import com.elrovik.flower.mp.metamodel.codesync.CodeSyncSetCommand;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.change.FeatureChange;
import org.eclipse.emf.edit.command.CommandParameter;
import org.eclipse.emf.edit.command.DeleteCommand;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Operation;
import org.eclipse.uml2.uml.Parameter;
import org.eclipse.uml2.uml.UMLPackage;


public class CodeSyncParameterItemProvider extends ParameterAuxProvider
        implements	
            IEditingDomainItemProvider,	
            IStructuredItemContentProvider,	
            ITreeItemContentProvider,	
            IItemLabelProvider,	
            IItemPropertySource{
    /**
     * Resource keys read by index: 0 for the image, 1 as the text prefix of the per-parameter
     * diagnostic, and 2 as the message key for duplicate names.
     */
    static private final String[] strings = { ""
  ,  ""
      
  ,  ""    
	};
	/**
	 * This constructs an instance from a factory.
	 */
	public CodeSyncParameterItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	@Override
	public List<IItemPropertyDescriptor> getPropertyDescriptors(Object object) {
		// The superclass fills itemPropertyDescriptors on the first call; later calls return that
		// cached list unchanged.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
		}

		return itemPropertyDescriptors;
	}

	/**
	 * This returns the image for the adapted class.
	 */
	@Override
	public Object getImage(Object object) {
		// Overlays the image found under key strings[0] with the object's overlay.
		return overlayImage(object, getResourceLocator().getImage(strings[0]));
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	@Override
	public String getText(Object object) {
		// Expects a CodeSyncParameter, otherwise the cast throws; a null name yields an empty
		// label.
		String label = ((CodeSyncParameter)object).getName();
		return label == null ? "" : label;
	}


	/**
	 * This handles model notifications by calling {@link #updateChildren} to update any cached
	 * children and then passes the notification to the superclass.
	 */
	@Override
	public void notifyChanged(Notification notification) {
		// Cached children are refreshed before the superclass forwards the notification, so
		// listeners see updated children.
		updateChildren(notification);

		super.notifyChanged(notification);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return CodeSyncEditPlugin.INSTANCE;
	}

	/**
	 * Builds the normal set command first, then wraps it with the same arguments so the change
	 * also passes through code sync.
	 */
	@Override
	protected Command createSetCommand(EditingDomain domain, EObject owner, EStructuralFeature feature, Object value) {
		Command c = super.createSetCommand(domain, owner, feature, value);
 		return new CodeSyncSetCommand(domain, owner, feature, value, c);

	}
	/**
	 * For a delete, an ObjectsParameter is passed whole to ActionBarsHandler; any other parameter
	 * contributes only its collection.
	 */
	@Override
	public Command createCommand(Object object, EditingDomain domain, Class<? extends Command> commandClass,	CommandParameter commandParameter) {
		if (commandClass == DeleteCommand.class) {
			if (commandParameter instanceof ObjectsParameter) {
				return new ActionBarsHandler(domain, ((ObjectsParameter) commandParameter)); 
			} else {
				return new ActionBarsHandler(domain, commandParameter.getCollection());
			}
		}
		return super.createCommand(object, domain, commandClass, commandParameter);
	}

	/**
	 * With fc null, as when called from handleElementChange, the filter lets the call through.
	 */
	@Override
	public void handleFeatureChange(ChangeContext context, EObject changedEObject, FeatureChange fc) {
		// only name or type changes (or no feature change at all) are propagated to the owning operation
		if (fc != null && !UMLPackage.eINSTANCE.getNamedElement_Name().equals(fc.getFeature())
				&& !UMLPackage.eINSTANCE.getTypedElement_Type().equals(fc.getFeature())) {
			return;
		}
		// A parameter still inside an operation uses that operation directly.
		Operation operation = changedEObject.eContainer() instanceof Operation ? 
					(Operation)changedEObject.eContainer() : null;
		if (operation == null) {
			// the element is no longer contained; use the owner remembered in the context
			operation = (Operation) context.get(changedEObject);
		}

		// Without an editing context the method returns before recording anything in the tracker.
		EditingContext editingContext = EditingContext.forElement(operation);
		if(editingContext == null)
			return;
		// The parameter-to-operation entry is stored only when a handler exists, just before the
		// handler runs with the operation in place of the parameter.
		ChangeHandler ch = (ChangeHandler) editingContext.getAdapterFactory().adapt(operation, ChangeHandler.class);
		if(ch != null) {
			context.put(changedEObject, operation);
			ch.handleFeatureChange(context, operation, fc);
		}
		// The relation is recorded whether or not a ChangeHandler was found.
		context.getTracker().addRelation(operation, this, changedEObject);
	}

	/**
	 * eCoreElement must be an Operation, or the cast below throws.
	 */
	@Override
	public void handleElementChange(ChangeContext context, Element eCoreElement, Set<EObject> addedChildren, Set<EObject> removedChildren) {
		Operation operation = (Operation)eCoreElement;
		// Maps each name to the first parameter that carried it.
		Map<String, Parameter> uNames = new HashMap<String, Parameter>();
		String elementName = DialogFactory.getElementName(eCoreElement);
		// Parameters with null names are skipped. For names a, b, a, the first a and b each get a
		// diagnostic with code 0; the second a gets a duplicate diagnostic, and so does the first
		// a unless containsDiagnostic already reports one for it.
		for(Parameter p: operation.getOwnedParameters()){
			if(p.getName() == null){
				continue;
			}
			Parameter firstParameterWithSameName = uNames.get(p.getName());
			if(firstParameterWithSameName != null){
				QueryBuilder diag = (QueryBuilder) context.getDiagnostics();
				diag.add(ClassMetamodelUpdater.createDiagnostic(elementName, 
						CodeSyncMessages.INSTANCE.getString(strings[2], new Object[]{p.getName()}), 6, 4, p));
				QueryBuilder diag1 = (QueryBuilder) context.getDiagnostics();
				if(!diag1.containsDiagnostic(firstParameterWithSameName, 4, 6)){
					diag1.add(ClassMetamodelUpdater.createDiagnostic(elementName, 
							CodeSyncMessages.INSTANCE.getString(strings[2], new Object[]{firstParameterWithSameName.getName()}), 6, 4, firstParameterWithSameName));
				}
			} else {
				// First occurrence of a name: remember it and add the code-0 diagnostic whose text
				// is strings[1] followed by the name.
				uNames.put(p.getName(), p);
				((QueryBuilder) context.getDiagnostics()).add(ClassMetamodelUpdater.createDiagnostic(elementName, 
						strings[1] + p.getName(), 6, 0, p));
			}

		}
		// Only the first removed parameter is replayed; storing it against the operation lets
		// handleFeatureChange find the owner after the parameter has left its container.
		if (!removedChildren.isEmpty()) {
			Parameter param = (Parameter) removedChildren.iterator().next();
			context.put(param, eCoreElement);
			handleFeatureChange(context, param, null);
		}
	}
}
