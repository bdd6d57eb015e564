// Stand-in for the EMF Compare 1.x API (renamed org2), which no registry serves.
package org2.eclipse.emf.compare.diff.metamodel;

public class DiffFactory {

	public static final DiffFactory eINSTANCE = new DiffFactory();

	public ComparisonResourceSnapshot createComparisonResourceSnapshot() {
		return new ComparisonResourceSnapshot();
	}

	public ComparisonResourceSetSnapshot createComparisonResourceSetSnapshot() {
		return new ComparisonResourceSetSnapshot();
	}
}
