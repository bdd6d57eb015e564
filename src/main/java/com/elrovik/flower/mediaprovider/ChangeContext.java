package com.elrovik.flower.mediaprovider;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.change.ChangeDescription;

/**
 * The state shared by the change handlers of one model change: the command collecting the
 * follow-up changes and values by key.
 */
public class ChangeContext {

	private CompoundCommand command;
	private Map<Object, Object> values = new HashMap<Object, Object>();
	private Collector tracker = new Collector();
	private QueryBuilder diagnostics = new QueryBuilder(Diagnostic.OK, ChangeContext.class.getPackage().getName(), 0, null, null);

	private EObject root;
	private ChangeDescription originalState;

	public ChangeContext(CompoundCommand command) {
		this.command = command;
	}

	/**
	 * @param originalState the change that leads back to the model before this change
	 */
	public ChangeContext(CompoundCommand command, EObject root, ChangeDescription originalState) {
		this(command);
		this.root = root;
		this.originalState = originalState;
	}

	public CompoundCommand getCommand() {
		return command;
	}

	public Object get(Object key) {
		return values.get(key);
	}

	public void put(Object key, Object value) {
		values.put(key, value);
	}

	public Collector getTracker() {
		return tracker;
	}

	public Diagnostic getDiagnostics() {
		return diagnostics;
	}

	public EObject getRoot() {
		return root;
	}

	public ChangeDescription getOriginalState() {
		return originalState;
	}
}
