/*
 * Declares a Java subtype of CodeSyncInterface that adds no members.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncInterface;

public interface JavaCodeSyncElement extends CodeSyncInterface {
}
