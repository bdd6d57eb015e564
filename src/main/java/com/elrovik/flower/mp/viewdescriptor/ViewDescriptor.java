package com.elrovik.flower.mp.viewdescriptor;

import com.elrovik.flower.mp.command.javatoflex.StartInplaceEditorCommand;
import com.elrovik.flower.mp.notation.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.uml2.uml.Element;

/**
 * Describes a view type: the views it creates, the view types nested in it and the styles
 * its views can have. Registered by view type in the {@link ViewDescriptorRegistry}.
 */
public abstract class ViewDescriptor {

	protected String viewType;
	protected String label;
	protected EClass elementType;
	protected int order;
	protected Class<? extends AttachableViewAdapter> viewAdapterClass;

	private List<String> nestedViewTypes;
	private List<String> parentViewTypes = new ArrayList<String>();
	private Map<String, StyleDescriptor> styleDescriptors;
	private Map<String, List<StyleDescriptor>> styleDescriptorsByGroup;

	protected ViewDescriptor(String viewType, EClass elementType, int order, Class<? extends AttachableViewAdapter> viewAdapterClass) {
		this.viewType = viewType;
		this.elementType = elementType;
		this.order = order;
		this.viewAdapterClass = viewAdapterClass;
	}

	public String getViewType() {
		return viewType;
	}

	public String getLabel() {
		return label;
	}

	public EClass getEClass() {
		return elementType;
	}

	public int getOrder() {
		return order;
	}

	/**
	 * Creates the view (and, if the element is null, the model element) for the given
	 * context, appending the changes to the command.
	 */
	public abstract View createView(Object context, Element element, CompoundCommand command);

	/**
	 * Gives the view a new instance of the view adapter class of this type, attached to its
	 * ref element.
	 */
	public AttachableViewAdapter createViewAdapter(View view) {
		if (viewAdapterClass == null)
			return null;
		AttachableViewAdapter adapter;
		try {
			adapter = viewAdapterClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		adapter.setView(view);
		view.eAdapters().add(adapter);
		adapter.attach(view.getRefElement());
		return adapter;
	}

	public List<String> getNestedViewTypes() {
		if (nestedViewTypes == null) {
			nestedViewTypes = new ArrayList<String>();
			createNestedViewTypes();
		}
		return nestedViewTypes;
	}

	public void createNestedViewTypes() {
	}

	/**
	 * Called after all the view types of a definition were registered.
	 */
	public void onRegister() {
	}

	/**
	 * Records as parents the registered view types that nest this one.
	 */
	public void createParentViewTypesHierarchy() {
		parentViewTypes.clear();
		for (ViewDescriptor descriptor : ViewDescriptorRegistry.getInstance().getAllDescriptors()) {
			if (descriptor.getNestedViewTypes().contains(viewType) && !parentViewTypes.contains(descriptor.getViewType()))
				parentViewTypes.add(descriptor.getViewType());
		}
	}

	public List<String> getParentViewTypes() {
		return parentViewTypes;
	}

	public StartInplaceEditorCommand createStartInplaceEditorCommand(View view) {
		return new StartInplaceEditorCommand(view);
	}

	public void createStyleDescriptors() {
	}

	public void addStyleDescriptor(StyleDescriptor descriptor) {
		String group = descriptor.getGroup() == null ? "" : descriptor.getGroup(); //$NON-NLS-1$
		styleDescriptors.put(descriptor.getDefaultStyle().getName(), descriptor);
		List<StyleDescriptor> descriptors = styleDescriptorsByGroup.get(group);
		if (descriptors == null) {
			descriptors = new ArrayList<StyleDescriptor>();
			styleDescriptorsByGroup.put(group, descriptors);
		}
		descriptors.add(descriptor);
	}

	public void addStyleDescriptors(Collection<StyleDescriptor> descriptors) {
		for (StyleDescriptor descriptor : descriptors)
			addStyleDescriptor(descriptor);
	}

	/**
	 * @return the style descriptors of this type, by style name
	 */
	public Map<String, StyleDescriptor> getStyleDescriptors() {
		if (styleDescriptors == null) {
			styleDescriptors = new LinkedHashMap<String, StyleDescriptor>();
			styleDescriptorsByGroup = new LinkedHashMap<String, List<StyleDescriptor>>();
			createStyleDescriptors();
		}
		return styleDescriptors;
	}

	/**
	 * @return the style descriptors of a group; the empty group holds the direct styles
	 */
	public Collection<StyleDescriptor> getStyleDescriptors(String group) {
		getStyleDescriptors();
		List<StyleDescriptor> descriptors = styleDescriptorsByGroup.get(group == null ? "" : group); //$NON-NLS-1$
		return descriptors == null ? new ArrayList<StyleDescriptor>() : new ArrayList<StyleDescriptor>(descriptors);
	}

	/**
	 * @return the names of the style groups, without the empty one
	 */
	public Collection<String> getStyleGroups() {
		getStyleDescriptors();
		List<String> groups = new ArrayList<String>(styleDescriptorsByGroup.keySet());
		groups.remove(""); //$NON-NLS-1$
		return groups;
	}

	public boolean hasDirectStyles() {
		return !getStyleDescriptors("").isEmpty(); //$NON-NLS-1$
	}
}
