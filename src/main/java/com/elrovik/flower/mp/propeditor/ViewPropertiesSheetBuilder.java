/*
 * Builds a tree of properties categories from view descriptors and turns each category's styles
 * into property descriptors. It keeps maps from each category to its view and style group, and
 * between properties and their styles. Categories must be registered by buildCategories or
 * createCategory before getProperties can resolve them, and createProperty fills the
 * property-style maps. Nested views and styles are ordered by integer keys through sortByKey.
 * Subclasses supply each property value through createValue, and clearSheet empties every map
 * between sheets.
 */
package com.elrovik.flower.mp.propeditor;

import com.elrovik.flower.mp.propeditor.entities.FlowerPropertyDescriptor;
import com.elrovik.flower.mp.propeditor.entities.PropertiesCategoryDescriptor;
import com.elrovik.flower.mp.propeditor.entities.PropertiesSheetDescriptor;
import com.elrovik.flower.mp.viewdescriptor.StyleDescriptor;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptor;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

public abstract class ViewPropertiesSheetBuilder extends PropertiesSheetBuilder {

	protected PropertiesSheetDescriptor sheet;
	protected HashMap<PropertiesCategoryDescriptor, ViewDescriptor> categoryToView = new HashMap<PropertiesCategoryDescriptor, ViewDescriptor>();
	/**
	 * Holds one entry per created descriptor; together with styleToProperties it maps both ways
	 * between styles and the descriptors built from them.
	 */
	protected HashMap<FlowerPropertyDescriptor, StyleDescriptor> propertyToStyle;
	/**
	 * A style can back several descriptors, for example when createProperty is called for it with
	 * two bean targets, so each style maps to a list.
	 */
	protected HashMap<StyleDescriptor, List<FlowerPropertyDescriptor>> styleToProperties;
	protected HashMap<PropertiesCategoryDescriptor, String> categoryToGroup = new HashMap<PropertiesCategoryDescriptor, String>();

	public ViewPropertiesSheetBuilder(PropertiesEditor listener) {
		super(listener);
		propertyToStyle = new HashMap<FlowerPropertyDescriptor, StyleDescriptor>();
		styleToProperties = new HashMap<StyleDescriptor, List<FlowerPropertyDescriptor>>();
	}
	
	protected abstract Object createValue(StyleDescriptor property, Object beanTarget);
	
	/**
	 * Works depth-first: each nested view's category is filled recursively before it is kept or
	 * dropped, so a view without direct styles survives only if some descendant produced a
	 * category. Kept nested categories are added before the parent's own style-group categories.
	 */
	protected void buildCategories(ViewDescriptor parent, PropertiesCategoryDescriptor parentProperties) {
		for (ViewDescriptor child : getNestedViewDescriptors(parent)) {
			PropertiesCategoryDescriptor nestedCategory = new PropertiesCategoryDescriptor(MessageBundle.getLabel(child.getViewType()), child.getViewType());
			buildCategories(child, nestedCategory);
			boolean hasDirectStyles = child.hasDirectStyles();
			boolean hasCategories = nestedCategory.getSubCategories().size() > 0;
			if (hasDirectStyles || hasCategories) {
				parentProperties.addSubCategory(nestedCategory);
				// Only kept categories are registered, so the editor hears only about categories
				// that appear in the tree.
				registerCategory(child, "", nestedCategory); //$NON-NLS-1$
			}
		}
		for (String group : parent.getStyleGroups()) {
			// Group categories use the raw group name as their label, unlike view categories,
			// whose label comes from MessageBundle; each is registered under the parent view with
			// that group.
			PropertiesCategoryDescriptor categoryProperties = new PropertiesCategoryDescriptor(group, parent.getViewType() + "" + group); //$NON-NLS-1$
			parentProperties.addSubCategory(categoryProperties); 
			registerCategory(parent, group, categoryProperties);
		}
	}
	
	protected List<FlowerPropertyDescriptor> getProperties(PropertiesCategoryDescriptor category, Object beanTarget) {
		List<FlowerPropertyDescriptor> result = new ArrayList<FlowerPropertyDescriptor>();
		// The category must have been registered earlier; otherwise awp is null and the next line
		// throws NullPointerException.
		ViewDescriptor awp = categoryToView.get(category);
		
		Collection<StyleDescriptor> styles = awp.getStyleDescriptors(categoryToGroup.get(category));
		// The styles are sorted in place, so the collection from getStyleDescriptors must allow
		// clear and add.
		sortStyles(styles);
		for (StyleDescriptor property : styles) {
			result.add(createProperty(property, beanTarget));
		}
		return result;
	}
	
	protected PropertiesCategoryDescriptor createCategory(ViewDescriptor awp) {
		PropertiesCategoryDescriptor properties = new PropertiesCategoryDescriptor(MessageBundle.getLabel(awp.getViewType()), awp.getViewType());
		registerCategory(awp, "", properties); //$NON-NLS-1$
		return properties;
	}
	
	private void registerCategory(ViewDescriptor awp, String group, PropertiesCategoryDescriptor result) {
		listener.onCategoryCreated(result);
		categoryToView.put(result, awp);
		categoryToGroup.put(result, group);
	}
	
	protected FlowerPropertyDescriptor createProperty(StyleDescriptor style, Object beanTarget) {
		Object value = createValue(style, beanTarget);
		FlowerPropertyDescriptor result = new FlowerPropertyDescriptor(MessageBundle.getLabel(style.getNameWithoutHierarchy()), value, style.getType());
		// Only the type names in strings[4] and strings[5] get choices, and only the one in
		// strings[3] gets a minimum and maximum.
		if (style.getType().equals(strings[4]) || style.getType().equals(strings[5])) {
			result.setChoises(style.choises());
		}
		if (style.getType().equals(strings[3])) {
			result.setMaxValue(style.getMaxValue());
			result.setMinValue(style.getMinValue());
		}
		listener.onPropertyCreated(result);
		propertyToStyle.put(result, style);
		// The list is created the first time a style gets a descriptor; later calls append to it.
		List<FlowerPropertyDescriptor> properties = styleToProperties.get(style);
		if (properties == null) {
			properties = new ArrayList<FlowerPropertyDescriptor>();
			styleToProperties.put(style, properties);
		}
		properties.add(result);
		return result;
	}
	
	private List<ViewDescriptor> getNestedViewDescriptors(ViewDescriptor awp) {
		Collection<String> nestedViewTypes = awp.getNestedViewTypes();
		List<ViewDescriptor> result = new ArrayList<ViewDescriptor>();
		// Each nested type name is resolved through the shared registry, and the list is then
		// ordered by ViewDescriptorSortKey.
		for (String nestedViewType : nestedViewTypes) {
			result.add(ViewDescriptorRegistry.getInstance().getDescriptor(nestedViewType));
		}
		sortViews(result);
		return result;
	}

	private void sortStyles(Collection<StyleDescriptor> styles) {
		sortByKey(styles, new StyleDescriptorSortKey(this));
	}
	
	private void sortViews(Collection<ViewDescriptor> views) {
		sortByKey(views, new ViewDescriptorSortKey(this));
	}
	
	// reorders the collection by the key computed for each element; two elements with the same key are an error
	private <T> void sortByKey(Collection<T> vector, Indexer<T> keyBuilder) {
		// Keys go into a TreeSet for ascending order and into a map to recover each element, so
		// elements with keys 3, 1, 2 come back in key order 1, 2, 3. Two nested views with no
		// bundle entry both get key 0 and trigger the exception.
		SortedSet<Integer> sortedKeys = new TreeSet<Integer>();
		HashMap<Integer, T> objects = new HashMap<Integer, T>();
		for(T i : vector) {
			int index = keyBuilder.indexOf(i);
			if (objects.get(index) != null) {
				throw new IllegalStateException(strings[2] + index + strings[0] + i + strings[1]);
			}
			sortedKeys.add(index);
			objects.put(index, i);
		}
		// The same collection is cleared and refilled, so callers see the new order without
		// receiving a new object.
		vector.clear();
		for (Integer i : sortedKeys) {
			vector.add(objects.get(i));
		}
	}
	
	protected void clearSheet() {
		// Every map grows with each registerCategory and createProperty call, so clearing them
		// keeps an old sheet's entries from being found for a new one.
		sheet = null;
		propertyToStyle.clear();
		styleToProperties.clear();
		categoryToView.clear();
		categoryToGroup.clear();
	}
	private static final String[] strings;
	static {
	      // Indexes 0 to 2 build the duplicate-key message in sortByKey; indexes 3 to 5 are the
	      // type names compared in createProperty.
	      strings = new String[] {
		"".intern(),
		"".intern(),
		"".intern(),
		"".intern(),
		"".intern(),
		"".intern()
	};
	}
}
