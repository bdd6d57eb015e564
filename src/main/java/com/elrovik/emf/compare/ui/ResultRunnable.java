/*
 * Stores what compute returns when run, so the value can be read after it runs.
 */
package com.elrovik.emf.compare.ui;

public abstract class ResultRunnable implements Runnable {
	
	private Object result;

	/**
	 * @return the result
	 */
	public Object getResult() {
		// Null until run has completed.
		return result;
	}

	@Override
	public void run() {
		result = compute();
	}
	
	public abstract Object compute();
}
