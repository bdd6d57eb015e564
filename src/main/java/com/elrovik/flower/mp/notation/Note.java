/*
 * A node kind that adds no members to Node.
 */
package com.elrovik.flower.mp.notation;

public interface Note extends Node {

}
