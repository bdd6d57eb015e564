/*
 * Observer added to a properties editor's observable. On its first notification it gives the
 * editor to the detach command's afterDetach, then removes itself, so later notifications no
 * longer reach it.
 */
package com.elrovik.flower.mp.eclipse.command.flextojava;

import com.elrovik.flower.mp.propeditor.PropertiesEditor;

import java.util.Observable;
import java.util.Observer;

class PropertiesEditorInitializedObserver implements Observer {

	final DetachPropertiesEditorCommand owner;

	private PropertiesEditor editor;
	
	public PropertiesEditorInitializedObserver(DetachPropertiesEditorCommand command, PropertiesEditor editor) {
		owner = command;
		this.editor = editor;
	}
	
	public void update(Observable o, Object arg) {
		owner.afterDetach(editor);
		editor.getObservable().deleteObserver(this);
	}

}
