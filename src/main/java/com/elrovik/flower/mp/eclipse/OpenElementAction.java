package com.elrovik.flower.mp.eclipse;

import com.elrovik.flower.mediaprovider.EditorRegistry;
import com.elrovik.flower.mediaprovider.FlowerDefinition;
import com.elrovik.flower.mp.eclipse.part.FlowerDiagramEditor;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.uml2.uml.Element;

/**
 * Opens an element in a diagram editor. 
 */
public class OpenElementAction extends Action {
	// XOR-encoded strings, decoded once at class load
	private static final String[] STRINGS = { decode(""), decode("") };

	private Element element; 

	private boolean enabled = false;
	private ImageDescriptor imageDescriptor;

	/**
	 * Creates a disabled action with no element. Uses the default Flower icon. 
	 */
	public OpenElementAction() {
		super(); 
		
		if (imageDescriptor == null) {
			FlowerDefinition flowerDefinition = EditorRegistry.registry.get(STRINGS[1]);
			imageDescriptor = BundleImageRegistry.INSTANCE.getImageDescriptor(flowerDefinition, flowerDefinition.getName());
		}
		setImageDescriptor(imageDescriptor);
		
		setText(BundleImageRegistry.INSTANCE.format(STRINGS[0], new Object[] { "" })); // "" => no element specified 
	}
	
	/**
	 * Creates an enabled action for the given element; the icon is taken from the definition registered for the file's extension.  
	 */ 
	public OpenElementAction(IFile file, Element element, String label) {
		super();
		
		this.element = element;
		enabled = true;
				
		setImageDescriptor(BundleImageRegistry.INSTANCE.getImageDescriptor(EditorRegistry.registry.get(file.getFileExtension()), 
				EditorRegistry.registry.get(file.getFileExtension()).getName()));
		setText(label);
	}
	
	/**
	 * The action is enabled only when it was created for a specific element. 
	 */
	@Override
	public boolean isEnabled() {
		return enabled;
	}
	
	/**
	 * Opens the element. 
	 */
	@Override
	public void run() {
		FlowerDiagramEditor.open(new StructuredSelection(new Object[] { element }));
	}

	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 105;
				break;
			case 1:
				key = 59;
				break;
			case 2:
				key = 85;
				break;
			case 3:
				key = 50;
				break;
			default:
				key = 29;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
