// Stand-in for the EMF Compare 1.x API (renamed org2), which no registry serves.
package org2.eclipse.emf.compare.diff.merge;

import java.util.Map;

import org2.eclipse.emf.compare.diff.metamodel.DiffElement;

public interface IMergerProvider {

	Map<Class<? extends DiffElement>, Class<? extends IMerger>> getMergers();
}
