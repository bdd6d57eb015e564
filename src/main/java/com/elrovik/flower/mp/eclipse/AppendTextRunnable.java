/*
 * Appends a fixed string to a dialog's text widget, but skips the append once the widget has been
 * disposed.
 */
package com.elrovik.flower.mp.eclipse;

class AppendTextRunnable implements Runnable{

	public void run() {
		if (!error.text.isDisposed() ){
			error.text.append(this.text);
		}
	}
	
	AppendTextRunnable(TextInfoDialog error, String text){
		this.error = error;
		this.text = text;
	}
	final TextInfoDialog error;
	final String text;
}
