/*
 * Base for an editor profile: a subclass fills in the file extension, name, label and providers in
 * initialize, and register then wires them into global registries. register gathers every
 * provider's actions into actions and actionsById, and its view descriptors into the by-type and
 * by-EClass maps, throwing on duplicates. getProvider resolves the contributor that serves a model
 * element through an editing context's composed adapter factory, and caches it per EClass.
 * createAdapterFactory builds such a factory from the built-in item providers plus the ones the
 * providers supply. The getters return the live lists and maps.
 */
package com.elrovik.flower.mediaprovider;

import com.elrovik.flower.mp.notation.provider.NotationItemProviderAdapterFactory;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptor;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.provider.EcoreItemProviderAdapterFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.resource.ResourceItemProviderAdapterFactory;
import org.eclipse.uml2.uml.Element;

public abstract class FlowerDefinition {
	/**
	 * Per-EClass cache filled by getProvider; only non-null contributors are stored, so a lookup
	 * that found no provider is tried again on the next call.
	 */
	private Map<EClass, ActionContributor> modelCache = new HashMap<EClass, ActionContributor>();
	
    /** Configurable - the user can store/retrieve some data for the MP */
	private Object userData;
	protected String fileExtension;
	protected String name;
	protected String label;
	protected List<ActionContributor> providers = new ArrayList<ActionContributor>();
	protected List<FlowerAction> actions = new ArrayList<FlowerAction>();
	/* actions keyed by action id */
	protected Map<String, FlowerAction> actionsById = new HashMap<String, FlowerAction>();
	/* view descriptors keyed by type */
	protected Map<String, ViewDescriptor> viewDescriptorsByType = new HashMap<String, ViewDescriptor>();
	/* view descriptors keyed by eclass */
	protected Map<EClass, ViewDescriptor> viewDescriptorsByEClass = new HashMap<EClass, ViewDescriptor>();

	/**
	 * Message texts for the exceptions thrown below, decoded once when the class is initialized.
	 */
	private static final String[] STRINGS = {
		decode(""),
		decode(""),
		decode(""),
		decode(""),
		decode("")
	};

	/* XOR-decodes an encoded string constant */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key cycles with period 5 over character positions, so positions 0, 5, 10 and so
			// on share one key; XOR with the same key undoes itself, so encoding and decoding are
			// the same operation.
			switch (i % 5) {
			case 0:
				key = 127;
				break;
			case 1:
				key = 6;
				break;
			case 2:
				key = 57;
				break;
			case 3:
				key = 83;
				break;
			default:
				key = 17;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning returns the pooled canonical instance of each decoded string.
		return new String(chars).intern();
	}
	
    public ActionContributor getProvider(Element element, EditingContext ec) {
    	// A cache hit returns at once and ignores ec, so the first contributor found for an EClass
    	// serves every later element of that EClass.
    	ActionContributor modelActionContributor = modelCache.get(element.eClass());
    	if (modelActionContributor != null) {
    		return modelActionContributor;
    	}
    	if (ec != null) {
    		AdapterFactory af = ec.getAdapterFactory();
            // The cast requires the context's factory to be a ComposedAdapterFactory; the factory
            // is looked up by the element's EPackage.
            Object adapter = ((ComposedAdapterFactory) af).getFactoryForType(element.eClass().getEPackage());
            ModelProvider provider = null;
            // An ExtendedAdapterFactory is asked for an adapter of this very element, and a
            // factory that is itself a ModelProvider serves directly; any other result, including
            // null, ends in a RuntimeException.
            if (adapter instanceof ExtendedAdapterFactory) {
            	provider = (ModelProvider) ((ExtendedAdapterFactory) adapter).findAdapter(element);
            } else if (adapter instanceof ModelProvider) {
                provider = (ModelProvider) adapter;
            } else {
                throw new RuntimeException(STRINGS[2] + adapter);
            }
            // No provider found: return null and cache nothing.
            if (provider == null) return null;
            
            modelCache.put(element.eClass(), provider.getModel());
            return provider.getModel();
    	} else {
    		// With no context given, the element's own editing context is used, and the lookup
    		// then runs exactly as in the branch above.
    		EditingContext ecx = EditingContext.forElement(element);
    		AdapterFactory af = ecx.getAdapterFactory();
            Object adapter = ((ComposedAdapterFactory) af).getFactoryForType(element.eClass().getEPackage());
            ModelProvider provider = null;
            if (adapter instanceof ExtendedAdapterFactory) {
            	provider = (ModelProvider) ((ExtendedAdapterFactory) adapter).findAdapter(element);
            } else if (adapter instanceof ModelProvider) {
                provider = (ModelProvider) adapter;
            } else {
                throw new RuntimeException(STRINGS[2] + adapter);
            }
            if (provider == null) return null;
            
            modelCache.put(element.eClass(), provider.getModel());
            return provider.getModel();
    	}
    }

    public Object getUserData() {
        return userData;
    }
    public void setUserData(Object userData) {
        this.userData = userData;
    }
	public String getFileExtension() {
		// register calls this before it puts the extension in the resource-factory map, so a
		// subclass whose initialize leaves the extension null or empty fails there with an Error.
		if (fileExtension == null || fileExtension.length() == 0) throw new Error(STRINGS[3]);
		return fileExtension;
	}
	public List<ActionContributor> getProviders() {
		return providers;
	}
	
	/* call this constructor from the subclasses */
	protected FlowerDefinition() {
	}
	
	/**
	 * Runs once, from the subclass after construction; initialize must come first because every
	 * later step reads the fields and providers it sets.
	 */
	protected void register() {
		initialize();

		// Resources whose file extension matches are then created by UmlResourceFactory through
		// the global EMF registry.
		Resource.Factory.Registry.INSTANCE.getExtensionToFactoryMap().put(getFileExtension(), new UmlResourceFactory());
		EditorRegistry.instance.register(this);
		
		for (ActionContributor provider : providers) {
			
			for (FlowerAction action : provider.actions) {
				// A rejected action stops registration with IllegalArgumentException; a top-level
				// action is added to actions only after it and all its sub-actions are registered.
				if (!registerAction(action)) {
					throw new IllegalArgumentException(STRINGS[4] + action.getActionID() + action);
				}
				actions.add(action);
			}
			
			/* register the view descriptors of the provider */
			for (ViewDescriptor viewDescriptor : provider.getViewDescriptors()) {
				registerViewDescriptor(viewDescriptor);
			}
		}
		
		/* on register each view descriptor*/
		for (ViewDescriptor viewDescriptor : viewDescriptorsByType.values()) {
			viewDescriptor.onRegister();
		}
		
		/* after all view descriptors by type were registered and and were processed 
		 * then create the parent view types hierarchy for each view descriptor (here
		 * we need the view descriptors map complete) */
		for (ViewDescriptor viewDescriptor : viewDescriptorsByType.values()) {
			viewDescriptor.createParentViewTypesHierarchy();			
		}		
	}
	
	private void registerViewDescriptor(ViewDescriptor viewDescriptor) {
		// The view type is required and must be unique within this definition; put returning an
		// earlier entry signals a duplicate.
		if (viewDescriptor.getViewType() == null || 
				viewDescriptorsByType.put(viewDescriptor.getViewType(), viewDescriptor) != null) {
			throw new IllegalArgumentException(
					STRINGS[1] + viewDescriptor.getViewType() + viewDescriptor);		
		}
		
		// The EClass is optional, but when given it must also be unique, so a second descriptor
		// for the same EClass fails.
		if (viewDescriptor.getEClass() != null &&
				viewDescriptorsByEClass.put(viewDescriptor.getEClass(), viewDescriptor) != null) {
			throw new IllegalArgumentException(
					STRINGS[0] + viewDescriptor.getEClass() + 
					viewDescriptor.getViewType());
		}
		
		// The descriptor reaches the global registry only after both checks pass.
		ViewDescriptorRegistry.getInstance().register(
				viewDescriptor.getViewType(), viewDescriptor, this);
	}
	
	protected abstract void initialize();
	
	public List<FlowerAction> getActions() {
		return actions;
	}

	public Map<String, FlowerAction> getActionsById() {
		return actionsById;
	}

	public Map<String, ViewDescriptor> getViewDescriptorsByType() {
		return viewDescriptorsByType;
	}

	public Map<EClass, ViewDescriptor> getViewDescriptorsByEClass() {
		return viewDescriptorsByEClass;
	}

	public String getName() {
		return name;
	}

	public String getLabel() {
		return label;
	}

	/**
	 * Register action, so it can be found later through its ID.
	 */
	private boolean registerAction(FlowerAction action) {
		// Only leaf actions, those without sub-actions, are keyed by ID, and a leaf needs a
		// non-null ID that is not already in actionsById. An action with sub-actions is not put in
		// the map and its ID is not checked; for example, A with sub-actions B and C puts only B
		// and C. Sub-actions register recursively, and the first failure fails the whole tree.
		if (action.getSubActions() == null 
				&& (action.getActionID() == null || actionsById.put(action.getActionID(), action) != null)) {
			return false;
		}

		if (action.getSubActions() != null) {
			for (FlowerAction action2 : action.getSubActions()) {
				if (!registerAction(action2)) {
					return false;
				}
			}
		}

		return true;
	}

	/**
	 * Return an adapter factory composed of the resource, notation and ecore
	 * item provider factories and of the factories contributed by the
	 * providers.
	 */
	public AdapterFactory createAdapterFactory() {
		// Factories are added in this order: resource, notation, ecore, the extended factory, then
		// each provider's factory in list order.
		ComposedAdapterFactory factory = new ComposedFactory();
		factory.addAdapterFactory(new ResourceItemProviderAdapterFactory());
		factory.addAdapterFactory(new NotationItemProviderAdapterFactory());
		factory.addAdapterFactory(new EcoreItemProviderAdapterFactory());
		ExtendedAdapterFactory extendedFactory = new ExtendedAdapterFactory();
		factory.addAdapterFactory(extendedFactory);

		for (ActionContributor provider : providers) {
			// Part factories of ViewContributor providers go into the shared extended factory;
			// every other provider must be an AdapterFactoryContributor, as the cast requires, and
			// its whole factory is added.
			if (provider instanceof ViewContributor) {
				extendedFactory.registerAdapter(((ViewContributor) provider).getPartFactory());
			} else {
				factory.addAdapterFactory(((AdapterFactoryContributor) provider).getAdapterFactory());
			}
		}

		return factory;
	}

	/**
	 * Linear scan in provider order; the first ID match wins and no match gives null.
	 */
	public ActionContributor findProvider(String id) {
		for (ActionContributor provider : providers) {
			if (provider.getId().equals(id)) {
				return provider;
			}
		}
		return null;
	}
}
