/*
 * Callback receiving a dirty state and the model object it concerns.
 */
package com.elrovik.flower.mediaprovider;

public interface ChangeNotifier {
	void handleChange(DirtyState dirty, Object model);
}
