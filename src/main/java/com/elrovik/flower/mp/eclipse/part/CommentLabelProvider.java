/*
 * Supplies the label for a UML Comment: the body is split on a separator from the static strings
 * table, and the first piece is returned with a suffix appended.
 */
package com.elrovik.flower.mp.eclipse.part;

import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.uml2.uml.Comment;

/**
 * Label provider that shows only the first part of a comment's body.
 */
class CommentLabelProvider extends LabelProvider {
	
	private static final String[] strings;
	final DiagramContext owner;

	CommentLabelProvider(DiagramContext owner) {
		super();
		this.owner = owner;
	}

	
    public String getText(Object element) {
        // A null body would make split throw, so it falls back to an empty label.
        if (((Comment)element).getBody() == null) {
            return "";
        }
        // strings[1] is passed to String.split as a regular expression, so any regex
        // metacharacters in it take effect.
        String[] comment = ((Comment)element).getBody().split(strings[1]);
        // split drops trailing empty strings, so a body made only of separators gives an empty
        // array and an empty label.
        if (comment.length > 0) {
            return comment[0] + strings[0];
        }
        return "";
    }

	static {
		String[] encrypted = {"", ""};
		for (int j = 0; j < encrypted.length; j++) {
			char[] decrypted = encrypted[j].toCharArray();
			for (int i = 0; i < decrypted.length; i++) {
				switch (i % 5) {
				case 0: decrypted[i] ^= 67; break;
				case 1: decrypted[i] ^= 105; break;
				case 2: decrypted[i] ^= 113; break;
				case 3: decrypted[i] ^= 18; break;
				default: decrypted[i] ^= 72;
				}
			}
			encrypted[j] = (new String(decrypted)).intern();
		}
		strings = encrypted;
	}

}
