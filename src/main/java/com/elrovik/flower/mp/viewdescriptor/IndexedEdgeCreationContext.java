package com.elrovik.flower.mp.viewdescriptor;

import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.View;

/**
 * Edge creation context that also holds an index and a count.
 */
public class IndexedEdgeCreationContext extends EdgeCreationContext
{
	private int index;
	private int count;
	
	public IndexedEdgeCreationContext(View source, View target, Diagram diagram, String name, int index, int count) {
		super(source, target, diagram, name);
		this.index=index;
		this.count=count;
	}
    /**
     * Constructor
     *
     * @param source source view for edge to be created
     * @param target target view for edge to be created
     * @param diagram
     * @param name name of the edge to be created
     * @param userData user data
	 */
	public IndexedEdgeCreationContext(View source,View target, Diagram diagram, String name, int index, int count,  Object userData) {
		super(source, target, diagram, name, userData);
		this.index=index;
		this.count=count;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

}
