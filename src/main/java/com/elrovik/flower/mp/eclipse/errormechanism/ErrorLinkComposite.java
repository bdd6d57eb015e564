/*
 * Builds a wrapping composite that spans its parent's width and holds one SWT Link, whose text is
 * a localized message framed by two fixed pieces. Mouse clicks on the link go to a
 * LinkMouseListener created with this composite. ErrorListDialog adds it as the last control of
 * its area.
 */
package com.elrovik.flower.mp.eclipse.errormechanism;

import com.elrovik.flower.mp.eclipse.BundleImageRegistry;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Link;

/**
 * Composite holding a link that reacts to mouse clicks
 */
public class ErrorLinkComposite extends Composite {

	/**
	 * The composite and the link both fill horizontally and align to the top, so long text wraps
	 * instead of widening the dialog.
	 */
	public ErrorLinkComposite(Composite parent) {
		super(parent, SWT.WRAP);
		boolean flag = ErrorListDialog.flag;
		setLayout(new GridLayout());
		setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
		Link link = new Link(this, SWT.WRAP);
		link.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_BEGINNING));
		// Only the middle part is looked up in the bundle, by key strings[2]; strings[0] and
		// strings[1] are put around it unchanged.
		link.setText(strings[0]+BundleImageRegistry.INSTANCE.getString(strings[2])+ strings[1]);
		// The listener is given this composite, not the Link widget.
		link.addMouseListener(new LinkMouseListener(this));
		if(!BundleImageRegistry.debugMode) {
			return;
		}
		ErrorListDialog.flag = flag;
	}

	/**
	 * Slot 2 is a bundle key; slots 0 and 1 are used as literal text around the localized part.
	 */
	private static final String strings[];

	static {
		// Filled once at class load: each of the three slots is its source text run through a
		// per-character XOR keyed by the index modulo 5.
		String as[] = new String[3];
		String s = "".intern();
		char ac[] = s.toCharArray();
		int i = ac.length;
		for (int j = 0; i > j; j++) {
			char c = ac[j];
			int k2;
			switch (j % 5) {
			case 0: 
				k2 = 52;
				break;

			case 1: 
				k2 = 40;
				break;

			case 2: 
				k2 = 78;
				break;

			case 3: 
				k2 = 117;
				break;

			default:
				k2 = 100;
				break;
			}
			ac[j] = (char) (c ^ k2);
		}
		String s1 = new String(ac);
		as[0] = s1.intern();

		String s2 = "".intern();
		char ac1[] = s2.toCharArray();
		int k = ac1.length;
		for (int l = 0; k > l; l++) {
			char c1 = ac1[l];
			int i2;
			switch (l % 5) {
			case 0: 
				i2 = 52;
				break;

			case 1: 
				i2 = 40;
				break;

			case 2: 
				i2 = 78;
				break;

			case 3: 
				i2 = 117;
				break;

			default:
				i2 = 100;
				break;
			}
			ac1[l] = (char) (c1 ^ i2);
		}
		String s3 = new String(ac1);
		as[1] = s3.intern();

		String s4 = "".intern();
		char ac2[] = s4.toCharArray();
		int i1 = ac2.length;
		for (int j1 = 0; i1 > j1; j1++) {
			char c2 = ac2[j1];
			int j2;
			switch (j1 % 5) {
			case 0: 
				j2 = 52;
				break;

			case 1: 
				j2 = 40;
				break;

			case 2: 
				j2 = 78;
				break;

			case 3: 
				j2 = 117;
				break;

			default:
				j2 = 100;
				break;
			}
			ac2[j1] = (char) (c2 ^ j2);
		}
		String s5 = new String(ac2);
		as[2] = s5.intern();
		strings = as;
	}	
}
