/*
 * A singleton ViewContributor that also serves as the ClassMetamodel. init sets its id and
 * registers four view descriptors. Its part factory lazily builds one shared item provider per
 * covered UML kind, Property, ActivityFinalNode and Parameter, from the inherited factory. The
 * part factory's dispose releases these providers together. The name index is a single instance
 * kept for the contributor's life.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel;

import com.elrovik.flower.mediaprovider.CategorizedElement;
import com.elrovik.flower.mediaprovider.DocumentationAccess;
import com.elrovik.flower.mediaprovider.ItemAdapterProvider;
import com.elrovik.flower.mediaprovider.ViewContributor;
import com.elrovik.flower.mp.metamodel.classmetamodel.provider.ActivityFinalNodeProvider;
import com.elrovik.flower.mp.metamodel.classmetamodel.provider.ClassMetamodelPropertyItemProvider;
import com.elrovik.flower.mp.metamodel.classmetamodel.provider.ParameterAuxProvider;
import com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor.ControlFlowViewDescriptor;
import com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor.GeneralizationEdgeViewDescriptor;
import com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor.LifelineViewDescriptor;
import com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor.PackageViewDescriptor;
import com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor.StyleViewDescriptor;
import com.elrovik.flower.mp.propeditor.PropertyDescriptorProvider;
import com.elrovik.flower.mp.propeditor.PropertyValueAccessor;
import com.elrovik.flower.mp.viewdescriptor.AttachableViewAdapter;
import com.elrovik.flower.mp.viewdescriptor.NamedElementViewAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.uml2.uml.ActivityFinalNode;
import org.eclipse.uml2.uml.Parameter;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.UMLPackage;

/**
 * The class metamodel contribution: its view types and the item providers of the UML
 * elements it edits.
 */
public class ClassMetamodelIds extends ViewContributor implements ClassMetamodel {

	public static final ClassMetamodelIds INSTANCE = new ClassMetamodelIds();

	/**
	 * PROVIDER and CLASS_METAMODEL are aliases of INSTANCE, the same object under other names.
	 */
	public static final ClassMetamodelIds PROVIDER = INSTANCE;

	public static final ClassMetamodelIds CLASS_METAMODEL = INSTANCE;

	/**
	 * Each covered kind has one provider object shared by every element of that kind, so provider
	 * state is not per element.
	 */
	private ItemAdapterProvider partFactory = new ItemAdapterProvider() {

		private ItemProviderAdapter propertyProvider;
		private ItemProviderAdapter activityFinalNodeProvider;
		private ItemProviderAdapter parameterProvider;

		@Override
		public Collection<Object> getSupportedTypes() {
			// A new list is built on each call, so callers may change it without affecting the
			// factory.
			return new ArrayList<Object>(Arrays.asList(PropertyDescriptorProvider.class, PropertyValueAccessor.class, DocumentationAccess.class, CategorizedElement.class));
		}

		@Override
		public void dispose() {
			// Providers never created are still null and are skipped.
			for (ItemProviderAdapter provider : new ItemProviderAdapter[] { propertyProvider, activityFinalNodeProvider, parameterProvider }) {
				if (provider != null)
					provider.dispose();
			}
		}

		@Override
		public Adapter adapt(EObject target) {
			// Tested in the order Property, ActivityFinalNode, Parameter; the first match wins.
			if (target instanceof Property) {
				// The first Property adapted creates the provider, and later ones reuse it.
				if (propertyProvider == null)
					propertyProvider = new ClassMetamodelPropertyItemProvider(factory);
				return propertyProvider;
			}
			if (target instanceof ActivityFinalNode) {
				if (activityFinalNodeProvider == null)
					activityFinalNodeProvider = new ActivityFinalNodeProvider(factory);
				return activityFinalNodeProvider;
			}
			if (target instanceof Parameter) {
				if (parameterProvider == null)
					parameterProvider = new ParameterAuxProvider(factory);
				return parameterProvider;
			}
			// Any other element gets null from this factory.
			return null;
		}
	};

	@Override
	protected void init() {
		// The id is this class's fully qualified name.
		id = ClassMetamodelIds.class.getName();
		// Each descriptor takes the current list size as its index, so the four get 0, 1, 2 and 3
		// in the order added. Reordering these lines changes their indexes.
		viewDescriptors.add(new ControlFlowViewDescriptor(viewDescriptors.size(), StyleViewDescriptor.class, null, null, null));
		viewDescriptors.add(new GeneralizationEdgeViewDescriptor(viewDescriptors.size(), AttachableViewAdapter.class));
		viewDescriptors.add(new LifelineViewDescriptor(viewDescriptors.size(), null));
		viewDescriptors.add(new PackageViewDescriptor("", UMLPackage.eINSTANCE.getPackage(), viewDescriptors.size(), NamedElementViewAdapter.class, null, null));
	}

	/**
	 * Created with the instance and never replaced, so every getNameIndex call returns the same
	 * index and the resource sets added to it accumulate.
	 */
	private final NameIndex nameIndex = new NameIndex();

	@Override
	public NameIndex getNameIndex() {
		return nameIndex;
	}

	@Override
	public ItemAdapterProvider getPartFactory() {
		return partFactory;
	}

	@Override
	public Object getValue(EditingDomain domain) {
		return null;
	}

	@Override
	public void setValue(EditingDomain domain, Object value) {
	}
}
