/*
 * Keeps a forward and a reverse HashMap in step, so a value can be found by its key and a key by
 * its value; put, remove and clear each update both maps.
 */
package com.elrovik.flower.mp.propeditor;

import java.util.HashMap;

public class BiMap<Key, Value> {
	private HashMap<Key, Value> forward = new HashMap<Key, Value>();
	private HashMap<Value, Key> reverse = new HashMap<Value, Key>();

	public void put(Key key, Value value) {
		forward.put(key, value);
		reverse.put(value, key);
	}

	public Value get(Key key) {
		return forward.get(key);
	}

	public Key getKeyByValue(Value value) {
		return reverse.get(value);
	}

	/**
	 * Returns the backing map itself, so changes made through it do not reach the reverse map.
	 */
	public HashMap<Key, Value> getForwardMap() {
		return forward;
	}

	public HashMap<Value, Key> getReverseMap() {
		return reverse;
	}

	public Value remove(Key key) {
		Value value = forward.remove(key);
		reverse.remove(value);
		return value;
	}

	public void clear() {
		forward.clear();
		reverse.clear();
	}
}
