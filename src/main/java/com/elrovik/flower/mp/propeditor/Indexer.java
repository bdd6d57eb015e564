/*
 * Declares one lookup that gives the integer index of an element.
 */
package com.elrovik.flower.mp.propeditor;

interface Indexer<T> {
	public int indexOf(T element);
}
