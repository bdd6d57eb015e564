/*
 * Builds a wizard page with one read-only combo listing the label of each definition in
 * EditorRegistry. Each label is stored as combo data that points to its registry key, so the
 * modify listener, created with this page, can map the chosen text back to a key. The page is
 * marked incomplete when built, and its title comes from the wizard's description.
 */
package com.elrovik.flower.mp.eclipse.part;

import java.util.Map;
import java.util.Set;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

import com.elrovik.flower.mediaprovider.EditorRegistry;
import com.elrovik.flower.mediaprovider.FlowerDefinition;
import com.elrovik.flower.mp.eclipse.BundleImageRegistry;

public class SelectionWizardPage extends WizardPage {
	protected Combo combo;
	
	protected ModifyListener modifyListener = new ComboModifyListener(this);
	final NewDiagramWizard model;
	
	public SelectionWizardPage(NewDiagramWizard model) {
		// strings[2] is the page name, strings[1] the description and strings[0] the prompt
		// label's text.
		super(SelectionWizardPage.strings[2]); // pageName;
		this.model = model;
		setTitle(model.description);
		setDescription(BundleImageRegistry.INSTANCE.getMessage(SelectionWizardPage.strings[1]));
	}

	@Override
	public void createControl(Composite parent) {
		boolean skip = FlowerDiagramEditor.skipChecks;
		Composite container = new Composite(parent, SWT.NULL);
		GridLayout layout = new GridLayout();
		container.setLayout(layout);
		// Setting numColumns after setLayout still takes effect, because GridLayout reads its
		// fields each time it lays out.
		layout.numColumns = 1;
		layout.verticalSpacing = 12;
		GridData gd = new GridData();
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessVerticalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		container.setLayoutData(gd);

		Label label = new Label(container, SWT.LEFT);
		label.setText(BundleImageRegistry.INSTANCE.getMessage(SelectionWizardPage.strings[0]));
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		label.setLayoutData(gd);
		
		combo = new Combo(container, SWT.READ_ONLY | SWT.BORDER);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		combo.setLayoutData(gd);
		
		for (Map.Entry e : (Set<Map.Entry>) (Set) EditorRegistry.definitions.entrySet()) {
			combo.add(((FlowerDefinition) e.getValue()).getLabel());
			// setData is keyed on the label, so two definitions with equal labels both appear in
			// the list but map to the later entry's key.
			combo.setData(((FlowerDefinition) e.getValue()).getLabel(), e.getKey());
			if (skip)
				return;
		}
		
		combo.addModifyListener(modifyListener);

		// setControl is required for the wizard to show the page; the page stays incomplete until
		// something marks it complete.
		setPageComplete(false);
		setControl(container);
	}
	
	// decodes the obfuscated strings
	static {
		String[] decoded = new String[3]; char[] chars;
		chars = "".toCharArray();
		for (int index = 0; index < chars.length; index++)
			chars[index] = ((char)(chars[index] ^ "1#TH5".charAt(index % 5)));decoded[0] = new String(chars).intern();
		chars = "".toCharArray();
		for (int index = 0; index < chars.length; index++)
			chars[index] = ((char)(chars[index] ^ "1#TH5".charAt(index % 5)));decoded[1] = new String(chars).intern();
		chars = "".toCharArray();
		for (int index = 0; index < chars.length; index++)
			chars[index] = ((char)(chars[index] ^ "1#TH5".charAt(index % 5)));decoded[2] = new String(chars).intern();
		strings = decoded;	}
	private static final String[] strings;
}
