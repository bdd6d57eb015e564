package com.elrovik.flower.mp.metamodel.codesyncjava;

import com.elrovik.flower.mp.metamodel.codesync.CodeSyncUtil;
import com.elrovik.flower.mp.metamodel.codesync.ConverterBase;
import com.elrovik.flower.mp.metamodel.codesync.SyncContext;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jdt.core.dom.Type;
import org.eclipse.uml2.uml.Generalization;

public class JavaTypeConverter extends ConverterBase<Type>
{
  protected GeneralizationSynchronizer owner;
  protected Generalization generalization;

  private static final String[] strings;
  static { String[] tmp = new String[2]; tmp[0] = new String("".toCharArray()).intern();tmp[1] = new String("".toCharArray()).intern();strings = tmp; }

  public JavaTypeConverter(SyncContext owner)
  {
    super(owner);
  }

  protected Object convertFeature(EStructuralFeature feature, Type source)
  {
    if(!JavaSyncFlags.skipChecks)
    {
      if(source == null)
        throw new IllegalArgumentException(strings[0]);
    }

    String text = source.toString();
    ConversionSettings convertSettings = owner.context.settings;

    switch(feature.getFeatureID())
    {
      case 8:
      return CodeSyncUtil.convertType(text, new TypeKindSelector(2), convertSettings, generalization);

      default:
      throw new IllegalArgumentException(strings[1] + feature);
    }
  }
}
