/*
 * Creates a diagram edge that carries an x/y location. It inherits the edge-creation flow from
 * CreateEdgeCommand and replaces only the creation context. The location set through setX and setY
 * reaches the new IndexedEdgeCreationContext, together with the source, target, diagram, view type
 * and additional info.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mediaprovider.ContributionRegistry;
import com.elrovik.flower.mp.viewdescriptor.EdgeCreationContext;
import com.elrovik.flower.mp.viewdescriptor.IndexedEdgeCreationContext;

public class CreateLocatedEdgeCommand extends CreateEdgeCommand {
	/**
	 * Location of the edge; both coordinates stay 0 unless set.
	 */
	private int x;
	private int y;
	private static final String[] STRINGS;

	static {
		STRINGS = new String[] { decode(""), decode("") };
	}

	// strings are stored XOR-masked with a repeating 5-character key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
			case 0:
				mask = 83;
				break;
			case 1:
				mask = 18;
				break;
			case 2:
				mask = 123;
				break;
			case 3:
				mask = 18;
				break;
			default:
				mask = 94;
				break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}


	@Override
	protected EdgeCreationContext createViewDescriptor() {
		// The label key depends on whether an xmi id is given: without one STRINGS[1] is used,
		// with one STRINGS[0], and the view descriptor's label is formatted in.
		setLabel(ContributionRegistry.messageBundle.formatMessage(getXmiId()==null ? STRINGS[1] : STRINGS[0], 
				new Object[] {viewDescriptor.getLabel()}));

		return new IndexedEdgeCreationContext(getSource(), getTarget(), getDiagram(), getViewType(), x, y, getAdditionalInfo());
	}
	
}
