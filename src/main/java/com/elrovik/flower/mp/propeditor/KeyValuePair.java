/*
 * Pair of a key and a value that are never reassigned after construction; equality needs both
 * parts equal, and the hash is the sum of both parts' hashes.
 */
package com.elrovik.flower.mp.propeditor;

public class KeyValuePair<Key, Value> {
	
	private Key key;
	private Value value;
	
	public KeyValuePair(Key key, Value value) {
		this.key = key;
		this.value = value; 
	}
	
	public Value getValue() {
		return value;
	}
	
	public Key getKey() {
		return key;
	}
	
	public boolean equals(Object obj) {
		return obj instanceof KeyValuePair &&
			 ((KeyValuePair) obj).key.equals(key) && 
			 ((KeyValuePair) obj).value.equals(value);
	}
	
	public int hashCode() {
		return key.hashCode() + value.hashCode();
	}
}
