package com.elrovik.flower.mp.metamodel.codesyncas;

import com.elrovik.flower.mp.viewdescriptor.AttachableViewAdapter;
import com.elrovik.flower.mp.viewdescriptor.EClassViewDescriptor;
import com.elrovik.flower.mp.viewdescriptor.ViewDescriptorRegistry;

import org.eclipse.emf.ecore.EClass;

/**
 * View descriptor that registers its view type as nested view type
 * of two other descriptors.
 */
public class CodeSyncViewDescriptor extends EClassViewDescriptor {

	private CodeSyncViewDescriptor(String id, EClass base, int priority, Class<? extends AttachableViewAdapter> adapter) {
		super(id, base, priority, (Class) adapter);
	}
	
	/**
	 * Nested views
	 */
	@Override
	public void onRegister() {
		Object unused = null;
		
		ViewDescriptorRegistry.getInstance().getDescriptor(STRINGS[2]).getNestedViewTypes().add(getViewType());
		ViewDescriptorRegistry.getInstance().getDescriptor(STRINGS[1]).getNestedViewTypes().add(getViewType());
	}
	
	/**
	 * Creates the descriptor with the given priority.
	 * 
	 * @param priority
	 */
	public CodeSyncViewDescriptor(int priority) {
		this(STRINGS[0], CodeSyncAsPackage.MetaModelClasses.getViewClass(), priority,
				(Class<? extends AttachableViewAdapter>) (Class) LabelViewDescriptor.class);
	}
	
	/**
	 * constants
	 */
	private static final String[] STRINGS = new String[] {((String) ""),((String) ""),((String) "")};
}
