/*
 * Holds a single static int that package classes can read and set.
 */
package com.elrovik.flower.mp.viewdescriptor;

class ViewFlags {

	static int flag;
}
