package com.elrovik.flower.mp.viewdescriptor;

import com.elrovik.flower.mp.notation.Node;

import java.util.Comparator;
import java.util.List;

final class NodeOrderComparator implements Comparator<Node> {
	final List order;
	NodeOrderComparator(List order) {
		this.order=order;
	}

	/**
	 * If `order' is null then it returns -1. A Node is considered to be greater
	 * if its refElement position in the order is greater.
	 */
	@Override
	public int compare(Node node1, Node node2) {
		if (order==null)
			return -1;
		return order.indexOf(node1.getRefElement()) - order.indexOf(node2.getRefElement());
	}
}
