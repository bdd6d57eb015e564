package com.elrovik.flower.mp.eclipse.navigator;

/**
 * Receives the progress of a synchronization: the items done, their number and the percentage.
 */
public interface ProgressListener {
	public void onProgress(int count, int max, int percent);
}
