package com.elrovik.flower.mp.eclipse;

class AppendTextRunnable implements Runnable{

	public void run() {
		if (!error.textArea.isDisposed() ){
			error.textArea.append(this.text);
		}
	}
	
	AppendTextRunnable(TextInfoDialog error, String text){
		this.error = error;
		this.text = text;
	}
	final TextInfoDialog error;
	final String text;
}
