// Stand-in for the EMF Compare 1.x API (renamed org2), which no registry serves.
package org2.eclipse.emf.compare.util;

import java.util.HashMap;

public class EMFCompareMap<K, V> extends HashMap<K, V> {
	private static final long serialVersionUID = 1L;
}
