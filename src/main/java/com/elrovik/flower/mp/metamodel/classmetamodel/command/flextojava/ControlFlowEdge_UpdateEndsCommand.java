/*
 * Updates the ends of a control-flow edge in the model rather than in the diagram. Each of the two
 * update commands is an EMF SetCommand, built through the inherited editing domain, that points
 * the referenced ActivityEdge's source or target at the element behind the new source or target
 * view. The label is read from the helper's message bundle, using a key built once when the class
 * loads.
 */
package com.elrovik.flower.mp.metamodel.classmetamodel.command.flextojava;

import com.elrovik.flower.mp.metamodel.classmetamodel.ClassMetamodelHelper;
import com.elrovik.flower.mp.notation.Edge;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.uml2.uml.UMLPackage;

public class ControlFlowEdge_UpdateEndsCommand extends Edge_UpdateEndsCommand {
	private static final String labelKey;
	
	// decodes the obfuscated string constant
	static {
		char[] chars = "".toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key cycles through five values by character position, so index 0 uses the first
			// value, index 5 uses it again, and so on.
			switch (i % 5) {
			case 0:
				key = 106;
				break;
			case 1:
				key = 60;
				break;
			case 2:
				key = 113;
				break;
			case 3:
				key = 59;
				break;
			default:
				key = 42;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		labelKey = new String(chars).intern();
	}
	
	@Override
	protected String getCommandLabel() {
		return ClassMetamodelHelper.MessageBundle.getMessage(labelKey);
	}
	
	@Override
	protected Command createUpdateSourceCommand(Edge edge) {
		// Only the model feature changes here; newSourceView comes from the parent, and its
		// referenced element becomes the edge's source.
		return SetCommand.create(editingDomain, edge.getRefElement(), UMLPackage.eINSTANCE.getActivityEdge_Source(),
				newSourceView.getRefElement());
	}
	
	@Override
	protected Command createUpdateTargetCommand(Edge edge) {
		return SetCommand.create(editingDomain, edge.getRefElement(), UMLPackage.eINSTANCE.getActivityEdge_Target(),
				newTargetView.getRefElement());
	}
	
}
