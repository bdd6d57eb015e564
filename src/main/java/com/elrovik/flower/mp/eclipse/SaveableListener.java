package com.elrovik.flower.mp.eclipse;

import org.eclipse.ui.Saveable;

/**
 * Told which models have just been saved.
 */
public interface SaveableListener {

	public void saveablesSaved(Saveable[] saveables);

}
