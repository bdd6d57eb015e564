/*
 * Workspace operation that writes a new diagram file. It builds a platform-resource URI from the
 * file's workspace path, creates a resource for it in a fresh resource set, adds the wizard's root
 * objects and saves with one option. The option's key and value and the failure message come from
 * a string table that the static initializer fills once through decode. Any exception is printed
 * and rethrown unchecked, and the monitor is marked done on every path.
 */
package com.elrovik.flower.mp.eclipse.part;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/** 
 * Save model operation
 */
class SaveDiagramOperation extends WorkspaceModifyOperation {
	final IFile file;
	final NewDiagramWizard source;
	
	SaveDiagramOperation(NewDiagramWizard wizard, IFile file) {
		super();
		this.source = wizard;
		this.file = file;
	}

	@Override
	protected void execute(IProgressMonitor monitor) {
		try {
			ResourceSet rSet = new ResourceSetImpl();
			String string = file.getFullPath().toString();
			// Passing true makes URI percent-encode characters in the path that a URI cannot hold.
			URI uri = URI.createPlatformResourceURI(string, true);
			Resource resource = rSet.createResource(uri);
			for (EObject obj : source.createRootObjects()) {
				resource.getContents().add(obj);
			}
			Map<String, String> options = new HashMap<String, String>();
			options.put(strings[1], strings[2]);
			resource.save(options);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(strings[0], e);
		} finally {
			monitor.done();
		}		
	}
	private static final String[] strings;
	static {
		String[] strings0 = new String[3];
		strings0[0] = decode("");
		strings0[1] = decode("");
		strings0[2] = decode("");
		strings = strings0;
	}

	/**
	 * XORs every character with a key that repeats every five positions.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
				case 0:
					key = 66;
					break;
				case 1:
					key = 34;
					break;
				case 2:
					key = 119;
					break;
				case 3:
					key = 7;
					break;
				default:
					key = 93;
					break;
			}
			// XOR with the same key restores the character, so decoding twice gives back the
			// input.
			chars[i] = (char) (chars[i] ^ key);
		}
		// Interning lets equal decoded strings share one instance.
		return new String(chars).intern();
	}
}
