/*
 * Gives notes a type of their own on top of NodeImpl, adding no members.
 */
package com.elrovik.flower.mp.notation.impl;

import com.elrovik.flower.mp.notation.Note;

public class NoteImpl extends NodeImpl implements Note {

}
