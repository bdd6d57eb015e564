package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncGeneralization;

public interface JavaTypeMarker extends CodeSyncGeneralization {}
