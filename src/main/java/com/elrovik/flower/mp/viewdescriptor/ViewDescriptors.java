package com.elrovik.flower.mp.viewdescriptor;

import com.elrovik.flower.mp.notation.Node;
import com.elrovik.flower.mp.notation.Style;
import com.elrovik.flower.mp.notation.View;

import java.util.Objects;

/**
 * Questions about views answered through their view descriptors.
 */
public class ViewDescriptors {

	/**
	 * A view is hidden by a false boolean style of its own view type that is none of the
	 * styles its descriptor declares.
	 */
	public static boolean isVisible(View view) {
		ViewDescriptor descriptor = ViewDescriptorRegistry.getInstance().getDescriptor(view.getViewType());
		for (Style style : view.getStyles()) {
			if (Objects.equals(style.getViewType(), view.getViewType()) && Boolean.FALSE.equals(style.getWrappedValue())
					&& (descriptor == null || !descriptor.getStyleDescriptors().containsKey(style.getName())))
				return false;
		}
		return true;
	}

	/**
	 * @return whether the compartment is always shown, so it can't be filtered
	 */
	public static boolean isExcludedFromFilter(Node compartment) {
		ViewDescriptor descriptor = ViewDescriptorRegistry.getInstance().getDescriptor(compartment.getViewType());
		return descriptor instanceof FeatureViewDescriptor && ((FeatureViewDescriptor) descriptor).isAlwaysOn();
	}

	public static Iterable<Node> getCompartmentChildren(Node compartment) {
		return compartment.getAllChildren();
	}
}
