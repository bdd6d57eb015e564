// Stand-in for the EMF Compare 1.x API (renamed org2), which no registry serves.
package org2.eclipse.emf.compare;

public class FactoryException extends Exception {
	private static final long serialVersionUID = 1L;

	public FactoryException(String message) {
		super(message);
	}
}
