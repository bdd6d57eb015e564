package com.elrovik.flower.mp.preferences;

import java.util.ArrayList;
import java.util.List;

/**
 * A style action: the styles it sets on the selected views. The styles are not a bean
 * property, so they don't travel to the client.
 */
public class StyleActionEntry {

	private String id;
	private String name;
	private List<StyleEntry> styles = new ArrayList<StyleEntry>();

	public StyleActionEntry() {
	}

	public StyleActionEntry(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<StyleEntry> obtainStyles() {
		return styles;
	}
}
