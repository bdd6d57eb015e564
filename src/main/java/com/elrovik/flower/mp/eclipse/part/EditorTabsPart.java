/*
 * Builds an Eclipse view whose tab folder holds three tabs: the model tree built by ModelViewPart,
 * a control built by EditorTabHelper, and a third tab item that is handed to ActionsPage with no
 * control set here. Tab labels are looked up in BundleImageRegistry using keys from the static
 * strings table. Focus is passed to the model tree and the second helper, and disposal releases
 * all three helpers.
 */
package com.elrovik.flower.mp.eclipse.part;

import com.elrovik.flower.mp.eclipse.BundleImageRegistry;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.ui.part.ViewPart;

public class EditorTabsPart extends ViewPart {
	private ModelViewPart modelViewPart = new ModelViewPart(this);
	private EditorTabHelper secondTabHelper= new EditorTabHelper(this);
	private ActionsPage thirdTabHelper = new ActionsPage();
	private TabFolder tabFolder;
	
	/**
	 * Label keys: index 0 labels the first tab, index 2 the second and index 1 the third.
	 */
	private static final String[] strings = { decode(""), decode(""), decode("") };

	// XOR-decodes an obfuscated string literal
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 102;
				break;
			case 1:
				key = 118;
				break;
			case 2:
				key = 73;
				break;
			case 3:
				key = 33;
				break;
			default:
				key = 53;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}
	
	public TabFolder getTabFolder() {
		return tabFolder;
	}


	/**
	 * The helpers exist from construction, but their widgets are only created here, so this must
	 * run before setFocus or dispose reach them.
	 */
	public void createPartControl(Composite parent) {
		tabFolder = new TabFolder(parent, SWT.TOP);

		TabItem tabItem = new TabItem(tabFolder, SWT.TOP);
		
		tabItem.setText(BundleImageRegistry.INSTANCE.getString(strings[0]));

		tabItem.setControl(modelViewPart.createViewer(tabFolder));
		
		TabItem tabItem2 = new TabItem(tabFolder, SWT.TOP);
		tabItem2.setText(BundleImageRegistry.INSTANCE.getString(strings[2]));
		tabItem2.setControl(secondTabHelper.createControl(tabFolder));
		
		TabItem tabItem3 = new TabItem(tabFolder, SWT.TOP);
		tabItem3.setText(BundleImageRegistry.INSTANCE.getString(strings[1]));
		// Unlike the first two tabs, this tab gets no control here; the item itself is handed to
		// ActionsPage.
		thirdTabHelper.setTabItem(tabItem3);
	}

	public void setFocus() {
		if(modelViewPart != null)
			modelViewPart.activate();
		if(secondTabHelper != null)
			secondTabHelper.setFocus();
	}
	
	@Override
	public void dispose() {
		// Each helper releases what it created in createPartControl, in the same order in which
		// the tabs were built.
		if (modelViewPart != null)
			modelViewPart.disposeViewer();
		if (secondTabHelper != null)
			secondTabHelper.dispose();
		if (thirdTabHelper != null)
			thirdTabHelper.detachFromPart();
	}
	
}
