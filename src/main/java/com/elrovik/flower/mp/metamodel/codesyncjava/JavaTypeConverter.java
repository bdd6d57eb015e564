/*
 * Turns a JDT DOM Type node into the value of a UML Generalization's general feature. getFeatures
 * lists general as the only feature handled. getTypeValue renders the node to text and resolves
 * that text through CodeSyncUtil.resolveType, using the owner's interface-sync type context and
 * the current generalization.
 */
package com.elrovik.flower.mp.metamodel.codesyncjava;

import java.util.Arrays;
import java.util.Collection;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;
import com.elrovik.flower.mp.metamodel.codesync.SyncState;
import com.elrovik.flower.mp.metamodel.codesync.TypeResolver;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jdt.core.dom.Type;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.UMLPackage;

public class JavaTypeConverter extends SyncState<Generalization, Type>
{
  protected GeneralizationSynchronizer owner;
  protected Generalization generalization;

  private static final String[] strings;
  static { String[] tmp = new String[2]; tmp[0] = new String("".toCharArray()).intern();tmp[1] = new String("".toCharArray()).intern();strings = tmp; }

  public JavaTypeConverter(SyncContext owner)
  {
    super(owner);
  }

  protected Collection<EStructuralFeature> getFeatures()
  {
    return Arrays.asList(new EStructuralFeature[] {UMLPackage.eINSTANCE.getGeneralization_General()});
  }

  protected Object getTypeValue(EStructuralFeature feature, Type source)
  {
    // The null check runs only while JavaSyncFlags.skipChecks is false. With checks skipped, a
    // null source fails at source.toString() with a NullPointerException instead of an
    // IllegalArgumentException.
    if(!JavaSyncFlags.skipChecks)
    {
      if(source == null)
        throw new IllegalArgumentException(strings[0]);
    }

    String text = source.toString();
    // Reached through owner.interfaceSync, so owner and its interfaceSync must be set before this
    // method is called.
    TypeResolver convertSettings = owner.interfaceSync.typeContext;

    switch(feature.getFeatureID())
    {
      case UMLPackage.GENERALIZATION__GENERAL:
      // The generalization field is passed as the resolution context, so it must refer to the
      // generalization being synchronized.
      return CodeSyncUtil.resolveType(text, new TypeKindSelector(2), convertSettings, generalization);

      default:
      // Any feature other than general is rejected, in line with the single-entry list returned by
      // getFeatures.
      throw new IllegalArgumentException(strings[1] + feature);
    }
  }
}
