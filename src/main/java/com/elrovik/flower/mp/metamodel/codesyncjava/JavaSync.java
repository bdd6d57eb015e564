package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.SynchronizedClass;

/**
 * A marker interface.
 */
public interface JavaSync extends SynchronizedClass {

}
