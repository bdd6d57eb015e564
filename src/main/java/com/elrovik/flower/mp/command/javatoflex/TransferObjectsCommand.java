package com.elrovik.flower.mp.command.javatoflex;

import com.elrovik.flower.mediaprovider.EditingContext;
import com.elrovik.flower.mp.notation.View;

import flex.messaging.io.ArrayCollection;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * A command to transfer objects to the Flex side.
 */
public class TransferObjectsCommand extends AbstractJavaToFlexCommand {
	/**
	 * The objects to transfer to the Flex side.
	 */
	private Collection<?> objectsToUpdate;
	
	/**
	 * A list with the ids of the objects to dispose.
	 */
	private Collection<?> objectsIdsToDispose;
	
	private static final String[] TEXTS = {
		decode(""),
		decode(""),
		decode(""),
		decode("")
	};
	
	/**
	 * Decodes a text that is stored masked in the class file.
	 */
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
				case 0:
					mask = 111;
					break;
				case 1:
					mask = 23;
					break;
				case 2:
					mask = 77;
					break;
				case 3:
					mask = 100;
					break;
				default:
					mask = 30;
					break;
			}
			chars[i] = (char) (chars[i] ^ mask);
		}
		return new String(chars).intern();
	}
	
	public Collection<?> getObjectsToUpdate() {
		return objectsToUpdate;
	}

	public void setObjectsToUpdate(Collection<?> objectsToUpdate) {
		this.objectsToUpdate = objectsToUpdate;
	}

	public Collection<?> getObjectsIdsToDispose() {
		return objectsIdsToDispose;
	}

	public void setObjectsIdsToDispose(Collection<?> objectsIdsToDispose) {
		this.objectsIdsToDispose = objectsIdsToDispose;
	}
	
	public TransferObjectsCommand(Collection<?> objectsToUpdate, Collection<?> objectsToDispose) {
		super();
		this.objectsToUpdate = objectsToUpdate == null ? null : new ArrayCollection(objectsToUpdate);
		Collection<Long> ids = new LinkedList<Long>();
		if (objectsToDispose != null) {
			for (Object o: objectsToDispose) {
				ids.add(EditingContext.getId(o));
			}
		}
		this.objectsIdsToDispose = ids;
	}
	

	@Override
	public String toString() {
		return super.toString() + TEXTS[0] +
			objectsToUpdate.size() + 
			TEXTS[1] + describeObjects(objectsToUpdate) + 
			(objectsIdsToDispose == null ? "" : 
				TEXTS[2] + objectsIdsToDispose.size() + TEXTS[1] +
				describeObjects(objectsIdsToDispose));
	}
	
	/**
	 * Describes the objects of a collection: views by their type and details,
	 * any other object by its <code>toString()</code>.
	 */
	private String describeObjects(Collection<?> objectsToTransfer) {
		StringBuffer buf = new StringBuffer("");
		
		for (Iterator<?> iter = objectsToTransfer.iterator(); iter.hasNext();) {
			Object element = iter.next();
			
			if (element instanceof View) {
				View v = (View) element;

				buf.append(TEXTS[3] + v.getViewType() + TEXTS[1] + v.getViewDetails() + "" );
			} else {
				buf.append(element.toString());
			}
			
			if (iter.hasNext()) {
				buf.append(TEXTS[1]);
			}
		}
		buf.append("");
		return buf.toString();
	}

}
