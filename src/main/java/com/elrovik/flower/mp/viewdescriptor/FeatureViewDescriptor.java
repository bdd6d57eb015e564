package com.elrovik.flower.mp.viewdescriptor;

import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationFactory;
import com.elrovik.flower.mp.notation.View;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.uml2.uml.Element;

/**
 * A compartment that shows the values of a reference of its element; the children are
 * computed (transient) views made by the nested view types.
 */
public class FeatureViewDescriptor extends AbstractViewDescriptor {

	protected EReference feature;
	protected String labelPropertyName;

	public FeatureViewDescriptor(String viewType, int order, EReference feature, String labelPropertyName) {
		super(viewType, order, ViewDescriptorNotifyAdapter.class);
		this.feature = feature;
		this.labelPropertyName = labelPropertyName;
	}

	public EReference getFeature() {
		return feature;
	}

	public String getLabelPropertyName() {
		return labelPropertyName;
	}

	/**
	 * @return whether the compartment is always shown
	 */
	protected boolean isAlwaysOn() {
		return false;
	}

	/**
	 * @return whether the children keep the order of the reference
	 */
	protected boolean isFixed() {
		return false;
	}

	@Override
	public View createView(Object context, Element element, CompoundCommand command) {
		Node compartment = NotationFactory.eINSTANCE.createNode();
		compartment.setViewType(viewType);
		compartment.setRefElement(element);
		createViewAdapter(compartment);
		return compartment;
	}
}
