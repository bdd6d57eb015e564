package com.elrovik.flower.mp.viewdescriptor;

import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.View;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.uml2.uml.Element;

/**
 * The view adapter of the views with computed (transient) children: when the reference
 * shown by the view changes, the children are made again from its values.
 */
public class ViewDescriptorNotifyAdapter extends NamedElementViewAdapter {

	@Override
	public void onAttached() {
		super.onAttached();
		refresh(view);
	}

	@Override
	public void notifyChanged(Notification notification) {
		super.notifyChanged(notification);
		ViewDescriptor descriptor = ViewDescriptorRegistry.getInstance().getDescriptor(view.getViewType());
		if (descriptor instanceof FeatureViewDescriptor && notification.getFeature() == ((FeatureViewDescriptor) descriptor).getFeature())
			refresh(view);
	}

	/**
	 * Refreshes the details and the transient children of this adapter's view.
	 */
	public void refresh() {
		updateDetails();
		refresh(view);
	}

	/**
	 * Makes the transient children of the view match the values of the reference its
	 * descriptor shows, keeping the children whose element is still there.
	 */
	@SuppressWarnings("unchecked")
	public static void refresh(View view) {
		ViewDescriptor descriptor = ViewDescriptorRegistry.getInstance().getDescriptor(view.getViewType());
		if (!(descriptor instanceof FeatureViewDescriptor) || view.getRefElement() == null)
			return;
		Object value = view.getRefElement().eGet(((FeatureViewDescriptor) descriptor).getFeature());
		List<Object> values = new ArrayList<Object>();
		if (value instanceof List)
			values.addAll((List<Object>) value);
		else if (value != null)
			values.add(value);
		EList<Node> children = (EList<Node>) view.eGet(NotationPackage.eINSTANCE.getView_TransientChildren());
		List<Node> result = new ArrayList<Node>();
		for (Object element : values) {
			Node child = findChild(children, element);
			if (child == null && element instanceof Element)
				child = createChild(descriptor, (Element) element);
			if (child != null) {
				child.setIsTransientChild(true);
				result.add(child);
			}
		}
		if (!result.equals(children))
			org.eclipse.emf.common.util.ECollections.setEList(children, result);
	}

	private static Node findChild(List<Node> children, Object element) {
		for (Node child : children) {
			if (child.getRefElement() == element)
				return child;
		}
		return null;
	}

	private static Node createChild(ViewDescriptor descriptor, Element element) {
		for (String nestedViewType : descriptor.getNestedViewTypes()) {
			ViewDescriptor nested = ViewDescriptorRegistry.getInstance().getDescriptor(nestedViewType);
			if (nested != null && (nested.getEClass() == null || nested.getEClass().isInstance(element))) {
				View child = nested.createView(null, element, new CompoundCommand());
				if (child instanceof Node)
					return (Node) child;
			}
		}
		return null;
	}
}
