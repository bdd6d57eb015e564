/*
 * Sets a view's visibility, which is held as a Boolean style on the view. execute builds that
 * style through StyleFactory from labelKeys[1], the view type and the flag, or uses overrideStyle
 * when one was supplied, and then asks StyleFactory to resolve it against the view. A style that
 * is already present is changed through a StyleValueCommand only when its value differs; otherwise
 * a new style is added to the view's styles with an EMF AddCommand.
 */
package com.elrovik.flower.mp.command.flextojava;

import com.elrovik.flower.mediaprovider.ContributionRegistry;
import com.elrovik.flower.mp.command.StyleValueCommand;
import com.elrovik.flower.mp.notation.Diagram;
import com.elrovik.flower.mp.notation.NotationPackage;
import com.elrovik.flower.mp.notation.Style;
import com.elrovik.flower.mp.notation.View;
import com.elrovik.flower.mp.viewdescriptor.StyleFactory;

import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class SetElementVisibleStyleCommand extends AbstractEMFDiagramCommand {

	private View view;
	private boolean visible;
	private Style overrideStyle = null;

	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	

	public Style getOverrideStyle() {
		return overrideStyle;
	}

	public void setOverrideStyle(Style overrideStyle) {
		this.overrideStyle = overrideStyle;
	}

	public SetElementVisibleStyleCommand() {
		setLabel(ContributionRegistry.MessageBundle.getString(labelKeys[0]));
	}

	public SetElementVisibleStyleCommand(View view, boolean visible, Diagram diagram,
			EditingDomain editingDomain) {
		// Chaining to this() sets the label before the fields are filled in.
		this();
		this.view=view;
		this.visible=visible;
		this.diagram=diagram;
		this.editingDomain=editingDomain;
	}
	public SetElementVisibleStyleCommand(View view, boolean visible, Diagram diagram,
			EditingDomain editingDomain, Style s) {
		this(view, visible, diagram, editingDomain);
		overrideStyle = s;
	}

	/**
	 * Index 0 is the command label key used by the no-argument constructor; index 1 names the
	 * style created in execute.
	 */
	private static final String[] labelKeys;

	// the keys are stored XOR-encoded
	static {
		String[] encoded = { "", "" };
		labelKeys = new String[encoded.length];
		for (int n = 0; n < encoded.length; n++) {
			char[] chars = encoded[n].toCharArray();
			for (int i = 0; i < chars.length; i++) {
				int key;
				switch (i % 5) {
				case 0:
					key = 22;
					break;
				case 1:
					key = 102;
					break;
				case 2:
					key = 12;
					break;
				case 3:
					key = 77;
					break;
				default:
					key = 124;
					break;
				}
				chars[i] = (char) (chars[i] ^ key);
			}
			labelKeys[n] = new String(chars).intern();
		}
	}
	
	@Override
	public void execute() {
		super.execute();
		Style s = (overrideStyle == null) ? 
				StyleFactory.createStyle(labelKeys[1],
				view.getViewType(), Boolean.valueOf(visible)) : 
					overrideStyle;
		Style resolveStyle = StyleFactory.resolveStyle(s, view);
		if (resolveStyle != null) {
			// an existing style is only updated, never added a second time
			if (((Boolean)resolveStyle.getWrappedValue()).booleanValue() != visible)
				appendAndExecute(new StyleValueCommand(resolveStyle, visible));			
			return;
		}
		appendAndExecute(AddCommand.create(editingDomain, view,
				NotationPackage.eINSTANCE.getView_Styles(),
				s));		
	}
	
}
