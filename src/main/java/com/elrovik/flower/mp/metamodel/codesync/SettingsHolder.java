package com.elrovik.flower.mp.metamodel.codesync;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EStructuralFeature.Setting;

/**	Holds a resolved state and a list of {@link Setting}s.
 */
public class SettingsHolder {

	private boolean resolved;
	private List<Setting> settings;
	final Symbol owner;
	
	protected SettingsHolder(Symbol owner) {
		this.owner = owner;
	}
	
	/**
	 * @return is resolved
	 */
	public boolean isResolved() {
		return resolved;
	}

	public void setResolved(boolean resolved) {
		this.resolved = resolved;
	}

	/**
	 * @return list of settings
	 */
	public List<Setting> getSettings() {
		if (Symbol.flag)
			return settings;
		if (settings == null)
			settings = new ArrayList<Setting>();
		return settings;
	}

	public void setSettings(List<Setting> settings) {
		this.settings = settings;
	}
}
