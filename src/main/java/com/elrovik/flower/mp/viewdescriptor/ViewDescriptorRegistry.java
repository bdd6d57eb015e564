package com.elrovik.flower.mp.viewdescriptor;

import com.elrovik.flower.mediaprovider.FlowerDefinition;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A {@link ViewDescriptor} registry.
 */
public class ViewDescriptorRegistry {
    /**
     * Registry of view descriptors (name with descriptor)
     */
	private Map<String, ViewDescriptor> descriptors = new HashMap<String, ViewDescriptor>();
	
	private Map<String, List<FlowerDefinition>> owners = new HashMap<String, List<FlowerDefinition>>();
	
	/**
     * Registry instance, singleton
     */
    private static ViewDescriptorRegistry instance;

    /**
     * Returns a singleton instance.
     */
    public static ViewDescriptorRegistry getInstance(){
        if (instance==null){
            instance=new ViewDescriptorRegistry();
        }
        return instance;
    }

    /**
     * Registers a new view descriptor in the registry and adds the given
     * FlowerDefinition to the owners of the view type.
     */
	public ViewDescriptor register(String viewType, ViewDescriptor descriptor, FlowerDefinition fd) {
        descriptors.put(viewType, descriptor);
        if (owners.get(viewType) == null)
        	owners.put(viewType, new ArrayList<FlowerDefinition>());
        owners.get(viewType).add(fd);
        return descriptor;
    }

	/**
     * Returns the descriptor with the given name.
     */
    public ViewDescriptor getDescriptor(String viewType){
        return descriptors.get(viewType);
    }

    /**
     * Returns all registered descriptors.
     */
    public Collection<ViewDescriptor> getAllDescriptors(){
        return descriptors.values();
    }
    
    /**
     * Returns the owners of the view descriptor
     */
    public List<FlowerDefinition> getOwners(String viewType) {
    	return owners.get(viewType);
    }
}
