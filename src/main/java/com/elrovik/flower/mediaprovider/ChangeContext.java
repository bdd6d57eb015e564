package com.elrovik.flower.mediaprovider;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.Diagnostic;

/**
 * The state shared by the change handlers of one model change: the command collecting the
 * follow-up changes and values by key.
 */
public class ChangeContext {

	private CompoundCommand command;
	private Map<Object, Object> values = new HashMap<Object, Object>();
	private ChangeTracker tracker = new ChangeTracker();
	private QueryBuilder diagnostics = new QueryBuilder(Diagnostic.OK, ChangeContext.class.getPackage().getName(), 0, null, null);

	public ChangeContext(CompoundCommand command) {
		this.command = command;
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

	public ChangeTracker getTracker() {
		return tracker;
	}

	public Diagnostic getDiagnostics() {
		return diagnostics;
	}
}
