package com.elrovik.flower.mp.metamodel.classmetamodel;

import com.elrovik.flower.mediaprovider.ItemAdapterProvider;
import com.elrovik.flower.mediaprovider.ViewContributor;
import com.elrovik.flower.mp.metamodel.classmetamodel.provider.ParameterAuxProvider;
import com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor.ControlFlowViewDescriptor;
import com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor.GeneralizationEdgeViewDescriptor;
import com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor.LifelineViewDescriptor;
import com.elrovik.flower.mp.metamodel.classmetamodel.viewdescriptor.StyleViewDescriptor;
import com.elrovik.flower.mp.viewdescriptor.AttachableViewAdapter;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.domain.EditingDomain;
import org.eclipse.uml2.uml.Parameter;

/**
 * The class metamodel contribution: its view types and the item providers of the UML
 * elements it edits.
 */
public class ClassMetamodelIds extends ViewContributor {

	public static final ClassMetamodelIds INSTANCE = new ClassMetamodelIds();

	public static final ClassMetamodelIds PROVIDER = INSTANCE;

	public static final ClassMetamodelIds CLASS_METAMODEL = INSTANCE;

	private ItemAdapterProvider partFactory = new ItemAdapterProvider() {

		private ParameterAuxProvider parameterProvider;

		@Override
		public Collection<Object> getSupportedTypes() {
			return new ArrayList<Object>();
		}

		@Override
		public void dispose() {
			if (parameterProvider != null)
				parameterProvider.dispose();
		}

		@Override
		public Adapter adapt(EObject target) {
			if (target instanceof Parameter) {
				if (parameterProvider == null)
					parameterProvider = new ParameterAuxProvider(factory);
				return parameterProvider;
			}
			return null;
		}
	};

	@Override
	protected void init() {
		id = ClassMetamodelIds.class.getName();
		viewDescriptors.add(new ControlFlowViewDescriptor(viewDescriptors.size(), StyleViewDescriptor.class, null, null, null));
		viewDescriptors.add(new GeneralizationEdgeViewDescriptor(viewDescriptors.size(), AttachableViewAdapter.class));
		viewDescriptors.add(new LifelineViewDescriptor(viewDescriptors.size(), null));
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
